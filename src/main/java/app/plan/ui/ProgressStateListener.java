/*
 * Pauses and resumes a discount banner's auto scroll as a ViewPager2 page is dragged and comes to
 * rest, and tells the adapter's PlannerViewModel whether the calendar is idle. Dragging cancels
 * the banner's timer and marks it paused. Going idle enables banners, clears the pause and starts
 * a LoadCarouselCoroutine in the fragment's lifecycle scope.
 */
package app.plan.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import app.planner2.PlannerViewModel;

public final class ProgressStateListener extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {

    public final PlanAdapter adapter;
    public final androidx.fragment.app.Fragment fragmentActivity;
    public final DiscountBannerViewHolder bannerHolder;

    public ProgressStateListener(PlanAdapter adapter, DiscountBannerViewHolder bannerHolder, androidx.fragment.app.Fragment fragmentActivity) {
        this.adapter = adapter;
        this.bannerHolder = bannerHolder;
        this.fragmentActivity = fragmentActivity;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
        PlannerViewModel localViewModel = this.adapter.getMPlanViewModel();

        // Values 0 and 1 are ViewPager2's idle and dragging states; the settling state, 2, matches
        // no case and changes nothing.
        switch (state) {
            case 0:
                localViewModel.setCalendarIdle(true);
                if (localViewModel != null) {
                    localViewModel.setBannersEnabled(true);
                }
                // Resume scrolling
                this.bannerHolder.setAutoScrollPaused(false);
                // Each return to idle passes a new LoadCarouselCoroutine to wl.D_2.B, with the
                // fragment's lifecycle scope as its first argument.
                wl.D_2.B(LifecycleOwnerKt.getLifecycleScope(this.fragmentActivity), null, new LoadCarouselCoroutine(this.bannerHolder, this.fragmentActivity, null), 3);
                break;
            case 1:
                localViewModel.setCalendarIdle(false);
                // Pause scrolling
                this.bannerHolder.getAutoScrollTimer().cancel();
                this.bannerHolder.setAutoScrollPaused(true);
                break;
        }
    }
}
