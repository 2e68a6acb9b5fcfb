package errors

import android.content.Context

/**
 * Error handling of the item facades and the data import, built with the application context and
 * the kind of handler (0: the one RegularItemsFacade and the import screens get).
 */
class ErrorHandler(
    @JvmField val context: Context,
    @JvmField val kind: Int
)
