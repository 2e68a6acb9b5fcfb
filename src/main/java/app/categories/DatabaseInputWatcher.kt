/*
 * Reacts to edits in the product form of a FoodScanFragment, with behaviour chosen by kind. Kind 0
 * rebuilds the hint of each entry in the fragment's inputLayouts from the portion text. Other
 * kinds debounce the suggestion search through the fragment's suggestionHandler. onTextChanged
 * removes the pending suggestionRunnable, and afterTextChanged may post it again, so only the last
 * edit's runnable can run. Both paths set hasUnsavedChanges only while their own field has focus.
 * skipSuggestionSearch is a shared one-shot flag that suppresses one search and is then cleared.
 */
package app.categories

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import app.ui.actions2.ViewUtils

/**
 * [TextWatcher] for the product form fields of [FoodScanFragment].
 *
 * Kind 0 adds the portion text to every input hint; any other kind schedules the suggestion search.
 */
class DatabaseInputWatcher(val fragment: FoodScanFragment, val kind: Int) : TextWatcher {
    private fun onHintStepA(start: Int, before: Int, count: Int, text: CharSequence?) {}
    private fun onHintStepB(start: Int, before: Int, count: Int, text: CharSequence?) {}
    private fun onHintStepC(start: Int, before: Int, count: Int, text: CharSequence?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            else -> { }
        }
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Removing the runnable here, before afterTextChanged reposts it, means a burst of
        // keystrokes leaves at most one pending search.
        when (kind) {
            0 -> { }
            else -> fragment.suggestionHandler.removeCallbacks(fragment.suggestionRunnable)
        }
    }
    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val fragment = this.fragment
                // Text that changes while the field lacks focus, such as text set from code,
                // leaves the unsaved flag untouched.
                if (fragment.binding!!.portionInput.isFocused) {
                    fragment.hasUnsavedChanges = true
                }
                // Each layout is found again under rootLayout by the tag of the stored layout.
                fragment.inputLayouts.forEach { item ->
                    val textInputLayout: TextInputLayout = fragment.binding!!.rootLayout.findViewWithTag(
                        item.txtInputLayout.tag,
                    )
                    // Example: rootHint "Protein" and portion "100" gives "Protein (en 100)". An
                    // empty portion restores the bare rootHint.
                    if (fragment.binding!!.portionInput.text!!.length > 0) {
                        textInputLayout.hint = item.rootHint +
                            " (en " +
                            fragment.binding!!.portionInput.text +
                            ")"
                    } else {
                        textInputLayout.hint = item.rootHint
                    }
                }
            }
            else -> {
                val fragment = this.fragment
                ViewUtils.debugLog(fragment, "editable", "afterTextChabnged")
                if (fragment.binding!!.suggestionInput.isFocused) {
                    fragment.hasUnsavedChanges = true
                }
                // Both branches refresh the suggestions header. Non-empty text first hides the
                // list and collapses the section.
                if (fragment.binding!!.suggestionInput.text!!.length == 0) {
                    fragment.updateSuggestionsSection(fragment.binding!!.suggestionsContainer, fragment.isSuggestionsExpanded)
                } else {
                    ViewUtils.setVisible(fragment.binding!!.suggestionsList, false)
                    fragment.isSuggestionsExpanded = false
                    fragment.updateSuggestionsSection(fragment.binding!!.suggestionsContainer, fragment.isSuggestionsExpanded)
                }

                // Example: "a" fails the length check and falls through, hiding the list. "ab"
                // with search enabled and no skip stamps lastTypingTime, posts the runnable for
                // 100 ms and returns early.
                if (fragment.binding!!.suggestionInput.text!!.length > 0 && !fragment.skipSuggestionSearch) {
                    if (fragment.binding!!.suggestionInput.text!!.length > 1 &&
                        fragment.isSuggestionSearchEnabled
                    ) {
                        fragment.lastTypingTime = System.currentTimeMillis()
                        ViewUtils.debugLog(fragment, fragment.lastTypingTime.toString(), "currentTimeMilis")
                        fragment.suggestionHandler.postDelayed(fragment.suggestionRunnable, 100L)
                        return
                    }
                }
                // Reached whenever no search is posted, so a set skip flag blocks exactly one
                // search.
                fragment.skipSuggestionSearch = false
                ViewUtils.setVisible(fragment.binding!!.suggestionsList, false)
                fragment.binding!!.scrollView.isVerticalScrollBarEnabled = true
            }
        }
    }
}
