package app.paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The paywall's last route (ScreenLambda kind 0): the purchase went through and the plan is kept;
 * its button hands on to the paywall's success ([onContinue]). No file tells more of its content.
 */
@Composable
fun SavePlanScreenContent(modifier: Modifier, onContinue: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(com.dalrivo.technologies.Draleto.R.string.save_plan_screen_message), textAlign = TextAlign.Center)
        buttons.PrimaryButton(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(com.dalrivo.technologies.Draleto.R.string.save_plan_screen_continue),
            onClick = onContinue,
        )
    }
}
