package app.databasetab

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.food.viewmodel.FoodViewModel
import app.ui.modifiers.clickableItem
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.shimmerForegroundEffect
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

// The food detail sheet's parts its layout (FoodDetailSheetKt) names: one macro of the nutrition
// row, the nutrition label table, the serving text and the serving picker.

/**
 * One macro of the food sheet's nutrition row: its value (with [unit]) over its [label]. A zero
 * amount ([isEmpty]) is greyed; a tap runs [onClick] when [enabled].
 */
@Composable
fun MacroNutrientItem(
    modifier: Modifier,
    isLoading: Boolean,
    unit: String?,
    value: String,
    label: String,
    canApplyRollingNumber: Boolean,
    isEmpty: Boolean,
    enabled: Boolean,
    macroValueGainFocus: () -> Unit,
    onClick: () -> Unit
) {
    val color = colorResource(if (isEmpty) android.R.color.darker_gray else R.color.black)
    Column(
        modifier = modifier
            .then(if (isLoading) Modifier.shimmerForegroundEffect() else Modifier)
            .then(if (enabled) Modifier.clickableItem { onClick() } else Modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = if (unit != null) "$value $unit" else value, style = TextStyle(color = color, fontSize = 18.sp))
        Text(text = label, style = TextStyle(color = color, fontSize = 12.sp))
    }
}

/** The food's nutrition label for the serving shown ([FoodUiState.nutritionalLabelCalculated]), one row a nutrient. */
@Composable
fun NutritionalLabelTable(uiState: FoodUiState, user: User?) {
    val label = uiState.nutritionalLabelCalculated ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)) {
        LabelRow(stringResource(R.string.nutritivelabel_calories), label.calories, uiState.labelCaloriesOrKj)
        LabelRow(stringResource(R.string.proteins), label.proteins, "g")
        LabelRow(stringResource(R.string.carbohydrates), label.carbs, "g")
        label.sugars?.let { LabelRow(stringResource(R.string.enum_sugar), it, "g") }
        label.fiber?.let { LabelRow(stringResource(R.string.enum_fiber), it, "g") }
        LabelRow(stringResource(R.string.fats), label.fats, "g")
        label.satFats?.let { LabelRow(stringResource(R.string.enum_saturated_fat), it, "g") }
        label.sodium?.let { LabelRow(stringResource(R.string.enum_sodium_mg), it, "mg") }
    }
}

@Composable
private fun LabelRow(name: String, value: Double, unit: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(text = name, modifier = Modifier.weight(1f))
        Text(text = String.format(Locale.getDefault(), "%.1f %s", value, unit))
    }
}

/** A serving's text as the sheet shows it: its trailing ".0" amounts dropped ("100.0 g" -> "100 g"). */
fun formatServingSize(text: String): String = text.replace(Regex("(\\d+)\\.0\\b"), "$1")

/**
 * The serving picker of the quantity section: shows the serving chosen and, on a tap, lists the
 * food's servings ([FoodUiState.servingOptions]); the one picked goes to the sheet's
 * [FoodUiState.onClickSpinnerServing].
 */
class ServingUnitSelectorView(context: Context, private val foodViewModel: FoodViewModel) : AppCompatTextView(context) {
    private var job: Job? = null

    init {
        gravity = Gravity.CENTER
        val padding = (14 * resources.displayMetrics.density).toInt()
        setPadding(padding / 2, padding, padding / 2, padding)
        maxLines = 1
        setOnClickListener {
            val state = foodViewModel.foodUiState.value
            val menu = PopupMenu(context, this)
            state.servingOptions.forEachIndexed { index, name -> menu.menu.add(0, index, index, name) }
            menu.setOnMenuItemClickListener { item ->
                foodViewModel.foodUiState.value.onClickSpinnerServing(state.servingOptions[item.itemId])
                true
            }
            menu.show()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        job = CoroutineScope(Dispatchers.Main).launch {
            foodViewModel.foodUiState.collect { text = it.selectedServingText ?: "" }
        }
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        job = null
        super.onDetachedFromWindow()
    }
}
