/*
 * Handles clicks on the Tallaria results screen: kind 0 is the back button, and any other kind
 * runs the fragment's result handling. If a search is pending, back asks for confirmation.
 * Otherwise it turns the search toggle off and posts the input mode the user came from, voice or
 * text, to the search view model.
 */
package app.tallaria

import android.view.View
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import input.SenkuInputMode

/**
 * The primary constructor takes kind first. The secondary constructor only swaps the argument
 * order, so both (kind, fragment) and (fragment, kind) build the same listener.
 */
internal class TallariaResultsClickListener(
    private val kind:     Int,
    private val fragment: TallariaResultsFragment
) : View.OnClickListener {

    /** The order the results screen builds it in: (fragment, kind). */
    constructor(fragment: TallariaResultsFragment, kind: Int) : this(kind, fragment)

    override fun onClick(v: View?) {
        when (kind) {

            /* ─────────────────  BACK BUTTON  ───────────────── */
            0 -> {
                println("backbutton tap")

                // If confirmed, the dialog's positive button passes the choice to
                // TallariaResultsDialogAction with kind 2. The search view model is not touched
                // here.
                when {
                    // While a search is pending, back asks for confirmation first and hands the
                    // confirmed choice to TallariaResultsDialogAction with kind 2.
                    fragment.isTallariaFlagPending -> {
                        ViewUtils.showDialog(
                            fragment,
                            AlertDialogObject(
                                fragment.getString(R.string.tallaria_advanced_tallaria_log_cancellation),
                                fragment.getString(R.string.tallaria_confirmation_cancel_search),
                                positiveButtonText = fragment.getString(R.string.go_back),
                                negativeButtonText = fragment.getString(R.string.cancel),
                                onClickListenerPositiveButton =
                                    TallariaResultsDialogAction(fragment, 2)
                            )
                        )
                    }
                    else -> {
                        // Both branches below turn the toggle off before posting the mode.
                        fragment.tallariaSearchViewModel.postToggle(false)
                        // Voice input goes back to TALLARIA_VOICE and marks a search as running.
                        // Text input goes back to TALLARIA_LOG_TEXT and marks the draft as saved.
                        // The voice branch posts the flag before posting the selection, and the
                        // text branch posts it after setting isDraftSaved.
                        if (fragment.isVoiceInput) {
                            fragment.tallariaSearchViewModel.postFlag(true)
                            fragment.tallariaSearchViewModel
                                .postSelection(SenkuInputMode.TALLARIA_VOICE)
                            fragment.tallariaSearchViewModel.isSearching = true
                        } else {
                            fragment.tallariaSearchViewModel
                                .postSelection(SenkuInputMode.TALLARIA_LOG_TEXT)
                            fragment.tallariaSearchViewModel.isDraftSaved = true
                            fragment.tallariaSearchViewModel.postFlag(true)
                        }
                    }
                }
            }

            /* ─────────────────  RESULT SELECTOR  ────────────── */
            else -> {
                // This branch runs for every kind other than 0, not for a single value.
                fragment.handleSearchResults()
            }
        }
    }
}

/** Whether a search is still running on the results screen (its tallariaFlagPending). */
private val TallariaResultsFragment.isTallariaFlagPending: Boolean
    get() = tallariaFlagPending
