/*
 * Handles a fragment result whose behaviour depends on kind. For kind 0 the fragment is treated as
 * a RechangeFragment. The FilterData is read from the bundle and compared with the view model's
 * current filter, and the result reports which filter groups changed. The filter is then stored
 * and the recipe list is rebuilt. Any other kind only dismisses the fragment as a bottom sheet.
 */
package app.meal.suggestions

import android.os.Build
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.FilterData

class FilterResultListener(
    private val kind: Int,
    private val fragment: Any,
) {

    /**
     * The cast of fragment depends on kind, so a mismatched pair throws ClassCastException.
     */
    fun onResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val f = fragment as RechangeFragment
                val filterData: FilterData? =
                    if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable(
                            "FILTER_DATA_SELECTED",
                            FilterData::class.java
                        )
                    } else {
                        bundle.getSerializable(
                            "FILTER_DATA_SELECTED"
                        ) as? FilterData
                    }

                filterData?.let { newFilter ->

                    fun checkFilterType(tagType: String, previousFilter: FilterData?): Boolean {
                        // Returns false when there is no previous filter; otherwise compares the
                        // tag lists of one type in order, so previous [A, B] against new [B, A]
                        // counts as a change.
                        val previousFilterType =
                            previousFilter?.recipeTags?.filter { it.tagType == tagType } ?: return false
                        val currentFilterType =
                            newFilter.recipeTags.filter { it.tagType == tagType }
                        return previousFilterType != currentFilterType
                    }

                    val activeTagsCount = newFilter.recipeTags.filter { it.isEnabled }.size

                    val previousFilter = f.mPlanViewmodel.currentFilter

                    // With no previous filter every change flag below ends up false.
                    val timeDurationChange = previousFilter
                        ?.let { it.timeDuration != newFilter.timeDuration }
                        ?: false

                    val caloriesRangeChange = previousFilter
                        ?.let { it.rangeCalories != newFilter.rangeCalories }
                        ?: false

                    val attributesChange = checkFilterType("Atributos", previousFilter)
                    val specialsChange = checkFilterType("Especiales", previousFilter)
                    val dietaryPreferencesChange =
                        checkFilterType("Preferencias Alimentarias", previousFilter)
                    val tasteChange = checkFilterType("Sabores", previousFilter)
                    val toolsChange = checkFilterType("Herramientas", previousFilter)

                    // The mUserViewModel!! assertion throws if the user view model is null.
                    f.draletoAnalyticManager.setSuggestionsFiltersShowResults(
                        f.mUserViewModel!!.isPremium,
                        timeDurationChange,
                        caloriesRangeChange,
                        attributesChange,
                        specialsChange,
                        dietaryPreferencesChange,
                        tasteChange,
                        toolsChange
                    )
                } ?: run {
                    f.mPlanViewmodel.currentFilter = null
                }

                // Overwrites the filter with whatever was read, so a missing or mistyped bundle
                // value clears it; the list is cleared before showRecipes so the reload starts
                // empty.
                f.mPlanViewmodel.currentFilter = filterData
                f.recipeList.clear()
                f.showRecipes()
            }
            else -> {
                (fragment as BottomSheetDialogFragment).dismiss()
            }
        }
    }
}
