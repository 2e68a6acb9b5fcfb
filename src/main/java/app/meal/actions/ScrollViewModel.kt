package app.meal.actions

import androidx.lifecycle.MutableLiveData
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import java.util.Date

/**
 * The view model of a scrolling day calendar (DayIndicatorContent mode 1): [planData] holds the
 * days that have a plan, each at its start, and the calendar marks them with a dot.
 */
class ScrollViewModel : BaseViewModel() {
    val planData = MutableLiveData<List<Date>>(emptyList())
}
