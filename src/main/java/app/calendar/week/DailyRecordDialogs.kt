package app.calendar.week

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compiled.runRestartable
import app.compose.lambda.ComposeContentLambda
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.text.DateFormat

/** The day's record dialog (ComposeContentLambda imports it as PlanComposables2, a name the JVM facade of PlanScreenForms.kt holds) in the compiled form its restart block (app.compose.lambda.ComposeContentLambda kind 3) calls it by. */
object DailyRecordDialogs {
    /**
     * While [show] and a record is given: a dialog with the record's day and its exercises (the burned
     * kcal of each, then the total); its button and a dismissal run [onDismiss]. [index] is the
     * caller's position of the day (not drawn).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DailyRecordDialog(
        params: ComposeParams, index: Int, dailyRecord: DailyRecord?, user: User?, show: Boolean, onDismiss: () -> Unit,
        composer: Composer, changed: Int,
    ) = runRestartable(composer, 2079340121, changed, ComposeContentLambda(params, index, dailyRecord, user, show, onDismiss, changed)) {
        if (show && dailyRecord != null) {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_option_aceptar)) } },
                title = { Text(DateFormat.getDateInstance(DateFormat.LONG).format(dailyRecord.registrationDate)) },
                text = {
                    Column {
                        dailyRecord.exercises.forEach { Text("${Math.round(it.burnedCalories)} kcal") }
                        Text("${Math.round(dailyRecord.exercises.sumOf { it.burnedCalories })} kcal")
                    }
                },
            )
        }
    }
}
