package app.locale

import java.util.Locale

/**
 * The units a serving or a nutrition amount is written in: [unitName] is the short form stored on
 * servings ("g", "ml", "fl oz"), [singular] and [plural] the Spanish and English names a serving
 * label may carry ("1 taza", "2 cups"). A serving whose name is one of the unit names is a bare
 * amount, not a household measure.
 */
enum class NutritionNames(
    val unitName: String,
    private val spanishSingular: String,
    private val englishSingular: String,
    private val spanishPlural: String,
    private val englishPlural: String
) {
    GRAM("g", "gramo", "gram", "gramos", "grams"),
    KILOGRAM("kg", "kilogramo", "kilogram", "kilogramos", "kilograms"),
    MILLILITER("ml", "mililitro", "milliliter", "mililitros", "milliliters"),
    LITER("l", "litro", "liter", "litros", "liters"),
    OUNCE("oz", "onza", "ounce", "onzas", "ounces"),
    POUND("lb", "libra", "pound", "libras", "pounds"),
    FLUID_OUNCE_SINGULAR("fl oz", "onza líquida", "fluid ounce", "onzas líquidas", "fluid ounces"),
    CUP("cup", "taza", "cup", "tazas", "cups"),
    TABLESPOON("tbsp", "cucharada", "tablespoon", "cucharadas", "tablespoons"),
    TEASPOON("tsp", "cucharadita", "teaspoon", "cucharaditas", "teaspoons"),
    UNIT("unit", "unidad", "count", "unidades", "count");

    /** The short form, as servings store the unit. */
    fun label(): String = unitName

    /** The English name of one unit ("fluid ounce"), the other way a serving unit may be written. */
    fun displayName(): String = englishSingular

    /** Every name this unit goes by, short form first. */
    private fun names(): List<String> =
        listOf(unitName, spanishSingular, englishSingular, spanishPlural, englishPlural)

    /** The unit's name in [language] ("ES" Spanish, anything else English), singular or plural. */
    fun nameIn(language: String, plural: Boolean): String = when {
        isSpanish(language) && plural -> spanishPlural
        isSpanish(language) -> spanishSingular
        plural -> englishPlural
        else -> englishSingular
    }

    companion object {

        /**
         * The countries whose nutrition labels state salt rather than sodium (the EU, the UK and
         * Switzerland): a change of a macro there keeps the salt amount in step.
         */
        @JvmStatic
        fun countryList(): List<String> = listOf(
            "ES", "GB", "IE", "FR", "DE", "IT", "PT", "NL", "BE", "LU", "AT", "CH", "DK", "SE",
            "FI", "PL", "CZ", "SK", "HU", "SI", "HR", "RO", "BG", "GR", "CY", "MT", "EE", "LV", "LT"
        )

        /** The unit that goes by [name] in any of its forms (case and surrounding blanks ignored). */
        @JvmStatic
        fun fromName(name: String): NutritionNames? {
            val key = name.trim().lowercase(Locale.ROOT)
            return entries.firstOrNull { unit -> unit.names().any { it.lowercase(Locale.ROOT) == key } }
        }

        /**
         * A serving name ("taza", "2 cups") with its unit word put in [language], keeping the
         * leading quantity; a name with no known unit word is returned as it is.
         */
        @JvmStatic
        fun translateName(name: String, language: String): String {
            val trimmed = name.trim()
            val match = LEADING_QUANTITY.find(trimmed)
            val quantity = match?.value?.trim().orEmpty()
            val word = trimmed.substring(match?.value?.length ?: 0).trim()
            val unit = fromName(word) ?: return name
            val plural = quantity.isNotEmpty() && (quantity.replace(',', '.').toDoubleOrNull() ?: 1.0) > 1.0
            val translated = unit.nameIn(language, plural)
            return if (quantity.isEmpty()) translated else "$quantity $translated"
        }

        /**
         * The short form of the unit [name] names ("onzas líquidas" and "fluid ounces" give "fl oz"),
         * or [name] in [language] when it is no known unit.
         */
        @JvmStatic
        fun localizeUnit(name: String, language: String): String =
            fromName(name)?.unitName ?: translateName(name, language)

        private fun isSpanish(language: String): Boolean = language.trim().uppercase(Locale.ROOT) == "ES"

        private val LEADING_QUANTITY = Regex("^\\s*\\d+(?:[.,]\\d+)?(?:/\\d+)?\\s*")
    }
}
