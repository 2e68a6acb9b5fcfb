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
 * A detail page held in a sheet (the food and recipe detail screens; what they show is told by no
 * file, so their arguments): it consumes the sheet's drag requests ([DetailSheetViewModel.isDraggable])
 * with DispatchCollector kind [dragKind].
 */
abstract class DetailPageFragment(private val dragKind: Int) : Fragment() {

    val mealsViewModel: DetailSheetViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, argumentLines(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            mealsViewModel.isDraggable.collect(DispatchCollector(this@DetailPageFragment, dragKind))
        }
    }
}
