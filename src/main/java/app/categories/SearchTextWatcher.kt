/*
 * Routes edits from several search and quantity fields to handlers chosen by kind, which each
 * constructor sets along with the host. The scope and job fields are reused with different
 * meanings per kind. Search kinds cancel the previous coroutine in job before launching a new one
 * on their main-thread scope, so at most one search per watcher is active. Kind 1 adds a 500 ms
 * delay inside the coroutine as a debounce. Kind 0 edits the field's own text, which fires this
 * watcher again, and its checks stop that loop after one extra pass.
 */
package app.categories

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.core.customviews.TextInputEditTextExtension
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import app.exercises.ExerciseDialogFragment
import app.ui.actions2.ViewUtils
import databinding.emptySearchView
import databinding.rvSearchViews
import databinding.searchResultsContainer
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [TextWatcher] shared by several search and input fields; [kind] selects the handler.
 *
 * Kind 0 keeps a unit suffix on a quantity field and stores both edit texts in [scope] and [job].
 * The other kinds keep a main-thread [CoroutineScope] in [scope] and the running search in [job].
 */
class SearchTextWatcher : TextWatcher {

    val kind: Int
    val host: BaseBottomSheet
    /**
     * Typed Any because kind 0 stores text fields here and in job, while other kinds store a
     * CoroutineScope and a Job.
     */
    val scope: Any
    var job: Any?

    // Quantity field that keeps its unit suffix after the typed value
    constructor(
        taggedField: TextInputEditTextExtension,
        host: FoodScanFragment,
        editedField: TextInputEditTextExtension,
    ) {
        // The tag of taggedField selects the unit, and editedField's text receives the suffix.
        kind = 0
        scope = taggedField
        this.host = host
        job = editedField
    }

    // Category search
    constructor(host: CategoriesFragment) {
        kind = 2
        this.host = host
        // Dispatchers.Main keeps the launched search on the UI thread, where it touches views.
        scope = CoroutineScope(Dispatchers.Main)
        job = null
    }

    // Exercise search, only when no recent/popular tab is selected and at least two characters are typed
    constructor(host: ExerciseDialogFragment) {
        kind = 3
        this.host = host
        scope = CoroutineScope(Dispatchers.Main)
        job = null
    }

    // Search with 500 ms debounce
    constructor(host: FoodScanFragment) {
        kind = 1
        this.host = host
        scope = CoroutineScope(Dispatchers.Main)
        job = null
    }

    // Product search in the database tabs (Algolia on the first tab)
    constructor(host: DatabaseFragment) {
        kind = 4
        this.host = host
        scope = CoroutineScope(Dispatchers.Main)
        job = null
    }

    private fun ignoreBeforeUnitText(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun ignoreBeforeDebouncedText(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun ignoreBeforeCategoryText(start: Int, count: Int, after: Int, text: CharSequence?) {}

    private fun ignoreOnUnitText(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun ignoreOnDebouncedText(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun ignoreOnCategoryText(start: Int, before: Int, count: Int, text: CharSequence?) {}

    private fun ignoreOnExerciseText(start: Int, before: Int, count: Int, text: CharSequence?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0, 1, 2 -> Unit
            // Hides the no-results message before each edit, before the new text exists.
            3 -> {
                val exercise = host as ExerciseDialogFragment
                // go to hide no result string
                exercise.hideNoResultsMessage()
            }
            else -> println("")
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0, 1, 2, 3 -> Unit
            else -> println("")
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val v = scope as TextInputEditTextExtension
                val fragment = host as FoodScanFragment
                if (v.isFocused) fragment.hasUnsavedChanges = true
                var metric = ""
                // The tag is compared with "ed" joined to resource strings. The first match picks
                // the unit, and any unmatched tag gets " g".
                when (v.tag) {
                    "ed" + fragment.getString(2132017169) ->
                        metric = if (fragment.usesAlternativeUnit()) " " + fragment.getString(2132018838) else " mg"
                    "ed" + fragment.getString(2132017157) ->
                        metric = " " + fragment.getSecondaryUnitLabel()
                    "edPortionWeight" -> metric = " " + fragment.getPortionWeightUnit()
                    else -> metric = " g"
                }
                val edit = job as TextInputEditTextExtension
                // Example: typing "5" into an empty field gives length 1, so the text becomes "5
                // g" with the cursor at 1, and later digits go in before the suffix, as in "52 g".
                // The setText call fires this watcher again with "5 g", which matches neither
                // check.
                if (edit.text!!.length == 1) {
                    // append the unit after the first digit
                    edit.setText(edit.text.toString() + metric)
                    // keep the cursor right after the digit
                    edit.setSelection(1)
                }
                // Deleting the last digit leaves " g", which equals metric, so the field is
                // emptied. The resulting empty pass changes nothing.
                if (edit.text!!.length > 0) {
                    // only the unit suffix is left, so clear the field
                    if (edit.text!!.toString() == metric) {
                        edit.setText("")
                    }
                }
            }
            2 -> {
                (job as? Job)?.cancel()
                val fragment = host as CategoriesFragment
                ViewUtils.setVisible(fragment.binding!!.clearSearch, !fragment.binding!!.search.text.isNullOrEmpty())
                // The second test holds whenever the first does, so only empty text returns early.
                // A single character still starts filtering.
                if (fragment.binding!!.search.text.isNullOrEmpty() &&
                    (fragment.binding!!.search.text?.length ?: 0) < 2
                ) {
                    return
                }
                // The new Job replaces the cancelled one, so only the latest edit's filtering can
                // keep running.
                job = (scope as CoroutineScope).launch {
                    fragment.filterCategories(true)
                }
            }
            3 -> {
                println("exerciseSearch -> searchJob is null ${job == null}")
                (job as? Job)?.cancel()
                val exercise = host as ExerciseDialogFragment
                // go to hide no result string
                exercise.hideNoResultsMessage()
                val isEmpty = exercise.binding!!.exerciseSearch.text!!.length == 0
                val isMinorTwo = exercise.binding!!.exerciseSearch.text!!.length < 2

                // A missing tab or tab view counts as not selected.
                val recentSelected = exercise.binding!!.tabTypeSearchExercise.getTabAt(0)?.view?.isSelected ?: false
                val favoriteSelected = exercise.binding!!.tabTypeSearchExercise.getTabAt(1)?.view?.isSelected ?: false

                println("exerciseSearch -> isEmptySearch $isEmpty")
                println("exerciseSearch -> searchSizeMinimun $isMinorTwo")
                println("exerciseSearch -> recentButtonState $recentSelected")
                println("exerciseSearch -> popularButtonState $favoriteSelected")
                // Example: "pu" with neither tab selected launches a search. "p" launches nothing,
                // and the previous search has already been cancelled above.
                if (!isEmpty &&
                    !isMinorTwo &&
                    !recentSelected &&
                    !favoriteSelected
                ) {
                    job = (scope as CoroutineScope).launch {
                        exercise.searchExercises()
                    }
                }
            }
            1 -> {
                (job as? Job)?.cancel()
                val fragment = host as FoodScanFragment
                // Example: edits at 0, 200 and 400 ms each cancel the prior job during its delay,
                // so only the last one refreshes, at about 900 ms.
                job = (scope as CoroutineScope).launch {
                    // The fragment is checked before and after the delay, because it can stop
                    // being active while the coroutine waits.
                    if (!ViewUtils.isFragmentActive(fragment)) return@launch
                    delay(500)
                    if (ViewUtils.isFragmentActive(fragment)) {
                        if (fragment.binding!!.queryInput.isFocused) {
                            fragment.hasUnsavedChanges = true
                        }

                        fragment.refreshSearch()
                    }
                }
            }
            else -> {
                val fragment = host as DatabaseFragment
                val currentTab = fragment.binding!!.tabLayout.selectedTabPosition
                // Tab positions other than 0, 1 and 2 match no branch, and the edit is ignored.
                when (currentTab) {
                    0 -> {
                        (job as? Job)?.cancel()
                        // Both the watcher's job and the fragment's productSearchJob are
                        // cancelled, so no earlier search can finish after this edit.
                        fragment.productSearchJob?.cancel()
                        fragment.resetSearchState()
                        // Clearing the field with search enabled swaps the results views back to
                        // rvSearchViews and leaves search mode.
                        if (fragment.binding!!.searchInput.text!!.length == 0 && fragment.isSearchEnabled) {
                            ViewUtils.setVisible(fragment.binding!!.searchResultsContainer, false)
                            println("show rvsearchviews trueeee")
                            ViewUtils.setVisible(fragment.binding!!.rvSearchViews, true)
                            ViewUtils.setVisible(fragment.binding!!.emptySearchView, false)
                            fragment.searchViewModel.setSearchMode(false)
                        }

                        if (fragment.binding!!.searchInput.text!!.length == 0) {
                            fragment.toggleSearchMode(false)
                        }
                        if (fragment.binding!!.searchInput.text!!.length != 0) {
                            // wait for at least two characters
                            if (fragment.binding!!.searchInput.text!!.length > 0 &&
                                fragment.binding!!.searchInput.text!!.length < 2
                            ) {
                                return
                            }
                            // A search starts only while no category search or favorites or
                            // recents load is running in the view model.
                            if (!fragment.searchViewModel.isSearchingCategory &&
                                !fragment.searchViewModel.isLoadingFavorites &&
                                !fragment.searchViewModel.isLoadingRecents &&
                                fragment.isSearchEnabled
                            ) {
                                Log.d("SEARCH_PRODUCT", "searchProductsInAlgolia")
                                // Logs the previous start time before it is overwritten.
                                Log.d("SEARCH_PRODUCT", "startTime " + fragment.searchStartTime)
                                fragment.searchStartTime = Date()
                                job = (scope as CoroutineScope).launch {
                                    fragment.searchProducts()
                                }
                            }
                        }
                    }
                    1, 2 -> {
                        // favorites or recents tab: filter the loaded list
                        fragment.resetSearchState()
                        if (fragment.binding!!.searchInput.text!!.length == 0) {
                            fragment.toggleSearchMode(false)
                        }
                        // Non-premium users get no filtering. Non-empty text returns without
                        // reloading, while empty text reloads the full tab list.
                        if (!fragment.mUserViewModel!!.isPremium) {
                            if (fragment.binding!!.searchInput.text.toString().length != 0) {
                                return
                            }
                        }
                        // Called with null for an empty query or a premium user, so the tab's list
                        // is reloaded on each such edit.
                        fragment.loadTabItems(null)
                    }
                }
            }
        }
    }
}
