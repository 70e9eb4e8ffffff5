/*
 * Popup for an overflow presenter in two variants: 1 for the main menu, built from MenuContent
 * with gravity set, and 0 for a submenu, which may anchor to the presenter's view. Both
 * constructors copy the presenter's popupCallback into presenterCallback, and onto the popup if
 * one already exists. dismiss uses the variant to clear the matching presenter field before the
 * base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.ktximt.app.R;

public final class OverflowMenuPopup extends MenuPopupBase {
    /**
     * Set to 1 by the MenuContent constructor and 0 by the SubMenuContent one; any value other
     * than 0 takes the main-menu path in dismiss.
     */
    public final byte variant;
    public final OverflowPresenter presenter;

    public OverflowMenuPopup(OverflowPresenter overflowPresenter, Context context, MenuContent menuContent, View view) {
        super(context, menuContent, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.variant = 1;
        this.presenter = overflowPresenter;
        this.gravity = 8388613;
        PopupCallback popupCallback = (PopupCallback) (this.presenterCallback = overflowPresenter.popupCallback);
        MenuPopupView menuPopup = this.popup;
        // The popup may not exist yet, so the callback is pushed to it only when it is present.
        if (menuPopup != null) {
            menuPopup.setCallback(popupCallback);
        }
    }

    public OverflowMenuPopup(OverflowPresenter overflowPresenter, Context context, SubMenuContent subMenuContent, View view) {
        super(context, subMenuContent, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.variant = 0;
        this.presenter = overflowPresenter;
        // Items flagged with 0x20 keep the default anchor.
        if ((subMenuContent.item.flags & 32) != 32) {
            View anchorView = overflowPresenter.anchorView;
            // Falls back to the overflow button when the presenter has no anchor view.
            this.anchorView = anchorView == null ? (View) overflowPresenter.overflowButton : anchorView;
        }
        PopupCallback popupCallback = (PopupCallback) (this.presenterCallback = overflowPresenter.popupCallback);
        MenuPopupView menuPopup = this.popup;
        if (menuPopup != null) {
            menuPopup.setCallback(popupCallback);
        }
    }

    @Override
    public final void dismiss() {
        switch (this.variant) {
            case 0:
                OverflowPresenter overflowPresenter = this.presenter;
                // Clears the presenter's reference to this submenu popup before the base
                // dismissal.
                overflowPresenter.overflowSubMenu = null;
                super.dismiss();
                return;
            default:
                OverflowPresenter overflowPresenter2 = this.presenter;
                MenuContent menuContent = overflowPresenter2.subMenu;
                if (menuContent != null) {
                    // The presenter's open submenu is closed first, with true, and only then is
                    // the expanded-menu reference cleared.
                    menuContent.close(true);
                }
                overflowPresenter2.expandedMenu = null;
                super.dismiss();
                return;
        }
    }
}
