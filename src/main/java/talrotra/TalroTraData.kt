package talrotra

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.FoodConsumeData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

/**
 * Summary of a phase: streaks, average daily macros, most consumed foods, weights and body measures.
 */
data class TalroTraData(
    val daysTracked: Int,
    val bestStreak: Int,
    val bestPerfectStreak: Int,
    val averageCalories: Double,
    val averageProteins: Double,
    val averageCarbs: Double,
    val averageFats: Double,
    val consumedFoods: ArrayList<FoodConsumeData>,
    val weights: List<WeightImmutable>,
    val bodyMeasures: List<ZalreTecImmutable>
)
