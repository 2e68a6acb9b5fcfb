package app.progress.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.TitleStyle
import com.dalrivo.technologies.Draleto.R

/**
 * The fixed items of the weight screen's list in its compiled form (HealthSyncLambda kind 6): the
 * gap above the header, the title over the goal periods, the goal card while the goals load and the
 * gap under the list. They capture nothing, so each is one shared lambda.
 */
object ProgressListItems {
    /** The gap above the list's header row. */
    val headerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /** The title over the goal periods, styled as WeightItem's "My goal" title. */
    val sectionTitleContent: @Composable LazyItemScope.() -> Unit = {
        BasicText(
            text = stringResource(R.string.goal_weight),
            modifier = Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp),
            style = TitleStyle.copy(color = colorResource(R.color.main_header_text), fontSize = 18.sp),
        )
    }

    /** While the goals load: one goal card under the shimmer (GoalProgressCard's placeholder values). */
    val loadingContent: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth()) {
            GoalProgressCard(shimmer = true)
        }
    }

    /** The gap under the last row, above the navigation bar. */
    val footerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.navigationBarsPadding().height(24.dp))
    }
}
