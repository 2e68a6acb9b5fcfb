// Reaches AppCompatSpinner's popup, which AppCompat keeps package-private (getInternalPopup(), the
// private field mPopup and its SpinnerPopup interface), for the global-layout listener of
// app.ui.callbacks that repeats the spinner's own "show the popup once laid out" step.
package app.ui.callbacks

import androidx.appcompat.widget.AppCompatSpinner

/** AppCompatSpinner's SpinnerPopup, reached by reflection: isShowing and show(textDirection, textAlignment). */
class SpinnerPopupAccess(private val popup: Any) {
    val isShowing: Boolean
        get() = popup.javaClass.getMethod("isShowing").also { it.isAccessible = true }.invoke(popup) as Boolean

    fun show(textDirection: Int, textAlignment: Int) {
        val method = popup.javaClass.getMethod("show", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
        method.isAccessible = true
        method.invoke(popup, textDirection, textAlignment)
    }
}

/** AppCompatSpinner.getInternalPopup() (package-private in AppCompat) */
val AppCompatSpinner.internalPopup: SpinnerPopupAccess
    get() = SpinnerPopupAccess(
        AppCompatSpinner::class.java.getDeclaredMethod("getInternalPopup").also { it.isAccessible = true }.invoke(this)!!
    )

/** AppCompatSpinner.mPopup (private in AppCompat) */
val AppCompatSpinner.mPopup: SpinnerPopupAccess
    get() = SpinnerPopupAccess(
        AppCompatSpinner::class.java.getDeclaredField("mPopup").also { it.isAccessible = true }.get(this)!!
    )
