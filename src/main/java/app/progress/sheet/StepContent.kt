package app.progress.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import kotlin.jvm.internal.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The first and third steps of the progress three-step sheet (ComposeSectionRenderer branch 5), the
 * content of their entries in compiled form (key, composer, changed). The two constructors are the
 * two orders the branch builds them in. No file tells the steps' content: the plainest view, a
 * button that goes on to the next step (first step) or hides the sheet (third step); the states and
 * the reference they are handed are not read.
 */
class StepContent private constructor(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val backStack: NavBackStack<NavKey>,
    private val isLastStep: Boolean,
) : (Any?, Composer, Int) -> Unit {

    /** The first step. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        scope: CoroutineScope,
        sheetState: SheetState,
        ref: A_2,
        firstState: MutableState<*>,
        backStack: NavBackStack<NavKey>,
        secondState: MutableState<*>,
    ) : this(scope, sheetState, backStack, false)

    /** The third step. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        thirdState: MutableState<*>,
        secondState: MutableState<*>,
        scope: CoroutineScope,
        sheetState: SheetState,
        ref: A_2,
        backStack: NavBackStack<NavKey>,
    ) : this(scope, sheetState, backStack, true)

    override fun invoke(key: Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Step() }

    @Composable
    private fun Step() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            if (isLastStep) {
                Button(onClick = { scope.launch { sheetState.hide() } }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.compose_done))
                }
            } else {
                Button(onClick = { backStack.add(StepTwoRoute) }, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.continue_))
                }
            }
        }
    }
}
