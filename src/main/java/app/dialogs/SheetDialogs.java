package app.dialogs;

/** The sheets' dialogs in the compiled form their replay lambdas call (composer and changed flags last). */
public final class SheetDialogs {
    private SheetDialogs() {}

    /** The macros dialog (app.calories.MacrosDialog). */
    public static void macrosDialog(androidx.compose.ui.Modifier modifier, boolean showDialog, java.util.List<?> items, long containerColor,
                                    b1.c_2 content, kotlin.jvm.functions.Function0<kotlin.Unit> onDismissRequest,
                                    androidx.compose.runtime.Composer composer, int changed) {
        app.calories.MacrosDialogKt.MacrosDialog(modifier, showDialog, items, containerColor, content, onDismissRequest, composer, changed);
    }
}
