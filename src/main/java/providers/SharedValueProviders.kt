package providers

import androidx.lifecycle.ViewModelProvider

/**
 * Deferred values that need nothing from the screen that asks for them; [kind] selects the value.
 * Kind 18 (restore-setup meal-plan paywall): a plain view model factory, which builds a view model
 * through its no-argument constructor.
 */
class SharedValueProviders(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        18 -> ViewModelProvider.NewInstanceFactory()
        else -> throw IllegalArgumentException("SharedValueProviders kind $kind")
    }
}
