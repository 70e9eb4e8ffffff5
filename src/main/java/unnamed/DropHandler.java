/*
 * Handles a drop of dragged content onto a text view or onto any view. Both methods request
 * drag-and-drop permissions for the event and pass its ClipData to the view's receive-content
 * handling. On API 31 and later the content comes from the platform builder, and before that from
 * a compat builder, with source 3 on both paths. The text variant first moves the cursor to the
 * drop point. Both methods always return true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DropHandler {
   public static boolean onTextDrop(DragEvent event, TextView view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      int offset = view.getOffsetForPosition(event.getX(), event.getY());
      // The batch edit groups the selection change and the insertion; endBatchEdit sits in finally
      // so the batch stays balanced if receiving throws.
      view.beginBatchEdit();

      try {
         // The caret goes to the character nearest the drop point so the content lands there; the
         // cast requires the view's text to be a Spannable.
         Selection.setSelection((Spannable)view.getText(), offset);
         ClipData clip = event.getClipData();
         ContentBuilder builder;
         if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentBuilder(clip, 3);
         } else {
            CompatContentBuilder compat = new CompatContentBuilder();
            builder = compat;
            compat.clip = clip;
            compat.source = 3;
         }

         ViewHelper.performReceiveContent(view, builder.build());
      } finally {
         view.endBatchEdit();
      }

      return true;
   }

   public static boolean onViewDrop(DragEvent event, View view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      ClipData clip = event.getClipData();
      ContentBuilder builder;
      if (Build.VERSION.SDK_INT >= 31) {
         builder = new PlatformContentBuilder(clip, 3);
      } else {
         CompatContentBuilder compat = new CompatContentBuilder();
         builder = compat;
         compat.clip = clip;
         compat.source = 3;
      }

      ViewHelper.performReceiveContent(view, builder.build());
      return true;
   }
}
