package app.locale

/**
 * The units a serving amount is written in, singular and plural apart where their names differ;
 * UnitSwitchMap numbers them for the switches over a unit.
 */
enum class MeasureUnit {
    GRAMS,
    GRAM,
    KILOGRAMS,
    MILLILITERS,
    MILLILITER,
    LITERS,
    OUNCES_PLURAL,
    OUNCES_SINGULAR,
    FLUID_OUNCE_PLURAL,
    FLUID_OUNCE_SINGULAR,
}
