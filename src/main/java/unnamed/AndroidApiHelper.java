/*
 * Static one-line wrappers around Android platform calls for building content info, reading
 * translation responses, clearing render effects and marking jobs expedited; each method makes
 * exactly one platform call and adds no logic of its own.
 */
package unnamed;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class AndroidApiHelper {
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        // Reads the value stored under the text id, which is the key a view's translated text is
        // kept under.
        return viewTranslationResponse.getValue(ViewTranslationRequest.ID_TEXT);
    }

    public static void clearRenderEffect(View view) {
        // Passing null removes any render effect previously set on the view.
        view.setRenderEffect(null);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void clearNodeRenderEffect(RenderNode renderNode) {
        // Same as clearRenderEffect, but applied to a RenderNode rather than a View.
        renderNode.setRenderEffect(null);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
