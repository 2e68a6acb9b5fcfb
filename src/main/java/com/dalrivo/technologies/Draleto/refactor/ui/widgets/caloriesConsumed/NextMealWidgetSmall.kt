/*
 * Runs the small variant of the meal widget, built on BaseMealWidget(1), and keeps the same
 * per-item helpers for image, name and portion text. Depending on the item, the image is a named
 * drawable, a Glide download bound to the widget, or loadSmallRecipeImage on an IO coroutine.
 * Redraws go to updateNextMealSmallWidget. An options change sends a language-wrapped context with
 * the new bundle, and onUpdate sends the received context with null options.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import food.FoodRepository
import image.ImageTransformation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.wrapLocale
import app.data.preferences.AppPreferences as PreferenceUtils
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import widgets.BaseMealWidget

class NextMealWidgetSmall : BaseMealWidget(1) {

    /**
     * lateinit with no assignment in this class; any read before assignment throws.
     */
    lateinit var preferencesStore: FoodRepository

    lateinit var nutritionRepository: UserRepository

    lateinit var caloriesUseCase: DailyRecordRepository2

    /**
     * Food gets a drawable resolved from generateIconFoodName. Recipe goes through three ordered
     * cases. QuickItem gets the fixed add-food icon. Other MealItem subtypes leave the view
     * unchanged.
     */
    fun loadItemImage (
        views: RemoteViews,
        viewId: Int,
        item: MealItem,
        context: Context,
        widgetId: Int
    ) {
        when (item) {
            is Food -> {
                val foodDrawableName = item.generateIconFoodName()
                val resPkg = context.packageName
                val resFoodId = "$resPkg:drawable/$foodDrawableName"
                // getIdentifier resolves the qualified drawable name to an id, or to 0 when
                // nothing matches.
                val resFoodIdInt = context.resources.getIdentifier(resFoodId, null, null)
                views.setImageViewResource(viewId, resFoodIdInt)
            }

            is Recipe -> {

                val resPkg = context.packageName
                val recipeDrawableName = item.generateIconRecipeName()
                val resRecipeId = "$resPkg:drawable/$recipeDrawableName"
                val resRecipeIdInt = context.resources.getIdentifier(resRecipeId, null, null)
                // It is created for every recipe but used only when a URL is loaded, where it
                // makes Glide update this widget id's views.
                val target = AppWidgetTarget(context, viewId, views, widgetId)

                when {
                    // Evaluated before the URL test, so AI-generated recipes never trigger a
                    // network load.
                    item.isGeneratedByAI -> {
                        views.setImageViewResource(viewId, resRecipeIdInt)
                    }

                    !item.pictureUrl.isNullOrEmpty() -> {
                        // The request is asynchronous, and the view changes only when the bitmap
                        // is ready, after the cropping and ImageTransformation steps.
                        Glide.with(context.applicationContext)
                            .asBitmap()
                            .load(item.pictureUrl)
                            .centerCrop()
                            .transform(ImageTransformation())
                            .into(target)
                    }

                    else -> {
                        // This fallback passes the drawable id found above to loadSmallRecipeImage
                        // and does not wait for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            loadSmallRecipeImage(this@NextMealWidgetSmall, item, views, viewId, resRecipeIdInt)
                        }
                    }
                }


            }

            is QuickItem -> {
                // Always the same icon for quick entries, whatever the item holds.
                views.setImageViewResource(viewId, R.drawable.ic_addfood)
            }
            else -> {

            }
        }

    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Null context or manager ends the call with no redraw.
        if (context != null) {
            // The stored app language is read fresh on every options change, so a changed setting
            // shows up in the next redraw.
            val localizedContext = context.wrapLocale(PreferenceUtils.getPreferences(context).getString(
                "APP_LANGUAGE",
                "").orEmpty())
            if (appWidgetManager != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    updateNextMealSmallWidget(this@NextMealWidgetSmall, localizedContext, newOptions, appWidgetManager, appWidgetId)
                }
            }
        }

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // One independent IO coroutine per widget id; the method returns before any of them
        // completes.
        for (widgetId in appWidgetIds) {
            CoroutineScope(Dispatchers.IO).launch {
                updateNextMealSmallWidget(this@NextMealWidgetSmall, context, null, appWidgetManager, widgetId)
            }
        }
    }

    companion object {
        const val defaultValue: Int = 0

        fun setItemName(
            views: RemoteViews,
            viewId: Int,
            item: MealItem,
            context: Context
        ) {
            // ifEmpty substitutes the noItemSelected text only for an empty name; any non-empty
            // name is shown as it is.
            views.setTextViewText(
                viewId,
                item.name.ifEmpty { context.getString(R.string.noItemSelected) })
        }

        fun setItemPortion(
            views: RemoteViews,
            viewId: Int,
            item: MealItem,
            user: User
        ) {
            // Food and Recipe pass the user's isImperialMassVolume flag, with false, to
            // generateNumberForMainPortion. QuickItem shows "100", and unmatched subtypes show
            // "else".
            views.setTextViewText(
                viewId, when (item) {

                    is Food -> {
                        item.generateNumberForMainPortion(user.isImperialMassVolume, false)
                    }
                    is Recipe -> {
                        item.generateNumberForMainPortion(user.isImperialMassVolume, false)
                    }
                    is QuickItem -> {
                        "100"
                    }
                    else -> {
                        "else"
                    }
                }
            )
        }
    }

}
