package app.discount

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The discount sheet's back button: hides [sheetState] in [scope], then closes the sheet's own
 * visibility state when [sheetRef] holds one (a MutableState set to false). [kind] is the number
 * its caller builds it with (1 for the discount sheet).
 */
@OptIn(ExperimentalMaterial3Api::class)
class DiscountBackLambda(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val sheetRef: Ref.ObjectRef<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            @Suppress("UNCHECKED_CAST")
            (sheetRef.element as? MutableState<Any?>)?.value = false
        }
    }
}
