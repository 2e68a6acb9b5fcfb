package app.progress

import app.chart.SwipeDirection
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable

/** What the progress tracker's screen asks of its view model (ProgressActions2 answers it). */
interface ProgressTrackerActions {
    /** The titles the tapped widget shows. */
    fun onWidgetClicked(item: ProgressTrackerWidgetUi): List<String>

    fun onEditWeightClick(item: WeightImmutable?)

    fun onEditBodyMeasuresClick(item: WeightImmutable?)

    fun onSwipeToChangeRange(direction: SwipeDirection)

    fun onSwipeToChangeRange2(direction: SwipeDirection)

    fun searchQuery(query: String)
}
