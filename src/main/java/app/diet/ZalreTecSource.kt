package app.diet

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import java.util.Date

/** The user's body measures as the progress history reads them: the ones on the stored user. */
class ZalreTecSource(private val users: UserRepository) {

    /** The stored user's body measures registered at [date] (epoch milliseconds) or later. */
    suspend fun loadBodyMeasures(date: Long): List<ZalreTecImmutable> {
        val from = Date(date)
        return users.getLocalUser()?.bodyMeasures.orEmpty()
            .map { it.toZalreTecImmutable() }
            .filter { !it.fetchRealRegistrationDate().before(from) }
    }

    /** All of the stored user's body measures. */
    suspend fun execute(): List<ZalreTecImmutable> = loadBodyMeasures(0L)
}

/** Where [ZalreTecHistory] reads the body measures from. */
fun UserRepository.getZalreTecSource(): ZalreTecSource = ZalreTecSource(this)
