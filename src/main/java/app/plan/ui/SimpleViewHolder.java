/*
 * Wraps any given view as a list row and keeps no other state.
 */
package app.plan.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(View root) { super(root); }
}
