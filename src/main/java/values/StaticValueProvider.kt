package values

import androidx.lifecycle.ViewModelProvider

/**
 * The paywall screens' deferred values that need nothing from the screen; [kind] selects the value.
 * Kinds 16 (losing-benefits paywall) and 17 (referral-code paywall): a plain view model factory,
 * which builds a view model through its no-argument constructor.
 */
class StaticValueProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        16, 17 -> ViewModelProvider.NewInstanceFactory()
        else -> throw IllegalArgumentException("StaticValueProvider kind $kind")
    }
}
