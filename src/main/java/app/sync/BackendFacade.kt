package app.sync

import android.content.Context
import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoBackendApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.MealStore
import local.PlanItemRepository

/**
 * The app's own backend (check-ins and diet phases) through [client], beside the stored plan
 * items and meals. The constructor takes what AppComponent.createBackendFacade builds, in that
 * order.
 */
class BackendFacade(
    @JvmField val planItemRepository: PlanItemRepository,
    @JvmField val mealStore: MealStore,
    private val authSession: TypedWrapper,
    private val userServices: UserServices,
    @JvmField val client: DraletoBackendApiClient,
    private val preferences: AppPreferences,
    private val context: Context
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
