/*
 * Runs the closing steps of the feedback screen as two chained animation-end steps, chosen by
 * type. A type-0 instance reacts when the first animation ends by starting a 600 ms integer
 * animation from 150 dp down to 50 dp. That animation's frames go to a
 * DispatchingAnimatorUpdateListener, and its end is handled by a new type-1 instance of this
 * class. Any other type shows view i and, after a FeedbackConfig delay, either signals that an
 * edit finished or runs the create path: store pending data, notify plans, then open the paywall
 * or dismiss. Cancel, repeat and start events are ignored.
 */
package app.ui.fragments

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.animation.DispatchingAnimatorUpdateListener
import app.data.preferences.Constants
import app.ui.actions2.ViewUtils
import androidx.compose.animation.fadeIn
import app.ui.actions2.setVisible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * type 0 means the first step and any other value the final step; the fragment supplies the
 * binding, view model, lifecycleScope and dismissal used by both steps.
 */
class FeedbackAnimatorListener(
    private val fragment: SavePlanContinuation,
    private val type: Int
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {}
    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel as well, so the chain also
     * continues when the animation is cancelled.
     */
    override fun onAnimationEnd(animator: Animator) {
        when (type) {
            0 -> {
                println("aNIMATIONENDDD")
                // This local shadows the callback's animator parameter; both end values pass
                // through ViewUtils.dpToPx, so the animation runs in pixels.
                val animator = ValueAnimator.ofInt(ViewUtils.dpToPx(150f), ViewUtils.dpToPx(50f))
                animator.addUpdateListener(DispatchingAnimatorUpdateListener(fragment, 6))
                // The type-1 listener chained here is what triggers the final step when this
                // animation ends; without it, view i would never appear and the dialog would stay
                // open.
                animator.addListener(FeedbackAnimatorListener(fragment, 1))
                animator.duration = 600L
                animator.start()
            }
            else -> {
                // The binding must still be set when the animation ends, since !! throws on null.
                fragment.binding!!.i.setVisible(true)
                fragment.binding!!.i.fadeIn()

                if (fragment.isEditMode()) {
                    // The coroutine runs in the fragment's lifecycleScope, so the delayed work is
                    // cancelled if that lifecycle is destroyed before the delay elapses.
                    fragment.lifecycleScope.launch {
                        delay(FeedbackConfig.DELAY_EDIT_MS)
                        fragment.viewModel.finishedFeedbackEdit.postValue(Unit)
                    }
                } else {
                    // Creando
                    fragment.lifecycleScope.launch {
                        // The safe cast means step 1 runs only when planDraftStore() is a
                        // PlanDraftStore.Base; any other store skips it silently, and steps 2 and
                        // 3 still run.
                        delay(FeedbackConfig.DELAY_CREATE_MS)

                        // 1) Guardar DraftMealLog liviano en Room
                        (fragment.planDraftStore() as? PlanDraftStore.Base)
                            ?.savePendingTodayIntent()

                        // 2) Avisar a Plans para que pinte la tarjeta pending
                        fragment.viewModel.pendingPlanTodayNoticeRequested.postValue(Unit)

                        // 3) Paywall + mantener feedback abierto
                        if ((fragment.requireActivity() as AppCompatActivity)
                                .isSubscriptionSuspendedFun(fragment.activity)
                        ) {
                            // While the subscription is suspended, the pending draft request is
                            // saved whatever canPaywall holds, so both the paywall branch and the
                            // direct-dismiss branch leave it stored.
                            fragment.planDraftStore().savePendingDraftRequest()
                            if (fragment.canPaywall) {
                                val subscriptionsFragment =
                                    UpgradeSubscriptionFragment(fragment.requireContext())
                                // These arguments tag the paywall source as plan creation, select
                                // the home-only flow and let the user close it.
                                subscriptionsFragment.arguments =
                                    Bundle().apply {
                                        putString(
                                            Constants.USER_SOURCE_KEY,
                                            Constants.USER_SOURCE_PLAN_CREATION
                                        )
                                        putString(
                                            Constants.ARGS_PAYWALL_FLOW,
                                            Constants.PaywallFlowPurpose.HOME_ONLY.name
                                        )

                                        putBoolean(
                                            Constants.ARGS_PAYWALL_CAN_DISMISS,
                                            true
                                        )
                                    }

                                subscriptionsFragment.restorePurchaseTitle = true
                                // The callback goes to the view model rather than to this dialog,
                                // which is dismissed shortly after the paywall opens.
                                subscriptionsFragment.onPurchaseSuccess = Runnable {
                                    fragment.viewModel.saveDraftPromise()
                                }

                                fragment.goPaywallAnchored(
                                    subscriptionsFragment,
                                    PaywallAnchor.MEALS_SCREEN_CREATE_MEAL
                                )


                                // Dismissal waits closeFeedbackDelayMs after the paywall is
                                // opened; dismissAllowingStateLoss does not throw if the fragment
                                // state was already saved.
                                fragment.lifecycleScope.launch {
                                    delay(fragment.closeFeedbackDelayMs)
                                    fragment.dismissAllowingStateLoss()
                                }
                            } else {
                                fragment.dismissAllowingStateLoss()
                            }
                        } else {
                            // Both branches dismiss; the thanks sentinel is posted only when
                            // shouldNagFree3PlansLimit returns true.
                            if (ViewUtils.shouldNagFree3PlansLimit(fragment.requireContext())) {
                                fragment.viewModel.pendingShowOnceThanksSentinel.postValue(Unit)
                                fragment.dismiss()
                            } else {
                                fragment.dismiss()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
