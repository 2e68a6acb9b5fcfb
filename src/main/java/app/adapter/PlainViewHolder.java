/*
 * Holds a single supplied item view for a RecyclerView, with no fields.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View view) {
        super(view);
    }
}
