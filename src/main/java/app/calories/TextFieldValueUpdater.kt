/*
 * Chooses which calorie field to compose for the current value: mode 0 shows
 * MaintenanceCaloriesField and any other mode shows TargetCaloriesField, both given the same user
 * and compose parameters.
 */
package app.calories

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

class TextFieldValueUpdater(
    private val mode: Int,
    private val fieldValue: TextFieldValue,
    private val user: User,
    private val composeParams: ComposeParams
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0    -> MaintenanceCaloriesField(fieldValue, user, composeParams)
            else -> TargetCaloriesField(fieldValue, user, composeParams)
        }
    }
}
