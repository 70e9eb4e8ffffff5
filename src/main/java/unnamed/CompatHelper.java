/*
 * Static pass-through helpers, each forwarding to a single Android platform call with some of its
 * arguments fixed.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatHelper
{
  
  /**
   * Passes true to enable fallback line spacing, and null so that a new Metrics object is
   * allocated. The result is null when the text cannot be laid out as one boring line.
   */
  public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
    return BoringLayout.isBoring(text, paint, textDir, true, null);
  }
  
  /**
   * Uses a spacing multiplier of 1 and an extra of 0, so line height comes from the font metrics
   * alone, and enables fallback line spacing to match getBoringMetrics.
   */
  public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
    return new BoringLayout(text, paint, width, align, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth, true);
  }
  
  public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }
  
  /**
   * Throws ClassCastException when the object is not an OnBackInvokedCallback.
   */
  public static OnBackInvokedCallback asBackCallback(Object callback) {
    return (OnBackInvokedCallback)callback;
  }
  
  /**
   * Returns null when the bundle holds no Uri under that key.
   */
  public static Object getProfilePictureUri(Bundle bundle) {
    return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
  }
  
  /**
   * PRIORITY_OVERLAY makes this callback receive back events ahead of callbacks registered at the
   * default priority.
   */
  public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}
