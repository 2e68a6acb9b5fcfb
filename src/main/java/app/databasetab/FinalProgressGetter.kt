/*
 * Exposes a MutableFloatState as a () -> Float that reads the value fresh on each call.
 */
package app.databasetab

/** Liefert den aktuellen Endfortschritt für die Lottie-Animation. */
class FinalProgressGetter(
    val finalProgressDelegate: androidx.compose.runtime.MutableFloatState,
    val index: Int,
) : Function0<Float> {
    /**
     * The index does not change the result.
     */
    override fun invoke(): Float = when (index) {
        0 -> finalProgressDelegate.floatValue
        else -> finalProgressDelegate.floatValue
    }
}
