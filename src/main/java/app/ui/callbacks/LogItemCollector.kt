/*
 * Turns values from many observed flows into changes on a single bottom sheet. Each instance is
 * bound to one sheet and a fixed integer kind, and emit casts each value to the type that kind
 * expects. Most branches change the sheet's binding, tabs or child fragments, then set the
 * triggering event in the sheet's view models back to null so it is not handled again. Several
 * branches dereference the binding with !!, so collection must only run while the sheet's view
 * exists. Any kind outside 0 to 13 falls to the list branch, which shows a snackbar.
 */
package app.ui.callbacks

import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.locale.SearchSource
import input.SenkuInputMode as TallariaInputMode
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// One collector class for all of the sheet's observed flows; kind picks which flow it handles.
class LogItemCollector<T>(
    private val sheet: LogItemBottomSheet,
    private val kind: Int,
) : FlowCollector<T> {

    /**
     * Runs once per emitted value. Most branches use as? with return, so a value of the wrong type
     * ends handling with no effect at all, and the event is also not reset to null.
     */
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // This branch has no return on a failed cast: a non-Boolean becomes null and the
                // condition below is simply false.
                val forceDismiss = value as? Boolean
                println("forceLogItemsTallariaDismissss ")
                // The sheet dismisses itself only when it was opened from the adding button or as
                // a share-as-template sheet. The force flag is cleared before dismiss and the
                // dismissed flag is reset after it.
                if (forceDismiss == true && (sheet.isFromAddingButtonTallaria || sheet.isShareAsTemplate)) {
                    sheet.logViewModel.setForceDismiss(false)
                    sheet.dismiss()
                    sheet.logViewModel.setDismissed(false)
                }
            }

            1 -> {
                val isTallariaEnabledEvent = value as? Boolean ?: return
                if (isTallariaEnabledEvent) {
                    // Visibility comes from shouldShowTallariaSection, not from the event. A false
                    // event leaves the tab as it is but still clears the event below.
                    ViewUtils.setVisible(sheet.binding!!.tallariaTab, sheet.shouldShowTallariaSection())
                }
                sheet.logViewModel.tallariaEvent.setValue(null)
            }

            2 -> {
                val shouldClearTallariaState = value as? Boolean ?: return
                if (shouldClearTallariaState) {
                    sheet.clearSelectionState()
                }
                sheet.logViewModel.logItemEvent.setValue(null)
            }

            3 -> {
                val event = value as? SearchSource ?: return
                // Only the "search_database" source switches to the database tab. Every other
                // source just clears the tab event.
                if (event.value == "search_database") {
                    sheet.moveIndicatorToDatabaseTab()
                    sheet.activateDatabaseTab()
                }
                sheet.logViewModel.clearTabEvent(null)
            }

            4 -> {
                val visible = value as? Boolean ?: return
                ViewUtils.setVisible(sheet.binding!!.tallariaTab, visible)
                sheet.tallariaViewModel.setFlag(null)
            }

            5 -> {
                val enabled = value as? Boolean ?: return
                sheet.binding!!.tallariaTab.isEnabled = enabled
                sheet.tallariaViewModel.setEnabledFlag(null)
            }

            6 -> {
                Log.d(
                    "CreateRecipe",
                    "logItemId = ${sheet.logTag}. databaseViewModel.logItemCurrentId ${sheet.logViewModel.currentId}"
                )
                // The log above runs before the cast, so it is written even for values this branch
                // then ignores.
                val hasPendingItems = value as? Boolean ?: return

                println("FRAGMENT TAG ${sheet.tag}")
                Log.d("CreateRecipe", "enter")

                if (hasPendingItems) {
                    Log.d("CreateRecipe", "enter 2")
                    // The pending flag is reset in both branches, so each true emission is handled
                    // once.
                    sheet.logViewModel.setHasPendingSelection(false)
                    // The button shows only when creating a recipe with at least one selected
                    // item, and while neither the Tallaria nor the voice fragment is current.
                    val shouldShow =
                        sheet.isCreateRecipe &&
                            sheet.logViewModel.selectedItems.isNotEmpty() &&
                            sheet.currentFragment != sheet.createTallariaFragment() &&
                            sheet.currentFragment != sheet.createVoiceFragment()

                    ViewUtils.setVisible(sheet.binding!!.actionButton, shouldShow)

                    if (shouldShow) {
                        val buttonConfirm = sheet.binding!!.actionButton
                        val params = buttonConfirm.layoutParams as ConstraintLayout.LayoutParams
                        // Sets a 30 dp bottom margin, converted to pixels. The params must be
                        // assigned back to layoutParams for the change to take effect.
                        params.bottomMargin = ViewUtils.dpToPx(30f)
                        buttonConfirm.layoutParams = params
                    }

                    // The label is set even when the button is hidden. For example, three selected
                    // items give the added string followed by " (3)".
                    val quantityAdded = sheet.getString(R.string.logitem_added)
                    val quantityAddedString =
                        "$quantityAdded (${sheet.logViewModel.selectedItems.size})"
                    sheet.binding!!.actionButton.text = quantityAddedString
                    if (sheet.currentFragment is TallariaResultsFragment) {
                        Log.d("CreateRecipe", "enter 3")
                        // When the results fragment is current, the sheet clicks its own action
                        // button, so the selection is confirmed with no user tap.
                        sheet.binding!!.actionButton.performClick()
                    }
                } else {
                    Log.d("CreateRecipe", "enter 4")
                    sheet.logViewModel.setHasPendingSelection(false)
                }
            }

            7 -> {
                val tallariaTabAction = value as? String ?: return
                // The action is cleared before the dispatch, so unrecognised strings are consumed
                // as well.
                sheet.sharedViewModel.updateAction(null)
                when (tallariaTabAction) {
                    "openTallariaVoice" -> {
                        Log.d("LogItemOpenView", "setting view tallaria voice")
                        if (sheet.currentFragment != sheet.voiceFragment) {
                            Log.d("LogItemOpenView", "setting view tallaria voice 2")
                            sheet.moveIndicatorToVoiceTab()
                            sheet.activateVoiceTab()
                        }
                    }

                    "openGeass" -> {
                        Log.d("LogItemOpenView", "setting view geass")
                        val targetFragment = sheet.scannerFragment
                        if (sheet.currentFragment != targetFragment) {
                            Log.d("LogItemOpenView", "setting view geass 2")
                            // The preference defaults to true, so a missing key counts as barcode
                            // selected. The same reset runs whether or not the tab actually
                            // changes.
                            if (sheet.sharedPreferences.preferences.getBoolean("ARGS_IS_BARCODE_SELECTED", true)) {
                                sheet.sharedPreferences.setBarcodeSelected(false)
                                sheet.recorderViewModel.updateFlags(false, false, true)
                            }
                            sheet.moveIndicatorToScannerTab()
                            sheet.activateScannerTab()
                        } else if (sheet.sharedPreferences.preferences.getBoolean("ARGS_IS_BARCODE_SELECTED", true)) {
                            sheet.sharedPreferences.setBarcodeSelected(false)
                            sheet.recorderViewModel.updateFlags(false, false, true)
                        }
                    }

                    "dataBaseFavorites" -> {
                        sheet.moveIndicatorToDatabaseTab()
                        sheet.activateDatabaseTab()
                    }

                    else -> Unit
                }
            }

            8 -> {
                val canScroll = value as? Boolean ?: return
                println("CANSCROLLVERTICALLY ${canScroll}")
                ViewUtils.setVisible(sheet.binding!!.viewSeperatorTallaria, canScroll)
            }

            9 -> {
                val resourceId = value as? Int ?: return
                // Each emission launches a new coroutine that calls changeEffect every time the
                // view lifecycle reaches STARTED. The dialog event is cleared right away and does
                // not wait for the effect.
                sheet.lifecycleScope.launch {
                    sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        sheet.changeEffect(resourceId)
                    }
                }
                sheet.logViewModel.dialogEvent.setValue(null)
            }

            10 -> {
                val shouldDetachTallariaFragment = value as? Boolean ?: return
                if (shouldDetachTallariaFragment) {
                    sheet.childFragmentManager.beginTransaction().apply {
                        // This needs a non-null current fragment. The removal is committed before
                        // the sheet's own detach bookkeeping and before Tallaria mode is turned
                        // off.
                        remove(sheet.currentFragment!!)
                        commit()
                    }
                    sheet.detachCurrentFragment()
                    sheet.isTallariaMode = false
                    sheet.tallariaViewModel.setFlag(false)
                }
                sheet.tallariaViewModel.flagChanged.setValue(null)
            }

            11 -> {
                val targetFragment = value as? Fragment ?: return
                sheet.childFragmentManager.beginTransaction().apply {
                    // commit schedules the replace asynchronously, but currentFragment is updated
                    // at once. Code that reads it afterwards sees the new target before the
                    // transaction runs.
                    replace(R.id.contentContainer, targetFragment)
                    commit()
                }
                sheet.currentFragment = targetFragment
                // Only the results fragment turns Tallaria mode on. Any other target sets the Tallaria
                // flag to false.
                if (targetFragment is TallariaResultsFragment) {
                    sheet.isTallariaMode = true
                } else {
                    sheet.tallariaViewModel.setFlag(false)
                }
                // The initial load runs after every fragment swap, and only then is the
                // flowChanged event cleared.
                sheet.launchInitialLoad()
                sheet.tallariaViewModel.flowChanged.setValue(null)
            }

            12 -> {
                val activeFlag = value as? TallariaInputMode ?: return
                when (activeFlag) {
                    // Any mode other than TALLARIA_VOICE opens the Tallaria tab.
                    TallariaInputMode.TALLARIA_VOICE -> sheet.activateVoiceTab()

                    else -> sheet.activateTallariaTab()
                }
                // After the tab is activated, the commit event, Tallaria mode, the flag and the
                // pending flag are all reset.
                sheet.tallariaViewModel.flagCommit.setValue(null)
                sheet.isTallariaMode = false
                sheet.tallariaViewModel.setFlag(false)
                sheet.tallariaViewModel.setPendingFlag(null)
            }

            13 -> {
                val showVoiceButton = value as? Boolean ?: return
                // An embedded sheet always hides the voice tab, whatever value is emitted.
                if (!sheet.isEmbeddedFragment) {
                    ViewUtils.setVisible(sheet.binding!!.voiceTab, showVoiceButton)
                } else {
                    ViewUtils.setVisible(sheet.binding!!.voiceTab, false)
                }
                sheet.logViewModel.clearVisibility(null)
            }

            else -> {
                // Because of type erasure, the cast only checks that the value is a List. Element
                // types are checked only when firstProduct.name is read.
                val products = value as? List<RecipeTallaria> ?: return
                // Only the first product's name goes into the message. An empty list shows nothing
                // but still clears the error event.
                products.firstOrNull()?.let { firstProduct ->
                    val productCreated = sheet.getString(R.string.tallaria_item_created, firstProduct.name)
                    ViewUtils.showSnackbar(
                        sheet,
                        sheet.binding!!.root,
                        productCreated,
                    )
                }
                sheet.tallariaViewModel.errorEvent.setValue(null)
            }
        }
    }
}
