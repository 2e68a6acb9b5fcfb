package fragment.errors

import androidx.fragment.app.Fragment

/**
 * Base throwable for fragment-specific errors. Always carries the fragment that raised it.
 */
abstract class FragmentException(
    @JvmField val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
