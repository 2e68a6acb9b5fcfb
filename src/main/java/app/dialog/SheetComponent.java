package app.dialog;

/** Hilt entry point used to inject TemplateBottomSheetFragment. */
public interface SheetComponent {}
