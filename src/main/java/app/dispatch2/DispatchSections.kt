package app.dispatch2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import app.compose.compiled.runComposable
import app.priveria.ui.PaywallActions
import app.recipe.detail.ViewAction
import models.HeaderModel
import Q7.AppHelpers

// Composables DispatchLambda calls in compiled form (the value, composer, changed flags) whose content no
// file tells (readings).

/** A header with an icon (kind 2): its model has no members, so nothing is drawn. */
fun AppHelpers.Companion.HeaderWithIcon(model: HeaderModel, composer: Composer, changed: Int) =
    runComposable(composer, changed) { }

object DispatchSections {
    /** The paywall's actions (kind 4): nothing tells which, so nothing is drawn. */
    @JvmStatic
    fun ActionsContent(actions: PaywallActions, composer: Composer, changed: Int) =
        runComposable(composer, changed) { }

    /** A loading placeholder (kind 5): a progress indicator. */
    @JvmStatic
    fun LoadingPlaceholder(action: ViewAction, composer: Composer, changed: Int) =
        runComposable(composer, changed) { CircularProgressIndicator() }
}
