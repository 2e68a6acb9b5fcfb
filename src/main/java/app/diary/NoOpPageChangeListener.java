package app.diary;

import app.planner.PageChangeCallback;

/**
 * Page-change listener that ignores every page change.
 */
public final class NoOpPageChangeListener extends PageChangeCallback {
    @Override
    public final void onPageChanged(int i) {
    }
}
