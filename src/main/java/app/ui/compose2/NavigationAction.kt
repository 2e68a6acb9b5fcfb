/*
 * Click handler whose variant picks one of nine destinations, 0 to 7 plus else, with every branch
 * gated on enabled. Variants 0, 1, 7 and else clear profileViewModel's fromMain flag and navigate
 * through the fragment store with a fixed action. Variant 2 opens weight input without touching
 * the flag. Variants 3 to 5 check premium status from the user held in menuSharedViewModel.
 * Premium users reach the feature, and others get startFragmentActivity with a feature key or a
 * premium-only dialog. Variant 6 opens the referral bottom sheet.
 */
package app.ui.compose2

import app.planner2.isPremium
import navigation.NavigationUtils
import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navOptions
import app.helpers.AppHelpers
import app.ui.helpers.PremiumOnlyDialog as PremiumDialogFragment
import app.referral.ReferralBottomSheet
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class NavigationAction(
    private val enabled: Boolean,
    private val composeParams: ComposeParams,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                if (enabled) {
                    // The safe call means a missing profileViewModel skips the flag reset, but
                    // navigation below still runs.
                    composeParams.profileViewModel?.setFromMain(fromMain = false)
                    AppUtils.getFragmentStore(
                        composeParams.fragment!!
                    ).navigate(
                        ActionOnlyNavDirections(
                            R.id.action_thirdFragment_to_thirdTableViewFragment
                        )
                    )
                }

            }

            1 -> {
                if (enabled) {
                    composeParams.profileViewModel?.setFromMain(fromMain = false)
                    AppUtils.getFragmentStore(
                        composeParams.fragment!!
                    ).navigate(
                        ActionOnlyNavDirections(
                            R.id.action_thirdFragment_to_thirdExerciseCaloriesTableFragment
                        )
                    )
                }
            }

            2 -> {
                if (enabled) {
                    // As in the other branches, a null fragment throws here.
                    AppUtils.getFragmentStore(
                        composeParams.fragment!!
                    ).navigate(
                        R.id.weightInputFragment,
                        null,
                        null
                    )
                }
            }

            3 -> {
                // Logged on every click in variants 3 to 6, including disabled ones.
                Log.d("ISSAFEFRAGMENT", enabled.toString())
                if (enabled) {
                    // Both the view model and the current user value are asserted. A live data
                    // that has not yet emitted a user throws here instead of falling back to the
                    // non-premium path.
                    if (composeParams.menuSharedViewModel!!.userLiveData.value!!.isPremium()) {
                        if (enabled) {
                            AppHelpers.toFragmentRef(composeParams).navigate(
                                R.id.shoppingListFragment,
                                bundleOf("SHOPPING_LIST_SOURCE" to "settings"),
                                navOptions {
                                    // Enter and exit apply when moving forward to the shopping
                                    // list. The pop pair apply when the user navigates back from
                                    // it.
                                    anim {
                                        enter = R.anim.slide_in_left
                                        exit = R.anim.slide_out_right
                                        popEnter = R.anim.slide_in_right
                                        popExit = R.anim.slide_out_left
                                    }
                                }
                            )
                        }
                    } else {
                        // Non-premium users get a separate screen keyed by SHOPPING_LIST, with
                        // both optional arguments left null.
                        AppHelpers.startFragmentActivity(
                            composeParams,
                            null,
                            null,
                            "SHOPPING_LIST"
                        )
                    }
                }
            }

            4 -> {
                Log.d("ISSAFEFRAGMENT", enabled.toString())
                if (enabled) {
                    // The flag reset comes before the premium check, so it also happens for
                    // non-premium users.
                    composeParams.profileViewModel?.setFromMain(false)
                    if (composeParams.menuSharedViewModel!!.userLiveData.value!!.isPremium()) {
                        if (enabled) {
                            // For premium users, this branch changes view-model state instead of
                            // navigating. Showing the fasting screen is left to whatever observes
                            // setShowFastic.
                            composeParams.fasticViewModel!!.setShowFastic(true)
                        }
                    } else {
                        AppHelpers.startFragmentActivity(
                            composeParams,
                            null,
                            null,
                            "FASTINGS"
                        )
                    }
                }
            }

            5 -> {
                Log.d("ISSAFEFRAGMENT", enabled.toString())
                if (enabled) {
                    if (composeParams.menuSharedViewModel!!.userLiveData.value!!.isPremium()) {
                        if (enabled) {
                            // Navigates by raw destination id through NavigationUtils, using the
                            // same fragment reference helper as variant 3.
                            NavigationUtils.navigateTo(
                                2131361949,
                                AppHelpers.toFragmentRef(composeParams)
                            )
                        }
                    } else {
                        if (enabled) {
                            // Shown on the parent fragment manager with an empty tag, so repeated
                            // clicks can stack more than one dialog.
                            PremiumDialogFragment().show(
                                composeParams.fragment!!.parentFragmentManager,
                                ""
                            )
                        }
                    }

                }
            }

            6 -> {
                Log.d("ISSAFEFRAGMENT", enabled.toString())
                if (enabled) {
                    // Arguments are set before show, so the sheet finds ARGS_SOURCE set to MANUAL
                    // when it is created.
                    ReferralBottomSheet().apply {
                        arguments = bundleOf(
                            "ARGS_SOURCE" to "MANUAL"
                        )
                    }.show(
                        composeParams.fragment!!.parentFragmentManager,
                        ""
                    )
                }
            }

            7 -> {
                if (enabled) {
                    composeParams.profileViewModel?.setFromMain(fromMain = false)
                    AppUtils.getFragmentStore(
                        composeParams.fragment!!
                    ).navigate(
                        ActionOnlyNavDirections(
                            R.id.action_thirdFragment_to_personalRecordsTableFragment
                        )
                    )
                }
            }

            else -> {
                // Variant 8 and above, and any negative variant, open the nutrition table.
                if (enabled) {
                    composeParams.profileViewModel?.setFromMain(fromMain = false)
                    AppUtils.getFragmentStore(
                        composeParams.fragment!!
                    ).navigate(
                        ActionOnlyNavDirections(
                            R.id.action_thirdFragment_to_thirdNutritionTableFragment
                        )
                    )
                }
            }
        }
    }
}
