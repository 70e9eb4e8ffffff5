/*
 * Recomputes the dropdown offset and width of searchView.t from the width of searchView.B on each
 * layout change, and skips when that width is 1 or less. The dropdown background padding is added
 * to the width. When searchView.Q is true, the icon width plus the text padding is added as well.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.ktximt.app.R;

public final class SearchViewLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public SearchViewLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        SearchView searchView = this.searchView;
        AutoCompleteTextView autoCompleteTextView = searchView.t;
        if (searchView.B.getWidth() > 1) {
            Resources resources = searchView.getContext().getResources();
            int paddingLeft = searchView.v.getPaddingLeft();
            Rect rect = new Rect();
            boolean isRtl = LayoutDirection.isLayoutRtl(searchView);
            int i9 = 0;
            if (searchView.Q) {
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                i9 = dimensionPixelSize;
            }
            autoCompleteTextView.getDropDownBackground().getPadding(rect);
            // Example: in LTR, with a B width of 300, a v padding of 16, background padding of 8
            // on each side and an extra 40, the offset is 16 - (8 + 40) = -32 and the width is 300
            // + 8 + 8 + 40 - 16 = 340. In RTL the offset is -8.
            autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + i9));
            autoCompleteTextView.setDropDownWidth((searchView.B.getWidth() + rect.left + rect.right + i9) - paddingLeft);
        }
    }
}
