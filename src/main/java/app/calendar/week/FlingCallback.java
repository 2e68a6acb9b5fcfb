/*
 * Implements a_2 for the share-as-template screen: P tells the view model about a user interaction
 * and returns 0, while v0 returns 0 and touches nothing.
 */
package app.calendar.week;

import app.dialog.ShareAsTemplateViewModel;
import z1.a_2;

public final class FlingCallback implements a_2 {
    public final ShareAsTemplateViewModel viewModel;

    @Override
    public final long v0(int i, long v, long v2) {
        return 0;
    }

    @Override
    public final long P(int i, long v) {
        this.viewModel.onUserInteraction();
        return 0L;
    }

    public FlingCallback(ShareAsTemplateViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
