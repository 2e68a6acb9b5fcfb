package app.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The dialog of a recipe sheet ([kind] 6: the plan's recipe sheet): a bottom sheet dialog with the sheet's theme. */
class RecipeBottomSheetDialog(context: Context, theme: Int, val kind: Int) : BottomSheetDialog(context, theme)
