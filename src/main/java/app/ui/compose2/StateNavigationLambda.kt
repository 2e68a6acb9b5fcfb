package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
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
import app.progress.sheet.StepThreeRoute
import com.dalrivo.technologies.Draleto.R
import kotlin.jvm.internal.A_2

/**
 * Entry content of a Navigation 3 sheet in compiled form (key, composer, changed), built with a
 * state, a reference and the back stack: [kind] 7 is the second step of the progress three-step
 * sheet (ComposeSectionRenderer branch 5). No file tells its content: the plainest view, a button
 * that goes on to the third step; the state and the reference are not read.
 */
class StateNavigationLambda(
    @Suppress("unused") private val state: MutableState<*>,
    @Suppress("unused") private val ref: A_2,
    private val backStack: NavBackStack<NavKey>,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(key: Any?, composer: Composer, changed: Int) {
        when (kind) {
            7 -> runComposable(composer, changed) { SecondStep() }
            else -> throw IllegalArgumentException("StateNavigationLambda: no content $kind")
        }
    }

    @Composable
    private fun SecondStep() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Button(onClick = { backStack.add(StepThreeRoute) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.continue_))
            }
        }
    }
}
