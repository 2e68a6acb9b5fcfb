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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import descriptors.ScopeOwner
import app.locale.RecipeFilterTypeC
import app.locale.RecipeFilterTypeD
import app.locale.RecipeFilterTypeG
import app.locale.RecipeFilterTypeJ
import app.locale.RecipeFilterTypeK
import app.locale.Labelled
import lookup.LookupOrigin
import androidx.media3.common.util.ParsableByteArray
import modifiers.noRippleClickable
import names.Identifier
import scopes.PackageScopeOwner
import state.FilterStateHolder

// Codes 6 and 7 read the size, minus one, from the source.
fun resolveBufferSize(value: Int, source: ParsableByteArray): Int = when (value) {
    // Codes 1 to 5 and 8 to 15 are computed from the code alone and leave the source untouched,
    // while codes 6 and 7 advance its read position by one or two bytes; any other code gives -1.
    1 -> 192
    // Each step doubles the size from 576, so code 2 gives 576, code 3 gives 1152 and code 5 gives
    // 576 shl 3 = 4608.
    2, 3, 4, 5 -> 576 shl (value - 2)
    6 -> source.readUnsignedByte() + 1
    7 -> source.readUnsignedShort() + 1
    // Each step doubles the size from 256, so code 8 gives 256 and code 15 gives 256 shl 7 =
    // 32768.
    8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (value - 8)
    else -> -1
}

@Composable
fun RechangeContent(composeParams: ComposeParams) {
    // The non-null assertion throws NullPointerException if composeParams carries no
    // rechangeViewModel, before anything is drawn.
    val rechangeViewModel = composeParams.rechangeViewModel!!
    val foodRechangeSelected by rechangeViewModel.mealSuggestionsEnabled.collectAsState()
    // These five flags are built once, on first composition, from the activeFilters value at that
    // moment; remember has no key, so later filter changes do not reset them. A flag is true when
    // at least one active filter is of the matching RecipeFilterType class.
    val hasSpecialFilters = remember {
        mutableStateOf(composeParams.rechangeViewModel!!.activeFilters.value.count { it is RecipeFilterTypeJ } > 0)
    }
    val hasPrepMethods = remember {
        mutableStateOf(composeParams.rechangeViewModel!!.activeFilters.value.count { it is RecipeFilterTypeG } > 0)
    }
    val hasAdditives = remember {
        mutableStateOf(composeParams.rechangeViewModel!!.activeFilters.value.count { it is RecipeFilterTypeC } > 0)
    }
    val hasAllergens = remember {
        mutableStateOf(composeParams.rechangeViewModel!!.activeFilters.value.count { it is RecipeFilterTypeD } > 0)
    }
    val hasSortModes = remember {
        mutableStateOf(composeParams.rechangeViewModel!!.activeFilters.value.count { it is RecipeFilterTypeK } > 0)
    }
    // The State object itself, not its value, goes to RechangeFilterSections, so that composable
    // sees each new emission of activeFilters.
    val activeFilters = composeParams.rechangeViewModel!!.activeFilters.collectAsState()

    Column(Modifier.fillMaxWidth().background(colorResource(2131101178), RectangleShape)) {
        Spacer(Modifier.height(26.dp))
        Text(stringResource(2132021235), Modifier.padding(horizontal = 20.dp), color = colorResource(2131099898), fontSize = 18.sp, fontFamily = FontFamily(Font(2131296287)), textAlign = TextAlign.Start)
        Spacer(Modifier.height(22.dp))
        // The control shows the collected mealSuggestionsEnabled value and hands each change to
        // onFoodRechangeSelected; the new selection reaches this screen again only through
        // mealSuggestionsEnabled.
        SegmentedControl(foodRechangeSelected == true, { selected: Boolean -> composeParams.rechangeViewModel!!.onFoodRechangeSelected(selected) })
        Spacer(Modifier.height(30.dp))
        Text(stringResource(2132018790), Modifier.padding(horizontal = 20.dp), color = colorResource(2131099898), fontSize = 18.sp, fontFamily = FontFamily(Font(2131296287)), textAlign = TextAlign.Start)
        Spacer(Modifier.height(22.dp))
        renderRechangeHeader(composeParams)
        // The two AnimatedVisibility blocks test for true and for false, so when the value is true
        // or false exactly one of the filter sections or the disabled message is shown.
        AnimatedVisibility(foodRechangeSelected == true) {
            RechangeFilterSections(composeParams, hasSpecialFilters, activeFilters, hasPrepMethods, hasAdditives, hasAllergens, hasSortModes)
        }
        AnimatedVisibility(foodRechangeSelected == false) {
            RechangeDisabledMessage(composeParams)
        }
    }
}

// Resolves the package and the name; the results are not recorded.
fun Labelled.recordLookup(from: LookupOrigin, scopeOwner: ScopeOwner, name: Identifier) {
    (scopeOwner as PackageScopeOwner).packageName.asString()
    name.asString()
}

@Composable
fun RecipeFilterRow(expanded: Boolean, composeParams: ComposeParams, recipeFiltersSelected: Set<Any>, onChange: (Boolean) -> Unit) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The arrow rests at 0 degrees when expanded and at 180 degrees when collapsed, and turns
    // between the two over 300 ms.
    val rotation by animateFloatAsState(targetValue = if (expanded) 0f else 180f, animationSpec = tween(300), label = "")
    Spacer(Modifier.height(14.dp))
    // The click lambda is remembered per value of expanded, so each click passes the opposite of
    // the state the row was drawn with, for example false when expanded is true.
    Row(Modifier.height(50.dp).padding(horizontal = 20.dp).noRippleClickable(remember(expanded) { { onChange(!expanded) } }), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(2132019593), Modifier.weight(1f), color = colorResource(2131099898), fontSize = 18.sp, fontFamily = FontFamily(Font(2131296287)))
        Image(painterResource(2131232569), "", Modifier.size(30.dp).rotate(rotation))
        Spacer(Modifier.width(5.dp))
    }
    // The offset in pixels is converted to dp and back to whole pixels, then negated. A panel 120
    // px tall therefore starts 120 px above its final place, so the options slide down into view.
    val slideOffset = remember(density) { { offset: Int -> with(density) { -offset.toDp().roundToPx() } } }
    AnimatedVisibility(
        expanded,
        enter = slideInVertically(initialOffsetY = slideOffset) + expandVertically() + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()
    ) {
        // The context read at the top of this composable is passed on to RecipeFilterOptions.
        RecipeFilterOptions(recipeFiltersSelected, composeParams, context)
    }
    Spacer(Modifier.height(14.dp))
    HorizontalDivider(Modifier.padding(horizontal = 20.dp), thickness = 1.dp, color = colorResource(2131101190))
}

/**
 * rememberSaveable stores the holder through FilterStateHolder.Saver, so it is restored from saved
 * state when the screen is recreated, and a new FilterStateHolder is built only when nothing has
 * been saved.
 */
@Composable
fun rememberFilterState(): FilterStateHolder = rememberSaveable(saver = FilterStateHolder.Saver) { FilterStateHolder() }
