package app.settings

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** The plan dashboard's "plan and billing" row (util.AppUtils.SettingsAction). */
@Composable
fun SettingsAction(composeParams: ComposeParams, user: User?) = util.AppUtils.SettingsAction(composeParams, user)
