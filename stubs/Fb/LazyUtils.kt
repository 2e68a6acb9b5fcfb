// Stand-in for kotlin.LazyKt under the readable name some screens give the minified Fb package: each
// member is lazy(initializer), the synchronized lazy value a property delegates to.
package Fb

object LazyUtils {
    /** lazy(initializer): computed on first read, then kept. */
    @JvmStatic
    fun createLazy(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)

    /** lazy(initializer), under the other name the screens call it by. */
    @JvmStatic
    fun lazyValue(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
