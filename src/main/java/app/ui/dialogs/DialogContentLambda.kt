package app.ui.dialogs

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.flags.ExerciseViewModel
import app.compose.compiled.runComposable

/**
 * The content of a dialog a compose screen shows, run as the compiled composable lambda its caller
 * hands on (ComposableLambda); [kind] picks the dialog. Only the kind a caller builds is written:
 * 3: the unit picker of the custom-serving sheet (ComposeSectionRenderer, branch 3): the units a
 *    serving is measured in, "g" and "ml" (the two base units the food screens compare servings by);
 *    a tap puts the unit in [unitState] and closes the picker ([shownState] false), as does a tap
 *    outside it.
 */
class DialogContentLambda(
    private val colors: ExerciseViewModel,
    private val shownState: MutableState<*>,
    private val context: Context,
    private val unitState: MutableState<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            3 -> runComposable(composer, changed) { UnitPicker() }
            else -> throw IllegalArgumentException("DialogContentLambda kind $kind")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun close() {
        (shownState as MutableState<Any?>).value = false
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun UnitPicker() {
        AlertDialog(
            onDismissRequest = { close() },
            confirmButton = {},
            containerColor = colors.backgroundColor(),
            text = {
                Column(Modifier.fillMaxWidth()) {
                    for (unit in SERVING_UNITS) {
                        Text(
                            text = unit,
                            color = colors.textColor(),
                            fontSize = 16.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    (unitState as MutableState<Any?>).value = unit
                                    close()
                                }
                                .padding(vertical = 12.dp),
                        )
                    }
                }
            },
        )
    }

    private companion object {
        val SERVING_UNITS = listOf("g", "ml")
    }
}
