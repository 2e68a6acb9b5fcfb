/*
 * Supplies Button row content: a single Text with the edit plan data string at 18sp, in the shared
 * button text color, with a font loaded by resource id.
 */
package plan.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import theme.buttonTextColor

val ButtonContentLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.edit_plan_data),
        color = buttonTextColor,
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(2131296279))
    )
}
