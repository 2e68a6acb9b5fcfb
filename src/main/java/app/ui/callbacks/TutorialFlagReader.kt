package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment

/**
 * Reads the tutorial Boolean flags of `CountCaloriesTutorialResumeFragment`:
 * [kind] 0 reads the extra from the hosting activity's intent, other kinds read
 * the fragment arguments.
 */
class TutorialFlagReader(
    private val fragment: CountCaloriesTutorialResumeFragment,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        // Yields null, not false, when the fragment has no activity; the arguments branch always
        // yields a Boolean.
        0 -> fragment.activity?.intent?.getBooleanExtra("ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL", false)
        else -> fragment.arguments?.getBoolean("ARGS_COUNT_CALORIES_TUTORIAL", false) ?: false
    }
}
