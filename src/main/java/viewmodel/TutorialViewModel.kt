package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the calorie-counting tutorial: the step the tutorial is on ([currentStep], the planner
 * steps [plannerStep] and whether the next planner week is shown, [nextPlannerWeek]; null when no
 * step is set) and the animation of its summary card (the text, the energy arc and the arc's
 * current progress).
 */
class TutorialViewModel : ViewModel() {
    val currentStep = MutableLiveData<String?>(null)
    val nextPlannerWeek = MutableLiveData<Boolean?>(null)
    val plannerStep = MutableLiveData<String?>(null)

    /** Whether the summary card's text is shown (null before the animation starts: hidden). */
    val animationTextVisibility = MutableLiveData<Boolean>()

    /** Whether the summary card's energy arc is shown. */
    val animationArcVisibility = MutableLiveData<Boolean>()

    /** The calories the arc shows so far while it fills up. */
    val animationArcCurrentProgress = MutableLiveData<Float>()

    /** Back to the start of the tutorial: no step set and the summary card's animation hidden. */
    fun resetTutorial() {
        currentStep.value = null
        nextPlannerWeek.value = null
        plannerStep.value = null
        animationTextVisibility.value = false
        animationArcVisibility.value = false
        animationArcCurrentProgress.value = 0f
    }
}
