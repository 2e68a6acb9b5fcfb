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
        PlannerViewModel localViewModel = this.adapter.localViewModel;

        switch (state) {
            case 0:
                localViewModel.setIdle(true);
                if (localViewModel != null) {
                    localViewModel.setSettled(Boolean.TRUE);
                }
                // Resume scrolling
                this.bannerHolder.isAutoScrollPaused = false;
                // Launched in the activity's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed.
                wl.D_2.B(LifecycleOwnerKt.getLifecycleScope(this.fragmentActivity), null, new LoadCarouselCoroutine(this.bannerHolder, this.fragmentActivity, null), 3);
                break;
            case 1:
                localViewModel.setIdle(false);
                // Pause scrolling
                this.bannerHolder.autoScrollTimer.cancel();
                this.bannerHolder.isAutoScrollPaused = true;
                break;
        }
    }
}
