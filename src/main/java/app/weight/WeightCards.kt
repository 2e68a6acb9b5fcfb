/*
 * Draws the two weight rows of the calories screen. GoalWeightCard passes branch 0 and WeightCard
 * passes branch 1 to one private row. The row shows the label, pushes a fixed-size, read-only text
 * field to its right end, and lets WeightTextFieldDecorator wrap that field. Both the branch and
 * the weight go to the decorator, while the field's text shows the weight with one decimal
 * followed by the user's mass unit.
 */
package app.weight

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.calories.WeightTextFieldDecorator
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import numbers.formatFloatOneDecimal
import theme.outlineColor

/** The calories screen's target weight field: [label] and [weight]; a tap opens the target weight sheet. */
@Composable
fun GoalWeightCard(weight: Double, enabled: Boolean, user: User, composeParams: ComposeParams, label: String) =
    WeightFieldRow(0, weight, enabled, user, composeParams, label)

/** The calories screen's initial weight field: [label] and [weight]; a tap opens the initial weight sheet. */
@Composable
fun WeightCard(weight: Double, enabled: Boolean, user: User, composeParams: ComposeParams, label: String) =
    WeightFieldRow(1, weight, enabled, user, composeParams, label)

/** A weight shown in the user's unit, as GoalWeightSection draws it, decorated by [WeightTextFieldDecorator] ([branch]). */
@Composable
private fun WeightFieldRow(branch: Int, weight: Double, enabled: Boolean, user: User, composeParams: ComposeParams, label: String) {
    val context = LocalContext.current
    // Requires user.preferences to be set; a null value throws here before anything is drawn.
    val massVolumeToShow = user.preferences!!.metricPreferences.fetchMassVolumeToShow(context = context)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = label)
        // With fill true, the spacer takes all width the label leaves, so the 140 by 38 dp field
        // sits flush at the row's end.
        Spacer(modifier = Modifier.weight(1f, true))
        // Rebuilt on each recomposition from the current branch, weight and user, so the
        // decoration follows changes to them.
        val decorator = WeightTextFieldDecorator(
            branch,
            Modifier
                .width(140.dp)
                .height(38.dp)
                .border(BorderStroke(1.dp, outlineColor), RoundedCornerShape(5)),
            weight, user, composeParams
        )
        // The value is rebuilt from weight every time, and onValueChange ignores input, so typing
        // can never change what is shown. Any change to the weight has to come in through the
        // weight parameter.
        BasicTextField(
            value = "${formatFloatOneDecimal(weight, 1)} $massVolumeToShow",
            onValueChange = {},
            enabled = enabled,
            readOnly = true,
            decorationBox = { innerTextField -> decorator(innerTextField) }
        )
    }
}
