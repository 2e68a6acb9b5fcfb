package app.plan.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.animation3.PlanActionHandler
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * The content of the plan's compose rows the minifier merged, chosen by [kind]: 1 is the meal
 * planning banner (PlanAdapterComposable case 5), a card that opens the plan calendar (the plan's
 * calendar action, PlanActionHandler 4).
 */
class PlanSectionContent(
    private val holder: PlanAdapter,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = when (kind) {
            1 -> {
                { BannerCard(R.string.plan_meal_planning_banner) { PlanActionHandler(holder.composeParams, 4).invoke() } }
            }
            else -> throw IllegalArgumentException("PlanSectionContent: no content $kind")
        }
        runComposable(composer, changed and 1, content)
    }
}

/** A plan banner: one line of text on the banner colour; [onClick] on a tap. */
@Composable
internal fun BannerCard(text: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(text),
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(2131099746), RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 15.dp, vertical = 14.dp),
        color = colorResource(2131099898),
        fontSize = 15.sp,
    )
}
