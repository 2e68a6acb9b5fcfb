/*
 * Passes each intent to the paywall launcher; all three variants do the same thing.
 */
package app.ui.compose2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

// Forwards the given intent to [paywallLauncher].
class ResponseIntentHandler(val paywallLauncher: ActivityResultLauncher<Intent>, val variant: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (variant) {
            // With null ActivityOptions, the result is delivered to the callback that registered
            // paywallLauncher.
            0 -> { paywallLauncher.launch(intent, null as ActivityOptionsCompat?)
            }
            1 -> { paywallLauncher.launch(intent, null as ActivityOptionsCompat?)
            }
            else -> { paywallLauncher.launch(intent, null as ActivityOptionsCompat?)
            }
        }
    }
}
