package interests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.adapter2.ProxyHandler
import app.analytics.flags.UserSession
import app.sync.TeamFacade
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.InterestModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The interests the teams' interests screen offers (kinds of food, activities and goals, as stored
 * on the device through [interestSource], the interest table's queries, once [teams] has stored the
 * server's) and the save of the user's chosen interests to the user's document through [userServices].
 */
class InterestsViewModel(
    private val interestSource: ProxyHandler,
    private val userServices: UserServices,
    private val teams: TeamFacade,
) : BaseViewModel() {

    /** The server's interests stored in the interest table, once for the screen's loads. */
    private val serverInterests = viewModelScope.async(Dispatchers.IO, CoroutineStart.LAZY) { teams.syncInterests() }

    /** The kinds of food, in their order; empty until loaded. */
    val foodData = MutableLiveData<List<Interest>>()

    /** The activities, in their order. */
    val activityData = MutableLiveData<List<Interest>>()

    /** The goals (objectives), in their order. */
    val objectiveData = MutableLiveData<List<Interest>>()

    fun loadFoodInterests() = load(TYPE_FOOD, foodData)

    fun loadActivityInterests() = load(TYPE_ACTIVITY, activityData)

    fun loadObjectiveInterests() = load(TYPE_OBJECTIVE, objectiveData)

    /**
     * Writes each field of [interests] ("interestsFoods", "interestsActivities": the chosen ids) to
     * the signed-in user's document; emits true once all were written, or the first failure.
     */
    fun updateInterests(interests: Map<String, List<Int>>): LiveData<Response<Boolean>> = liveData(Dispatchers.IO) {
        val userId = UserSession.currentUser?.userID ?: ""
        for ((field, ids) in interests) {
            val written = userServices.updateFieldUserInFirebase(userId, field, ids)
            if (written is Response.Error) {
                changeStateFailure(written.failure)
                emit(written)
                return@liveData
            }
        }
        emit(Response.Success(true))
    }

    private fun load(type: Int, target: MutableLiveData<List<Interest>>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                serverInterests.await()
                val models = interestSource.loadInterestsByType(type)
                target.postValue(models.sortedBy { it.orderNumber }.map { it.toInterest(type) })
            } catch (e: Exception) {
                changeStateFailure(e)
            }
        }
    }

    /** An interest row as the screen shows it: its number (the digits ending the uid), name and order. */
    private fun InterestModel.toInterest(type: Int): Interest =
        Interest(
            id = uid.takeLastWhile { it.isDigit() }.ifEmpty { "0" },
            name = name,
            orderNumber = orderNumber,
            category = type,
            usersCount = score,
        )

    companion object {
        const val TYPE_OBJECTIVE = 0
        const val TYPE_FOOD = 1
        const val TYPE_ACTIVITY = 2
    }
}
