/*
 * Draws the coach section's row of buttons: an optional text-style "Skip" followed by a filled
 * "Ok", both in the caller's colors and each running its own callback. OkSkipButtons goes through
 * runRestartable with a ComposeContentLambda2 that holds the same colors, callbacks, showSkip flag
 * and changed bits, so a restart draws the row again with the same inputs.
 */
package actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runRestartable
import app.ui.compose2.ComposeContentLambda2
import com.dalrivo.technologies.Draleto.R
import theme.FitiaColor

/** The coach section's buttons in the compiled form their restart block (app.ui.compose2.ComposeContentLambda2 kind 4) calls them by. */
object FitiaCoachSectionDefaults {
    /** "Skip" (when [showSkip]) and "Ok" in [colors]; each runs its callback. */
    @JvmStatic
    fun OkSkipButtons(
        colors: FitiaColor, onClickOkButton: () -> Unit, onClickSkipButton: () -> Unit, showSkip: Boolean,
        composer: Composer, changed: Int,
    ) = runRestartable(
        composer, 1457719320, changed, ComposeContentLambda2(colors, onClickOkButton, onClickSkipButton, showSkip, changed),
    ) {
        // Arrangement.End keeps the buttons against the right edge, so when showSkip is false the
        // Ok button alone still sits at the end.
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
            if (showSkip) {
                // Skip is drawn as plain text in the title color, with no fill, unlike the Ok
                // button beside it.
                TextButton(onClick = onClickSkipButton) { Text(stringResource(R.string.skip), color = colors.title) }
            }
            Button(
                onClick = onClickOkButton,
                colors = ButtonDefaults.buttonColors(containerColor = colors.primary, contentColor = colors.background),
            ) { Text(stringResource(R.string.ok)) }
        }
    }
}
