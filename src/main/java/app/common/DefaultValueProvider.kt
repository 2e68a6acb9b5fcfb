package app.common

import androidx.lifecycle.ViewModelProvider

/**
 * Deferred values that need nothing from the screen that asks for them; [kind] selects the value.
 * Kind 6 (the date picker): a plain view model factory, which builds a view model through its
 * no-argument constructor.
 */
class DefaultValueProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        6 -> ViewModelProvider.NewInstanceFactory()
        else -> throw IllegalArgumentException("DefaultValueProvider kind $kind")
    }
}
