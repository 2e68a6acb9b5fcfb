// foundation's lazy layout item provider under the minifier's name: what the lazy list's and grid's
// item-provider lambdas return.
package pointer

typealias PointerEffect = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
