package talrotra

import android.content.Context
import androidx.collection.ArrayMap
import app.di.AppComponent
import app.di.BaseApplication
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import app.user.repository.fetchBodyMeasures
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShoppingList
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListBuilder
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import dao.UserDaoImpl
import kotlinx.coroutines.tasks.await

/**
 * What the phase summary (FetchTalroTraDataUseCase and its three fetchers) reads from: the app's
 * context, the user's repository and the daily records.
 */
class AppSettings(
    val context: Context,
    val userRepository: UserRepository,
    val dailyRecordRepository: DailyRecordRepository2,
)

/** The signed-in user's session as the fetchers reach it: its user DAO ([UserDaoImpl]). */
class PhaseSession(val userDao: UserDaoImpl)

/** The user's stored weights for the phase summary: the session and the weight DAO. */
class PhaseWeights(val database: PhaseSession, val weightDao: WeightDaoImpl)

/** The user's stored body measures (BodyMesureModel rows) for the phase summary. */
class PhaseMeasures(val database: PhaseSession) {
    /** The session user's measures whose ids are among [ids]. */
    fun fetchBodyMeasuresByIds(ids: List<String>): List<BodyMesureModel> {
        val rows = ArrayMap<String, ArrayList<Any?>>().apply { put(database.userDao.getUserId(), ArrayList()) }
        database.userDao.fetchBodyMeasures(rows)
        val wanted = ids.toSet()
        return rows.values.flatten().filterIsInstance<BodyMesureModel>().filter { it.idZalreTec in wanted }
    }
}

private val component: AppComponent
    get() = (DraletoApplication.context.applicationContext as BaseApplication).generatedComponent() as AppComponent

/** The user's weights, read from the app's database with the signed-in session. */
val UserRepository.weightRepository: PhaseWeights
    get() {
        val session = component.createAuthSession()
        val database = component.database.get() as DraletoDatabase
        return PhaseWeights(PhaseSession(session.first as UserDaoImpl), WeightDaoImpl(database.weightDao(), session))
    }

/** The user's body measures, read from the app's database with the signed-in session. */
val UserRepository.zalreTecRepository: PhaseMeasures
    get() = PhaseMeasures(PhaseSession(component.createAuthSession().first as UserDaoImpl))

/** The stored weights with these ids (days without a weight have none), as immutable values. */
fun WeightDaoImpl.fetchWeightsByIds(ids: List<String>): List<WeightImmutable> =
    getByIds(ArrayList(ids)).map { WeightImmutable(it.uid, if (it.value == 0.0) null else it.value, it.registrationDateUTC, it.images, it.source) }

/** The shopping list's merged items of [foods] by section (ShoppingListBuilder); the user is not read. */
@Suppress("UNUSED_PARAMETER")
fun ShoppingList.Companion.fetchShoppingListFoods(foods: List<Food>, user: User, context: Context) =
    ShoppingListBuilder.fetchShoppingListFoods(foods, context)

/** How much of a food the phase's records hold: the times it was eaten (reading). */
val ShoppingListItem.quantity: Int
    get() = times

/**
 * The signed-in user's diet phases from the app's backend (GET /api/v1/users/{userID}/phases), as
 * [SafeCallRunner] runs it; a refused call throws, so the runner turns it into an error response.
 */
suspend fun app.sync.BackendFacade.fetch(): com.dalrivo.technologies.Draleto.refactor.core.bases.Response<List<com.dalrivo.technologies.Draleto.refactor.data.remote.services.phases.PhaseDTO>> {
    val user = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser
        ?: throw com.dalrivo.technologies.Draleto.refactor.core.bases.Failure.DataNotFound()
    val token = "Bearer " + (user.getIdToken(false).await().token
        ?: throw com.dalrivo.technologies.Draleto.refactor.core.bases.Failure.DataNotFound())
    val response = client.getAllPhases(token, user.uid.ifEmpty { userId })
    check(response.isSuccessful) { "phases refused: HTTP ${response.code()}" }
    return com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success(response.body().orEmpty())
}
