/*
 * A RecyclerView row holder for RecipeListAdapter. It keeps the adapter and a CrashReportManager
 * binding, and that binding's root becomes the item view.
 */
package recipes.adapter;

import reports.CrashReportManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class WeekViewHolder extends RecyclerView.ViewHolder {
    public final RecipeListAdapter adapter;
    public final CrashReportManager binding;

    public WeekViewHolder(RecipeListAdapter recipeListAdapter, CrashReportManager crashReportManager) {
        // CrashReportManager.root must be a ConstraintLayout, or the cast throws
        // ClassCastException.
        super((ConstraintLayout) crashReportManager.root);
        this.adapter = recipeListAdapter;
        this.binding = crashReportManager;
    }

    /** The adapter the row belongs to, as RecipeListAdapter reads it (owner). */
    public RecipeListAdapter getOwner() {
        return adapter;
    }
}
