package recipedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bumptech.glide.MacrosSection
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition

/**
 * The recipe's nutrition label that its detail screen (com.bumptech.glide.d_2.r) opens below the
 * heading: the label's rows in the user's macro order ([MacrosSection]), under the shimmer while
 * loading. [openNutritionLabel] is the label's see-more state MacrosSection takes; [openLabel] is
 * not read by the label itself.
 */
@Composable
fun NutritionalValues(
    data: NutritionLabel,
    @Suppress("UNUSED_PARAMETER") openLabel: Boolean,
    openNutritionLabel: Boolean,
    macros: List<*>,
    isLoading: Boolean,
    user: User?,
    servingSize: String,
    kcalOrKj: String,
    isPremium: Boolean,
    onClickPremiumFeature: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().then(if (isLoading) Modifier.shimmerForegroundEffect() else Modifier),
    ) {
        Spacer(Modifier.height(20.dp))
        MacrosSection(
            macros.filterIsInstance<MacroPosition>(),
            data,
            openNutritionLabel,
            kcalOrKj,
            user?.country ?: "",
            servingSize,
            isPremium,
            onClickPremiumFeature,
        )
    }
}
