package app.plainscreens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.text.DateFormat

/**
 * Screens ScreenContentLambda calls in compiled form under names the minifier merged into library
 * classes (`ek.a_2.c`, `Wl.e_2.d`, `com.bumptech.glide.c_2.n`): no file tells their content, so each is the plainest view of
 * what it is given.
 */

/**
 * ScreenContentLambda kind 2 (`ek.a_2.c` in the compiled call): three choices on the paywall's
 * back stack, each a button, enabled as [isEnabled] says.
 */
fun paywallChoicesScreen(
    isEnabled: Boolean,
    onFirst: () -> Unit,
    onSecond: () -> Unit,
    onThird: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) { PaywallChoices(isEnabled, onFirst, onSecond, onThird) }

@Composable
fun PaywallChoices(isEnabled: Boolean, onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Button(onClick = onFirst, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.compose_choice_first))
        }
        TextButton(onClick = onSecond, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.compose_choice_second))
        }
        TextButton(onClick = onThird, enabled = isEnabled, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.compose_choice_third))
        }
    }
}

/**
 * ScreenContentLambda kind 24 (`Wl.e_2.d` in the compiled call: changed flags first, then the
 * composer, the day and the user): the day's record for the user, shown as its date and the
 * user's name.
 */
fun dailyRecordSheet(changed: Int, composer: Composer, record: DailyRecord, user: User) =
    runComposable(composer, changed) { DailyRecordSummary(record, user) }

@Composable
fun DailyRecordSummary(record: DailyRecord, user: User) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = DateFormat.getDateInstance(DateFormat.MEDIUM).format(record.registrationDate))
        Text(text = user.name)
    }
}

/**
 * ScreenContentLambda kind 13 (`com.bumptech.glide.c_2.n` in the compiled call): a dialog with three
 * actions, the first and third closing it (Sh.m_2 20 and 21), the second confirming (Nd.m_2 1). The
 * plainest dialog: a dismissal runs the first, the confirm button the second, the dismiss button the
 * third; no file tells its words.
 */
fun confirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) { ConfirmDialog(onDismiss, onConfirm, onCancel) }

@Composable
fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, onCancel: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.compose_choice_first)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(text = stringResource(R.string.compose_close)) } },
    )
}
