package nutrients

import app.animatedtext.PriorityLevel

/** One nutrient of a food's nutrition label card: how high its amount is on the label's three-level scale (null when unknown). */
data class NutrientInfo(
    val level: PriorityLevel? = null
)
