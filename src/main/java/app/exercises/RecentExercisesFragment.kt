package app.exercises

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.flags.SwitchLambda
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import java.util.Date

/**
 * The recent page of the exercise search sheet's pager: the exercises the user logged lately
 * (argument ARGS_RECENT_EXERCISES), each with its own duration; a tap opens it in
 * [ExerciseEditSheet] as a recent exercise (SwitchLambda kind 8), for the day and with the flags of
 * the sheet.
 */
class RecentExercisesFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            date: Date, isRecurrentExercise: Boolean, isUpdateExercise: Boolean, language: String,
            recent: ArrayList<ExerciseSearchMenu>,
        ) = RecentExercisesFragment().apply {
            arguments = exercisePageArguments(date, isRecurrentExercise, isUpdateExercise, language).apply {
                putSerializable("ARGS_RECENT_EXERCISES", recent)
            }
        }
    }

    val date: Date get() = exercisePageDate(arguments)
    val isRecurrentExercise: Boolean get() = arguments?.getBoolean("ARGS_IS_RECURRENT_EXERCISE", false) ?: false
    val isUpdateExercise: Boolean get() = arguments?.getBoolean("ARGS_IS_UPDATE_EXERCISE", false) ?: false

    /** The recent exercises given to the page. */
    val recentExercises: List<ExerciseSearchMenu>
        get() {
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("ARGS_RECENT_EXERCISES", ArrayList::class.java)
            else arguments?.getSerializable("ARGS_RECENT_EXERCISES") as? ArrayList<*>
            return list?.filterIsInstance<ExerciseSearchMenu>() ?: emptyList()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = ExerciseSearchResultsAdapter(arguments?.getString("ARGS_LANGUAGE") ?: "") { SwitchLambda(this, 8)(it) }
        adapter.replaceAll(recentExercises)
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
    }
}
