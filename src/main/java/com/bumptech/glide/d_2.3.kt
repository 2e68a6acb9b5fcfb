@file:JvmName("d_2")

package com.bumptech.glide

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.NutritionLabel
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.MacroPosition
import countries.Countries
import app.meal.actions.RecipeFilterContent
import modifiers.clickableItem
import numbers.UnitConverter
import strings.toTitleCase
import kotlin.math.roundToInt

/**
 * One row of the nutrition label. Rows other than the first start with a 1dp divider and 14dp of
 * space, and every row ends with 14dp of space.
 */
@Composable
fun f(
    macroName: String,
    macroValue: String,
    isFirst: Boolean,
    textStyle: TextStyle,
    showLock: Boolean = false,
    onLockClick: (() -> Unit)? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        if (!isFirst) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(2131101443))
            )
            Spacer(modifier = Modifier.height(14.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The first row is pushed in by 20dp, which other rows do not get.
            if (isFirst) {
                Spacer(modifier = Modifier.width(20.dp))
            }

            BasicText(
                text = macroName,
                modifier = Modifier.weight(1.5f),
                style = textStyle
            )

            Spacer(modifier = Modifier.width(5.dp))

            // When locked, the icon replaces the value entirely. It is clickable only if
            // onLockClick is not null.
            if (showLock) {
                Image(
                    painter = painterResource(id = 2131233475),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .let { mod ->
                            onLockClick?.let { mod.clickableItem { it() } } ?: mod
                        }
                )
            } else {
                // The weight with fill = false lets the value take up to its share without
                // stretching, so it stays right aligned next to the 1.5 weighted name.
                Text(
                    text = macroValue,
                    modifier = Modifier.weight(1f, fill = false),
                    textAlign = TextAlign.End,
                    style = textStyle
                )
            }
        }

        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Draws the row for one macro, picking its title, value format and premium lock from
 * macroCod.nameMacro. isFirst comes from position 1.
 */
@Composable
fun g(
    macroCod: MacroPosition,
    nutritionalLabel: NutritionLabel,
    useCalories: Boolean,
    textStyle: TextStyle,
    labelCaloriesOrKj: String,
    userCountry: String,
    isPremium: Boolean,
    onClickLockPremiumFeature: () -> Unit
) {

    // Both of these macro names are shown under the first one
    val finalNameMacro = if (macroCod.nameMacro == stringResource(2132017163) ||
        macroCod.nameMacro == stringResource(2132017165)
    ) {
        stringResource(2132017163)
    } else {
        macroCod.nameMacro
    }

    val isCalorias = finalNameMacro == stringResource(2132017158)

    // Calories are handled first and return early, so the when below never sees this name.
    if (isCalorias) {
        val title = (if (useCalories) stringResource(2132018278) else stringResource(2132017526))
            .toTitleCase()

        // With useCalories the stored calories go through convertEnergy before formatting.
        // Otherwise the raw value is formatted, and both carry the same labelCaloriesOrKj suffix.
        val value = if (useCalories) {
            "${UnitConverter.formatNumber(UnitConverter.convertEnergy(nutritionalLabel.calories))} $labelCaloriesOrKj"
        } else {
            "${UnitConverter.formatNumber(nutritionalLabel.calories)} $labelCaloriesOrKj"
        }

        f(
            macroName = title,
            macroValue = value,
            isFirst = macroCod.position == 1,
            textStyle = textStyle
        )
        return
    }

    // Names are matched against localized string resources. A name with no case here draws no row
    // at all.
    when (finalNameMacro) {

        stringResource(2132017176) -> {
            f(
                macroName = stringResource(2132018595),
                macroValue = "${UnitConverter.roundValue(nutritionalLabel.fats)} g",
                isFirst = macroCod.position == 1,
                textStyle = textStyle
            )
        }

        stringResource(2132017160) -> {
            // A null value shows "n.d". For non-premium users the value is hidden behind a lock
            // icon whatever it is.
            val sat = nutritionalLabel.satFats?.let { "${UnitConverter.roundValue(it)} g" } ?: "n.d"

            f(
                macroName = stringResource(2132020848),
                macroValue = sat,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017162) -> {
            val trans = nutritionalLabel.transFats?.let { "${UnitConverter.roundValue(it)} g" } ?: "n.d"

            f(
                macroName = stringResource(2132018594),
                macroValue = trans,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017170) -> {

            val saltData = nutritionalLabel.fetchSodiumOrSaltLabel(userCountry)
            val info = saltData.first
            val unit = saltData.second

            // Countries in this list show the label value as it is, the others get it rounded
            val countriesSalt = Countries.saltCountries()
            var found = false

            // Only the first 46 entries of the salt country list are checked, so it must hold at
            // least 46 entries or this throws an index error. Entries past the 46th never count as
            // found.
            for (i in 0 until 46) {
                if (countriesSalt[i] == userCountry) {
                    found = true
                    break
                }
            }

            val displayValue = if (found) {
                val mgMacro = if (info != "n.d") "$info $unit" else info

                f(
                    macroName = stringResource(2132020823),
                    macroValue = mgMacro,
                    isFirst = macroCod.position == 1,
                    textStyle = textStyle,
                    showLock = !isPremium,
                    onLockClick = onClickLockPremiumFeature
                )
                // A matching country renders its own row under the 2132020823 name and returns, so
                // displayValue is only ever the rounded text from the other branch.
                return
            } else {
                val valueSaltStr = if (info != "n.d") {
                    val raw = info.toDoubleOrNull()

                    // Values of 1.0 and above are rounded to a whole number, so "2.6" becomes "3"
                    // and "1.0" becomes "1". Values below 1 or text that is not a number stay as
                    // written, so "0.4" keeps its decimals.
                    val valorFinal = if (raw != null && !(raw < 1.0)) {
                        raw.roundToInt().toString()
                    } else {
                        info
                    }

                    "$valorFinal $unit"
                } else {
                    // A missing value, "n.d", is shown without a unit.
                    info
                }

                valueSaltStr
            }

            f(
                macroName = stringResource(2132021127),
                macroValue = displayValue,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017174) -> {
            f(
                macroName = stringResource(2132017578),
                macroValue = "${UnitConverter.roundValue(nutritionalLabel.carbs)} g",
                isFirst = macroCod.position == 1,
                textStyle = textStyle
            )
        }

        stringResource(2132017164) -> {
            val fiber = nutritionalLabel.fiber?.let {
                "${UnitConverter.roundValue(it)} g"
            } ?: "n.d"

            f(
                macroName = stringResource(2132018616),
                macroValue = fiber,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017172) -> {
            val sugar = nutritionalLabel.sugars?.let {
                "${UnitConverter.roundValue(it)} g"
            } ?: "n.d"

            f(
                macroName = stringResource(2132021231),
                macroValue = sugar,
                isFirst = macroCod.position == 1,
                textStyle = textStyle,
                showLock = !isPremium,
                onLockClick = onClickLockPremiumFeature
            )
        }

        stringResource(2132017168) -> {
            f(
                macroName = stringResource(2132020521),
                macroValue = "${UnitConverter.roundValue(nutritionalLabel.proteins)} g",
                isFirst = macroCod.position == 1,
                textStyle = textStyle
            )
        }
    }
}

/**
 * Collapsible recipe filter section with a header row, the animated filter content and a closing
 * divider.
 */
@Composable
fun h(
    aptoParaUso: Boolean,
    composeParams: ComposeParams,
    recipeFiltersSelected: Set<String>,
    onChange: (Boolean) -> Unit
) {
    val ctx = LocalContext.current
    val density = LocalDensity.current

    // The arrow sits at 0 degrees when expanded and at 180 when collapsed, turning over 300 ms.
    val rotation by animateFloatAsState(
        targetValue = if (aptoParaUso) 0f else 180f,
        animationSpec = tween(300),
        label = ""
    )

    Spacer(modifier = Modifier.height(14.dp))

    // Keyed on aptoParaUso so each click reports the opposite of the current state.
    val onToggle = remember(aptoParaUso) { { onChange(!aptoParaUso) } }

    Row(
        modifier = Modifier
            .height(50.dp)
            .padding(horizontal = 20.dp)
            .clickableItem(onToggle),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2132019591),
            color = colorResource(2131099898),
            modifier = Modifier.weight(1f),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296287))
        )

        Image(
            painter = painterResource(id = 2131232569),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .rotate(rotation)
        )

        Spacer(modifier = Modifier.width(5.dp))
    }

    // Content slides in from 40dp above while expanding from the top edge. The density read
    // earlier converts that offset to pixels.
    AnimatedVisibility(
        visible = aptoParaUso,
        enter = slideInVertically { with(density) { -40.dp.roundToPx() } } +
            expandVertically(expandFrom = Alignment.Top) +
            fadeIn(initialAlpha = 0.3f),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        RecipeFilterContent(recipeFiltersSelected, composeParams, ctx)
    }

    Spacer(modifier = Modifier.height(14.dp))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 20.dp),
        thickness = 1.dp,
        color = colorResource(2131101190)
    )

}
