package app.exercises

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.observers.LiveDataObserver
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import java.util.Date

/**
 * The recent section of the exercise search: the single exercises the user logged before, one per
 * name ([PlanExerciseViewModel.getRecentExercises]). While they load a progress ring shows
 * ([ExerciseSectionBinding.shimmerRecent]); LiveDataObserver kind 21 fills the list
 * ([ExerciseSectionBinding.rvRecentExercises], a MultiTypeAdapter of exercises) or shows the
 * no-recent message. A tap opens the exercise in [ExerciseEditSheet] as a recent exercise, for the
 * day and with the flags the section was given (arguments as the search pages take them).
 */
class ExerciseSectionFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(date: Date, isRecurrentExercise: Boolean, isUpdateExercise: Boolean, language: String) =
            ExerciseSectionFragment().apply {
                arguments = exercisePageArguments(date, isRecurrentExercise, isUpdateExercise, language)
            }
    }

    val viewModel: PlanExerciseViewModel by activityViewModels()

    var binding: ExerciseSectionBinding? = null

    val date: Date get() = exercisePageDate(arguments)
    val isRecurrentExercise: Boolean get() = arguments?.getBoolean("ARGS_IS_RECURRENT_EXERCISE", false) ?: false
    val isUpdateExercise: Boolean get() = arguments?.getBoolean("ARGS_IS_UPDATE_EXERCISE", false) ?: false

    /** Opens the tapped exercise in the edit sheet as a recent exercise. */
    val exerciseClickListener: (ExerciseSearchMenu) -> Unit = { exercise ->
        val bundle = Bundle()
        bundle.putSerializable("ARGS_EXERCISE", exercise)
        bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", isRecurrentExercise)
        bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", isUpdateExercise)
        bundle.putSerializable("ARGS_DATE", date)
        bundle.putBoolean("ARGS_IS_RECENT_EXERCISE", true)
        val sheet = ExerciseEditSheet()
        sheet.arguments = bundle
        sheet.show(parentFragmentManager, "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = ExerciseSectionBinding.create(inflater.context)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        val views = binding ?: return
        ViewUtils.setVisible(views.shimmerRecent, true)
        ViewUtils.setVisible(views.groupNoRecent, false)
    }

    override fun setupListeners() {
        // The rows get their tap from the adapter (exerciseClickListener).
    }

    override fun setupObservers() {
        viewModel.getRecentExercises().observe(viewLifecycleOwner, LiveDataObserver(this, 21))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

/**
 * The views of [ExerciseSectionFragment], built in code: the list of recent exercises, the loading
 * ring, and the no-recent message ([groupNoRecent], with its container [clNoRecent]).
 */
class ExerciseSectionBinding(
    val root: FrameLayout,
    val rvRecentExercises: RecyclerView,
    val shimmerRecent: ProgressBar,
    val groupNoRecent: TextView,
    val clNoRecent: LinearLayout,
) {
    companion object {
        fun create(context: android.content.Context): ExerciseSectionBinding {
            val root = FrameLayout(context)
            val list = RecyclerView(context)
            root.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val loading = ProgressBar(context)
            root.addView(loading, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            val empty = LinearLayout(context).apply { gravity = Gravity.CENTER }
            val message = TextView(context).apply {
                setText(com.dalrivo.technologies.Draleto.R.string.exercise_no_recent)
                gravity = Gravity.CENTER
            }
            empty.addView(message)
            root.addView(empty, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return ExerciseSectionBinding(root, list, loading, message, empty)
        }
    }
}
