package app.auth

import app.holder.TaggedHolder
import app.ui.actions2.FoodSynonymReplacer
import app.user.repository.TypedWrapper
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.toPlannerFood
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The main screen's access to the sign-in session of the main screen. HomeViewModel receives it as
 * a constructor dependency. The meal suggestions screen's one ([RechangeViewModelFactory]) is built
 * with the stored planner foods ([plannerFoods], the localized planner food table) and the stored
 * session ([authSession]) and loads the planner foods of the signed-in user from them.
 */
class SessionManager(
    private val plannerFoods: TaggedHolder? = null,
    private val authSession: TypedWrapper? = null,
) {
    /**
     * The stored planner foods as the signed-in user's planner foods (named for the user's
     * database language and country, in table order); none without a stored user or table.
     */
    suspend fun load(): List<PlannerFood> = withContext(Dispatchers.IO) {
        val holder = plannerFoods ?: return@withContext emptyList()
        val user = authSession?.getUserWithRelations()?.toUser() ?: return@withContext emptyList()
        val replacer = FoodSynonymReplacer(AppContextProvider.appContext(), user.country, user.databaseLanguage)
        holder.loadLocalizedPlannerFoods().mapIndexed { index, food -> food.toPlannerFood("", index, user, replacer) }
    }
}
