package checkin

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight

// Sorts records by registration date, newest first
class RecordDateComparator ( val fragment: CheckInFragment , val type: Int ) : Comparator<Any> {

    override fun compare ( o1: Any , o2: Any ) : Int {
        return when (type) {
            // Types 0 and 1 cast both records to Weight; any other type casts to ZalreTec, so a
            // mixed list throws ClassCastException.
            0, 1 -> {
                val d2 = (o2 as Weight).fetchRealRegistrationDate(fragment.requireContext())
                val d1 = (o1 as Weight).fetchRealRegistrationDate(fragment.requireContext())
                // Passing d2 before d1 reverses the order, so the newest date comes first.
                compareValues(d2, d1)
            }
            else -> {
                val d2 = (o2 as ZalreTec).fetchRealRegistrationDate(fragment.requireContext())
                val d1 = (o1 as ZalreTec).fetchRealRegistrationDate(fragment.requireContext())
                compareValues(d2, d1)
            }
        }
    }

}
