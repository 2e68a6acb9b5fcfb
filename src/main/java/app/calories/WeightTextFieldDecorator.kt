/*
 * Wraps a text field's inner content in a centred Column whose whole area is clickable and opens
 * the weight range dialog. Branch 0 wires the click to the target weight dialog; any other branch
 * passes 1, which selects the initial weight dialog. The weight, user and compose params are
 * passed straight through to the action.
 */
package app.calories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class WeightTextFieldDecorator(
    private val branch: Int,
    private val modifier: Modifier,
    private val weight: Double,
    private val user: User,
    private val composeParams: ComposeParams
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        when (branch) {
            0 -> {
                // A new WeightRangeDialogAction is built on each composition, so it always uses
                // the weight held at that moment.
                Column(
                    modifier = modifier.clickable(onClick = WeightRangeDialogAction(weight, user, composeParams, 0)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) { innerTextField.invoke() }
            }

            else -> {
                // Passing 1 reaches the action's else path, the initial weight picker.
                Column(
                    modifier = modifier.clickable(onClick = WeightRangeDialogAction(weight, user, composeParams, 1)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) { innerTextField.invoke() }
            }
        }
    }
}
