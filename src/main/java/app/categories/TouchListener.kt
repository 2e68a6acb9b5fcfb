/*
 * Dispatches touch events to one of twelve behaviours chosen by kind, casting target to the type
 * that kind expects. Most branches act only on ACTION_UP, either revealing a search field's cursor
 * and swapping which views show, or firing a banner action. Those branches return false, so the
 * touched view still handles the event itself. Kinds 2, 8, 10 and the default return true, which
 * consumes the gesture and keeps its later events arriving here; kind 7 returns whatever its
 * delegate returns.
 */
package app.categories

import Na.h_2
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.planner2.UiCallback
import app.ui.actions2.ViewUtils
import app.ui.actions2.ViewUtils.visible
import app.ui.listeners.SpinnerHolder
import com.google.android.material.search.SearchView
import com.google.android.material.tabs.TabLayout
import searchnames.isAdjustNothingSoftInput
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnBoardingResumeDataFragment

class TouchListener(private val target: Any, private val kind: Int) : android.view.View.OnTouchListener {
    override fun onTouch(v: View?, event: android.view.MotionEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = target as CategoriesFragment
                if (event?.action == android.view.MotionEvent.ACTION_UP) {
                    // The cursor is only ever switched on here, and returning false lets the
                    // EditText still process the touch itself.
                    if (!(fragment.binding!!.searchInput as AppCompatEditText).isCursorVisible) {
                        (fragment.binding!!.searchInput as AppCompatEditText).isCursorVisible = true
                    }
                }
                return false
            }
            1 -> {
                val view = target as SearchView
                // This runs for every action of the gesture, not only ACTION_UP, whenever the
                // extension isAdjustNothingSoftInput reports true.
                if (view.isAdjustNothingSoftInput()) {
                    view.clearFocusAndHideKeyboard()
                }
                return false
            }
            2 -> {
                val fragment = target as InitialOnBoardingResumeDataFragment
                // The scroll view is disabled on press and move so it does not take this drag, and
                // re-enabled on ACTION_UP or ACTION_CANCEL. Returning true keeps the later events of the
                // gesture coming here.
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment.binding!!.scrollView.isEnabled = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        fragment.binding!!.scrollView.isEnabled = false
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        fragment.binding!!.scrollView.isEnabled = true
                    }
                }
                return true
            }
            3 -> {
                val handler = target as h_2
                // On each ACTION_UP the gap since the stamp in o is checked: a gap over 300 ms, or
                // a negative one, sets m false before u is called; m is then set true and o is
                // restamped. For example, UPs 200 ms apart leave m true from the previous UP,
                // while UPs 400 ms apart clear it first.
                if (event!!.action == MotionEvent.ACTION_UP) {
                    val delta = System.currentTimeMillis() - handler.o
                    if (delta < 0 || delta > 300) handler.m = false
                    handler.u()
                    handler.m = true
                    handler.o = System.currentTimeMillis()
                }
                return false
            }
            4 -> {
                val fragment = target as app.exercises.ExerciseDialogFragment
                if (event?.action == android.view.MotionEvent.ACTION_UP) {
                    // A hidden cursor acts as the not-yet-searching state: the first ACTION_UP
                    // swaps in rvSearchView, hides the results and the pager, clears the tab
                    // indicator and both tab selections, and turns the cursor on, so later taps
                    // skip this block.
                    if (!fragment.binding.searchEditText.isCursorVisible) {
                        fragment.binding.rvSearchView.visible(true)
                        fragment.binding.rvSearchResults.visible(false)
                        (fragment.binding.tabLayout as TabLayout).setSelectedTabIndicatorColor(ContextCompat.getColor(fragment.requireContext(), R.color.transparent))
                        (fragment.binding.tabLayout as TabLayout).getTabAt(0)?.view?.setSelected(false)
                        (fragment.binding.tabLayout as TabLayout).getTabAt(1)?.view?.setSelected(false)
                        fragment.binding.exerciseViewPager.visible(false)
                        fragment.binding.searchEditText.isCursorVisible = true
                    }
                }
                return false
            }
            5 -> {
                val holder = target as SpinnerHolder
                // The flag is set on every touch action, including ACTION_DOWN, and the touch is
                // not consumed.
                holder.touched = true
                return false
            }
            6 -> {
                val fragment = target as com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
                if (event?.getAction() == android.view.MotionEvent.ACTION_UP) {
                    // On tab 0, a tap with a hidden cursor hides forYouContainer, shows the
                    // history list and calls showTabContent(3) without changing the cursor; on
                    // other tabs, the tap only turns the cursor on.
                    if (fragment.binding!!.recipesTabLayout.selectedTabPosition == 0) {
                        if (!fragment.binding!!.searchEditText.isCursorVisible) {
                            fragment.binding!!.forYouContainer.visible(false)
                            fragment.binding!!.searchHistoryRecycler.visible(true)
                            fragment.showTabContent(3)
                        }
                    } else {
                        fragment.binding!!.searchEditText.isCursorVisible = true
                    }
                }
                return false
            }
            // The touch result is whatever a_2.b returns for the target, view and event.
            7 -> return im.crisp.client.internal.n.a_2.b(
                target as im.crisp.client.internal.n.a_2,
                v,
                event
            )
            8 -> {
                val scaleGestureDetector = target as android.view.ScaleGestureDetector
                // performClick runs on every event passed in, before the detector receives it;
                // returning true keeps the view's own onTouchEvent from running.
                v!!.performClick()
                scaleGestureDetector.onTouchEvent(event!!)
                return true
            }
            9 -> {
                val fragment = target as com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
                if (event?.getAction() == android.view.MotionEvent.ACTION_UP) {
                    if (fragment.binding.tabLayout.selectedTabPosition == 0) {
                        // The views go back to the content state when the cursor is hidden or
                        // shouldClearSearch is set, with search disabled in searchViewModel and
                        // setTabState(3); setSearchFlags(false, false, false) runs on every tab-0
                        // ACTION_UP either way.
                        if (!fragment.binding.searchEditText.isCursorVisible || fragment.shouldClearSearch) {
                            fragment.binding.contentView.visible(true)
                            fragment.binding.placeholderView.visible(false)
                            fragment.searchViewModel.setSearchEnabled(false)
                            fragment.setTabState(3)
                        }
                        fragment.setSearchFlags(false, false, false)
                    }
                }
                return false
            }
            10 -> {
                val fragment: BaseFragment = target as app.dashboard.DashboardFragment
                // Returning true from ACTION_DOWN is what makes the later ACTION_UP arrive here.
                // DOWN clears the banner-pressed and premium-prompt flags, UP launches
                // BANNER_GET_PREMIUM_FROM_PLAN with a UiCallback of kind 21, and CANCEL only logs.
                when (event!!.action) {
                    MotionEvent.ACTION_UP -> {
                        Log.d("BANNER_REFERRAL", "actionUp")
                        ViewUtils.launchAction(
                            fragment,
                            null,
                            UiCallback(fragment, kind = 21),
                            "BANNER_GET_PREMIUM_FROM_PLAN"
                        )
                    }
                    MotionEvent.ACTION_DOWN -> {
                        Log.d("BANNER_REFERRAL", "actionDown")
                        fragment.mPlanViewmodel.setBannerPressed(false)
                        fragment.mPlanViewmodel?.setPremiumPrompt(false)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        Log.d("BANNER_REFERRAL", "actioncancel")
                    }
                }
                return true
            }
            else -> {
                val callback = target as app.dashboard.ProgressSync
                // This follows the pattern of kind 10: DOWN clears the same two flags, and UP
                // shows a ReferralBottomSheet with ARGS_SOURCE set to MANUAL on the parent
                // fragment manager, under an empty tag.
                when (event!!.action) {
                    MotionEvent.ACTION_UP -> {
                        Log.d("BANNER_REFERRAL", "actionUp")
                        val bottomSheetDialog: androidx.fragment.app.DialogFragment =
                            app.referral.ReferralBottomSheet().apply {
                                arguments = Bundle().apply {
                                    putString("ARGS_SOURCE", "MANUAL")
                                }
                            }
                        bottomSheetDialog.show(callback.parentFragmentManager, "")
                    }
                    MotionEvent.ACTION_DOWN -> {
                        Log.d("BANNER_REFERRAL", "actionDown")
                        callback.mPlanViewmodel.setBannerPressed(false)
                        callback.mPlanViewmodel?.setPremiumPrompt(false)
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        Log.d("BANNER_REFERRAL", "actioncancel")
                    }
                }
                return true
            }
        }
    }
}
