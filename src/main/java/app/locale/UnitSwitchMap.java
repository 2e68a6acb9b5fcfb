/*
 * Builds, once at class initialization, an int array indexed by MeasureUnit ordinal that gives
 * each of ten listed constants a case number from 1 to 10.
 */
package app.locale;

// Ordinal lookup table used when switching over MeasureUnit values.
public abstract class UnitSwitchMap {
    public static final int[] $SwitchMap$locale$MeasureUnit;

    static {
        // Sized from values() so every ordinal has a slot; constants not listed keep the default
        // 0.
        int[] ordinals = new int[MeasureUnit.values().length];
        // Each store is guarded separately, so a constant missing at run time throws
        // NoSuchFieldError only for its own slot. It does not stop the rest of the table or the
        // class from loading.
        try {
            ordinals[MeasureUnit.GRAMS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.GRAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.KILOGRAMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.MILLILITERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.MILLILITER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.LITERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.OUNCES_PLURAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.OUNCES_SINGULAR.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.FLUID_OUNCE_PLURAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MeasureUnit.FLUID_OUNCE_SINGULAR.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$locale$MeasureUnit = ordinals;
    }
}
