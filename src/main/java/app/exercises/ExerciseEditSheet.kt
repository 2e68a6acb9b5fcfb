package app.exercises

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.ui.fragments.FeedbackFocusListener
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.DefaultExercise
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu
import java.util.Date
import java.util.Locale
import java.util.UUID
import units.UnitConverter

/**
 * The sheet where a catalogue exercise gets its duration before it goes to a day. Arguments:
 * ARGS_EXERCISE (the [ExerciseSearchMenu], duration in minutes), ARGS_DATE,
 * ARGS_IS_RECURRENT_EXERCISE, ARGS_IS_UPDATE_EXERCISE and ARGS_IS_RECENT_EXERCISE. The burned
 * calories follow the duration: MET x body weight (kg) x hours. SheetDialog kind 24 sets the
 * insets, BottomSheetShowListener kind 24 expands the sheet; focusing the duration field clears it
 * (FeedbackFocusListener kind 4).
 */
class ExerciseEditSheet : BaseBottomSheet() {

    val exercise: ExerciseSearchMenu by lazy {
        val args = requireArguments()
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getSerializable("ARGS_EXERCISE", ExerciseSearchMenu::class.java)
        else
            args.getSerializable("ARGS_EXERCISE") as? ExerciseSearchMenu)!!
    }
    val date: Date by lazy {
        val args = requireArguments()
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            args.getSerializable("ARGS_DATE", Date::class.java)
        else
            args.getSerializable("ARGS_DATE") as? Date)!!
    }
    val isRecurrentExercise: Boolean by lazy { arguments?.getBoolean("ARGS_IS_RECURRENT_EXERCISE", false) ?: false }
    val isUpdateExercise: Boolean by lazy { arguments?.getBoolean("ARGS_IS_UPDATE_EXERCISE", false) ?: false }
    val isRecentExercise: Boolean by lazy { arguments?.getBoolean("ARGS_IS_RECENT_EXERCISE", false) ?: false }

    val viewModel: PlanExerciseViewModel by activityViewModels()

    var binding: ExerciseEditBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = SheetDialog(this, requireContext(), theme, 24)
        dialog.setOnShowListener(BottomSheetShowListener(this, 24))
        mBottomSheetDialog = dialog
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = ExerciseEditBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val views = binding ?: return
        val language = mUserViewModel?.databaseLanguage ?: ""
        views.title.text = exercise.nameFor(language)
        views.i.setText(formatDuration(exercise.duration))
        showBurnedCalories()
    }

    override fun setupListeners() {
        val views = binding ?: return
        views.i.onFocusChangeListener = FeedbackFocusListener(this, 4)
        views.i.doAfterTextChanged { showBurnedCalories() }
        views.saveButton.setOnClickListener { saveExercise() }
    }

    override fun setupObservers() {}

    /** The typed duration in minutes; an empty or unreadable field counts as 0. */
    private fun typedMinutes(): Double =
        binding?.i?.text?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull() ?: 0.0

    /** kcal burned in [minutes]: MET x the user's last weight in kg x hours; 0 without a user. */
    fun burnedCalories(minutes: Double): Double {
        val weightKg = mUserViewModel?.lastWeight?.value ?: return 0.0
        return exercise.met * weightKg * (minutes / 60.0)
    }

    private fun showBurnedCalories() {
        val views = binding ?: return
        val kcal = burnedCalories(typedMinutes())
        // Stored in kcal; shown in kJ when that is the user's unit.
        val shown = if (kcalToShow == "kJ") kcal * UnitConverter.KJ_PER_KCAL else kcal
        views.caloriesText.text = String.format(Locale.getDefault(), "%.0f %s", shown, kcalToShow)
    }

    /**
     * Adds the exercise to the day with the typed duration and its burned calories, then closes.
     * A zero duration saves nothing. Without a user the sheet only closes.
     */
    private fun saveExercise() {
        val minutes = typedMinutes()
        if (minutes <= 0.0) return
        val user = mUserViewModel
        if (user == null) {
            dismiss()
            return
        }
        exercise.duration = minutes
        exercise.burnedCalories = burnedCalories(minutes)
        val uid = if (isUpdateExercise && exercise.uniqueID.isNotEmpty()) exercise.uniqueID else UUID.randomUUID().toString()
        val preferences = user.preferences?.exercisePreferences
        viewModel.addExercise(
            DefaultExercise(
                uid = uid,
                name = exercise.nameFor(user.databaseLanguage),
                registrationDate = date,
                burnedCalories = exercise.burnedCalories,
                isStrength = exercise.isStrength,
                phyisicalActivityLevel = preferences?.phyisicalActivityLevel ?: 0,
            ),
            date,
            user
        )
        dismiss()
    }

    private fun formatDuration(minutes: Double): String =
        if (minutes % 1.0 == 0.0) minutes.toLong().toString() else minutes.toString()
}
