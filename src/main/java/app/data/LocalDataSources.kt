package app.data

import app.sync.UserLocalDataSource
import app.sync.UserRepository
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * The stored data the progress tracker reads and writes: the weights (Room, through [weightDao])
 * and the signed-in user's row (through [userLocalDataSource] and [userRepository]).
 */
class LocalDataSources(
    private val weightDao: WeightDaoImpl,
    private val userLocalDataSource: UserLocalDataSource,
    private val userRepository: UserRepository,
) {

    /** The application's context (the shortcuts' default list reads its strings). */
    val context: android.content.Context
        get() = com.dalrivo.technologies.Draleto.refactor.DraletoApplication.context

    /** Every stored weight, oldest first, emitted once per collection. */
    fun getAllWeights(): Flow<List<WeightImmutable>> = flow {
        emit(weightDao.getAll().sortedBy { it.registrationDateUTC }.map { it.toImmutable() })
    }.flowOn(Dispatchers.IO)

    /** The stored weights registered at or after [registrationDate] (epoch millis). */
    suspend fun getWeightsByDate(registrationDate: Long): List<WeightImmutable> = withContext(Dispatchers.IO) {
        weightDao.getAll().filter { it.registrationDateUTC.time >= registrationDate }.map { it.toImmutable() }
    }

    /** The signed-in user's stored row, or null when no one is signed in. */
    suspend fun getUserModel(): UserModel? = withContext(Dispatchers.IO) { userLocalDataSource.loadUserModel() }

    /** Stores the order of the progress cards on the user. */
    suspend fun saveProgressCardsOrder(order: List<String>) {
        userRepository.updateWidgetOrder(order)
    }

    /** Stores [weight] in place of the stored one with the same id. */
    suspend fun saveWeight(weight: Weight): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            weightDao.replaceWeight(weight.toModel())
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /** After a weight is saved the user read before is stale (it carries the weights). */
    suspend fun onWeightSaved(weight: Weight) {
        userRepository.clearCache()
    }

    /** Writes [weight] again, so an edit of a stored weight replaces it. */
    suspend fun updateWeight(weight: Weight) {
        withContext(Dispatchers.IO) { weightDao.replaceWeight(weight.toModel()) }
    }

    /** Removes the stored weight of [weight]'s day (one check-in a day). */
    suspend fun deleteWeight(weight: Weight): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            val day = weight.realRegistrationDate ?: weight.registrationDateUTC
            weightDao.deleteBetween(day, day)
            userRepository.clearCache()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    private fun Weight.toModel(): WeightModel =
        WeightModel(uid, userRepository.userId, value ?: 0.0, registrationDateUTC, ArrayList(images), source)

    private fun WeightModel.toImmutable(): WeightImmutable =
        WeightImmutable(uid, if (value == 0.0) null else value, registrationDateUTC, images, source)
}
