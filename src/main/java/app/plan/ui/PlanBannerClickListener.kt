/*
 * Routes clicks on the plan screen's banners by an action code fixed at construction: closing the
 * adjust-servings banner, resetting notification status, opening a paywall or in-app offer for the
 * current discount, or forwarding menu and close clicks to the fragment. Fragment callbacks go
 * through a cast to ActionListener, so a null fragment skips them, while a non-null fragment of
 * another type makes the cast throw.
 */
package app.plan.ui

import android.content.Intent
import android.view.View
import androidx.core.content.edit
import app.data.preferences.AppPreferences
import app.locale.data.WinbackDiscount as AdjustServingsSuspend
import app.locale.SpecialOffer
import app.ui.actions2.ViewUtils
import app.ui.compose4.OfferState
import app.ui.compose4.OfferStatus
import actions.ActionListener
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterAdjustServings
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

class PlanBannerClickListener(
    val owner: PlanAdapter,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> { // Close Banner
                val sharedPreferences =
                    owner.sharedPreferencesLazy.value as AppPreferences
                // Reads the close count under the key as spelled, defaulting to 0, and stores it
                // plus one, so a stored 2 becomes 3 after this click.
                val it = sharedPreferences.preferences.getInt(
                    "ADJUST_SERIVNGS_BANNER_CLOSED",
                    0
                ) + 1

                sharedPreferences.preferences.edit {
                    putInt(
                        "ADJUST_SERIVNGS_BANNER_CLOSED",
                        it
                    )
                }
                // The index is found before removal because notifyItemRemoved needs the position
                // the row had; with no adjust-servings row nothing is removed or notified, but the
                // fragment is still told the banner closed.
                val index =
                    owner.planItemList.items.indexOfFirst { it is PlanAdapterAdjustServings }
                if (index != -1) {
                    owner.planItemList.items.removeIf { it is PlanAdapterAdjustServings }
                    owner.notifyItemRemoved(index)
                }
                (owner.fragment as ActionListener?)?.onAdjustServingsBannerClosed()
            }

            1 -> {
                owner.planViewModel.resetPostNotificationStatus()
                (owner.fragment as ActionListener?)?.onBannerActionDone()
            }

            2 -> { // Open PayWallActivity for the active discount
                val context = owner.context
                // This is null when planData, its discount view model or the live data value is
                // missing; every type check then fails and the in-app test gets -1.
                val specialOfferDiscont =
                    owner.planData?.discountViewModel?.discountLiveData?.value
                val intent = Intent(context, PayWallActivity::class.java).apply {
                    putExtra("IS_FROM_PLAN_FRAGMENT_BANNER", true)
                }
                val composeParams = owner.composeParams
                // Cases are tested in order: type 3, then 1, then 9, then in-app offer types, else
                // a plain banner paywall; for example, type 1 adds the COMEBACK offer and the
                // WELCOME_BACK tag.
                when {
                    specialOfferDiscont?.type == 3 -> {
                        intent.putExtra(
                            "SPECIAL_OFFER",
                            SpecialOffer.HEAVY_USER
                        )
                        // The callback relaunches this same intent through planData's launcher, so
                        // planData and its launcher must be non-null when the paywall calls back,
                        // and composeParams.fragment must be non-null here.
                        ViewUtils.openPayWall(
                            composeParams.fragment!!,
                            intent,
                            LaunchIntentCallback(
                                owner,
                                intent,
                                0
                            ), "HEAVY_USER", 2
                        )
                    }

                    specialOfferDiscont?.type == 1 -> {
                        intent.putExtra(
                            "SPECIAL_OFFER",
                            SpecialOffer.COMEBACK
                        )
                        ViewUtils.openPayWall(
                            composeParams.fragment!!,
                            intent,
                            LaunchIntentCallback(
                                owner,
                                intent,
                                1
                            ), "WELCOME_BACK", 2
                        )
                    }

                    specialOfferDiscont?.type == 9 -> {
                        intent.putExtra(
                            "SPECIAL_OFFER",
                            SpecialOffer.DAY_COMPLETED
                        )
                        ViewUtils.openPayWall(
                            composeParams.fragment!!,
                            intent,
                            LaunchIntentCallback(
                                owner,
                                intent,
                                2
                            ), "DAY_COMPLETED", 2
                        )
                    }

                    // In-app offer types start no activity; they set the shared menu view model's
                    // goal flow to open at the payment-frequency state, and do nothing if that
                    // view model is null.
                    AdjustServingsSuspend.isInAppOfferType(specialOfferDiscont?.type ?: -1) -> {
                        val homeViewModel = composeParams.menuSharedViewModel
                        homeViewModel?.setGoalFlow(
                            OfferStatus.OPEN, OfferState.PAYMENTFREQUENCY
                        )
                    }

                    else -> {
                        val fragment = composeParams.fragment!!
                        ViewUtils.openPayWall(
                            fragment,
                            intent,
                            callback = LaunchIntentCallback(
                                owner,
                                intent,
                                3
                            ),
                            "BANNER",
                            screenType = 2
                        )
                    }
                }
            }

            // Actions 3 and 4 both pass the clicked view on, so a null view throws here.
            3  -> {
                (owner.fragment as ActionListener?)?.onBannerMenuClick(view!!)
            }
            4  -> {
                (owner.fragment as ActionListener?)?.onBannerMenuClick(view!!)
            }
            else  -> {
                (owner.fragment as ActionListener?)?.onBannerCloseClick()
            }
        }
    }
}
