package plan.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

// Pieces of the premium plan screen (PremiumPlanContent) that no file of the tree holds.

/** The label of the screen's button (PlanButtonAction: the yearly offer). */
val PlanScreenButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.accept), color = Color.White, fontSize = 16.sp)
}

/** The account the plan belongs to, under the screen's last title: the user's name and e-mail. */
@Composable
fun AppUtils.UserSection(user: User) {
    Column(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
        Text(text = user.name, fontSize = 16.sp)
        Text(text = user.email, fontSize = 14.sp)
    }
}
