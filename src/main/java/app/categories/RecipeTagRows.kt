package app.categories

import android.view.View
import app.recipes.coroutines.AvailableRecipesFragment
import app.util3.PayWallBinding
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RecipeTagsForRecycler

/**
 * The row of a recipe tag (RecipeTagsAdapter's DaySummaryViewHolder, SwitchingClickListener kind 6):
 * its background is the tag's on/off state. The row's binding is the merged PayWallBinding, whose
 * root is the row itself.
 */
val PayWallBinding.tagLayout: View
    get() = root

/**
 * A tag of the recipe filter was switched on or off (SwitchingClickListener kind 6, tag [name]):
 * the filter takes the on/off state of [tags] (matched by key) and counts its recipes again.
 */
fun AvailableRecipesFragment.updateSelectedTags(name: String?, tags: List<RecipeTagsForRecycler>) {
    filterData.recipeTags.forEach { tag ->
        tags.firstOrNull { it.tagKey == tag.tagKey }?.let { tag.isEnabled = it.isEnabled }
    }
    onPreferenceApplied()
}
