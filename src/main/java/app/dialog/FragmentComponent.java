package app.dialog;

/** Hilt entry point used to inject SecondaryBottomSheetFragment. */
public interface FragmentComponent {}
