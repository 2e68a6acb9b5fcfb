package com.bumptech.glide

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.locale.Labelled
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * The list the meal suggestions' filter sections (RecipeFiltersHeader, h, t, RecipeFilterRow) open
 * below their header. The filters a section offers are not in the tree (no file names a filter
 * value), so the list shows what the section is given: the active filters, each as a selected chip
 * (d_2.z) that a tap removes from the rechange view model's active filters. [context] is the
 * sections' context, not needed here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun RecipeFilterOptions(recipeFiltersSelected: Set<*>, composeParams: ComposeParams, @Suppress("UNUSED_PARAMETER") context: Context) {
    FlowRow(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (filter in recipeFiltersSelected) {
            val label = (filter as? Labelled)?.label ?: filter.toString()
            val onClick: () -> Any? = {
                if (filter is Labelled) {
                    composeParams.rechangeViewModel!!.removeFilter(filter)
                }
            }
            d_2.z(label, true, onClick, currentComposer, 0)
        }
    }
}
