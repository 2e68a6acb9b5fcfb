package sheets

/**
 * A bottom sheet that hosts a pager: once the user swipes the pager, the sheet stops following drags
 * (setDraggable(false)), so a horizontal swipe cannot close it by accident.
 */
interface BottomSheetHost {
    fun setDraggable(draggable: Boolean)
}
