package app.locale

/**
 * Stored values the app compares against. The macro distribution strategies are kept in Spanish
 * (the value of caloriesAndMacrosPreference.macrosDistributionType), whatever the interface
 * language; SharedHelpers.getMacroDistributionLabel gives their labels.
 */
object AppStrings {
    const val recommendedStrategy = "Recomendada"
    const val customStrategy = "Personalizada"
    const val lowFatsStrategy = "Baja en Grasas"
    const val lowCarbsStrategy = "Baja en Carbs"
    const val ketoStrategy = "Keto"
    const val highProteinStrategy = "Alta en Proteína"
    const val balanceStrategy = "Balanceada"
}
