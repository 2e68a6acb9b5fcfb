/*
 * Wraps the given view as a RecyclerView row holder and adds no behavior.
 */
package recipes.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View v) {
        super(v);
    }
}
