/*
 * Handles a click on one ChartLayout row of an ItemAdapter. kind 0 forwards the click to the
 * adapter's callbacks, depending on whether selection is active. Any other kind clears the text of
 * the matching adapter entry and redraws the list.
 */
package app.ui.adapter;

import android.view.View;

import java.util.Iterator;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ItemAdapter adapter;
    public final ChartLayout item;

    public ItemClickListener(ItemAdapter itemAdapter, ChartLayout aspectItem, int i) {
        this.kind = i;
        this.adapter = itemAdapter;
        this.item = aspectItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ItemAdapter itemAdapter = this.adapter;
                ChartLayout chartLayout = this.item;
                // In selection mode the clicked item goes to onItemSelected; otherwise onItemClick
                // is called with no arguments.
                if (itemAdapter.selectionState.isActive()) {
                    itemAdapter.onItemSelected.invoke(chartLayout);
                } else {
                    itemAdapter.onItemClick.invoke();
                }
                return;
            default:
                ItemAdapter itemAdapter2 = this.adapter;
                ChartLayout item = this.item;
                Iterator it = itemAdapter2.items.iterator();
                Object match;
                // Find the first entry with the clicked item's id
                do {
                    if (!it.hasNext()) {
                        match = null;
                        break;
                    }
                    match = it.next();
                } while (((ChartLayout) match).id != item.id);
                ChartLayout aspectItem2 = (ChartLayout) match;
                if (aspectItem2 != null) {
                    aspectItem2.text = "";
                }
                // Runs even when nothing matched, so every row is rebound either way.
                itemAdapter2.notifyDataSetChanged();
                return;
        }
    }
}
