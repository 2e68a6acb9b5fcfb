package app.planner2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.compose.compiled.runRestartable
import app.compose.lambda.ComposeActionLambda
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

// The plan page's two compose contents (PlanFragmentContent codes 0 and 2), called in compiled form
// (arguments, composer, changed flags). No file tells what they show, so each is the plainest view of
// what it is given.

/**
 * The day record's content: the day of [dailyRecord]. [onAction] is not called: no file tells when. It runs in a
 * restart group whose restart block is the first commit's app.compose.lambda.ComposeActionLambda (kind 28, the
 * constructor of the params, user, record and launcher); no file gives the group's key.
 */
@Suppress("UNUSED_PARAMETER")
fun DailyRecordFeatureHelper(
    params: ComposeParams,
    user: User,
    dailyRecord: DailyRecord,
    onAction: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) = runRestartable(composer, 1573019142, changed, ComposeActionLambda(params, user, dailyRecord, onAction, changed)) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = dailyRecord.fetchDailyRecordDocument())
    }
}

/** The user's content: the user's name. [onAction] is not called: no file tells when. */
@Suppress("UNUSED_PARAMETER")
fun PlanUserContent(
    user: User,
    params: ComposeParams,
    onAction: () -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer, changed) {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = user.name)
    }
}
