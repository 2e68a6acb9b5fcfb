package app.sync

import android.content.Context
import android.content.Intent
import app.adapter2.ProxyHandler
import app.analytics.flags.PdfHelper
import app.data.preferences.AppPreferences
import app.holder.TaggedHolder
import app.user.repository.TypedWrapper
import app.zalretec.FoodStore
import app.zalretec.NutritionCalculator
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.DailyPlanItemServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.MealsServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.PlanSyncService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.RecipeService
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import local.DailyRecordRepository
import local.ExerciseRepository
import local.RegularItemsRepository
import logging.AppLogger
import repository.MessageRepository
import room.RoomWrapper
import sync.SyncPair
import utils.FitiaUtils as DraletoUtils

/**
 * The user's meals: stored meals and meal items in Room, their documents on Firestore through
 * [mealsServices], recipes, plan sync and sharing. The constructor takes what
 * AppComponent.createMealsFacade builds, in that order.
 */
class MealRepository(
    @JvmField val mealsServices: MealsServices,
    @JvmField val nutritionCalculator: NutritionCalculator,
    private val dailyLogger: AppLogger,
    @JvmField val regularItemsRepository: RegularItemsRepository,
    private val authSession: TypedWrapper,
    @JvmField val dailyRecordRepository: DailyRecordRepository,
    @JvmField val foodStore: FoodStore,
    private val plannerFoodHandler: ProxyHandler,
    private val eventLogger: DraletoEventLogger,
    private val messageRepository: MessageRepository,
    private val draletoUtils: DraletoUtils,
    @JvmField val recipeService: RecipeService,
    private val mealPlanPair: SyncPair,
    private val planSession: TypedWrapper,
    @JvmField val userServices: UserServices,
    @JvmField val logServices: LogServices,
    @JvmField val planSyncService: PlanSyncService,
    private val mealItemWrapper: RoomWrapper,
    @JvmField val dailyPlanItemServices: DailyPlanItemServices,
    @JvmField val context: Context,
    private val preferences: AppPreferences,
    private val shoppingHolder: TaggedHolder,
    private val cloudFunctionApi: CloudFunctionApi,
    @JvmField val exerciseRepository: ExerciseRepository,
    private val secondEventLogger: DraletoEventLogger,
    private val secondUserServices: UserServices,
    private val fileExporter: PdfHelper,
    @JvmField val searchFacade: AlgoliaFacade
) {

    /**
     * A share intent (ACTION_SEND, plain text) for a recipe: [description] followed by the recipe's
     * link, which names the signed-in user as the one who shared it.
     */
    suspend fun createShareIntent(item: Recipe, description: String): Response<Intent> {
        val user = authSession.getUser()?.toUser() ?: return Response.Error(Failure.DataNotFound())
        return when (val link = mealsServices.generateRecipeFavoriteDynamicLinkToShare(item, item.selectedNumberOfServingType, user)) {
            is Response.Success -> {
                val text = listOf(description, item.name, link.data).filter { it.isNotBlank() }.joinToString("\n")
                Response.Success(Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                })
            }
            is Response.Error -> link
        }
    }
}
