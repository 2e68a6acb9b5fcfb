// Name the minifier left for Compose runtime's ProvidableCompositionLocal (package T0, E_2), as compiled
// code types the locals it reads (P0.l4_2.a, LocalTextStyle) with it.
package T0

/** androidx.compose.runtime.ProvidableCompositionLocal (of any value) */
typealias E_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>

/** ProvidableCompositionLocal.provides under the minified name. */
infix fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T): androidx.compose.runtime.ProvidedValue<T> =
    provides(value)
