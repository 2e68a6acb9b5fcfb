package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The step UserStateObserver launches on Dispatchers.IO once a new app language is saved and set. The
 * first commit's twin of that branch (SwitchObserver 20, the language screen's save) launches an
 * empty block, so this step does nothing more: the locale change itself recreates the screens.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
suspend fun HowToPlanMealsComponent(params: ComposeParams) {
}
