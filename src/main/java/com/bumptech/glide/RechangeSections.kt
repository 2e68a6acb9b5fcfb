package com.bumptech.glide

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.locale.Labelled
import app.meal.actions.ComposeSectionRenderer
import app.meal.suggestions.RechangeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

// Pieces of the meal suggestions screen's settings (RechangeContent).

/** The segmented control's choice: true switches the meal's suggestions on, false off. */
fun RechangeViewModel.onFoodRechangeSelected(selected: Boolean) {
    mealSuggestionsEnabled.value = selected
}

/** The calorie range section (title, range, slider and target hint): d_2.a in its compiled form. */
@Composable
fun renderRechangeHeader(composeParams: ComposeParams) {
    d_2.a(composeParams, currentComposer, 0)
}

/** The note shown instead of the filters while the meal's suggestions are switched off. */
@Composable
fun RechangeDisabledMessage(composeParams: ComposeParams) {
    Spacer(Modifier.height(10.dp))
    Text(
        text = stringResource(R.string.rechange_suggestions_off),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        color = colorResource(2131099898),
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.regular)),
        textAlign = TextAlign.Start
    )
    Spacer(Modifier.height(20.dp))
}

/**
 * The filter sections shown while the meal's suggestions are on: the content lambda the compiled
 * code hands to AnimatedVisibility (ComposeSectionRenderer, branch 0), built from the same
 * arguments in its field order: the sections' open flags and the one set of active filters they
 * all read.
 */
@Composable
fun RechangeFilterSections(
    composeParams: ComposeParams,
    hasSpecialFilters: MutableState<Boolean>,
    activeFilters: State<Set<Labelled>>,
    hasPrepMethods: MutableState<Boolean>,
    hasAdditives: MutableState<Boolean>,
    hasAllergens: MutableState<Boolean>,
    hasSortModes: MutableState<Boolean>,
) {
    ComposeSectionRenderer(composeParams, hasSpecialFilters, activeFilters, hasPrepMethods, hasAdditives, hasAllergens, hasSortModes, 0)
        .invoke(null, currentComposer, 0)
}
