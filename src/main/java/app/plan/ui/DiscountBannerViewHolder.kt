/*
 * Backs the banners row of the plan list, which shows either a ViewPager2 carousel of premium
 * banners or a discount countdown, and switches which of the two is visible. setupCarousel
 * attaches the pager adapter, transformer and page callback once, then restarts the
 * CarouselAutoScrollTimer after a four second wait. That timer reads isAutoScrollPaused and reads
 * and writes lastTickMillis on this holder. PremiumCountdownTimer calls updateDiscountCountdown on
 * each tick, and its instance is kept in mTimerPremium.
 */
package app.plan.ui

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.banners.BannersBinding
import app.locale.DiscountConstants
import app.ui.actions2.dpToPx
import app.ui.actions2.isFragmentSafe
import app.ui.actions2.setVisible
import app.ui.carousel.CarouselPageTransformer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DiscountBannerViewHolder(
    private val owner: PlanAdapter,
    val binding: BannersBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {

    /**
     * There is one timer per holder, and it only runs once restartAutoScrollAfterDelay starts it.
     */
    val autoScrollTimer = CarouselAutoScrollTimer(owner, this)
    /**
     * While this is true, the auto-scroll timer's ticks change nothing.
     */
    var isAutoScrollPaused = false
    /**
     * PremiumCountdownTimer cancels the instance stored here once the user is premium without a
     * premium subscription.
     */
    var mTimerPremium: PremiumCountdownTimer? = null
    var isTimerStarted = false
    /**
     * Holds the remaining millis of the last tick that moved the pager. Starting at 0 lets the
     * first tick, near 86_400_000, pass the 5000 ms check.
     */
    var lastTickMillis: Long = 0

    /** The adapter the banners row belongs to. */
    val planAdapter: PlanAdapter get() = owner

    /**
     * Set once the Compose banner took this row; while it is set, an offer that no longer applies
     * doesn't hide the discount container.
     */
    var composeBannerShown = false

    /** Shows the carousel of premium banners in place of the discount countdown. */
    fun showPremiumBanners() = setupCarousel()

    /** Shows the countdown of the offer (a referral reward when isReferral) with millisUntilFinished left. */
    fun bindDiscount(
        isReferral: Boolean,
        productList: ArrayList<ProductBillingClient>,
        discount: TemporaryDiscount?,
        millisUntilFinished: Long
    ) = updateDiscountCountdown(isReferral, productList, discount, millisUntilFinished)

    /**
     * Cancelling before start resets the countdown to its full length. If the fragment became
     * unsafe during the 4000 ms wait, nothing happens.
     */
    internal suspend fun restartAutoScrollAfterDelay(fragment:Fragment) {
        delay(4000)
        if (fragment.isFragmentSafe()) {
            autoScrollTimer.cancel()
            autoScrollTimer.start()
        }
    }

    fun setupCarousel() {
        val fragment = owner.composeParams.fragment!!
        // Returns before touching any view when the fragment is detached or has no view, since the
        // adapter needs its childFragmentManager and lifecycle.
        if (!fragment.isAdded || fragment.view == null) {
            Log.d("FAMILY_PLAN_TAG", "FRAMGENT IS NOT ADDED")
            return
        }
        binding.discountLayout.setVisible(isVisible = false)
        binding.carouselPager.setVisible(isVisible = true)
        // Adapter, transformer and page callback are set only while the pager has no adapter.
        // Later calls just show the pager again and restart auto-scroll, so the callback is not
        // registered again.
        if(binding.carouselPager.adapter == null){
            if (fragment.isFragmentSafe()) {
                binding.carouselPager.layoutParams = binding.carouselPager.layoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.carouselPager.adapter = AlternatingFragmentAdapter(
                    fragment.childFragmentManager,
                    fragment.lifecycle,
                )
                binding.carouselPager.isUserInputEnabled = true
                // Converts 10 dp to pixels for the page transformer's offset.
                val offsetPx = 10f.dpToPx()
                binding.carouselPager.setPageTransformer(CarouselPageTransformer(offsetPx))
                binding.carouselPager.registerOnPageChangeCallback(ProgressStateListener(owner, this, fragment))
                // With state saving off, the pager doesn't restore an old page, and the next line
                // opens it on page 0 without animation.
                binding.carouselPager.isSaveEnabled = false
                binding.carouselPager.setCurrentItem(0, false)
            }else{
                Log.d("FAMILY_PLAN_TAG", "IS NOT LIFECYLE SAFE ")
            }
        }

        // Runs in the fragment's lifecycleScope, so the delayed restart is cancelled if that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            restartAutoScrollAfterDelay(fragment)
        }
    }


    /**
     * Hides the carousel, formats the time left, then takes the first case that matches: flagged
     * offer, supported discount type, type 1, 3 or 9, otherwise hide the discount layout.
     */
    fun updateDiscountCountdown(
        isDiscountFlagged: Boolean,
        productList: ArrayList<ProductBillingClient>,
        discount: TemporaryDiscount?,
        millisUntilFinished: Long
    ) {
        binding.carouselPager.setVisible(isVisible = false)
        // For example, 90_061_000 ms is 90061 s, which gives 25 % 24 = 1 hour, 1501 % 60 = 1
        // minute and 1 second, so "1h: 01m: 01s". Whole days are dropped by % 24.
        val hours = (millisUntilFinished / 1000) / 3600 % 24
        val minutes = (millisUntilFinished / 1000) / 60 % 60
        val seconds = (millisUntilFinished / 1000) % 60
        val text = buildString {
            append(String.format("%dh: %02dm: %02ds", hours, minutes, seconds))
        }
        // The title changes only when a product with that storeID exists, using its rounded
        // discount or "60%" when that returns null.
        if (isDiscountFlagged) {
            binding.discountLayout.setVisible(isVisible = true)
            binding.countdownText.text = text
            productList.find {
                it.storeID == "P1Y_free_trial_offer"
            }?.let { product ->
                binding.discountTitle.text = owner.context.getString(
                    R.string.home_winback_discount,
                    product.fetchDiscountRounded() ?: "60%"
                )
            }
        } else if (DiscountConstants.isSupportedId(discount?.type ?: -1)) {
            // A null discount becomes type -1 before the supported-id check. This branch sets text
            // only and leaves discountLayout's visibility as it was.
            binding.countdownText.text = text
            // Supported types without a case here get an empty title.
            val description = when (discount?.type?:-1) {
                11,
                15,
                10 -> owner.context.getString(R.string.draleto_discount_title_30_off)
                16 -> owner.context.getString(R.string.draleto_discount_title_50_off)
                13 ,
                17  -> owner.context.getString(R.string.draleto_discount_title_45_off)
                14 -> owner.context.getString(R.string.draleto_discount_title_40_off)
                else -> ""
            }
            binding.discountTitle.text = description
        } else if (discount?.type == 1 || discount?.type == 3 || discount?.type == 9) {
            binding.countdownText.text = text
            // This local shadows the parameter and holds the rounded discount of the
            // P1Y_ab_testing product, or "60%".
            val discount = productList.find {
                it.storeID == "P1Y_ab_testing"
            }?.fetchDiscountRounded() ?: "60%"

            binding.discountTitle.text = owner.context.getString(
                R.string.home_winback_discount,
                discount
            )
        } else {
            // The carousel was hidden above, so in this case the row shows neither part.
            binding.discountLayout.setVisible(isVisible = false)
        }
    }



}
