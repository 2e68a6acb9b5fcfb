/*
 * Shows the plan settings form inside a full-width column with 15 dp side padding, on the theme
 * background. Its save callback hands the same shared state holders the caller owns to
 * savePlanSettings, so changes made there reach the dashboard directly. A 50 dp spacer keeps the
 * form clear of the sheet's bottom edge.
 */
package app.calories

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.components.PlanSettingsContent
import theme.AppColors
import theme.background
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

@Composable
fun BottomSheetContent(
    screenHeightDp: Int,
    colors: AppColors,
    composeParams: ComposeParams,
    userState: MutableState<User>,
    showSheet: MutableState<Boolean>,
    targetWeightState: MutableDoubleState
) {
    // Logs 80% of the screen height as dp to standard output, e.g. a 800 dp screen prints
    // 640.0.dp; the value is not applied to any layout.
    println("heightBox ${(screenHeightDp * 0.8).dp}")
    Box(modifier = Modifier.background(colors.background, RectangleShape)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp)
        ) {
            // The user is read from userState during composition, so the form recomposes whenever
            // that state is replaced.
            PlanSettingsContent(composeParams, userState.value) {
                savePlanSettings(composeParams, showSheet, userState, targetWeightState)
            }
            Spacer(Modifier.height(50.dp))
        }
    }
}
