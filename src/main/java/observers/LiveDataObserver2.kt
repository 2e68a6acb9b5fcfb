package observers

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.recipes.RecipesFragment
import recipes.adapter.RecipeListAdapter

/**
 * Observer of a recipe search of the recipes tab ([kind] 20): shows the recipes found for
 * [query] in the search list, or the empty text, and remembers which recipes were shown for the
 * search history.
 */
class LiveDataObserver2(
    val fragment: RecipesFragment,
    val query: String,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        // A result for an older query than the one in the field is dropped.
        if (binding.searchEditText.text.toString().trim() != query) return
        val recipes = (value as? List<*>).orEmpty().filterIsInstance<Recipe>()
        ViewUtils.setVisible(binding.searchShimmer, false)
        fragment.searchedItems.clear()
        recipes.forEach { fragment.searchedItems.add(it.objectId) }
        if (recipes.isEmpty()) {
            ViewUtils.setVisible(binding.searchResultsRecycler, false)
            ViewUtils.setVisible(binding.searchEmptyText, true)
            return
        }
        val user = fragment.mUserViewModel ?: return
        ViewUtils.setVisible(binding.searchEmptyText, false)
        ViewUtils.setVisible(binding.searchResultsRecycler, true)
        val shown = ArrayList<Recipe>(recipes)
        val all = ArrayList<Recipe>(recipes)
        binding.searchResultsRecycler.adapter =
            RecipeListAdapter(fragment.requireContext(), user, shown, all, fragment, user.country)
        binding.searchResultsRecycler.layoutManager = LinearLayoutManager(fragment.requireContext())
    }
}
