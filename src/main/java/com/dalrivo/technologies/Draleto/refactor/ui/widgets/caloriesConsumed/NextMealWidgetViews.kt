package com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import food.FoodRepository
import image.ImageTransformation
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The next-meal widgets: the meal of today's record that comes next at this hour, its calories
 * and its first items (three in the widget, one in the small form), each with its icon or photo,
 * name and portion. A tap opens the app.
 */

private class ItemRow(val row: Int, val image: Int, val name: Int, val portion: Int)

private val ITEM_ROWS = listOf(
    ItemRow(R.id.widget_next_meal_item1, R.id.widget_next_meal_item1_image, R.id.widget_next_meal_item1_name, R.id.widget_next_meal_item1_portion),
    ItemRow(R.id.widget_next_meal_item2, R.id.widget_next_meal_item2_image, R.id.widget_next_meal_item2_name, R.id.widget_next_meal_item2_portion),
    ItemRow(R.id.widget_next_meal_item3, R.id.widget_next_meal_item3_image, R.id.widget_next_meal_item3_name, R.id.widget_next_meal_item3_portion)
)

/**
 * The meal type whose time it is at [now]: breakfast before 10:00, mid-morning before 12:00,
 * lunch before 16:00, mid-afternoon before 19:00, dinner after.
 */
internal fun mealTypeAt(now: Date): Int {
    val hour = Calendar.getInstance().apply { time = now }.get(Calendar.HOUR_OF_DAY)
    return when {
        hour < 10 -> 0
        hour < 12 -> 1
        hour < 16 -> 2
        hour < 19 -> 3
        else -> 4
    }
}

/** The first meal of the day from the current meal type on; after the last one, the last meal. */
internal fun nextMeal(record: DailyRecord, now: Date = Date()): Meal? {
    val meals = record.mealProgress.meals.sortedBy { it.mealTypeModel.id }
    val current = mealTypeAt(now)
    return meals.firstOrNull { it.mealTypeModel.id >= current } ?: meals.lastOrNull()
}

/**
 * Draws the widget [appWidgetId]: [layout] with as many item rows as [rows] allows. [options]
 * (the widget's size options, when the host sent new ones) give one row less below 110 dp of
 * height.
 */
private suspend fun updateNextMealViews(
    context: Context,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int,
    options: Bundle?,
    layout: Int,
    rows: Int,
    users: UserRepository,
    records: DailyRecordRepository2,
    loadImage: (RemoteViews, Int, MealItem, Context, Int) -> Unit,
    setName: (RemoteViews, Int, MealItem, Context) -> Unit,
    setPortion: (RemoteViews, Int, MealItem, User) -> Unit
) {
    val user = users.getCurrentUser()
    val record = (records.getDailyRecordByDate(Date()) as? Response.Success<DailyRecord?>)?.data
    val meal = record?.let { nextMeal(it) }
    val views = RemoteViews(context.packageName, layout)
    val heightDp = (options ?: appWidgetManager.getAppWidgetOptions(appWidgetId))
        ?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT) ?: 0
    val shown = if (heightDp in 1 until 110 && rows > 1) rows - 1 else rows
    val items = meal?.fetchMealItems().orEmpty().take(shown)

    views.setTextViewText(
        R.id.widget_next_meal_title,
        if (meal != null && user != null) meal.mealTypeModel.fetchMealNameWithSelectedLanguage(context, user)
        else context.getString(R.string.noItemSelected)
    )
    views.setTextViewText(
        R.id.widget_next_meal_calories,
        if (meal != null) meal.progressCalories.roundToInt().toString() + " / " + meal.targetCalories.roundToInt() + " kcal" else ""
    )
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
        val pending = PendingIntent.getActivity(
            context, appWidgetId, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_next_meal_root, pending)
    }
    ITEM_ROWS.take(rows).forEachIndexed { index, row ->
        val item = items.getOrNull(index)
        views.setViewVisibility(row.row, if (item != null) View.VISIBLE else View.GONE)
        if (item != null) {
            setName(views, row.name, item, context)
            if (user != null) setPortion(views, row.portion, item, user)
        }
    }
    if (items.isEmpty()) {
        // An empty meal shows the first row with the "no item" text and the add-food icon.
        views.setViewVisibility(ITEM_ROWS[0].row, View.VISIBLE)
        views.setTextViewText(ITEM_ROWS[0].name, context.getString(R.string.noItemSelected))
        views.setTextViewText(ITEM_ROWS[0].portion, "")
        views.setImageViewResource(ITEM_ROWS[0].image, R.drawable.ic_addfood)
    }
    appWidgetManager.updateAppWidget(appWidgetId, views)
    // Glide's widget targets must be started on the main thread; they update the widget again
    // when a photo arrives.
    withContext(Dispatchers.Main) {
        items.forEachIndexed { index, item -> loadImage(views, ITEM_ROWS[index].image, item, context, appWidgetId) }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}

suspend fun updateNextMealWidget(
    widget: NextMealWidget,
    context: Context,
    options: Bundle?,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) = updateNextMealViews(
    context, appWidgetManager, appWidgetId, options, R.layout.widget_next_meal, 3,
    widget.nutritionRepository, widget.caloriesUseCase,
    widget::loadItemImage, NextMealWidget.Companion::setItemName, NextMealWidget.Companion::setItemPortion
)

suspend fun updateNextMealSmallWidget(
    widget: NextMealWidgetSmall,
    context: Context,
    options: Bundle?,
    appWidgetManager: AppWidgetManager,
    appWidgetId: Int
) = updateNextMealViews(
    context, appWidgetManager, appWidgetId, options, R.layout.widget_next_meal_small, 1,
    widget.nutritionRepository, widget.caloriesUseCase,
    widget::loadItemImage, NextMealWidgetSmall.Companion::setItemName, NextMealWidgetSmall.Companion::setItemPortion
)

/**
 * The photo of a recipe logged without one: the picture of its recipe document (objectId), read
 * through the meals facade; without a photo there, the recipe's bundled drawable [fallbackRes].
 */
private suspend fun loadRecipePicture(
    store: FoodRepository,
    recipe: Recipe,
    views: RemoteViews,
    viewId: Int,
    fallbackRes: Int,
    context: Context,
    appWidgetId: Int
) {
    val document = (store.mealRepository.recipeService.fetchRecipe(recipe.objectId) as? Response.Success)?.data
    val url = (document?.get("pictureUrl") ?: document?.get("pictureURL"))?.toString()?.takeIf { it.isNotBlank() }
    withContext(Dispatchers.Main) {
        if (url != null) {
            Glide.with(context.applicationContext)
                .asBitmap()
                .load(url)
                .centerCrop()
                .transform(ImageTransformation())
                .into(AppWidgetTarget(context, viewId, views, appWidgetId))
        } else {
            views.setImageViewResource(viewId, fallbackRes)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }
    }
}

/** The widget's id is not known here, so the photo is pushed to every next-meal widget. */
suspend fun loadRecipeImage(widget: NextMealWidget, recipe: Recipe, views: RemoteViews, viewId: Int, fallbackRes: Int) {
    val context = widget.appContext ?: return
    val manager = AppWidgetManager.getInstance(context)
    val ids = manager.getAppWidgetIds(android.content.ComponentName(context, NextMealWidget::class.java))
    ids.forEach { loadRecipePicture(widget.preferencesStore, recipe, views, viewId, fallbackRes, context, it) }
}

suspend fun loadSmallRecipeImage(widget: NextMealWidgetSmall, recipe: Recipe, views: RemoteViews, viewId: Int, fallbackRes: Int) {
    val context = widget.appContext ?: return
    val manager = AppWidgetManager.getInstance(context)
    val ids = manager.getAppWidgetIds(android.content.ComponentName(context, NextMealWidgetSmall::class.java))
    ids.forEach { loadRecipePicture(widget.preferencesStore, recipe, views, viewId, fallbackRes, context, it) }
}
