package app.hilt

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.DelegatingViewModelFactory
import android.app.Activity as ActivityHolder

/**
 * Creates the Hilt view model factory used from composition.
 */
object ViewModelFactoryUtils {
    /**
     * Owners without a default factory get null, so callers must handle the absence of a Hilt
     * factory.
     */
    @Composable
    fun createHiltViewModelFactory(owner: ViewModelStoreOwner): DelegatingViewModelFactory? {
        // Only owners that provide a default factory get a Hilt factory; all others get null.
        if (owner is HasDefaultViewModelProviderFactory) {
            var context = LocalContext.current
            val delegateFactory = owner.defaultViewModelProviderFactory

            // Unwrap the context until the hosting activity is reached
            while (true) {
                // Reaching a non-wrapper context before an ActivityHolder ends the walk with an
                // exception, so the loop cannot spin forever.
                if (context !is ContextWrapper) {
                    throw IllegalStateException(
                        "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
                    )
                }
                if (context is ActivityHolder) {
                    return DelegatingViewModelFactory.fromEntryPoint(context, delegateFactory)
                }
                // Step one wrapper level down and test again.
                context = context.baseContext
            }
        }
        return null
    }
}
