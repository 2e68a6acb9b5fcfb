package utils

/**
 * Values the app keeps in memory for the whole process and fills in lazily as they become known:
 * the download link of the last voice recording the text-to-food recognition failed on
 * (RegularItemsServices.uploadTallariaAudioError stores it, so an error report can point at the
 * recording); null until one was uploaded.
 */
object LazyUtils {
    @Volatile
    @JvmStatic
    var tallariaErrorAudioUrl: String? = null

    /** The comment and rating of the last feedback sent on a text-to-food answer (null before one), sent along with the next. */
    @Volatile
    @JvmStatic
    var previousComments: String? = null

    @Volatile
    @JvmStatic
    var previousRating: Int? = null

    /**
     * lazy(initializer): the value [initializer] computes on first read, then kept (the lazy
     * properties of the screens).
     */
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** The same as [create], under the name the food lists call it by. */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /**
     * The same as [create], under the name the Health Connect client holder
     * (app.analytics.flags.ContextInitializer) calls it by: the client is looked up on first use.
     */
    @JvmStatic
    fun <T> execute(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** The same as [create], under the name the adapters call it by (their lazy settings and selections). */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
