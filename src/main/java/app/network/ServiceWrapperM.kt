package app.network

import app.sync.RegularItemsFacade
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.RepetitiveRegularItem

/**
 * What the calendar loader (app.coroutines.CalendarPlanLoader) asks for the days of the plan that
 * have items: the user's repetitive items, whose dates count as days with items. [api] is this
 * wrapper itself, under the name the loader calls it by.
 */
class ServiceWrapperM(private val regularItems: RegularItemsFacade) {

    val api: ServiceWrapperM
        get() = this

    /** The user's repetitive items; none when they can't be read. */
    suspend fun fetchCalendarDays(): List<RepetitiveRegularItem> = regularItems.getRepetitiveItems()

    /** The user's repetitive items, or why they couldn't be read. */
    suspend fun fetchRepetitiveItems(): Response<List<RepetitiveRegularItem>> = regularItems.fetchRepetitiveItems()
}
