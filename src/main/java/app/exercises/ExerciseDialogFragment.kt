package app.exercises

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.animation2.SheetDialog
import app.animation2.SheetSlideCallback
import app.categories.KeyListener
import app.categories.SearchTextWatcher
import app.categories.TouchListener
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The exercise search sheet of the plan tab and of the recurrent-exercise setting. Its arguments:
 * ARGS_DATE (the day the exercise goes to), ARGS_IS_RECURRENT_EXERCISE and ARGS_IS_UPDATE_EXERCISE
 * (read by [ExerciseArgumentsProvider]). Typing two or more characters searches the exercise
 * catalogue (SearchTextWatcher kind 3), Enter searches at once (KeyListener kind 1); the stored
 * searches show until a search runs, and a found exercise opens [ExerciseEditSheet] with the same
 * date and flags. SheetDialog kind 23 expands the sheet; SheetSlideCallback variant 5 hides the
 * keyboard while it is dragged down.
 */
class ExerciseDialogFragment : BaseBottomSheet() {

    val date: Date by lazy { ExerciseArgumentsProvider(this, 0)() as Date }
    val isRecurrentExercise: Boolean by lazy { ExerciseArgumentsProvider(this, 1)() as Boolean }
    val isUpdateExercise: Boolean by lazy { ExerciseArgumentsProvider(this, 2)() as Boolean }

    val viewModel: PlanExerciseViewModel by activityViewModels()

    lateinit var binding: ExerciseDialogBinding
    lateinit var mSearchViewHistoryAdapter: ExerciseSearchHistoryAdapter
    private lateinit var resultsAdapter: ExerciseSearchResultsAdapter
    private var slideCallback: SheetSlideCallback? = null

    /** Off while a menu search clears the box, so that clearing starts no text search. */
    var searchEnabled = true

    val searchBox: EditText get() = binding.searchEditText

    /** Empties the search box (SearchMenuActionHandler, before a menu search). */
    fun EditText.clearText() {
        text.clear()
    }

    /** Throws when no user is loaded (BaseBottomSheet then has sent the app back to the splash). */
    val user: User get() = mUserViewModel!!

    /** The language the catalogue names are searched and shown in. */
    val currentLanguagePreference: String get() = user.databaseLanguage

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this, requireContext(), theme, 23)
        mBottomSheetDialog = dialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExerciseDialogBinding.create(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onStart() {
        super.onStart()
        val sheetDialog = dialog as? SheetDialog ?: return
        slideCallback?.let { sheetDialog.behavior.removeBottomSheetCallback(it) }
        val callback = SheetSlideCallback(this, sheetDialog, 5)
        slideCallback = callback
        sheetDialog.behavior.addBottomSheetCallback(callback)
    }

    override fun setupViews() {
        mSearchViewHistoryAdapter = ExerciseSearchHistoryAdapter(
            viewModel.getSearchHistory().filter { it.isNotBlank() }.toCollection(ArrayList()),
            onSelect = { entry ->
                searchBox.setText(entry)
                searchBox.setSelection(entry.length)
                searchExercise()
            },
            onRemove = SearchMenuActionHandler(this, 1),
        )
        binding.rvSearchView.adapter = mSearchViewHistoryAdapter
        resultsAdapter = ExerciseSearchResultsAdapter(currentLanguagePreference) { openExercise(it) }
        binding.rvSearchResults.adapter = resultsAdapter
        // The pager under the recent/popular tabs (which stay unselected, so typing searches, SearchTextWatcher 3): the recent page (SwitchLambda 8) lists the exercises logged before, the other one the search's catalogue (SwitchLambda 7).
        viewModel.getRecentExercises().observe(viewLifecycleOwner) { recent ->
            val pages = listOf<() -> androidx.fragment.app.Fragment>(
                { RecentExercisesFragment.newInstance(date, isRecurrentExercise, isUpdateExercise, currentLanguagePreference, ArrayList(recent.map { it.toExerciseSearchMenu() })) },
                { ExerciseListFragment.newInstance(date, isRecurrentExercise, isUpdateExercise, currentLanguagePreference) },
            )
            binding.exerciseViewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
                override fun getItemCount() = pages.size
                override fun createFragment(position: Int) = pages[position]()
            }
        }
    }

    override fun setupListeners() {
        searchBox.addTextChangedListener(SearchTextWatcher(this))
        searchBox.setOnKeyListener(KeyListener(this, 1))
        searchBox.setOnTouchListener(TouchListener(this, 4))
    }

    override fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultLiveData.collect { showSearchResult(it) }
        }
    }

    /** A search result is (found exercises, stored searches); other results of the view model are not ours. */
    private fun showSearchResult(result: Any?) {
        val pair = result as? Pair<*, *> ?: return
        val found = (pair.first as? List<*>)?.filterIsInstance<ExerciseSearchMenu>() ?: return
        (pair.second as? List<*>)?.filterIsInstance<String>()?.let { history ->
            mSearchViewHistoryAdapter.replaceAll(history.filter { it.isNotBlank() })
        }
        resultsAdapter.replaceAll(found)
        ViewUtils.setVisible(binding.rvSearchView, false)
        ViewUtils.setVisible(binding.exerciseViewPager, false)
        ViewUtils.setVisible(binding.rvSearchResults, true)
        ViewUtils.setVisible(binding.noResultsText, found.isEmpty())
    }

    /** Enter in the search box: searches whatever is typed, even one character. */
    fun searchExercise() {
        searchEnabled = true
        if (searchBox.text.toString().isBlank()) return
        searchExercises()
    }

    /** Searches the catalogue for the typed text, without muscular-group, modality or equipment filter. */
    fun searchExercises() {
        if (!searchEnabled) return
        viewModel.searchExercises(
            user,
            currentLanguagePreference,
            query = searchBox.text.toString().trim(),
            ExerciseSearchMenu(),
            ExerciseSearchMenu(),
            ExerciseSearchMenu()
        )
    }

    fun hideNoResultsMessage() {
        ViewUtils.setVisible(binding.noResultsText, false)
    }

    fun hideKeyboard() {
        ViewUtils.hideKeyboard(this)
    }

    /** Opens the chosen exercise with 30 minutes, for the same day and with the same flags. */
    private fun openExercise(exercise: ExerciseSearchMenu) {
        exercise.duration = 30.0
        val bundle = Bundle()
        bundle.putSerializable("ARGS_EXERCISE", exercise)
        bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", isRecurrentExercise)
        bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", isUpdateExercise)
        bundle.putSerializable("ARGS_DATE", date)
        bundle.putBoolean("ARGS_IS_RECENT_EXERCISE", false)
        val sheet = ExerciseEditSheet()
        sheet.arguments = bundle
        sheet.show(parentFragmentManager, "")
    }
}
