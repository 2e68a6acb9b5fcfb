package onboarding

import kotlinx.coroutines.CoroutineScope

/** Coroutine block run once the weight step is laid out: it shows the step's weight. */
class WeightOnboardingAction(
    private val fragment: WeightOnboardingFragment
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        val views = fragment.binding ?: return Unit
        fragment.weightLabel()?.let { views.weightText.text = it }
        return Unit
    }
}
