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
  
  public static BoringLayout.Metrics getBoringMetrics(CharSequence paramCharSequence, TextPaint paramTextPaint, TextDirectionHeuristic paramTextDirectionHeuristic) {
    return BoringLayout.isBoring(paramCharSequence, paramTextPaint, paramTextDirectionHeuristic, true, null);
  }
  
  public static BoringLayout createBoringLayout(CharSequence paramCharSequence, TextPaint paramTextPaint, int paramInt1, Layout.Alignment paramAlignment, BoringLayout.Metrics paramMetrics, boolean paramBoolean, TextUtils.TruncateAt paramTruncateAt, int paramInt2) {
    return new BoringLayout(paramCharSequence, paramTextPaint, paramInt1, paramAlignment, 1.0F, 0.0F, paramMetrics, paramBoolean, paramTruncateAt, paramInt2, true);
  }
  
  public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
    return new EditorBoundsInfo.Builder();
  }
  
  public static OnBackInvokedCallback asBackCallback(Object paramObject) {
    return (OnBackInvokedCallback)paramObject;
  }
  
  public static Object getProfilePictureUri(Bundle paramBundle) {
    return paramBundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
  }
  
  public static void registerBackCallback(OnBackInvokedDispatcher paramOnBackInvokedDispatcher, OnBackInvokedCallback paramCallback) {
    paramOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, paramCallback);
  }
}
