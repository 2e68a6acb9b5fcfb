/*
 * Renders a nutrition label's macro breakdown in Jetpack Compose. Protein, carb and fat grams
 * become kcal, and any leftover label calories count as alcohol when the see-more state is
 * expanded. The kcal values become shares that feed both a segmented bar and a legend, with
 * display strings rounded by a largest-remainder step toward a total of 100. The same expanded
 * flag is passed to MacrosSection as useCalories for every macro row it renders. A RoundRect
 * corner check and a SpinnerFragment factory sit beside them.
 */
package com.bumptech.glide

import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.helpers.MacroDashboardPercentages
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition
import units.UnitConverter
import app.dialogs2.SpinnerFragment
import layouts.FlowRowLayout

@Composable
fun MacroBreakdownDashboard(nutritionalLabel: NutritionLabel, isSeeMoreStateExpanded: Boolean) {
    // Standard energy factors in kcal per gram for protein, fat and carbohydrate, multiplied with
    // the label's gram values below.
    val proteinsKcalPerGram = 4
    val fatsKcalPerGram = 9
    val carbsKcalPerGram = 4
    
    val proteins = nutritionalLabel.proteins
    val carbs = nutritionalLabel.carbs
    val fats = nutritionalLabel.fats
    val calories = nutritionalLabel.calories
    
    // For example, 10 g protein, 20 g carbs and 5 g fat give 40, 80 and 45 kcal, so kcalMacros is
    // 165.
    val proteinsCalories = proteins * proteinsKcalPerGram
    val carbsCalories = carbs * carbsKcalPerGram
    val fatsCalories = fats * fatsKcalPerGram
    
    val kcalMacros = carbsCalories + proteinsCalories + fatsCalories
    
    Log.d("Macros", "nutritionlabel.calories -> $calories")
    Log.d("Macros", "nutritionlabel.carbs -> $carbsCalories")
    Log.d("Macros", "nutritionlabel.proteins -> $proteinsCalories")
    Log.d("Macros", "nutritionlabel.fats -> $fatsCalories")
    Log.d("Macros", "kcalMacros -> $kcalMacros")
    
    // Energy not covered by the three macros is attributed to alcohol: with calories 200 and
    // kcalMacros 165 that is 35 kcal. A label whose macros exceed its calories would go negative,
    // so the value is clamped to 0.
    var alcoholCalories = calories - kcalMacros
    if (alcoholCalories < 0) {
        alcoholCalories = 0.0
    }
    
    // The alcohol share exists only in the expanded state, and null keeps it out of the list, the
    // bar and the legend. It is divided by the label calories, with 1.0 substituted for 0 to avoid
    // dividing by zero (35 / 200 = 0.175).
    val alcoholPercentage = if (isSeeMoreStateExpanded) {
        alcoholCalories / if (calories == 0.0) 1.0 else calories
    } else {
        null
    }
    
    // Denominator for the macro shares. It includes alcohol only when expanded, so the collapsed
    // shares of the three macros sum to 1 on their own. In the example, the collapsed protein
    // share is 40 / 165 ≈ 0.242 and the expanded one is 40 / 200 = 0.2.
    val kcalMacrosWithAlcohol = carbsCalories + proteinsCalories + fatsCalories + 
        if (isSeeMoreStateExpanded) alcoholCalories else 0.0
    Log.d("Macros", "kcalMacrosWithAlcohol -> $kcalMacrosWithAlcohol")
    
    // 1.0 replaces a zero total so an all-zero label yields shares of 0 rather than NaN from 0 /
    // 0.
    val totalCalories = if (kcalMacrosWithAlcohol == 0.0) 1.0 else kcalMacrosWithAlcohol
    
    val proteinPercentage = proteinsCalories / totalCalories
    val carbsPercentage = carbsCalories / totalCalories
    val fatsPercentage = fatsCalories / totalCalories
    
    // Cached per nutritionalLabel and isSeeMoreStateExpanded. A change to either rebuilds these
    // strings.
    val percentages: MacroDashboardPercentages? = remember(nutritionalLabel, isSeeMoreStateExpanded) {
        // The order is fixed as protein, carbs, fat, then alcohol if present, and the getOrNull
        // indexes at the end rely on it.
        val percentagesList = mutableListOf<Float>()
        percentagesList.add((proteinPercentage * 100).toFloat())
        percentagesList.add((carbsPercentage * 100).toFloat())
        percentagesList.add((fatsPercentage * 100).toFloat())
        
        if (alcoholPercentage != null) {
            percentagesList.add((alcoholPercentage * 100).toFloat())
        }
        
        if (percentagesList.isEmpty()) {
            null
        } else if (percentagesList.all { it == 0.0f }) {
            // When every share is zero, the rounding below would have to invent 100 points, so
            // plain "0" strings are returned instead. Alcohol gets "0" only if its fourth slot was
            // added.
            MacroDashboardPercentages(
                proteinsPercentage = "0",
                carbsPercentage = "0",
                fatsPercentage = "0",
                alcoholPercentage = if (percentagesList.size > 3) "0" else null
            )
        } else {
            // Largest-remainder rounding: truncate each share, then give the missing points to the
            // entries with the biggest fractional parts. For example, 33.33 / 33.33 / 33.33
            // truncates to 33 / 33 / 33, which sums to 99 and leaves a remainder of 1.
            val intPercentages = percentagesList.map { it.toInt() }.toMutableList()
            val sum = intPercentages.sum()
            val remainder = 100 - sum
            
            if (remainder != 0) {
                val remainderPairs = percentagesList.mapIndexed { index, percentage ->
                    index to (percentage - percentage.toInt())
                }
                
                // sortedByDescending is stable, so ties keep list order, and in the example the
                // single extra point goes to protein, giving 34 / 33 / 33.
                val sortedPairs = remainderPairs.sortedByDescending { it.second }
                // This pass adds at most one point per entry. A negative remainder makes the loop
                // run zero times and leaves the correction to the pass below.
                val numToAdjust = remainder.coerceAtMost(sortedPairs.size)
                
                for (i in 0 until numToAdjust) {
                    val index = sortedPairs[i].first
                    if (index < intPercentages.size) {
                        intPercentages[index] = intPercentages[index] + 1
                    }
                }
                
                // Second pass for whatever the first could not settle. A shortfall is added one
                // point at a time round-robin from index 0, while a surplus is taken only from
                // positive entries, so no value drops below 0.
                var currentSum = intPercentages.sum()
                var difference = 100 - currentSum
                
                if (difference > 0) {
                    var i = 0
                    while (difference > 0 && intPercentages.isNotEmpty()) {
                        val index = i % intPercentages.size
                        intPercentages[index] = intPercentages[index] + 1
                        difference--
                        i++
                    }
                } else if (difference < 0) {
                    var i = 0
                    while (difference < 0 && intPercentages.isNotEmpty()) {
                        val index = i % intPercentages.size
                        if (intPercentages[index] > 0) {
                            intPercentages[index] = intPercentages[index] - 1
                            difference++
                        }
                        // The loop stops early once it has gone over the list more than twice and
                        // every entry is 0, since nothing is left to subtract.
                        i++
                        if (i > intPercentages.size * 2 && intPercentages.all { it == 0 }) break
                    }
                }
            }
            
            // Shares strictly between 0 and 1 are shown through UnitConverter.formatDecimal with
            // argument 1 instead of their adjusted integer. Zero and values of 1 or more show the
            // integers from the rounding above.
            val formattedResults = percentagesList.mapIndexed { index, percentage ->
                if (percentage > 0 && percentage < 1) {
                    UnitConverter.formatDecimal(percentage, 1).toString()
                } else {
                    intPercentages[index].toString()
                }
            }
            
            // Missing slots fall back to "0" for the three macros and to null for alcohol, which
            // matches the collapsed state.
            MacroDashboardPercentages(
                proteinsPercentage = formattedResults.getOrNull(0) ?: "0",
                carbsPercentage = formattedResults.getOrNull(1) ?: "0",
                fatsPercentage = formattedResults.getOrNull(2) ?: "0",
                alcoholPercentage = formattedResults.getOrNull(3)
            )
        }
    }
    
    Log.d("CustomCalorieBreakdownDashbord", "-------------------")
    Log.d("CustomCalorieBreakdownDashbord", "proteinPercentage -> ${percentages?.proteinsPercentage}")
    Log.d("CustomCalorieBreakdownDashbord", "carbsPercentage -> ${percentages?.carbsPercentage}")
    Log.d("CustomCalorieBreakdownDashbord", "fatsPercentage -> ${percentages?.fatsPercentage}")
    Log.d("CustomCalorieBreakdownDashbord", "alcoholPercentage -> ${percentages?.alcoholPercentage}")
    
    // The empty state is judged on the raw shares, not the formatted strings: it applies when
    // protein, fat and carbs are zero and alcohol is zero or absent.
    val showEmptyState = percentages == null || 
        (proteinPercentage == 0.0 && fatsPercentage == 0.0 && carbsPercentage == 0.0 && 
         (alcoholPercentage == null || alcoholPercentage == 0.0))
    
    // Alcohol is drawn only with a positive share in the expanded state, and this flag also
    // decides which neighbouring segment keeps the rounded end.
    val showAlcoholSection = alcoholPercentage != null && isSeeMoreStateExpanded && alcoholPercentage > 0.0
    
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The bar is 8 dp high and full width. In the empty state it gets a rounded background
        // colour so a track stays visible with no segments.
        var barModifier = Modifier.height(8.dp).fillMaxWidth()
        if (showEmptyState) {
            barModifier = barModifier.then(
                Modifier.background(colorResource(2131101429), RoundedCornerShape(20.dp))
            )
        }
        
        Row(
            modifier = barModifier
        ) {
            // Segments split the available width by weights equal to their shares, so 0.2 / 0.4 /
            // 0.4 divides it 1:2:2. A segment with a zero share gets no weight and, having no
            // content, takes no width.
            Row(modifier = Modifier) {
                // Only the outer ends of the first and last visible segments are rounded
                var proteinModifier = Modifier.height(8.dp)
                if (proteinPercentage.toFloat() > 0f) {
                    proteinModifier = proteinModifier.weight(proteinPercentage.toFloat())
                }
                // Protein is fully rounded when it is the only drawn segment; otherwise only its
                // start corners are rounded.
                val proteinShape = if (!(carbsPercentage > 0.0) && !(fatsPercentage > 0.0) && !showAlcoholSection) {
                    RoundedCornerShape(20.dp)
                } else {
                    RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp)
                }
                Box(
                    modifier = proteinModifier
                        .background(colorResource(R.color.pink_main), proteinShape)
                )
                
                // A 3 dp gap separates protein from carbs only when both are drawn.
                if (carbsPercentage > 0.0 && proteinPercentage > 0.0) {
                    Spacer(modifier = Modifier.width(3.dp))
                }
                
                var carbsModifier = Modifier.height(8.dp)
                if (carbsPercentage.toFloat() > 0f) {
                    carbsModifier = carbsModifier.weight(carbsPercentage.toFloat())
                }
                // Carbs takes the rounded start when protein is absent, and the rounded end when
                // neither fat nor alcohol follows it.
                val carbsStartRadius = if (proteinPercentage > 0.0) 0.dp else 20.dp
                val carbsEndRadius = if (!(fatsPercentage > 0.0) && !showAlcoholSection) 20.dp else 0.dp
                Box(
                    modifier = carbsModifier
                        .background(
                            colorResource(R.color.green_main),
                            RoundedCornerShape(
                                topStart = carbsStartRadius,
                                topEnd = carbsEndRadius,
                                bottomEnd = carbsEndRadius,
                                bottomStart = carbsStartRadius
                            )
                        )
                )
                
                // The gap before fat depends only on fat being drawn, not on whether anything
                // precedes it.
                if (fatsPercentage > 0.0) {
                    Spacer(modifier = Modifier.width(3.dp))
                }
                
                var fatsModifier = Modifier.height(8.dp)
                if (fatsPercentage > 0.0) {
                    fatsModifier = fatsModifier.weight(fatsPercentage.toFloat())
                }
                // Fat rounds its start when neither protein nor carbs is drawn, and rounds its end
                // unless an alcohol segment follows.
                val fatsStartRadius = if (!(proteinPercentage > 0.0) && !(carbsPercentage > 0.0)) 20.dp else 0.dp
                val fatsEndRadius = if (showAlcoholSection) 0.dp else 20.dp
                Box(
                    modifier = fatsModifier
                        .background(
                            colorResource(R.color.yellow_main),
                            RoundedCornerShape(
                                topStart = fatsStartRadius,
                                topEnd = fatsEndRadius,
                                bottomEnd = fatsEndRadius,
                                bottomStart = fatsStartRadius
                            )
                        )
                )
                
                // This matches the showAlcoholSection condition. Alcohol is always last, so its
                // end corners are always rounded and its start only when it is the sole segment.
                if (isSeeMoreStateExpanded && alcoholPercentage != null && alcoholPercentage > 0.0) {
                    Spacer(modifier = Modifier.width(3.dp))
                    val alcoholStartRadius =
                        if (!(proteinPercentage > 0.0) && !(carbsPercentage > 0.0) && !(fatsPercentage > 0.0)) 20.dp else 0.dp
                    Box(
                        modifier = Modifier
                            .height(8.dp)
                            .weight(alcoholPercentage.toFloat())
                            .background(
                                colorResource(R.color.terracota_main),
                                RoundedCornerShape(
                                    topStart = alcoholStartRadius,
                                    topEnd = 20.dp,
                                    bottomEnd = 20.dp,
                                    bottomStart = alcoholStartRadius
                                )
                            )
                    )
                }
            }
        }
        
        Spacer(modifier = Modifier.height(17.dp))
        
        // The legend receives the raw fractional shares rather than the rounded strings in
        // percentages, plus the empty-state and expanded flags.
        FlowRowLayout(27, 10) {
            MacroLegend(
                proteinPercentage,
                showEmptyState,
                carbsPercentage,
                fatsPercentage,
                isSeeMoreStateExpanded,
                alcoholPercentage
            )
        }
    }
}

/**
 * Lays out a nutritional label title, a two-column serving-size row, then one d_2.g call for
 * calories followed by one per entry of macrosOrder.
 */
@Composable
fun MacrosSection(
    macrosOrder: List<MacroPosition>,
    nutrionalLabelCalculated: NutritionLabel,
    isSeeMoreStateExpanded: Boolean,
    labelCaloriesOrKj: String,
    userCountry: String,
    servingSize: String,
    isPremium: Boolean,
    onClickLockPremiumFeature: () -> Unit
) {
    // Text styles
    val textStyleLabel = TextStyle(
        color = colorResource(R.color.title_color_primary),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(2131296286))
    )
    
    val textTitle5StyleSecondarySize16sp = TextStyle(
        color = colorResource(R.color.title_color_primary),
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(2131296287))
    )
    
    Text(
        text = stringResource(R.string.title_nutritional_label),
        style = textTitle5StyleSecondarySize16sp
    )
    
    Spacer(modifier = Modifier.height(20.dp))
    
    // Add Row for servings size
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The label takes the start half and may wrap to two lines. The value's weight without
        // fill caps it at the other half while letting it shrink to its text, aligned to the end.
        BasicText(
            text = stringResource(2132020975),
            modifier = Modifier.weight(1f),
            style = textStyleLabel,
            maxLines = 2
        )
        Spacer(modifier = Modifier.width(5.dp))
        // servingSize is parsed as HTML, so markup in it renders as styled text rather than
        // literal tags.
        Text(
            text = AnnotatedString.fromHtml(servingSize),
            modifier = Modifier.weight(1f, fill = false),
            textAlign = TextAlign.End,
            style = textStyleLabel
        )
    }
    
    Spacer(modifier = Modifier.height(14.dp))
    
    // Render first macro (Calories)
    d_2.g(
        macroCod = MacroPosition(stringResource(R.string.nutritivelabel_calories), 0),
        nutritionalLabel = nutrionalLabelCalculated,
        useCalories = isSeeMoreStateExpanded,
        textStyle = textStyleLabel,
        labelCaloriesOrKj = labelCaloriesOrKj,
        userCountry = userCountry,
        isPremium = isPremium,
        onClickLockPremiumFeature = onClickLockPremiumFeature
    )
    
    // Render remaining macros based on order
    macrosOrder.forEach { macro ->
        d_2.g(
            macroCod = macro,
            nutritionalLabel = nutrionalLabelCalculated,
            useCalories = isSeeMoreStateExpanded,
            textStyle = textStyleLabel,
            labelCaloriesOrKj = labelCaloriesOrKj,
            userCountry = userCountry,
            isPremium = isPremium,
            onClickLockPremiumFeature = onClickLockPremiumFeature
        )
    }
}

// True when every corner has the same radius and that radius is circular (x equals y)
fun RoundRect.isUniform(): Boolean {
    // x and y are compared by raw bits, so 0.0 and -0.0 count as different. The other three
    // corners must then equal the top-left one exactly.
    val topLeft = topLeftCornerRadius
    return topLeft.x.toRawBits() == topLeft.y.toRawBits() &&
        topLeft == topRightCornerRadius &&
        topLeft == bottomRightCornerRadius &&
        topLeft == bottomLeftCornerRadius
}

/**
 * Returns a new SpinnerFragment whose arguments is an empty Bundle, so code reading its arguments
 * finds a non-null bundle with no keys.
 */
fun newInstance(): SpinnerFragment {
    val fragment = SpinnerFragment()
    val args = Bundle()
    fragment.arguments = args
    return fragment
}
