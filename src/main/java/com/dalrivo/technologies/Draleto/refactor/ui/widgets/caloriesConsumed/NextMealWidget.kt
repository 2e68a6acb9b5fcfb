/*
 * Renders a meal widget on top of BaseMealWidget. Its helpers fill one RemoteViews slot with an
 * item's image, name or portion. Images come from a bundled drawable looked up by name, from a URL
 * loaded by Glide into the widget, or from loadRecipeImage on an IO coroutine. Redraws go to
 * updateNextMealWidget: a size or options change passes a context wrapped with the stored app
 * language plus the new options, and a plain update passes the raw context and null options.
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

class NextMealWidget : BaseMealWidget(0){

    /**
     * None of the three lateinit fields is assigned here, and any read before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferencesStore: FoodRepository

    lateinit var nutritionRepository: UserRepository

    lateinit var caloriesUseCase: DailyRecordRepository2

    /**
     * Chooses the image source by item type. Food and QuickItem always set a resource right away,
     * Recipe may fill the view later, and any other MealItem leaves the view untouched.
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
                // The name is a full "package:drawable/name" reference, so the type and package
                // arguments are null. getIdentifier returns 0 when no drawable has that name.
                val resFoodIdInt = context.resources.getIdentifier(resFoodId, null, null)
                views.setImageViewResource(viewId, resFoodIdInt)
            }

            is Recipe -> {

                val resPkg = context.packageName
                val recipeDrawableName = item.generateIconRecipeName()
                val resRecipeId = "$resPkg:drawable/$recipeDrawableName"
                val resRecipeIdInt = context.resources.getIdentifier(resRecipeId, null, null)
                // The target ties the load to this view id and widget id, so Glide can push the
                // bitmap into this widget once it arrives.
                val target = AppWidgetTarget(context, viewId, views, widgetId)

                when {
                    // This check comes first, so a recipe flagged as AI-generated always gets the
                    // bundled drawable, even if it has a picture URL.
                    item.isGeneratedByAI -> {
                        views.setImageViewResource(viewId, resRecipeIdInt)
                    }

                    !item.pictureUrl.isNullOrEmpty() -> {
                        // Loading through the application context keeps the request independent of
                        // any component's lifecycle. The bitmap is center-cropped before
                        // ImageTransformation is applied.
                        Glide.with(context.applicationContext)
                            .asBitmap()
                            .load(item.pictureUrl)
                            .centerCrop()
                            .transform(ImageTransformation())
                            .into(target)
                    }

                    else -> {
                        // With neither the flag nor a URL, the looked-up resource id is handed to
                        // loadRecipeImage on an IO coroutine, and this method returns at once.
                        CoroutineScope(Dispatchers.IO).launch {
                            loadRecipeImage(this@NextMealWidget, item, views, viewId, resRecipeIdInt)
                        }
                    }
                }


            }

            is QuickItem -> {
                // Quick items have no picture of their own and always show the same add-food icon.
                views.setImageViewResource(viewId, R.drawable.ic_addfood)
            }
            else -> {

            }
        }

    }

    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Both platform arguments are nullable here, and nothing is redrawn unless context and
        // manager are both present.
        if (context != null) {
            // orEmpty turns a missing preference into a non-null String, so wrapLocale always
            // receives one.
            val localizedContext = context.wrapLocale(PreferenceUtils.getPreferences(context).getString(
                "APP_LANGUAGE",
                "").orEmpty())
            if (appWidgetManager != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    updateNextMealWidget(this@NextMealWidget, localizedContext, newOptions, appWidgetManager, appWidgetId)
                }
            }
        }

    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id is redrawn in its own IO coroutine with no options bundle.
        for (widgetId in appWidgetIds) {
            CoroutineScope(Dispatchers.IO).launch {
                updateNextMealWidget(this@NextMealWidget, context, null, appWidgetManager, widgetId)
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
            // An empty item name falls back to the noItemSelected string resource.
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
            // Food and Recipe format their main portion using the user's imperial mass/volume
            // setting. A QuickItem always shows the literal "100", and any other type shows the
            // literal "else".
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
