package app.ui.compose2

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.compiled.runComposable
import app.food.FoodSheetAction
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.MutableIntState

/**
 * Two sheet callbacks: the food sheet header's close button (a composable content: hides the sheet
 * and hands the selected index to the food action), and the steps-goal sheet's chosen goal (kind 18:
 * saved with the ProgressTrackerViewModel in the ref, then the sheet is hidden and dismissed).
 */
class ComposeFunction1 private constructor(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
) : Function1<Any?, Any?>, Function2<Any?, Any?, Any?> {

    constructor(action: FoodSheetAction, sheetVisible: MutableState<*>, composeParams: ComposeParams, selectedIndex: MutableIntState) :
        this(-1, action, sheetVisible, composeParams, selectedIndex)

    constructor(viewModelRef: Ref.ObjectRef<*>, scope: CoroutineScope, sheetState: SheetState, onDismiss: Function0<*>, kind: Int) :
        this(kind, viewModelRef, scope, sheetState, onDismiss)

    /** The chosen steps goal (kind 18). */
    override fun invoke(p1: Any?): Any? {
        (( a as Ref.ObjectRef<*>).element as ProgressTrackerViewModel?)?.saveStepsGoal(p1 as String)
        val sheetState = c as SheetState
        (b as CoroutineScope).launch { sheetState.hide() }.invokeOnCompletion { (d as Function0<*>)() }
        return Unit
    }

    /** The food sheet header's close button (composable content). */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        runComposable(p1 as Composer, (p2 as Number).toInt()) {
            IconButton(onClick = {
                @Suppress("UNCHECKED_CAST")
                (b as MutableState<Boolean>).value = false
                (a as FoodSheetAction).onAction((d as MutableIntState).intValue)
            }) { Icon(androidx.compose.ui.res.painterResource(com.dalrivo.technologies.Draleto.R.drawable.close_menu_button_vector), null) }
        }
        return Unit
    }
}
