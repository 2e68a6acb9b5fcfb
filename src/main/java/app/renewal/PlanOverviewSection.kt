package app.renewal

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.compiled.runComposable
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.R

/**
 * The cancellation flow's renewal-date step as FlowEventHandlers calls it in compiled form (back,
 * going on with the cancellation, keeping Pro; composer, changed flags): the date the plan renews on,
 * from the activity's PaywallViewModel.
 */
fun PlanOverviewSection(onDismiss: () -> Unit, onConfirm: () -> Unit, keepPro: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val viewModel = paywallViewModel()
        val renewal = if (viewModel?.membershipInfo?.value != null) viewModel.getFormattedExpirationDate() else null
        CancellationStep(Modifier, renewal, onBack = onDismiss, onKeep = keepPro, onContinue = onConfirm)
    }

/**
 * The cancellation flow's days-remaining step (com.facebook.appevents.m_2.d in the compiled call:
 * modifier, back, keep, go on): the days left on the plan, from the activity's PaywallViewModel.
 */
fun DaysRemainingStep(modifier: Modifier?, onBack: () -> Unit, onKeep: () -> Unit, onContinue: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer, changed) {
        val days = paywallViewModel()?.getDaysRemaining()
        CancellationStep(modifier ?: Modifier, days?.toString(), onBack, onKeep, onContinue)
    }

@Composable
private fun paywallViewModel(): PaywallViewModel? =
    (LocalView.current.context as? ComponentActivity)?.let { hiltViewModel<PaywallViewModel>(it) }

/** One step of the cancellation flow: its text, keeping the plan, going on, going back. */
@Composable
private fun CancellationStep(modifier: Modifier, text: String?, onBack: () -> Unit, onKeep: () -> Unit, onContinue: () -> Unit) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (text != null) Text(text = text)
        Button(onClick = onKeep, modifier = Modifier.fillMaxWidth()) { Text(text = stringResource(R.string.keep_it)) }
        TextButton(onClick = onContinue, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.cancellation_of_plan_canel_button))
        }
        TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text(text = stringResource(R.string.generic_cancel)) }
    }
}
