/*
 * Captures five values in a (Composer, Int) function object and, when invoked, passes four of them
 * plus the composer to one of five aliased functions chosen by the fifth, variant. The file-level
 * Suppress lets it call updateChangedFlags, which is internal to the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.meal.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.bumptech.glide.d_2.Companion.t as renderRecipeFilters
import com.bumptech.glide.d_2.Companion.h as showRecipeFilters
import com.bumptech.glide.d_2.Companion.n as RecipeFilterRow
import com.bumptech.glide.d_2.Companion.j as RecipeFiltersSection
import com.bumptech.glide.d_2.Companion.b as RecipeFilterGroup

/**
 * The changed argument is ignored; every branch passes updateChangedFlags(3649) instead.
 */
class RecipeFilterContent(
    private val expanded: Boolean,
    private val composeParams: ComposeParams,
    private val recipeFiltersSelected: Set<*>,
    private val onChange: (Set<*>) -> Unit,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * Example: variant 2 calls RecipeFilterRow, while any value outside 0 to 3, such as -1 or 7,
     * calls RecipeFilterGroup.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // variant selecciona la sección de filtros que se vuelve a componer
        when (variant) {
            0 -> renderRecipeFilters(expanded, composeParams, recipeFiltersSelected, onChange, composer, updateChangedFlags(3649))
            1 -> showRecipeFilters(expanded, composeParams, recipeFiltersSelected, onChange, composer, updateChangedFlags(3649))
            2 -> RecipeFilterRow(expanded, composeParams, recipeFiltersSelected, onChange, composer, updateChangedFlags(3649))
            3 -> RecipeFiltersSection(expanded, composeParams, recipeFiltersSelected, onChange, composer, updateChangedFlags(3649))
            else -> RecipeFilterGroup(expanded, composeParams, recipeFiltersSelected, onChange, composer, updateChangedFlags(3649))
        }
    }
}
