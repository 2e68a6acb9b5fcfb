/*
 * Reports the outcome of one text-to-food search to analytics and to the shared session event.
 * invoke runs once per search in a fixed order. It logs the items found and the texts not found,
 * then drops search results whose uniqueID was also added, then logs added and deleted items. It
 * passes the filtered list to logRepository and ends with a voice success event or, for text
 * searches only, a final log event. UserSession.tallariaEvent is one shared object: its action,
 * origin, itemName and description are overwritten in place before each registerEvent call through
 * regularItemsFacade.
 */
package app.dorroto

import app.planner2.isPremium
import android.os.Bundle
import android.util.Log
import app.priveria.ui.BundleFactory
import app.helpers.AppHelpers
import app.analytics.flags.UserSession
import app.sync.DraletoEventLogger
import app.sync.b
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.Serving
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.FoodTallariaItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemNotFound
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealItemTextToFoodResponse
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults
import Qj.o_2
import units.UnitConverter

/**
 * The constructor lists are only read here, never modified. Each logEvent or b call made directly
 * in this class sits inside a check that fragmentSource is the empty string. Session events
 * registered through regularItemsFacade have no such check.
 */
@Suppress("unused")
class TallariaResultsCoroutine(
    private val foundResponses: ArrayList<MealItemTextToFoodResponse>,
    private val notFoundResponses: ArrayList<MealItemNotFound>,
    private val addedResults: ArrayList<RegularItemResults>,
    private val deletedResults: ArrayList<RegularItemResults>,
    private val searchResults: List<RegularItemResults>,
    private val tallariaViewModel: ComposeSetupLambda,
    private val databaseLanguage: String,
    private val isVoiceSearch: Boolean,
    private val fragmentSource: String,
    private val currentUser: User,
    private val isPremiumFlag: String,
    private val isVoiceFlag: Boolean
) {

    /**
     * As an operator, invoke lets callers run the object itself. The voice success event depends
     * on both logTallariaResults and the added and deleted lists, so that check has to follow the
     * list processing.
     */
    suspend operator fun invoke() {
        // This logger is used for the found and not-found sections; the later sections read
        // tallariaViewModel.eventLogger again for each item or step.
        val analytics = tallariaViewModel.eventLogger

        // ===== TALLARIA FOUND LOGGING =====
        // Log de items encontrados por Search
        // Events are only sent when no fragment source is set
        for (mealItemsResponse in foundResponses) {
            // The voice and text branches build the same search, name, brand, language and score
            // keys. Voice adds premium and country and always sends tallariaVoiceFound; text picks
            // the premium or plain event name.
            if (isVoiceSearch) {
                // An exception is only printed, so one bad response skips its own event and the
                // loop goes on with the next response.
                try {
                    if (fragmentSource == "") {
                        val bundle = Bundle()
                        bundle.putString("search", mealItemsResponse.search)
                        bundle.putString("name", mealItemsResponse.item._source.name)
                        // A missing brand is sent as an empty string, so the brand key is present
                        // in every found bundle.
                        val brandName = mealItemsResponse.item._source.brand?.name ?: ""
                        bundle.putString("brand", brandName)
                        bundle.putString("database_language", databaseLanguage)
                        bundle.putString("databaseLanguage", databaseLanguage)
                        bundle.putString("language", isPremiumFlag)
                        // The search hit's _score goes into the bundle as a Double under
                        // elasticScore.
                        bundle.putDouble(
                            "elasticScore",
                            mealItemsResponse.item._score
                        )
                        bundle.putBoolean("premium", currentUser.isPremium())
                        bundle.putString("language", currentUser.language)
                        bundle.putString("country", currentUser.country)
                        Log.d("logEvent", "---------- setTallariaVoiceFound $bundle ==============")
                        Log.d("LogEvent", bundle.toString())
                        analytics.firebaseAnalytics().logEvent("tallariaVoiceFound", bundle)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    if (fragmentSource == "") {
                        val bundle = Bundle()
                        bundle.putString("search", mealItemsResponse.search)
                        bundle.putString("name", mealItemsResponse.item._source.name)
                        val brandName = mealItemsResponse.item._source.brand?.name ?: ""
                        bundle.putString("brand", brandName)
                        bundle.putString("database_language", databaseLanguage)
                        bundle.putString("databaseLanguage", databaseLanguage)
                        bundle.putString("language", isPremiumFlag)
                        bundle.putDouble("elasticScore", mealItemsResponse.item._score)
                        // Premium status here comes from DraletoEventLogger, not from
                        // currentUser.isPremium(), and it only changes the event name; the bundle
                        // is the same either way.
                        if (DraletoEventLogger.isPremiumUser) {
                            Log.d("logEvent", "---------- tallariaFoundPremium NEW ==============")
                            Log.d("LogEvent", bundle.toString())
                            analytics.firebaseAnalytics().logEvent("tallariaFoundPremium", bundle)
                        } else {
                            Log.d("logEvent", "---------- setTallariaFound ==============")
                            Log.d("LogEvent", bundle.toString())
                            analytics.firebaseAnalytics().logEvent("tallariaFound", bundle)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // ===== TALLARIA NOT FOUND LOGGING =====
        // Log de MealItems NO encontrados por Search
        if (notFoundResponses.isNotEmpty()) {
            for (notFoundResponse in notFoundResponses) {
                for (notFoundText in notFoundResponse.mealItemsNotFound) {
                    if (fragmentSource == "") {
                        if (DraletoEventLogger.isPremiumUser) {
                            Log.d("logEvent", "---------- tallariaNotFoundPremium NEW ==============")
                            // The premium and plain branches pass the same bundle contents and
                            // differ only in the event name given with it.
                            analytics.firebaseAnalytics().b(
                                BundleFactory.create(
                                    "search", notFoundText,
                                    "database_language", databaseLanguage
                                ).apply {
                                    putString("databaseLanguage", databaseLanguage)
                                    putString("language", isPremiumFlag)
                                },
                                "tallariaNotFoundPremium"
                            )
                        } else {
                            Log.d("logEvent", "---------- setTallariaNotFound ==============")
                            analytics.firebaseAnalytics().b(
                                BundleFactory.create(
                                    "search", notFoundText,
                                    "database_language", databaseLanguage
                                ).apply {
                                    putString("databaseLanguage", databaseLanguage)
                                    putString("language", isPremiumFlag)
                                },
                                "tallariaNotFound"
                            )
                        }
                    }
                    // The voice work for a not-found text runs only when isVoiceSearch is true.
                    // Its Firebase event is still gated by fragmentSource, but the session event
                    // below is not.
                    if (isVoiceSearch) {
                        if (fragmentSource == "") {
                            val bundle = Bundle()
                            bundle.putBoolean("premium", currentUser.isPremium())
                            bundle.putString("database_language", currentUser.databaseLanguage)
                            bundle.putString("language", currentUser.language)
                            bundle.putString("country", currentUser.country)
                            bundle.putString("search", notFoundText)
                            bundle.putString("database_language", databaseLanguage)
                            // logAndGetAnalytics returns a nullable value; when it returns null,
                            // the safe call skips logEvent and no tallariaVoiceNotFound event is
                            // sent.
                            AppHelpers.logAndGetAnalytics(
                                "========== logevent setTallariaVoiceNotFound ", bundle,
                                " =========", "LogEvent", analytics
                            )?.logEvent("tallariaVoiceNotFound", bundle)
                        }
                        // UserSession.tallariaEvent is shared state. Its action and origin are
                        // overwritten on every not-found text, and it is skipped when null.
                        val event = UserSession.tallariaEvent
                        if (event != null) {
                            event.action = "notFound"
                        }
                        if (event != null) {
                            event.origin = "Voice"
                        }
                        if (event != null) {
                            val responses = event.responses
                            if (responses != null) {
                                // The event is registered once per response, with that response's name
                                for (response in responses) {
                                    // The same event object is registered once per response, with
                                    // itemName changed in between. For responses named A and B it
                                    // is registered twice and ends up with itemName B. A null
                                    // response or a null link in the chain sets itemName to null.
                                    event.itemName = response?.item?._source?.name
                                    tallariaViewModel.regularItemsFacade.registerEvent(event)
                                }
                            }
                        }
                    }
                }
            }
        }

        // ===== PROCESS ADDED AND DELETED RESULTS =====
        // Remover duplicados de searchResults
        val cleanedList = mutableListOf<RegularItemResults>()
        for (searchItem in searchResults) {
            var isDuplicate = false
            for (addedItem in addedResults) {
                if (addedItem.regularItem.uniqueID == searchItem.regularItem.uniqueID) {
                    isDuplicate = true
                    break
                }
            }
            if (!isDuplicate) {
                cleanedList.add(searchItem)
            }
        }
        
        // Log de items agregados
        for (addedItem in addedResults) {
            // A brand is only taken when the regular item is a Food; any other type gets no brand
            // key in the bundle.
            var name: String? = null
            val brand = if (addedItem.regularItem is Food) {
                name = (addedItem.regularItem as Food).brand
                name
            } else {
                null
            }
            val analyticsInstance = tallariaViewModel.eventLogger
            val itemId = addedItem.regularItem.objectId
            val itemName = addedItem.regularItem.name
            val query = addedItem.query
            // One bundle per added item. The two conditions below cannot both hold, so each added
            // item sends at most one event, and none when fragmentSource is not empty.
            val bundle = BundleFactory.create("query", query, "object_id", itemId)
            bundle.putString("name", itemName)
            bundle.putString("database_language", databaseLanguage)
            if (brand != null) {
                bundle.putString("brand", brand)
            }
            // Text searches send tallariaAdd or tallariaAddPremium, chosen by
            // DraletoEventLogger.isPremiumUser. The event goes out only if logAndGetAnalytics
            // returns non-null.
            if (!isVoiceSearch && fragmentSource == "") {
                if (DraletoEventLogger.isPremiumUser) {
                    AppHelpers.logAndGetAnalytics(
                        "---------- log event tallariaAddPremium ", bundle,
                        " ==============", "logEvent", analyticsInstance
                    )?.logEvent("tallariaAddPremium", bundle)
                } else {
                    AppHelpers.logAndGetAnalytics(
                        "---------- log event setTallariaAdd ", bundle,
                        " ==============", "logEvent", analyticsInstance
                    )?.logEvent("tallariaAdd", bundle)
                }
            }
            // Voice searches add the user's premium status, languages and country to the bundle
            // before sending tallariaVoiceAdd.
            if (isVoiceSearch && fragmentSource == "") {
                bundle.putBoolean("premium", currentUser.isPremium())
                bundle.putString("database_language", currentUser.databaseLanguage)
                bundle.putString("databaseLanguage", currentUser.databaseLanguage)
                bundle.putString("language", currentUser.language)
                bundle.putString("country", currentUser.country)
                Log.d("LogEvent", "========== logevent setTallariaVoiceAdd =========")
                analyticsInstance.firebaseAnalytics().logEvent("tallariaVoiceAdd", bundle)
            }
        }
        
        // Log de items eliminados
        for (deletedItem in deletedResults) {
            // Items that were added again are not reported as deleted
            if (addedResults.any { it.regularItem.uniqueID == deletedItem.regularItem.uniqueID }) {
                continue
            }
            val regularItem = deletedItem.regularItem
            // Only FoodTallariaItem and RecipeTallaria are handled; a deleted item of any other
            // type falls through the when with nothing logged or registered.
            when (regularItem) {
                is FoodTallariaItem -> {
                    val analyticsInstance = tallariaViewModel.eventLogger
                    val originalInput = regularItem.originalInput
                    val name = regularItem.name
                    val brand = regularItem.brand
                    val actualScore = deletedItem.score
                    // For foods a null brand is passed to logTallariaDelete as an empty string,
                    // while recipes pass null. fragmentSource and isVoiceSearch are handed on, so
                    // any gating happens inside that method.
                    analyticsInstance.logTallariaDelete(originalInput, name, brand ?: "", actualScore, databaseLanguage, isPremiumFlag, isVoiceSearch, currentUser, fragmentSource)
                    val event = UserSession.tallariaEvent
                    if (event != null) {
                        event.action = "delete"
                    }
                    if (event != null) {
                        event.origin = "Voice"
                    }
                    // An empty brand is treated like a missing one, and both give an empty label
                    // instead of a dangling dash.
                    val shownBrand = if (brand != null && brand.length > 0) brand else null
                    val brandLabel = if (shownBrand == null) "" else "- $shownBrand"
                    // The size in parentheses is added only when the selected serving is not the
                    // default one; the food case uses totalSize.
                    val servingOption = if (!regularItem.selectedServing.validateIfItIsServingsDefault()) {
                        "(${regularItem.totalSize} ${regularItem.selectedServing.sizeLabelMetric})"
                    } else {
                        ""
                    }
                    if (event != null) {
                        // Example: name Rice, brand B, formatDecimal giving 1.5, serving name cup,
                        // totalSize 200 and label g give "Rice - B - 1.5 cup(200 g)". Without a
                        // brand the result is "Rice  - 1.5 cup(200 g)" with two spaces.
                        event.description = "${regularItem.name} $brandLabel - ${UnitConverter.formatDecimal(regularItem.selectedNumberOfServing, 1)} ${regularItem.selectedServing.servingNamesWithoutQuantity}$servingOption"
                    }
                    if (event != null) {
                        tallariaViewModel.regularItemsFacade.registerEvent(event)
                    }
                }
                is RecipeTallaria -> {
                    val analyticsInstance = tallariaViewModel.eventLogger
                    val originalInput = regularItem.originalInput
                    val name = regularItem.name
                    val actualScore = deletedItem.score
                    analyticsInstance.logTallariaDelete(originalInput, name, null, actualScore, databaseLanguage, isPremiumFlag, isVoiceSearch, currentUser, fragmentSource)
                    // Recipes get the same shared event and the same action and origin as foods.
                    // Their description never includes a brand.
                    val event = UserSession.tallariaEvent
                    if (event != null) {
                        event.action = "delete"
                    }
                    if (event != null) {
                        event.origin = "Voice"
                    }
                    // When this returns null, no session event is registered for the recipe,
                    // although logTallariaDeleted has already been sent.
                    val firstServing: Serving? = o_2.F0(regularItem.servingsCalculated(currentUser.databaseLanguage))
                    if (firstServing != null) {
                        // Unlike the food case, the size shown comes from firstServing.size rather
                        // than from a total on the item.
                        val servingOption = if (!regularItem.selectedServing.validateIfItIsServingsDefault()) {
                            "(${firstServing.size} ${regularItem.selectedServing.sizeLabelMetric})"
                        } else {
                            ""
                        }
                        if (event != null) {
                            // Example: name Soup, formatDecimal giving 2, serving name bowl, with
                            // the default serving selected gives "Soup - 2 bowl".
                            event.description = "${regularItem.name} - ${UnitConverter.formatDecimal(regularItem.selectedNumberOfServing, 1)} ${regularItem.selectedServing.servingNamesWithoutQuantity}$servingOption"
                        }
                        if (event != null) {
                            tallariaViewModel.regularItemsFacade.registerEvent(event)
                        }
                    }
                }
            }
        }

        // Only the filtered search results are passed, so items the user added are not logged
        // again as plain results. The returned boolean is used only in the voice success check
        // below.
        val wasLogProcessingSuccessful = tallariaViewModel.logRepository.logTallariaResults(cleanedList, databaseLanguage, isVoiceSearch, fragmentSource)

        // ===== DEBUG PRINTS =====
        println("addedTallariaResults $addedResults")
        println("deletedTallariaResults $deletedResults")
        println("tallariaResultsFiltered $cleanedList")
        // Voice success is sent only when nothing was added, nothing was deleted and
        // logTallariaResults returned false.
        if (addedResults.isEmpty() && !wasLogProcessingSuccessful && deletedResults.isEmpty() && isVoiceSearch) {
            val successAnalytics = tallariaViewModel.eventLogger
            if (fragmentSource == "") {
                Log.d("LogEvent", "========== logevent setTallariaVoiceSuccess =========")
                val bundle = Bundle()
                // The success bundle uses only the user's own premium status, languages and
                // country. It carries no search text or item data.
                bundle.putBoolean("premium", currentUser.isPremium())
                bundle.putString("database_language", currentUser.databaseLanguage)
                bundle.putString("databaseLanguage", currentUser.databaseLanguage)
                bundle.putString("language", currentUser.language)
                bundle.putString("country", currentUser.country)
                successAnalytics.firebaseAnalytics().logEvent("tallariaVoiceSuccess", bundle)
            }
        }
        // Voice searches end here, so tallariaLog and tallariaLogPremium are sent only for text
        // searches.
        if (isVoiceSearch) {
            return
        }
        val logAnalytics = tallariaViewModel.eventLogger
        if (fragmentSource == "") {
            // The final event carries only database_language. Its name is chosen by the same
            // DraletoEventLogger premium flag used in the earlier sections.
            if (DraletoEventLogger.isPremiumUser) {
                Log.d("logEvent", "---------- log event tallariaLogPremium ==============")
                logAnalytics.firebaseAnalytics().b(
                    Bundle().apply { putString("database_language", databaseLanguage) },
                    "tallariaLogPremium"
                )
            } else {
                Log.d("logEvent", "---------- log event setTallariaLog ==============")
                logAnalytics.firebaseAnalytics().b(
                    Bundle().apply { putString("database_language", databaseLanguage) },
                    "tallariaLog"
                )
            }
        }
    }
}
