package app.coroutines

import app.common.mealsSortedByType
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerParams
import kotlin.jvm.internal.Ref
import user.UserUseCase

/** The planner steps' owner (PayWallLauncher) over the app's repositories. */
fun plannerOwner(): PayWallLauncher {
    val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
    val users = component.createRecipeRepository()
    return PayWallLauncher(
        users, component.createDailyPlanFacade(), UserUseCase(users),
        repository.DailyRecordRepository(component.createDailyRecordRepository2()), component.application.context,
    )
}

/**
 * The plan's "recalculate today's meals": the planner generates every meal of [record] again
 * (PlannerFetchCoroutine, [source] naming the screen), each answered meal's items going to its meal.
 * Answers the day filled, or null when the user or the planner's answer is missing.
 */
suspend fun generateDayMeals(record: DailyRecord, source: String): DailyRecord? {
    val owner = plannerOwner()
    val user = owner.userRepository.localDataSource.loadUser() ?: return null
    val params = PlannerParams(record.mealsSortedByType.map { it.fetchMealMusashiParam(user) }, source)
    val answer = PlannerFetchCoroutine(owner, params, record, Ref.ObjectRef<List<DailyRecord>>().also { it.element = listOf(record) }, true).invoke()
    return ((answer as? com.dalrivo.technologies.Draleto.refactor.core.bases.Response.Success<*>)?.data as? List<*>)
        ?.firstOrNull() as DailyRecord?
}
