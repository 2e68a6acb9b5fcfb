package app.navigation

import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/** Navigation of the compose screens, through the fragment their parameters hold. */
object ComposeNavigation {

    /**
     * Opens the paywall for the locked feature [source] (as ViewUtils.showPaywall: with [intent]
     * when given, through [launch] when given; [mask] names the arguments left to defaults).
     * Nothing opens without a fragment.
     */
    @JvmStatic
    fun openPremium(params: ComposeParams, intent: Intent?, launch: ((Intent) -> Unit)?, source: String, mask: Int) {
        val fragment = params.fragment ?: return
        ViewUtils.showPaywall(fragment, intent, launch, source, mask)
    }

    /** The navigation controller of the screen's fragment (throws without a fragment or host). */
    @JvmStatic
    fun navController(params: ComposeParams): NavController =
        NavHostFragment.findNavController(params.fragment!!)
}
