package app.water

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The plan dashboard's water section for [user] (water.BodyWaterSection). */
@Composable
fun WaterBottleRow(composeParams: ComposeParams, user: User) =
    water.BodyWaterSection.show(composeParams, user, currentComposer, 0)
