package app.databasetab

import app.food.viewmodel.MultipleDaysDialogFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job BottomSheetNestedScroll launches after a fling (compiled suspend-lambda form): the
 * [fragment]'s sheet may be dragged again only when its list is back at its top ([atTop]).
 */
class MainViewModel(
    private val fragment: MultipleDaysDialogFragment,
    private val atTop: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.bottomSheetBehavior?.isDraggable = atTop
        return Unit
    }
}
