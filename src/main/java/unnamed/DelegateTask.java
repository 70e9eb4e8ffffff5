/*
 * Runs one of two deferred actions on an ActivityDelegate, chosen by the kind byte fixed at
 * construction. Kind 0 flushes panel invalidations that were collected as bit flags in
 * invalidatePanelFeatures. It then clears the posted flag so a later request can post a new task.
 * Any other kind shows the action mode popup and then either fades its view in or makes it visible
 * at once.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class DelegateTask implements Runnable {
   public final byte kind;
   public final ActivityDelegate delegate;

   public DelegateTask(ActivityDelegate delegate, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      ActivityDelegate delegate = this.delegate;
      switch (kind) {
         case 0:
            // Bit 1 selects panel 0 and bit 4096 selects panel 108; both can be set, and then both
            // panels are invalidated in that order.
            if ((delegate.invalidatePanelFeatures & 1) != 0) {
               delegate.invalidatePanel(0);
            }

            if ((delegate.invalidatePanelFeatures & 4096) != 0) {
               delegate.invalidatePanel(108);
            }

            // Both fields are reset only after the two checks, so invalidations requested later
            // start a fresh batch and a fresh post.
            delegate.invalidatePanelPosted = false;
            delegate.invalidatePanelFeatures = 0;
            return;
         default:
            delegate.actionModePopup.showAtLocation(delegate.actionModeView, 55, 0, 0);
            // A fade still running from an earlier show is cancelled first so two animators never
            // drive the same alpha.
            ViewAnimator animator = delegate.fadeAnimator;
            if (animator != null) {
               animator.cancel();
            }

            if (delegate.decorInstalled) {
               View decorView = delegate.decorView;
               if (decorView != null) {
                  WeakHashMap animators = ViewHelper.animators;
                  if (decorView.isLaidOut()) {
                     // Fade the action mode view in once the decor has been laid out
                     delegate.actionModeView.setAlpha(0.0F);
                     ViewAnimator fadeIn = ViewHelper.animate(delegate.actionModeView);
                     fadeIn.alpha(1.0F);
                     delegate.fadeAnimator = fadeIn;
                     fadeIn.setListener(new FadeInListener(this, (byte)0));
                     return;
                  }
               }
            }

            // Fallback when the decor is not installed, is null or is not laid out yet: the view
            // is shown at full alpha with no animation, and visibility 0 is View.VISIBLE.
            delegate.actionModeView.setAlpha(1.0F);
            delegate.actionModeView.setVisibility(0);
            return;
      }
   }
}
