package app.animation2

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/*
 * The collectors BarcodeScanFragment.setupObservers launches in its lifecycle scope, each a suspend
 * lambda in compiled form (the fragment and the lambda's continuation, null here). Their names say
 * what they follow (the plan's date, Tallaria's availability, the pushed meal, the recipe loading, the
 * day selection, the fasting plan, the meal type and its row, the scan counter, the badge animation),
 * but no file tells which flow each collects or what it changes on the scanner, whose layout has no
 * view for them: each completes at once (a reading; see the notes of part util).
 */

class PlanDateCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class TallariaAvailabilityCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class PushedMealCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class RecipeLoadingCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class SelectDayVisibilityCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class FastingPlanCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class MealTypeCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class MealTypeRowCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

class ScanCounterCollector(
    private val fragment: BarcodeScanFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** [animationCount] is the counter the fragment keeps across emissions for this collector. */
class BadgeAnimationCollector(
    private val fragment: BarcodeScanFragment,
    private val animationCount: Ref.IntRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
