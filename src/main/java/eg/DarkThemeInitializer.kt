package eg

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The bottom sheet the pickers of this package are shown in (DateTimePickerDialog). Reading: a
 * plain BottomSheetDialogFragment; nothing tells what more the base did.
 */
open class DarkThemeInitializer : BottomSheetDialogFragment()
