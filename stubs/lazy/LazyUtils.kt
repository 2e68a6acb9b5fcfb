// Stand-in for kotlin.LazyKt under the readable name the decompiled theme code (app/theme/ThemeKt.java)
// gives it (package lazy): lazy(initializer), the synchronized lazy value.
package lazy

object LazyUtils {
    /** kotlin.lazy(initializer): computed on first read, then kept. */
    @JvmStatic
    fun lazy(initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(initializer)
}
