package app.exercises

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.flags.SwitchLambda
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The catalogue page of the exercise search sheet's pager: the exercises the sheet's search found
 * ([PlanExerciseViewModel.resultLiveData]), each named in the user's language; a tap opens it in
 * [ExerciseEditSheet] with 30 minutes (SwitchLambda kind 7), for the day and with the flags of
 * the sheet (arguments ARGS_DATE, ARGS_IS_RECURRENT_EXERCISE, ARGS_IS_UPDATE_EXERCISE, ARGS_LANGUAGE).
 */
class ExerciseListFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(date: Date, isRecurrentExercise: Boolean, isUpdateExercise: Boolean, language: String) =
            ExerciseListFragment().apply { arguments = exercisePageArguments(date, isRecurrentExercise, isUpdateExercise, language) }
    }

    val viewModel: PlanExerciseViewModel by activityViewModels()

    val date: Date get() = exercisePageDate(arguments)
    val isRecurrentExercise: Boolean get() = arguments?.getBoolean("ARGS_IS_RECURRENT_EXERCISE", false) ?: false
    val isUpdateExercise: Boolean get() = arguments?.getBoolean("ARGS_IS_UPDATE_EXERCISE", false) ?: false

    private lateinit var adapter: ExerciseSearchResultsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = ExerciseSearchResultsAdapter(arguments?.getString("ARGS_LANGUAGE") ?: "") { SwitchLambda(this, 7)(it) }
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ExerciseListFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultLiveData.collect { result ->
                val found = ((result as? Pair<*, *>)?.first as? List<*>)?.filterIsInstance<ExerciseSearchMenu>() ?: return@collect
                adapter.replaceAll(found)
            }
        }
    }
}

/** The arguments of an exercise page: the day, the flags and the language of the search sheet. */
internal fun exercisePageArguments(date: Date, isRecurrentExercise: Boolean, isUpdateExercise: Boolean, language: String) = Bundle().apply {
    putSerializable("ARGS_DATE", date)
    putBoolean("ARGS_IS_RECURRENT_EXERCISE", isRecurrentExercise)
    putBoolean("ARGS_IS_UPDATE_EXERCISE", isUpdateExercise)
    putString("ARGS_LANGUAGE", language)
}

/** The day of an exercise page (today when the page was given none). */
internal fun exercisePageDate(arguments: Bundle?): Date =
    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("ARGS_DATE", Date::class.java)
    else arguments?.getSerializable("ARGS_DATE") as? Date) ?: Date()
