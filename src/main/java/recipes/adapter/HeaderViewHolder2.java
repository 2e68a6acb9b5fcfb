/*
 * Holds the banner binding for one RecyclerView row. On request, it hides every header and footer
 * view listed on the adapter that built it.
 */
package recipes.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import bindings.DiscountBannerBinding;
import app.ui.actions2.ViewUtils;

import java.util.Iterator;

public final class HeaderViewHolder2 extends RecyclerView.ViewHolder {
    public final RecipesAdapter adapter;
    public final DiscountBannerBinding binding;

    /** The adapter that built this holder, under the name RecipesAdapter reads it by. */
    public final RecipesAdapter getOwner() {
        return adapter;
    }

    public HeaderViewHolder2(RecipesAdapter adapter, DiscountBannerBinding binding) {
        // The binding's root must be a LinearLayoutCompat. Any other root type throws
        // ClassCastException before either field is set.
        super((LinearLayoutCompat) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Changes views kept in the adapter's lists rather than in this row, so one call hides every
     * registered header and footer; an empty list is simply skipped.
     */
    public final void hideSections() {
        Iterator<LinearLayout> headerIterator = this.adapter.headerItems.iterator();
        while (headerIterator.hasNext()) {
            ViewUtils.setVisible(headerIterator.next(), false);
        }
        Iterator<View> footerIterator = this.adapter.footerItems.iterator();
        while (footerIterator.hasNext()) {
            ViewUtils.setVisible(footerIterator.next(), false);
        }
    }
}
