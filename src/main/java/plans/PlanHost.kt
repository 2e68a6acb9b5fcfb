package plans

/** A sheet shown with InsetBottomSheetDialog host type 11; InsetsDispatcher kind 19 pads its body. */
interface PlanHost
