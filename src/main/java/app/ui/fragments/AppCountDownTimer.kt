/*
 * Runs a CountDownTimer whose tick and finish work depends on an integer kind, fixed by whichever
 * public constructor built it, with target holding the matching fragment or ComposeParams. Each
 * constructor pairs its kind with a total duration and a tick interval. onTick and onFinish switch
 * on kind and cast target back to that constructor's type, so a kind and its target must always
 * come from the same constructor. Kind 0 pulses a quantity label, 1 swaps a button for a progress
 * view and then refreshes results, 2 draws a clock on the paywall, 3 may insert a servings banner
 * after 30 seconds, and any other kind launches a plan fetch.
 */
package app.ui.fragments

import android.animation.ObjectAnimator
import android.os.CountDownTimer
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.viewModelScope
import api.FetchPlanCoroutine
import app.planner2.PlanFragment2
import app.planner2.getPlannerViewModel
import app.meal.suggestions.AnimatorEndListener
import app.recipes.coroutines.AvailableRecipesFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAdjustServings
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterSearchButton
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.specialOffer.PayWallSpecialOfferFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One timer class for several screens; kind selects the screen and its behaviour.
class AppCountDownTimer private constructor(
    private val kind: Int,
    private val target: Any,
    millis: Long,
    interval: Long
) : CountDownTimer(millis, interval) {
    /**
     * Kind 4: ticks only log, and after 3 seconds onFinish falls into the else branch and starts
     * the plan fetch.
     */
    constructor(params: ComposeParams) : this(4, params, 3000L, 1000L)

    /**
     * Kind 0: 350 seconds with a tick every 3.5 seconds, so roughly 100 label pulses; onFinish
     * does nothing for this kind.
     */
    constructor(recipesFragment: FilterBottomSheetFragment) : this(0, recipesFragment, 350000L, 3500L)

    /**
     * Kind 2: the caller chooses the total time, and the 1-second interval lets the displayed
     * seconds change on each tick.
     */
    constructor(millisInFuture: Long, recipesFragment: PayWallSpecialOfferFragment) : this(2, recipesFragment, millisInFuture, 1000L)

    /**
     * Kind 3: 30 seconds whose ticks do nothing; only onFinish acts.
     */
    constructor(recipesFragment: PlanFragment2) : this(3, recipesFragment, 30 * 1000L, 1000L)

    /**
     * Kind 1: 2 seconds, so about two ticks keep the progress view shown before onFinish brings
     * the button back.
     */
    constructor(recipesFragment: AvailableRecipesFragment) : this(1, recipesFragment, 2000, 1000)

    private fun clearState() { }

    private fun setRemaining(millisUntilFinished : Long){ }

    override fun onFinish() {
        when (kind) {
            0 -> {
                return
            }
            1 -> {

                println("finishshh")
                target as AvailableRecipesFragment
            // Undoes what onTick set, hiding the progress view and showing the quantity button,
            // then refreshes the first filter tag cell and the results.
            ViewUtils.setVisible(target.binding!!.pgBtnAvailableRecipes, false)
            ViewUtils.setVisible(target.binding!!.btnAvailableRecipesQuantity, true)
            target.mFilterTagsAdapter.notifyItemChanged(0)
            target.updateResults()
            }
            2 -> {
                target as PayWallSpecialOfferFragment

            // When time is up, the countdown label is cleared and hidden.
            target.binding!!.comebackPremiumContador.text = ""
            ViewUtils.setVisible( target.binding!!.comebackPremiumContador, false)
            }
            3 -> {
                target as PlanFragment2
                // The fragment's own dailyRecord and the view model's live value must both be
                // present, and the live value is the one used below.
                if (target.dailyRecord == null) return
                val dailyRecord =
                    target.getPlannerViewModel().dailyRecordLive.value ?: return
                val adapter = target.bannerListener ?: return

                val finalMealList = adapter.planItemList.items
                // Check if banner is already present
                val isBannerAlreadyAdded =
                    finalMealList.any { it is PlanAdapterAdjustServings }
                // Keeps at most one PlanAdapterAdjustServings item in the list.
                if (isBannerAlreadyAdded) return

                val searchButtonIndex =
                    finalMealList.indexOfFirst { it is PlanAdapterSearchButton }
                // Without a search button there is no anchor for the banner, so nothing is
                // inserted.
                if (searchButtonIndex == -1) return
                val isBannerVisible =
                    dailyRecord.validateBannerAdjustServing(adapter.user.isPremium, adapter.composeParams)

                println("isBannerVisible $isBannerVisible")
                if (isBannerVisible) {

                    // For example, a search button at index 2 puts the banner at index 3, and
                    // notifyItemInserted(3) reports only that position to the adapter.
                    finalMealList.add(
                        searchButtonIndex + 1,
                        PlanAdapterAdjustServings(dailyRecord.dailyRecordID)
                    )
                    adapter.notifyItemInserted(searchButtonIndex + 1)
                }

            }
            else -> {
                println("sending event")

                target as ComposeParams

                // Throws NullPointerException if planViewModel is null. The fetch runs on the IO
                // dispatcher inside the view model's scope, so it is cancelled when that view
                // model is cleared.
                val planViewModel = target.planViewModel!!
                val coroutineScope = planViewModel.viewModelScope

                coroutineScope.launch(
                    Dispatchers.IO,
                    block = FetchPlanCoroutine(planViewModel, null)
                    )
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {

                target as FilterBottomSheetFragment

            // This 0-to-1 animator is not started here. It is handed to the end listener of the
            // 1-to-0 animator below, so each tick begins by hiding the label over 500 ms.
            val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(target.binding!!.quantityText, "alpha", 0f, 1f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }

            // Set up the fade-out (hide) animation
             ObjectAnimator.ofFloat(target.binding!!.quantityText, "alpha", 1f, 0f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                addListener(AnimatorEndListener(this@AppCountDownTimer.target, fadeOut, 1))
                start()
            }
            }
            1 -> {
                val daysString = "Count down timer :  $millisUntilFinished"

                println(daysString)
                target as AvailableRecipesFragment


            // Set again on every tick, so the progress view stays visible for the whole countdown.
            ViewUtils.setVisible(target.binding!!.pgBtnAvailableRecipes, true)

            ViewUtils.setVisible(target.binding!!.btnAvailableRecipesQuantity, false)
        }

            2 -> {
                // For example, 3,725,000 ms gives 3725 s, 62 min and 1 h, shown as 1:02:05. Hours
                // wrap at 24, so 25 hours shows as 1:00:00.
                val seconds = millisUntilFinished / 1000
                val minutes = (millisUntilFinished / 1000) / 60
                val hours = ((millisUntilFinished / 1000) / 60) / 60

                // Convert into hours, minutes and seconds
                val secondsString = String.format("%d:%02d:%02d", hours % 24, minutes % 60, seconds % 60)

                target as PayWallSpecialOfferFragment
                target.binding!!.comebackPremiumContador.text = secondsString
            }
            3 -> {

            }
            else -> {
                Log.d("TAG", "onTick: ")
            }
        }
    }
}
