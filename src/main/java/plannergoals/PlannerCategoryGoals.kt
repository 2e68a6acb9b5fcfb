package plannergoals

import android.content.Context
import com.dalrivo.technologies.Draleto.R

/**
 * How many foods of a planner category a meal's selection needs at least, and the category's name:
 * [category] 0 proteins, 1 carbohydrates, 2 fats, 3 dairy and beverages, 4 fruits. A keto
 * distribution ([dietType] "Keto") asks for more fats and fewer carbohydrates and fruits; any
 * other distribution takes the general counts.
 */
fun getPlannerCategoryGoal(context: Context, dietType: String?, category: Int): Pair<Int, String> {
    val isKeto = dietType == "Keto"
    return when (category) {
        0 -> Pair(2, context.getString(R.string.proteins))
        1 -> Pair(if (isKeto) 0 else 2, context.getString(R.string.carbs))
        2 -> Pair(if (isKeto) 2 else 1, context.getString(R.string.fats))
        3 -> Pair(0, context.getString(R.string.dairy_and_beverages))
        4 -> Pair(if (isKeto) 0 else 1, context.getString(R.string.fruits))
        else -> Pair(0, "")
    }
}
