package app.shared

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.progress.ProgressTrackerViewModel
import app.progress.compose.SheetFormRoute
import com.dalrivo.technologies.Draleto.R

/**
 * A page of the progress sheet by kind (the compiled lambdas the minifier merged). Kind 10, the picked
 * option's page: the option picked on the options page (the view model's sheet selection; the first
 * item when none) and a button on to the form.
 */
class SharedComposable(
    private val items: MutableState<List<Any?>>,
    private val backStack: NavBackStack<NavKey>,
    private val viewModel: ProgressTrackerViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") route: Any?) {
        require(kind == 10) { "SharedComposable: no page $kind" }
        val sheet by viewModel.sheetState.collectAsState()
        val option = sheet?.selection ?: items.value.firstOrNull()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = option?.toString() ?: "")
            Button(onClick = { backStack.add(SheetFormRoute) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.continue_))
            }
        }
    }
}
