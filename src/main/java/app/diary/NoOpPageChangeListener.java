package app.diary;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

/**
 * Page-change listener that ignores every page change.
 */
public final class NoOpPageChangeListener extends OnPageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
    }
}
