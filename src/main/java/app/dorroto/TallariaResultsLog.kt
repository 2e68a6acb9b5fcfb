package app.dorroto

import app.analytics.flags.UserSession
import app.di.AppComponent
import app.di.BaseApplication
import app.sync.DraletoEventLogger
import app.sync.LogRepository
import app.sync.RegularItemsFacade
import app.tallaria.TallariaViewModel
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemTextToFoodResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults

// What TallariaResultsCoroutine (the results' report) reaches, written from its calls.

/** The text-to-food view model, under the name the results' report is given it by. */
typealias ComposeSetupLambda = TallariaViewModel

private val component: AppComponent
    get() = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent

/** The event logger the view model reports taps and searches through. */
val TallariaViewModel.eventLogger: DraletoEventLogger get() = tallariaApi.logger

/** The regular items' facade the view model was built with. */
val TallariaViewModel.regularItemsFacade: RegularItemsFacade get() = applicationPreferences.service

/** The user's activity log. */
val TallariaViewModel.logRepository: LogRepository get() = component.createLogRepository()

/**
 * The text-to-food session's event (UserSession.tallariaEvent): what was done with a result
 * ([action]: "notFound", "delete"), where the input came from ([origin]), the search's found
 * responses and the item ([itemName], [description]) it is registered for.
 */
class TallariaSessionEvent(
    var action: String? = null,
    var origin: String? = null,
    var responses: List<MealItemTextToFoodResponse?>? = null,
    var itemName: String? = null,
    var description: String? = null,
)

/** Stores [event] as it stands now in the signed-in user's log ("tallariaEvent" entries). */
suspend fun RegularItemsFacade.registerEvent(event: TallariaSessionEvent): Response<Boolean> =
    component.createLogServices().saveLog(
        UserSession.currentUser?.userID ?: "",
        mapOf(
            "type" to "tallariaEvent", "action" to event.action, "origin" to event.origin,
            "itemName" to event.itemName, "description" to event.description,
        )
    )

/**
 * Stores the search's results that the user kept ([results]) in the signed-in user's log, one
 * "tallariaResult" entry a result: the text searched, the item found, its score. Answers whether
 * any result was stored.
 */
suspend fun LogRepository.logTallariaResults(
    results: List<RegularItemResults>, databaseLanguage: String, isVoiceSearch: Boolean, fragmentSource: String,
): Boolean {
    val userId = UserSession.currentUser?.userID ?: return false
    var logged = false
    for (result in results) {
        val entry = mapOf(
            "type" to "tallariaResult", "query" to result.query, "objectId" to result.regularItem.objectId,
            "name" to result.regularItem.name, "score" to result.score, "mealId" to result.mealID,
            "databaseLanguage" to databaseLanguage, "voice" to isVoiceSearch, "source" to fragmentSource,
        )
        if (logServices.saveLog(userId, entry) is Response.Success) logged = true
    }
    return logged
}

/** A food's whole size: the servings taken times the chosen serving's weight (grams or millilitres). */
val com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food.totalSize: Double
    get() = selectedNumberOfServing * selectedServing.quantityGrams

/** The metric unit a serving's size is given in ("g", "ml"). */
val com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving.sizeLabelMetric: String
    get() = measure
