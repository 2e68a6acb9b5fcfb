/*
 * Counts down an offer's remaining time once a second and redraws the banners row's discount
 * countdown on each tick while the fragment can still update its UI. The discount is read through
 * a Ref on every tick, so the secondary constructor only wraps a value known up front. When time
 * runs out it clears the stored special-offer product id and hides the discount layout.
 */
package app.plan.ui

import android.os.CountDownTimer
import app.ui.actions2.canUpdateUi
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.refactor.data.local.models.disccount.TemporaryDiscount
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import kotlin.jvm.internal.Ref

class PremiumCountdownTimer(
    millisInFuture: Long,
    private val owner:PlanAdapter,
    private val user: User,
    private val isPremiumSubscription:Boolean,
    private val carousel: DiscountBannerViewHolder,
    private val isDiscountFlagged: Boolean,
    private val productList: ArrayList<ProductBillingClient>,
    private val discountRef: Ref.ObjectRef<TemporaryDiscount>
):CountDownTimer(millisInFuture, 1000L){

    /** The same countdown over a discount known now (null when the offer is a referral reward). */
    constructor(
        millisInFuture: Long,
        owner: PlanAdapter,
        user: User,
        isPremiumSubscription: Boolean,
        carousel: DiscountBannerViewHolder,
        isDiscountFlagged: Boolean,
        productList: ArrayList<ProductBillingClient>,
        discount: TemporaryDiscount?
    ) : this(millisInFuture, owner, user, isPremiumSubscription, carousel, isDiscountFlagged, productList,
        Ref.ObjectRef<TemporaryDiscount>().also { it.element = discount })

    /**
     * A null isPremium counts as not premium. For a premium user without a premium subscription,
     * the timer kept in mTimerPremium is cancelled, yet this tick still redraws.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (owner.composeParams.fragment.canUpdateUi(owner.composeParams.fragment)) {
            val isPremiumMonetized = user.isPremium == true
            if (isPremiumMonetized && isPremiumSubscription == false) carousel.mTimerPremium?.cancel()
            // A value assigned to the Ref after construction shows from the next tick on.
            val discount = discountRef.element
            carousel.updateDiscountCountdown(isDiscountFlagged,productList,discount,millisUntilFinished)
        }
    }

    /**
     * The preference is written before the UI check, so it is cleared even when the fragment can
     * no longer be updated.
     */
    override fun onFinish() {
        owner.sharedPreferencesLazy.value.preferences.edit().putString("idProductUnlockSpecialOffert", "").apply()
        if (owner.composeParams.fragment.canUpdateUi(owner.composeParams.fragment)) {
            carousel.binding.discountLayout.setVisible(isVisible = false)
        }
    }

}

/** The banners row's discount countdown, under the name the plan list starts it by. */
typealias BannerCountDownTimer = PremiumCountdownTimer
