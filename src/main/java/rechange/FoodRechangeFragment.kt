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
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FoodRechange
import kotlinx.coroutines.launch

/**
 * A suggested food replacement's page (its content beyond the food is told by no file): the food
 * ("foodRechange"), and whether it is bookmarked, kept up to date from the bookmark changes
 * (DispatchCollector kind 12).
 */
class FoodRechangeFragment : Fragment() {

    val viewModel: RechangeBookmarksViewModel by activityViewModels()

    @Suppress("DEPRECATION")
    val food: FoodRechange by lazy { requireArguments().getSerializable("foodRechange") as FoodRechange }

    /** Whether a saved bookmark is this food. */
    var isBookmarked = false
        private set

    fun setBookmarked(bookmarked: Boolean) {
        isBookmarked = bookmarked
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, listOf(food.toString()))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookmarkEvent.collect(DispatchCollector(this@FoodRechangeFragment, 12))
        }
    }
}
