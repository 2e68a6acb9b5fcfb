package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The plan dashboard's nutrient section for [user] (util.AppUtils.nutrientDashboard). */
@Composable
fun renderDashboard(composeParams: ComposeParams, user: User) =
    util.AppUtils.nutrientDashboard(composeParams, user, currentComposer, 0)
