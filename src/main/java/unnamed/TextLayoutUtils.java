/*
 * Builds a StaticLayout that copies a TextView's line spacing and font-padding settings, and reads
 * the view's maximum line count.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class TextLayoutUtils {
    public static StaticLayout createStaticLayout(CharSequence source, Layout.Alignment alignment, int width, TextView textView, TextPaint paint) {
        // The paint comes from the caller, not from the TextView.
        return new StaticLayout(source, paint, width, alignment, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
    }

    public static int maxLinesOf(TextView textView) {
        return textView.getMaxLines();
    }
}
