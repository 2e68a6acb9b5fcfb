package mf

/**
 * The nutrition label generated for a food: [cardColor] is the colour of its card (null while no
 * label was generated, so the card asks to generate one) and [description] the label's text.
 */
data class NutritionLabelData(
    val cardColor: String? = null,
    val description: String = ""
)
