/*
 * Row holder for a FeedAdapter whose binding object is a CrashReportManager; its root field must
 * be a ConstraintLayout, or construction fails on the cast.
 */
package app.plan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import crashreport.CrashReportManager;

public final class FeedItemViewHolder extends RecyclerView.ViewHolder {
    public final CrashReportManager binding;

    public final FeedAdapter owner;
    public FeedItemViewHolder(FeedAdapter owner, CrashReportManager binding) {
        super((ConstraintLayout) binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
