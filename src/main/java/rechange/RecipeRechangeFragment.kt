package rechange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.observers.DispatchCollector
import app.plainscreens.plainScreenView
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechange
import kotlinx.coroutines.launch

/**
 * A suggested recipe replacement's page (its content beyond the recipe's name is told by no file):
 * the recipe ([recipeRechange]) and its bookmarked copy, kept from the bookmark
 * changes (DispatchCollector kind 13).
 */
class RecipeRechangeFragment : Fragment() {

    val viewModel: RechangeBookmarksViewModel by activityViewModels()

    /** The suggestion shown, set by the pager that builds the page; none until then. */
    var recipeRechange: RecipeRechange? = null

    /** The saved bookmark's recipe matching this page, once one was found. */
    var bookmarkedRecipe: Recipe? = null
        private set

    fun updateBookmark(recipe: Recipe) {
        bookmarkedRecipe = recipe
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, listOfNotNull(recipeRechange?.recipe?.name))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookmarkEvent.collect(DispatchCollector(this@RecipeRechangeFragment, 13))
        }
    }
}
