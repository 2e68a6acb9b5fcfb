package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kit.HostController

// Written from app.compose.lambda.ComposeActionLambda (kind 23), the only caller of this compiled-form composable;
// nothing in the tree builds that kind, and no caller shows what it draws: it draws nothing (reading).
object ListUtils {
    /** The host of [controller] from [startRoute] with [transitions], in [modifier]'s place. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AppNavHost(
        controller: HostController?, modifier: Modifier?, startRoute: HostStartRoute?, transitions: HostTransitions?,
        composer: Composer, changed: Int,
    ) {
    }
}

/** The route ListUtils.AppNavHost starts from. No caller reads a member of it. */
class HostStartRoute

/** The transitions of ListUtils.AppNavHost. No caller reads a member of it. */
class HostTransitions
