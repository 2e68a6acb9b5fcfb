package fooddetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.observers.DispatchCollector
import app.plainscreens.argumentLines
import app.plainscreens.plainScreenView
import kotlinx.coroutines.launch

/**
 * A food's detail screen (its content is told by no file: it shows what its arguments hold); it
 * consumes the sheet's drag requests ([DetailSheetViewModel.isDraggable], DispatchCollector kind 19).
 */
class FoodDetailFragment : Fragment() {

    val mealsViewModel: DetailSheetViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, argumentLines(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            mealsViewModel.isDraggable.collect(DispatchCollector(this@FoodDetailFragment, 19))
        }
    }
}
