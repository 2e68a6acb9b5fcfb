package dailyrecord

import Q7.AppHelpers
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

/** The daily record's composables in the compiled form ComposableLambdaDispatcher calls them in. */
object DailyRecordComponents {

    /** One day of the week strip ([AppHelpers.DayProgressItem]). */
    @JvmStatic
    fun DailyRecordDay(date: Date, record: DailyRecord, composer: T0.n_2, changed: Int) =
        AppHelpers.DayProgressItem(date, record, composer, changed)
}
