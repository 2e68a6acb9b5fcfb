package panels

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** A sheet shown with InsetBottomSheetDialog host type 13; its body's insets go through DispatchingCallback kind 8. */
interface SheetHost {
    /** The sheet's behavior: InsetBottomSheetDialog sets it when the sheet attaches (expanded, not draggable, full height). */
    var mBottomSheetBehavior: BottomSheetBehavior<FrameLayout>
}
