// Kotlin's Lazy under the name the decompiled dispatcher gives it (package lazyinit).
package lazyinit

/** kotlin.Lazy over Any?; [Lazy.value] computes the value on first use. */
typealias LazyValue = Lazy<Any?>
