/*
 * Drives the duration seek bar of the share content. While the thumb moves, it rounds the value
 * down to a step, writes that value to the label, the filter and the bar, and refreshes the
 * content. The filter is applied only when the drag ends.
 */
package recipes.adapter;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;

public final class CaloriesSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ShareDayMealsContent content;
    public final PageTransformer pageTransformer;

    public CaloriesSeekBarListener(ShareDayMealsContent shareDayMealsContent, PageTransformer pageTransformer) {
        this.content = shareDayMealsContent;
        this.pageTransformer = pageTransformer;
    }

    @Override
    public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // Snap to steps of 5 minutes.
        int progress2 = progress / 5 * 5;
        ((AppCompatTextView) this.content.binding.durationValue).setText(progress2 + " min");
        this.pageTransformer.filter.setTimeDuration(progress2);
        ((AppCompatSeekBar) this.content.binding.durationSeekBar).setProgress(progress2);
        ShareDayMealsContent.refresh(this.content);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
        // Filters are applied once per drag, not on every progress step.
        this.pageTransformer.viewModel.applyFilters();
    }
}
