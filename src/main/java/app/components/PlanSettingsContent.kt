package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calories.targetWeightWithMetricSelected
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The plan settings in the target-weight sheet: the user's target weight in their unit, and Save
 * ([onSave]). Reading: [composeParams] holds the screen's view models, which the save uses.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PlanSettingsContent(composeParams: ComposeParams, user: User, onSave: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(20.dp))
        Text(
            text = "%.1f %s".format(user.targetWeightWithMetricSelected, if (user.isImperialMassVolume) "lbs" else "kg"),
            color = colorResource(2131099898),
            fontSize = 20.sp
        )
        Spacer(Modifier.height(20.dp))
        buttons.PrimaryButton(text = stringResource(R.string.save), onClick = onSave)
    }
}
