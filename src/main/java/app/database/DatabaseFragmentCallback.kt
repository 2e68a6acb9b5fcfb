/*
 * Runs one of two behaviours chosen by kind: 0 unlocks the fragment's bottom sheet, and any other
 * kind reports the planner-tutorial argument flag.
 */
package app.database

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment

class DatabaseFragmentCallback(
    val fragment: DatabaseFragment,
    val kind: Int
):()-> Any?  {
    override fun invoke(): Any = when(kind) {
        0 -> {
            fragment.mBottomSheetBehavior.isHideable = true
            fragment.mBottomSheetBehavior.isDraggable = true
            fragment.skipNextCollapse = false
            Unit
        }
        else -> fragment.arguments?.getBoolean("ARGS_IS_FROM_PLANNER_TUTORIAL", false) == true
    }

}
