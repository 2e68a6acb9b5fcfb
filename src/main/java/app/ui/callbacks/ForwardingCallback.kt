/*
 * Wraps a one-argument callback and, depending on kind, casts the incoming value before forwarding
 * it. Kinds 0–2 and 24–26 forward a Boolean, 3–23 an e2.f_2 and 27 a W1.w_2 unchanged. Kind 28 and
 * every other kind read the a.e text of a W1.w_2, pass it through tl.p_2.k1 with a space and then
 * F1, and forward the result only if it is all digits or empty. invoke always returns Unit, never
 * the callback's result.
 */
package app.ui.callbacks

import M0.e
import W1.a
import java.util.regex.Pattern

/**
 * Callback genérico que delega la invocación a otro callback.
 */
internal class ForwardingCallback(
    private val callback: Function1<Any?, Any?>,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0, 1, 2 -> callback.invoke(value as Boolean)
            in 3..23 -> callback.invoke(value as e2.f_2)
            in 24..26 -> callback.invoke(value as Boolean)
            27 -> callback.invoke(value as W1.w_2)
            28 -> {
                // For example, a result of "42" or "" is forwarded, while "4a" is dropped and the
                // callback is never called.
                val textValue = (value as W1.w_2).a.e
                val numericPattern = Pattern.compile("^\\d+$")
                val trimmed = tl.p_2.F1(tl.p_2.k1(textValue, " ")).toString()
                // Solo se reenvían entradas numéricas o vacías
                if (numericPattern.matcher(trimmed).matches() || trimmed.isEmpty()) {
                    callback.invoke(trimmed)
                }
            }
            else -> {
                val textValue = (value as W1.w_2).a.e
                val numericPattern = Pattern.compile("^\\d+$")
                val trimmed = tl.p_2.F1(tl.p_2.k1(textValue, " ")).toString()
                // Solo se reenvían entradas numéricas o vacías
                if (numericPattern.matcher(trimmed).matches() || trimmed.isEmpty()) {
                    callback.invoke(trimmed)
                }
            }
        }
        return Unit
    }
}
