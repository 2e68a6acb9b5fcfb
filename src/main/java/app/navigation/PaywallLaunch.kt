package app.navigation

import android.content.Intent
import app.helpers.AppHelpers
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import functional.ActivityCallback

/**
 * Opens the paywall for the feature [keyString] over the compose params' fragment
 * (AppHelpers.startFragmentActivity), as the plan settings' buttons call it (ComposeClickActions kinds 7-16, 19
 * and 21); [defaults] is the mask of the arguments they leave at their defaults (7: intent, source and key).
 */
fun startFragmentActivity(composeParams: ComposeParams, intent: Intent?, source: ActivityCallback?, keyString: String, defaults: Int) =
    AppHelpers.startFragmentActivity(composeParams, intent, source, keyString)
