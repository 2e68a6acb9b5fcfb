package app.plan.actions

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

/**
 * The plan configuration's access to the user: the profile is saved in Room through [source] and
 * the changed plan fields are sent to the user's document. Every write answers with a Response
 * (Error carries the cause), so the configuration screens can tell a failed save.
 */
class UserPlanRepository(val source: UserRepository) {

    /** This repository, under the name the sync step reads it by. */
    val dataSource: UserPlanRepository get() = this

    /** The stored user, read when observed (null while nobody is signed in). */
    val state: androidx.lifecycle.LiveData<User?>
        get() = androidx.lifecycle.liveData { emit(source.getCurrentUser()) }

    /** Saves [user] in Room. */
    suspend fun saveUser(user: User) {
        source.saveUser(user)
    }

    /** Saves [user] and sends its whole plan (diet) to the document. */
    suspend fun execute(user: User): Response<Boolean> = try {
        source.saveUser(user)
        source.updateUserFields(dietFieldsOf(user), true)
    } catch (e: Exception) {
        Response.Error(e)
    }

    /** Saves [user] and sends the given body [measures] (null values are left out). */
    suspend fun execute(measures: HashMap<String, Any?>, user: User): Response<Boolean> = try {
        source.saveUser(user)
        val fields = HashMap<String, Any>()
        measures.forEach { (key, value) -> if (value != null) fields[key] = value }
        source.updateUserFields(fields, true)
    } catch (e: Exception) {
        Response.Error(e)
    }

    /**
     * Changes how the plan suggests meals ([planType], the planner suggestion type) and whether the
     * planner is on ([isPlannerOn]), then saves the user.
     */
    suspend fun updateDiet(user: User, planType: Int, isPlannerOn: Boolean): Response<Boolean> = try {
        user.diet.plannerSuggestionType = planType
        user.diet.isPlannerOn = isPlannerOn
        user.diet.requireUpdatePlan = true
        execute(user)
    } catch (e: Exception) {
        Response.Error(e)
    }

    /** Saves [user] as updated on [date] and answers with the saved user. */
    suspend fun updateUserData(user: User, date: Date): Response<User> = try {
        source.saveUser(user)
        when (val response = source.updateUserFields(dietFieldsOf(user).apply { put("lastUpdate", date) }, true)) {
            is Response.Success -> Response.Success(user)
            is Response.Error -> response
        }
    } catch (e: Exception) {
        Response.Error(e)
    }

    /** Sends the stored plan of [user] to the document again. */
    suspend fun syncUser(user: User): Response<Boolean> = source.updateUserFields(dietFieldsOf(user), true)

    /** The plan fields of the user document. */
    fun dietFieldsOf(user: User): HashMap<String, Any> {
        val diet = user.diet
        val fields = hashMapOf<String, Any>(
            "isPlannerOn" to diet.isPlannerOn,
            "requireUpdatePlan" to diet.requireUpdatePlan,
            "plannerSuggestionType" to diet.plannerSuggestionType,
            "isUsingEquivalentServingSizes" to diet.isUsingEquivalentServingSizes,
            "numberOfMeals" to diet.numberOfMeals,
            "goal" to diet.goal,
            "targetWeight" to diet.targetWeight,
            "initialWeight" to diet.initialWeight,
            "weightChangeVelocity" to diet.weightChangeVelocity,
            "selectedMealTypes" to ArrayList(diet.selectedMealTypes),
            "mealProportions" to ArrayList(diet.mealProportions.map { it.toHashMap() }),
        )
        diet.mealVarietyLevel?.let { fields["mealVarietyLevel"] = it }
        return fields
    }
}
