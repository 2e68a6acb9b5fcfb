package panels

/** A sheet shown with InsetBottomSheetDialog host type 13; its body's insets go through DispatchingCallback kind 8. */
interface SheetHost
