// Reaches Material's BottomSheetDialogFragment.dismissAfterAnimation() (private in the library) for the
// sheet-slide callback of app.ui.callbacks, which calls it once a sheet dismissed with animation is
// hidden, as the library's own BottomSheetDismissCallback does: it finishes the dismiss the fragment
// started (allowing state loss when that was asked for).
package app.ui.callbacks

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.dismissAfterAnimation() {
    val method = BottomSheetDialogFragment::class.java.getDeclaredMethod("dismissAfterAnimation")
    method.isAccessible = true
    method.invoke(this)
}
