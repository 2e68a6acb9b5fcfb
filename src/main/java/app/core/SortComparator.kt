package app.core

import app.progress.CheckInViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec

/**
 * Orders the check-in's body measures by their day (the day in the id, else the registration date):
 * mode 2 newest first, as the measures list shows them after a save (SaveZalreTecBlock); any other
 * mode oldest first. [viewModel] is the check-in view model the list belongs to.
 */
class SortComparator(val viewModel: CheckInViewModel, val mode: Int) : Comparator<ZalreTec> {
    override fun compare(o1: ZalreTec, o2: ZalreTec): Int {
        val first = o1.realRegistrationDate ?: o1.registrationDateUTC
        val second = o2.realRegistrationDate ?: o2.registrationDateUTC
        return if (mode == 2) second.compareTo(first) else first.compareTo(second)
    }
}
