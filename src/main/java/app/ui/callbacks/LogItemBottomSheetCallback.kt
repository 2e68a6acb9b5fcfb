/*
 * Implements the observer callbacks of a LogItemBottomSheet as a single Function1, with the
 * constructor's kind choosing which observed value this instance handles. Each call casts the
 * incoming value to the type that branch expects and then writes it to one of the sheet's view
 * models, restyles or shows the floating button, switches tabs, or reshapes the tab bar when the
 * keyboard shows or hides. All branches act on state owned by the sheet: its binding, view models,
 * shared preferences and child fragments. Several branches act only when logViewModel.currentId
 * equals the sheet's logTag, and a sheet that fails this test ignores the value.
 */
package app.ui.callbacks

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import app.compose.util.observeLiveData
import app.observers.LiveDataObserver
import input.SenkuInputMode as TallariaMode
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import androidx.constraintlayout.widget.ConstraintLayout
import u2.n_2

/**
 * Observer callbacks of [LogItemBottomSheet], selected by [kind].
 */
class LogItemBottomSheetCallback(
    private val sheet: LogItemBottomSheet,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The argument is the observed value, and its expected type depends on kind. A non-null cast
     * such as `as Boolean` throws when the value is null or of another type, while the `as
     * Boolean?` and `as Double?` casts let null through.
     */
    override fun invoke(it: Any?): Any? {
        // Any kind other than 0 to 11, including a negative one, falls through to the else branch
        // and is treated as keyboard visibility.
        when (kind) {
            0 -> {
                // The incoming value is ignored, and every emission sets clickTrigger to true.
                sheet.tallariaViewModel.clickTrigger.value = true
            }

            1 -> {
                // The cast is nullable, so a null progress is forwarded to progressValue as null
                // instead of throwing.
                val it = it as Double?
                println("navigator $it")
                sheet.databaseViewModel.progressValue.value = it
            }

            2 -> {
                // A false value does nothing. Each true value makes one more observeLiveData call
                // on menuEvents.
                if (it as Boolean) {
                    observeLiveData(
                        sheet.mMenuSharedViewModels.menuEvents,
                        sheet,
                        LiveDataObserver(sheet, 9)
                    )
                }
            }

            3 -> {
                val it: Boolean = it as Boolean
                val isNeedToActivateQuickActionN: Boolean = it
                // Only the sheet whose logTag matches the view model's currentId restyles its
                // button. For any other sheet the value is dropped.
                if (sheet.logViewModel.currentId == sheet.logTag) {
                    if (isNeedToActivateQuickActionN) {
                        println("flaotingbutton activated")

                        // Both states load ic_draleto_ai. Only the tint and the button background
                        // differ between activated and inactive.
                        val normalIcon = ContextCompat.getDrawable(
                            sheet.requireContext(), R.drawable.ic_draleto_ai
                        )?.apply {
                            // The activated path tints through BlendModeColorFilter, while the
                            // inactive path below uses setColorFilter with PorterDuff. If
                            // getDrawable returns null, the apply block is skipped and the image
                            // view is given null.
                            colorFilter = BlendModeColorFilter(
                                ContextCompat.getColor(
                                    sheet.requireContext(),
                                    R.color.card_premium_start   // activado
                                ),
                                BlendMode.SRC_IN
                            )
                        }

                        // binding is dereferenced with !!, so this branch requires the sheet's
                        // view to exist and throws otherwise. The same holds for every later
                        // branch that touches binding.
                        sheet.binding!!.ivFloatingButtonIcon.setImageDrawable(normalIcon)

                        val normalDrawable = ContextCompat.getDrawable(
                            sheet.requireContext(), R.drawable.premium_gradient_background_pink_1
                        )
                        // The activated state uses the pink_1 gradient. The inactive state uses
                        // premium_gradient_background.
                        sheet.binding!!.floatingActionButton.background = normalDrawable

                    } else {
                        println("flaotingbutton diactivated")
                        val normalIcon = ContextCompat.getDrawable(
                            sheet.requireContext(), R.drawable.ic_draleto_ai
                        )?.apply {
                            setColorFilter(
                                ContextCompat.getColor(
                                    sheet.requireContext(),
                                    R.color.white2   // inactivo
                                ),
                                PorterDuff.Mode.SRC_IN
                            )
                        }


                        sheet.binding!!.ivFloatingButtonIcon.setImageDrawable(normalIcon)
                        val normalDrawable = ContextCompat.getDrawable(
                            sheet.requireContext(), R.drawable.premium_gradient_background
                        )
                        sheet.binding!!.floatingActionButton.background = normalDrawable
                    }
                }
            }

            4 -> {
                val it: Boolean? = it as Boolean?
                val isVisibleResult = it
                if (sheet.logViewModel.currentId == sheet.logTag) {
                    // A null value leaves the button's visibility as it was.
                    isVisibleResult?.let { isVisible ->
                        ViewUtils.setVisible(
                            sheet.binding!!.floatingActionButton, isVisible
                        )
                    }
                }
            }

            5 -> {
                val it: Boolean? = it as Boolean?
                val isVisibleResult = it
                if (sheet.logViewModel.currentId == sheet.logTag) {
                    isVisibleResult?.let { isVisible ->
                        Log.d("isNavigatorVisible", "--------------------------")
                        Log.d(
                            "isNavigatorVisible",
                            "currentId in database ${sheet.logViewModel.currentId}"
                        )
                        Log.d("isNavigatorVisible", "currentId in fragemnt ${sheet.logTag}")
                        Log.d(
                            "isNavigatorVisible",
                            "${sheet.logViewModel.currentId == sheet.logTag}"
                        )
                        // The selector bar's visibility follows the observed value directly.
                        ViewUtils.setVisible(sheet.binding!!.clSelector, isVisible)
                        // Only hiding the selector starts the initial load. Showing it loads
                        // nothing.
                        if (!isVisible) {
                            sheet.launchInitialLoad()
                        }
                    }
                }
            }

            6 -> {
                val it: Boolean? = it as Boolean?
                val needFinish = it
                if (sheet.logViewModel.currentId == sheet.logTag) {
                    // Only true acts here. False and null fall through with no effect.
                    if (needFinish == true) {
                        // An embedded sheet is not dismissed. Instead it posts a Tallaria mode, voice
                        // or text depending on isVoiceMode, while a standalone sheet dismisses
                        // itself.
                        if (sheet.isEmbeddedFragment) {
                            if (sheet.isVoiceMode) {
                                sheet.tallariaViewModel.postSelection(
                                    TallariaMode.TALLARIA_VOICE
                                )
                            } else {
                                sheet.tallariaViewModel.postSelection(
                                    TallariaMode.TALLARIA_LOG_TEXT
                                )
                            }
                        } else {
                            sheet.dismiss()
                        }
                        // This runs after both the embedded and the standalone paths, so
                        // needFinish goes back to false once the sheet has posted a mode or
                        // dismissed itself.
                        sheet.logViewModel.setNeedFinish(false)
                    }
                }
            }

            7 -> {
                val it: Boolean = it as Boolean
                val isClickScannerTab: Boolean = it
                if (isClickScannerTab) {
                    // The switch proceeds when another fragment is current, or when
                    // scannerFragment is still null. For example, if scannerFragment is already
                    // current, a second tap does nothing.
                    if (sheet.currentFragment != sheet.scannerFragment || sheet.scannerFragment == null) {
                        ViewUtils.hideKeyboard(sheet)
                        sheet.moveIndicatorToScannerTab()
                        if (sheet.isEmbeddedFragment) {
                            // Embedded sheets store the last tab under the navbar key and
                            // standalone sheets under the database key. The same split is used by
                            // every tab branch.
                            sheet.sharedPreferences.setLastActionDatabaseNavbar("scanner")
                        } else {
                            sheet.sharedPreferences.setLastActionDatabase("scanner")
                        }
                        // Tab indices written here are scanner 2, database 1, and both the
                        // Tallaria and For You tabs 0.
                        sheet.mPlanViewmodel.selectedTab.value = 2
                        // Each step is a safe call, so a null view model, recording state or value
                        // skips the clearing.
                        sheet.tallariaViewModel?.recordingState?.value?.cleanRecusingState()
                        // Activation comes last, after the indicator, the saved preference and the
                        // tab index have been updated.
                        sheet.activateScannerTab()
                    }
                }
            }

            8 -> {
                val it: Boolean = it as Boolean
                val isClickDatabaseTab: Boolean = it
                if (isClickDatabaseTab) {
                    // Same guard as the scanner tab, applied to databaseFragment. Unlike the
                    // scanner branch, this one does not hide the keyboard.
                    if (sheet.currentFragment != sheet.databaseFragment || sheet.databaseFragment == null) {
                        sheet.moveIndicatorToDatabaseTab()

                        if (sheet.isEmbeddedFragment) {
                            sheet.sharedPreferences.setLastActionDatabaseNavbar(
                                "search_database"
                            )
                        } else {
                            sheet.sharedPreferences.setLastActionDatabase(
                                "search_database"
                            )
                        }
                        // The database tab writes index 1.
                        sheet.mPlanViewmodel.selectedTab.value = 1
                        sheet.tallariaViewModel?.recordingState?.value?.cleanRecusingState()
                        sheet.activateDatabaseTab()
                    }
                }
            }

            9 -> {
                val it: Double = it as Double
                // Unlike kind 1, this cast is non-null, so a null navigator value throws.
                sheet.mMenuSharedViewModels.navigatorValue.value = it
            }

            10 -> {
                val it: Boolean = it as Boolean
                val isClickTallariaTab: Boolean = it
                if (isClickTallariaTab) {
                    // Same guard as the other tab branches, applied to tallariaLogItemsFragment.
                    if (sheet.currentFragment != sheet.tallariaLogItemsFragment || sheet.tallariaLogItemsFragment == null) {
                        sheet.moveIndicatorToTallariaTab()

                        if (sheet.isEmbeddedFragment) {
                            sheet.sharedPreferences.setLastActionDatabaseNavbar("log_foods")
                        } else {
                            sheet.sharedPreferences.setLastActionDatabase("log_foods")
                        }
                        // Index 0 is shared with the For You branch, so selectedTab alone cannot
                        // tell these two tabs apart.
                        sheet.mPlanViewmodel.selectedTab.value = 0
                        sheet.tallariaViewModel?.recordingState?.value?.cleanRecusingState()
                        sheet.activateTallariaTab()
                    }
                }
            }

            11 -> {
                val it: Boolean = it as Boolean
                val isClickForYouTab: Boolean = it
                if (isClickForYouTab) {
                    // Like the scanner branch, this one hides the keyboard before moving the
                    // indicator.
                    if (sheet.currentFragment != sheet.forYouFragment || sheet.forYouFragment == null) {
                        ViewUtils.hideKeyboard(sheet)
                        sheet.moveIndicatorToForYouTab()

                        if (sheet.isEmbeddedFragment) {
                            sheet.sharedPreferences.setLastActionDatabaseNavbar("build_meal")
                        } else {
                            sheet.sharedPreferences.setLastActionDatabase("build_meal")
                        }
                        // Writes 0, the same index the Tallaria tab uses.
                        sheet.mPlanViewmodel.selectedTab.value = 0
                        sheet.tallariaViewModel.recordingState?.value?.cleanRecusingState()
                        sheet.activateForYouTab()
                    }
                }
            }

            else -> {
                // The value is read as whether the keyboard is visible.
                val it: Boolean = it as Boolean
                val isKeyboardVisible: Boolean = it
                // A null repositionEnabled counts as enabled. Only an explicit false skips all
                // repositioning.
                if (sheet.logViewModel.repositionEnabled.value != false) {
                    println("respositioning")
                    Log.d("REPOSITION", "BADGE POSITION")
                    if (isKeyboardVisible) {
                        // Center the tab icons and hide their labels
                        if (!sheet.isFromPlannerTutorial) {
                            // For each of the five tab buttons, an n_2 is applied with 0.5f and
                            // the icon's id. This happens without the delayed transitions used
                            // when the keyboard hides.
                            val cs1 = n_2()
                            cs1.d(sheet.binding!!.btnBuildMeal)
                            cs1.n(0.5f, sheet.binding!!.ivBuildMeal.id)
                            cs1.a(sheet.binding!!.btnBuildMeal)

                            val cs2 = n_2()
                            cs2.d(sheet.binding!!.btnLogFoods)
                            cs2.n(0.5f, sheet.binding!!.ivLogFoods.id)
                            cs2.a(sheet.binding!!.btnLogFoods)

                            val cs3 = n_2()
                            cs3.d(sheet.binding!!.btnDatabase)
                            cs3.n(0.5f, sheet.binding!!.ivDatabase.id)
                            cs3.a(sheet.binding!!.btnDatabase)

                            val cs4 = n_2()
                            cs4.d(sheet.binding!!.btnScanner)
                            cs4.n(0.5f, sheet.binding!!.ivScanner.id)
                            cs4.a(sheet.binding!!.btnScanner)

                            val cs5 = n_2()
                            cs5.d(sheet.binding!!.btnLastTab)
                            cs5.n(0.5f, sheet.binding!!.ivLastTab.id)
                            cs5.a(sheet.binding!!.btnLastTab)

                            ViewUtils.setVisible(sheet.binding!!.tvBuildMeal, false)
                            ViewUtils.setVisible(sheet.binding!!.tvLogFoods, false)
                            ViewUtils.setVisible(sheet.binding!!.tvDatabase, false)
                            ViewUtils.setVisible(sheet.binding!!.tvScanner, false)
                            ViewUtils.setVisible(sheet.binding!!.tvLastTab, false)
                        }

                        // The bar is 52 dp with the keyboard shown and 60 dp without it, so it
                        // shrinks by 8 dp when the keyboard appears.
                        val expandedHeightPx = ViewUtils.dpToPx(52f)

                        // Only ConstraintLayout and FrameLayout params are handled. Any other
                        // params type leaves the bar's size untouched.
                        val params: ViewGroup.LayoutParams = sheet.binding!!.clSelector.layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            if (!sheet.isFromPlannerTutorial) params.height = expandedHeightPx

                            // When isDobby is true, the params object may already have had its
                            // height changed in place, but it is not reassigned. Because of that,
                            // the view is not asked to lay out again from here.
                            if (!sheet.sharedPreferences.isDobby) {
                                sheet.binding!!.clSelector.layoutParams = params
                            }
                        } else if (params is FrameLayout.LayoutParams) {
                            if (!sheet.isFromPlannerTutorial) params.height = expandedHeightPx

                            if (!sheet.sharedPreferences.isDobby) {
                                sheet.binding!!.clSelector.layoutParams = params
                            }
                        }
                    } else {
                        // Move the tab icons up with a transition and show their labels
                        val cs1 = n_2()
                        cs1.d(sheet.binding!!.btnBuildMeal)
                        cs1.n(0.2f, sheet.binding!!.ivBuildMeal.id)
                        // Each transition is started after n and before a, scoped to its own
                        // button, so the change applied by a on that button is animated with
                        // transitionShort.
                        TransitionManager.beginDelayedTransition(
                            sheet.binding!!.btnBuildMeal, sheet.transitionShort
                        )
                        cs1.a(sheet.binding!!.btnBuildMeal)

                        val cs2 = n_2()
                        cs2.d(sheet.binding!!.btnLogFoods)
                        cs2.n(0.2f, sheet.binding!!.ivLogFoods.id)
                        TransitionManager.beginDelayedTransition(
                            sheet.binding!!.btnLogFoods, sheet.transitionShort
                        )
                        cs2.a(sheet.binding!!.btnLogFoods)

                        val cs3 = n_2()
                        cs3.d(sheet.binding!!.btnDatabase)
                        cs3.n(0.2f, sheet.binding!!.ivDatabase.id)
                        TransitionManager.beginDelayedTransition(
                            sheet.binding!!.btnDatabase, sheet.transitionShort
                        )
                        cs3.a(sheet.binding!!.btnDatabase)

                        val cs4 = n_2()
                        cs4.d(sheet.binding!!.btnScanner)
                        cs4.n(0.2f, sheet.binding!!.ivScanner.id)
                        TransitionManager.beginDelayedTransition(
                            sheet.binding!!.btnScanner, sheet.transitionShort
                        )
                        cs4.a(sheet.binding!!.btnScanner)

                        val cs5 = n_2()
                        cs5.d(sheet.binding!!.btnLastTab)
                        cs5.n(0.2f, sheet.binding!!.ivLastTab.id)
                        TransitionManager.beginDelayedTransition(
                            sheet.binding!!.btnLastTab, sheet.transitionShort
                        )
                        cs5.a(sheet.binding!!.btnLastTab)

                        // The 20 dp side margins are set only on this path. The keyboard-shown
                        // path leaves whatever margins are already present.
                        val collapsedHeightPx = ViewUtils.dpToPx(60f)

                        val params: ViewGroup.LayoutParams = sheet.binding!!.clSelector.layoutParams
                        if (params is ConstraintLayout.LayoutParams) {
                            params.height = collapsedHeightPx
                            params.marginStart = ViewUtils.dpToPx(20f)
                            params.marginEnd = ViewUtils.dpToPx(20f)
                            // Unlike the keyboard-shown path, this reassignment is not gated by
                            // isFromPlannerTutorial or isDobby.
                            sheet.binding!!.clSelector.layoutParams = params
                        } else if (params is FrameLayout.LayoutParams) {
                            params.height = collapsedHeightPx
                            params.marginStart = ViewUtils.dpToPx(20f)
                            params.marginEnd = ViewUtils.dpToPx(20f)
                            sheet.binding!!.clSelector.layoutParams = params
                        }

                        // The labels are shown again even in the planner tutorial, although the
                        // keyboard-shown path never hid them there.
                        ViewUtils.setVisible(sheet.binding!!.tvBuildMeal, true)
                        ViewUtils.setVisible(sheet.binding!!.tvLogFoods, true)
                        ViewUtils.setVisible(sheet.binding!!.tvDatabase, true)
                        ViewUtils.setVisible(sheet.binding!!.tvScanner, true)
                        ViewUtils.setVisible(sheet.binding!!.tvLastTab, true)
                    }
                }
            }
        }
        // Every branch returns Unit, so callers get no result from this function.
        return Unit
    }
}
