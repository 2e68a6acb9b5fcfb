package app.calories

/**
 * What the macro distribution selector (app.util.MacroDistribution) is handed besides the selected
 * distribution: the distributions it offers and what it does with a pick. No caller reads a member,
 * so these are readings: the stored Spanish keys SharedHelpers.getMacroDistributionLabel names.
 */
class MacroState(
    val options: List<String> = listOf("Recomendada", "Baja en Grasas", "Baja en Carbs", "Keto", "Alta en Proteína", "Balanceada", "Personalizada"),
    val onSelected: (String) -> Unit = {},
)
