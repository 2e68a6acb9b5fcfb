/*
 * Handles clicks on the tab bar and the add-food action of a LogItemBottomSheet, with the branch
 * fixed by the type given at construction. Types 0 to 3 track a tab name and pass a
 * PlannerTutorialCallback carrying a per-tab code to the fragment's runIfNotRecording. Type 4
 * switches to the voice tab directly, and type 5 only raises a view-model flag. Any other value
 * hands the selected keywords back as a fragment result. All state read or changed lives on the
 * fragment and its view models.
 */
package app.ui.callbacks

import android.os.Bundle
import android.util.Log
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import extensions.resetTabIcons
import androidx.fragment.app.setFragmentResult

/**
 * The type is not checked, so any value outside 0 to 5 lands in the add-food branch.
 */
class PlannerTutorialClickListener(private val fragment: LogItemBottomSheet, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Inside this block, bare names such as currentFragment, voiceFragment, mPlanViewmodel,
        // logViewModel and tallariaViewModel resolve against the sheet.
        with(fragment) {
            when (type) {
                0 -> {
                    fragment.draletoAnalyticManager.trackTab("for you")
                    // The tab switch does not happen here; it is wrapped in a callback and left to
                    // runIfNotRecording, so whether and when it runs depends on that method.
                    fragment.runIfNotRecording(PlannerTutorialCallback(fragment, 11))
                }

                1 -> {
                    fragment.draletoAnalyticManager.trackTab("list")
                    fragment.runIfNotRecording(PlannerTutorialCallback(fragment, 10))
                }

                2 -> {
                    fragment.draletoAnalyticManager.trackTab("search")
                    fragment.runIfNotRecording(PlannerTutorialCallback(fragment, 8))
                }

                3 -> {
                    fragment.draletoAnalyticManager.trackTab("scan")
                    fragment.runIfNotRecording(PlannerTutorialCallback(fragment, 7))
                }

                4 -> {
                    fragment.draletoAnalyticManager.trackTab("voice")
                    resetTabIcons(fragment)

                    // Only switch when the voice tab is not already showing
                    if (currentFragment != voiceFragment || voiceFragment == null) {
                        resetTabIcons(fragment)
                        moveIndicatorToVoiceTab()

                        // The same value is written either way; only the preference setter
                        // differs, chosen by whether the sheet is embedded.
                        if (fragment.isEmbeddedFragment) {
                            fragment.sharedPreferences.setLastActionDatabaseNavbar(
                                "tallaria_voice",
                            )
                        } else {
                            fragment.sharedPreferences.setLastActionDatabase(
                                "tallaria_voice",
                            )
                        }
                        mPlanViewmodel.currentTabState.value = 3
                        fragment.activateVoiceTab()
                    }
                }

                5 -> {
                    mPlanViewmodel.actionButtonClicked.value = true
                }

                else -> {
                    Log.d("CreateRecipe", "adding food click")
                    // The sheet's tag picks both the result key and the flow: with this tag the
                    // sheet is dismissed before the result is posted, and otherwise it stays open
                    // and the refresh flag is set instead.
                    if (fragment.tag == "addFoodWithoutModifiedBaseRecipe") {
                        val result =
                            Bundle().apply {
                                putSerializable(
                                    "LIST_FOOD_TO_ADD_WITHOUTH_MODIFIED_BASE_RECIPE",
                                    logViewModel.selectedKeywords,
                                )
                            }
                        // A new list is assigned rather than the old one cleared, so the list
                        // already put into the bundle keeps its contents.
                        logViewModel.selectedKeywords = ArrayList()
                        tallariaViewModel.draftItems = ArrayList()
                        fragment.dismiss()
                        setFragmentResult(
                            result,
                            fragment,
                            "LIST_FOOD_TO_ADD_WITHOUTH_MODIFIED_BASE_RECIPE",
                        )
                    } else {
                        val result =
                            Bundle().apply {
                                putSerializable(
                                    "LIST_FOOD_TO_ADD_IN_RECIPE",
                                    logViewModel.selectedKeywords,
                                )
                            }
                        logViewModel.selectedKeywords = ArrayList()
                        tallariaViewModel.draftItems = ArrayList()
                        logViewModel.setRefreshFlag(true)
                        setFragmentResult(result, fragment, "LIST_FOOD_TO_ADD_IN_RECIPE")
                    }
                }
            }
        }
    }
}
