package app.planner2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.auth.deleteMealItems
import app.coroutines.saveMealItems
import app.coroutines.syncDailyRecordMeals
import app.di.AppComponent
import app.di.BaseApplication
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.actions2.SerializationUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import java.util.Date
import java.util.UUID
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

// PlannerViewModel's members under the names and parameters the plan screen's dispatchers call.

/**
 * Makes [dailyRecord] the day the plan shows, as the copy-meal observer (ObserverCallback case 0)
 * applies a day it changed: with [updateAll] its slot in the loaded plan is replaced too, and with
 * [calculateResources] the pages waiting for a day are told it is there (the two flags of
 * setDailyRecordDefaults(dailyRecord, updatePlanData, notifyDailyRecordLoaded)).
 */
fun PlannerViewModel.setDailyRecordDefaults(dailyRecord: DailyRecord, calculateResources: Boolean, updateAll: Boolean) =
    setDailyRecordDefaults(dailyRecord, updatePlanData = updateAll, notifyDailyRecordLoaded = calculateResources)

/**
 * Empties the day the plan shows (the three-dots menu's "clear the day"): every meal loses its
 * items and the day its exercises; the day is then stored. Nothing happens before a day is loaded.
 */
fun PlannerViewModel.deleteAllExercisesAndMeals() {
    val record = dailyRecordLive.value ?: return
    deleteStoredMealItems(record.mealProgress.meals.flatMap { it.fetchMealItems() }, record.dailyRecordID)
    record.mealProgress.meals.forEach { it.clearMealItems() }
    record.exercises.clear()
    updateDailyRecord(record)
}

/**
 * Deletes the stored rows of [items] (the meal tables: foods, recipes, planner foods, quick items)
 * and, with [exercisesOfDay], the exercise rows of that day: the day's record row does not
 * hold them (the meal tables do), so a re-read day would bring them back.
 */
fun PlannerViewModel.deleteStoredMealItems(items: List<MealItem>, exercisesOfDay: String? = null) {
    viewModelScope.launch(Dispatchers.IO) {
        val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
        val meals = component.createMealsFacade()
        meals.deleteMealItems(items)
        component.createRegularItemsRepository().deleteAll(items.filterIsInstance<QuickItem>().map { it.toModel() })
        exercisesOfDay?.let { id ->
            val rows = meals.dailyRecordRepository.rows
            listOf(rows.singleExercises, rows.defaultExercises, rows.recurrentExercises, rows.syncExercises)
                .forEach { it.deleteOwners(listOf(id)) }
        }
    }
}

/**
 * Stores the meal rows of [record] (each meal's targets, progress and picture): [updateDailyRecord]
 * writes only the record's own row.
 */
fun PlannerViewModel.saveStoredMeals(record: DailyRecord) {
    viewModelScope.launch(Dispatchers.IO) {
        val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
        component.createMealsFacade().syncDailyRecordMeals(record)
    }
}

/** Stores the rows of [items] added to a meal of the day (foods, recipes, planner foods, quick items). */
fun PlannerViewModel.saveStoredMealItems(items: List<MealItem>) {
    viewModelScope.launch(Dispatchers.IO) {
        val component = (DraletoApplication.appContext as BaseApplication).generatedComponent() as AppComponent
        component.createMealsFacade().saveMealItems(items)
        component.createRegularItemsRepository().insertAll(items.filterIsInstance<QuickItem>().map { it.toModel() })
    }
}

/**
 * Puts copies of [items] (new ids, not eaten, ordered after the meal's items) in [meal], in place
 * of its items when [replace] is set, and stores the copies' rows (deleting the replaced ones);
 * the caller stores the day.
 */
fun PlannerViewModel.putMealItemCopies(meal: Meal, items: List<MealItem>, replace: Boolean, userID: String) {
    if (replace) {
        deleteStoredMealItems(meal.fetchMealItems())
        meal.clearMealItems()
    }
    saveStoredMealItems(addMealItemCopies(meal, items, userID))
}

/**
 * Puts copies of [items] in [meal] as [addMealItemCopies] does, in place of its items when [replace] is
 * set, and stores the copies' rows (deleting the replaced ones) on the calling thread; answers the copies.
 */
fun app.sync.MealRepository.storeMealItemCopies(meal: Meal, items: List<MealItem>, replace: Boolean, userID: String): List<MealItem> {
    if (replace) {
        deleteMealItems(meal.fetchMealItems())
        regularItemsRepository.deleteAll(meal.fetchMealItems().filterIsInstance<QuickItem>().map { it.toModel() })
        meal.clearMealItems()
    }
    return addMealItemCopies(meal, items, userID).also { copies ->
        saveMealItems(copies)
        regularItemsRepository.insertAll(copies.filterIsInstance<QuickItem>().map { it.toModel() })
    }
}

/** Puts into [meal] copies of [items] (new ids, not eaten, in [meal] of [userID]) after its own items; answers the copies. */
fun addMealItemCopies(meal: Meal, items: List<MealItem>, userID: String): List<MealItem> {
    val mealUID = MealModel.generateMealModelID(userID, meal.realRegistrationDate, meal.uid)
    val copies = items.map { item ->
        (SerializationUtils.deepCopy(item) as MealItem).also {
            it.uniqueID = UUID.randomUUID().toString()
            it.mealUID = mealUID
            it.isEaten = false
        }
    }
    meal.addOrderToNewItems(copies)
    meal.addMealItems(copies)
    return copies
}

/**
 * The food or recipe a shared link names (OwnerFragmentState case 4: the creator's id, the item's
 * document id and whether it is a recipe), read from the creator's saved items
 * (Usuarios/{creatorID}/favoritos/{mealItemId}); an Error when it can't be read or parsed.
 */
fun PlannerViewModel.fetchMealItem(creatorID: String, mealItemId: String, isRecipe: Boolean): LiveData<Response<MealItem>> =
    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val response: Response<MealItem> = try {
            val document = FirebaseFirestore.getInstance().collection("Usuarios").document(creatorID)
                .collection("favoritos").document(mealItemId).get().await()
            Response.Success(mealItemOf(document.data ?: throw Failure.DataNotFound(), isRecipe))
        } catch (e: Exception) {
            Response.Error(e)
        }
        emit(response)
    }

/**
 * Marks the servings of the day as being adjusted (the meal menu's "adjust servings"); the
 * adjustment clears it when it ends (createAdjustServingsLiveData).
 */
fun PlannerViewModel.markAsProcessing() {
    loading = true
}

/**
 * The food or recipe a link names by its catalogue id (OwnerFragmentState case 4): the document
 * [objectId] of recetasFirebase for a recipe, else of alimentosFirebase, read as fetchMealItem
 * reads a saved item; an Error when it can't be read or parsed.
 */
fun PlannerViewModel.fetchMealItemByObjectId(objectId: String, isRecipe: Boolean): LiveData<Response<MealItem>> =
    liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        val response: Response<MealItem> = try {
            Response.Success(fetchCatalogueItem(objectId, isRecipe))
        } catch (e: Exception) {
            Response.Error(e)
        }
        emit(response)
    }

/**
 * The catalogue's food or recipe [objectId] (recetasFirebase for a recipe, else alimentosFirebase);
 * DataNotFound when the document is missing.
 */
internal suspend fun fetchCatalogueItem(objectId: String, isRecipe: Boolean): MealItem {
    val collection = if (isRecipe) "recetasFirebase" else "alimentosFirebase"
    val document = FirebaseFirestore.getInstance().collection(collection).document(objectId).get().await()
    return mealItemOf(document.data ?: throw Failure.DataNotFound(), isRecipe)
}

/** A stored food or recipe document read as the item it holds. */
internal fun mealItemOf(data: Map<String, Any>, isRecipe: Boolean): MealItem {
    val gson = Gson()
    val json = gson.toJson(data)
    return if (isRecipe) gson.fromJson(json, Recipe::class.java) else gson.fromJson(json, Food::class.java)
}

/** The plan's analytics (Firebase Analytics of the app), as the plan's tap logs reach it. */
class PlanAnalyticsHolder(val analytics: FirebaseAnalytics)

val PlannerViewModel.analyticsHolder: PlanAnalyticsHolder
    get() = PlanAnalyticsHolder(FirebaseAnalytics.getInstance(DraletoApplication.appContext))

/** The plan's stores under the name its day fetch reaches them by (the day store: DailyRecordRepository2). */
class PlanStores(val dailyRecordRepository: Any)

val PlannerViewModel.paywallActions: PlanStores
    get() = PlanStores(dailyRecordRepository.records)

/** Makes the day a fetch brought ([response]) the plan's day, and stores it (DailyRecordFetchCoroutine). */
class SaveDailyRecordCoroutine(private val viewModel: PlannerViewModel, private val response: Response.Success<DailyRecord?>) {
    fun execute() {
        response.data?.let { viewModel.updateDailyRecord(it) }
    }
}

/**
 * The plan settings' refresh (ComposeClickActions kind 3): the stored record of the day of [startDate] (the plan of
 * [startDate] to [endDate], one day when they are the same day), read once when observed; null when none is stored.
 */
fun PlannerViewModel.loadAndFilterMealPlan(startDate: Date, endDate: Date): LiveData<DailyRecord?> =
    getDailyRecordByDate(startDate)
