package app.ui.actions2

import androidx.compose.ui.Modifier
import modifiers.debounceClickable
import modifiers.noRippleClickable

/**
 * The app's click modifiers under the name the minifier left (I_2), as the compiled composables call
 * them: [l] is `noRippleClickable`, [m] `debounceClickable` (the interval the calls pass is its
 * interval). Which of the app's click modifiers `l` is can't be told from the calls; it is read as the
 * one the decompiled screens import.
 */
object I_2 {
    /** modifier.noRippleClickable(onClick) */
    @JvmStatic
    fun l(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.noRippleClickable { onClick.invoke() }

    /** modifier.debounceClickable(intervalMillis, onClick) */
    @JvmStatic
    fun m(modifier: Modifier, intervalMillis: Long, onClick: Function0<*>): Modifier =
        modifier.debounceClickable(intervalMillis) { onClick.invoke() }
}
