package app.screens;

/**
 * The holder whose constant the import screens' default-value supplier (kinds 6 and 7 of
 * app.importdata.ui.DefaultValueSupplier) reads before it yields the unit value. No caller shows
 * another use; the constant is a neutral 0.
 */
public final class ScreenDefaults {
    public static final int defaultCode = 0;

    private ScreenDefaults() {
    }
}
