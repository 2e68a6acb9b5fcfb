/*
 * Builds one of three context-backed objects for the results adapter, chosen by type: preferences
 * for 0, the analytics instance for 1, and the fade-in animation for anything else.
 */
package app.ui.listeners

import android.view.animation.AnimationUtils
import app.data.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics

class ContextLazyFactory(
    val owner: TallariaResultsAdapter,
    val type: Int
) : () -> Any {
    /**
     * Each call builds a new AppPreferences or loads a new Animation, while
     * FirebaseAnalytics.getInstance returns the shared instance.
     */
    override fun invoke(): Any = when (type) {
        0 -> AppPreferences(owner.context)
        1 -> FirebaseAnalytics.getInstance(owner.context)
        else -> AnimationUtils.loadAnimation(owner.context, com.dalrivo.technologies.Draleto.R.anim.fade_in)
    }
}
