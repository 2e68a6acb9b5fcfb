package sheets

/*
 * The bottom sheets that InsetBottomSheetDialog serves with host types 1 to 6: each sheet
 * implements its host type, and the dialog casts its host to that type to build the sheet
 * body's insets listener (ListenerCallback kinds 17 to 21, CallbackDispatcher mode 7).
 */

/** A sheet shown with InsetBottomSheetDialog host type 1. */
interface ControllerHost

/** A sheet shown with InsetBottomSheetDialog host type 2. */
interface ListHost

/** A sheet shown with InsetBottomSheetDialog host type 3 (CallbackDispatcher's host, mode 7). */
interface CallbackHost

/** A sheet shown with InsetBottomSheetDialog host type 4. */
interface ActionHost

/** A sheet shown with InsetBottomSheetDialog host type 5. */
interface ToolbarHost

/** A sheet shown with InsetBottomSheetDialog host type 6. */
interface SearchHost
