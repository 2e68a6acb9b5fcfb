// Stand-in for kotlin.Lazy under the readable name some screens give it (package core2): a value
// computed on first read and then kept, read through .value.
package core2

typealias LazyValue<T> = Lazy<T>
