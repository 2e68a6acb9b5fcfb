// Stand-in for kotlin.Lazy (Pj.i_2 as the minifier left it) under the readable name some screens
// give it: a lazily computed value of any type, read through .value.
package Pj

typealias LazyValue = Lazy<Any?>
