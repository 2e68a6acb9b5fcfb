package plan.ui.models

import androidx.annotation.Keep

/** The "see suggestions" row of a meal: which meal type (0 breakfast ... 4 dinner) it suggests for. */
@Keep
data class SuggestionItem(val mealType: Int)
