/*
 * Wraps a supplied view as a RecyclerView item holder, adding no state.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BasicViewHolder extends RecyclerView.ViewHolder {

    public BasicViewHolder(View view) {
        super(view);
    }
}
