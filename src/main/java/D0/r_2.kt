package D0

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import java.util.Date

/**
 * Restart blocks the minifier merged: [kind] 5 reruns the week strip's day item
 * (`Q7.AppHelpers.DayProgressItem`). Kind 29 (`com.facebook.appevents.AppUtils.wrapContent`) waits
 * for the content type that function takes (`l5.h_2`), which no file defines yet.
 */
class r_2(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            5 -> Q7.AppHelpers.DayProgressItem(first as Date, second as DailyRecord, composer, flags)
            else -> throw IllegalArgumentException("restart kind $kind")
        }
    }
}
