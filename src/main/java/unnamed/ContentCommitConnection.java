/*
 * Wraps an InputConnection so content an IME commits is sent to a view's receive-content handling.
 * commitContent turns the InputContentInfo into ClipData and builds a content-info object with a
 * builder chosen by API level. When the IME grants URI read permission, that permission is
 * requested first, and the info is copied into the extras. If the permission request fails, or the
 * target view does not consume the content, the call passes to the wrapped connection with the
 * original arguments.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitContentListener callback;

    public ContentCommitConnection(InputConnection inputConnection, CommitContentListener listener) {
        // Passing false makes the wrapper immutable, so the wrapped InputConnection stays the one
        // given here.
        super(inputConnection, false);
        this.callback = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ValueWrapper contentInfo;
        if (inputContentInfo == null) {
            contentInfo = null;
        } else {
            contentInfo = new ValueWrapper(new SnapshotStore(inputContentInfo, (byte) 19), (byte) 21);
        }
        ContentReceiverView target = (ContentReceiverView) callback.target;
        Bundle bundle2 = bundle;
        // Permission is requested only when the IME set the read-URI grant flag. If
        // requestPermission throws, the failure is logged and the plain wrapped commit is used
        // instead.
        if ((i & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((SnapshotStore) contentInfo.wrapped).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((SnapshotStore) contentInfo.wrapped).value;
            // The extras are copied rather than modified, or created when null, before the content
            // info is added under the extra key.
            Bundle bundle3 = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle2 = bundle3;
            bundle3.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }

        InputContentInfo inputContentInfo3 = (InputContentInfo) ((SnapshotStore) contentInfo.wrapped).value;
        ClipData clipData = new ClipData(inputContentInfo3.getDescription(), new ClipData.Item(inputContentInfo3.getContentUri()));
        ContentInfoBuilder builder;
        // From API 31 the platform-backed builder is used. Older versions fill the legacy
        // builder's fields directly, with the same source value 2 in both.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoBuilder31(clipData, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(inputContentInfo3.getLinkUri());
        builder.setExtras(bundle2);
        // A null result means the view consumed all the content, so the commit reports true. Any
        // remainder makes the wrapped connection handle the original arguments.
        return ViewCompatHelpers.performReceiveContent(target, builder.build()) == null ? true : super.commitContent(inputContentInfo, i, bundle);
    }
}
