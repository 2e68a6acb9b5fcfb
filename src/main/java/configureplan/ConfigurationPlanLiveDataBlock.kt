package configureplan

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.viewModelScope
import app.plan.actions.ConfigurationPlanViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import kotlin.coroutines.CoroutineContext

/** The view model's scope context, which its LiveData blocks run in. */
val ConfigurationPlanViewModel.coroutineContext: CoroutineContext
    get() = viewModelScope.coroutineContext

/**
 * The health sync was turned off (DispatchAction 0): the stored user goes back to no sync type and
 * the sedentary level ("Fácil", level 1), as PlanExerciseViewModel.updateHealthSync does with
 * neither switch, and is saved; emits the save's Response (DataNotFound with nobody signed in).
 * [completion] is the continuation slot the decompiled callers fill with null.
 */
class ConfigurationPlanLiveDataBlock(
    private val viewModel: ConfigurationPlanViewModel,
    @Suppress("unused") private val completion: Any?,
) : suspend (LiveDataScope<Response<Boolean>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Response<Boolean>>) {
        val user = viewModel.planRepository.source.getCurrentUser()
        val preferences = user?.preferences?.exercisePreferences
        if (user == null || preferences == null) {
            scope.emit(Response.Error(Failure.DataNotFound()))
            return
        }
        preferences.healthSyncType = null
        preferences.setting = "F\u00e1cil"
        preferences.phyisicalActivityLevel = 1
        scope.emit(viewModel.planRepository.execute(user))
    }
}
