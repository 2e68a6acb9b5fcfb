// The name the minifier left for BottomSheetBehavior.setState (package bottomsheetnames, beside N0 and
// I): Kotlin callers import it; it hands on to the real member.
package bottomsheetnames

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** BottomSheetBehavior.setState. */
fun BottomSheetBehavior<*>.K(state: Int) {
    this.state = state
}
