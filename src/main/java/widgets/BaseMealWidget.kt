package widgets

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.NextMealWidget
import com.dalrivo.technologies.Draleto.refactor.ui.widgets.caloriesConsumed.NextMealWidgetSmall
import generated.ComponentInjectable

/**
 * The base of the next-meal widgets (Hilt's generated base of an @AndroidEntryPoint receiver): on
 * the first broadcast it fills the widget's repositories from the application's component, then
 * hands the broadcast on. [kind] is 0 for the next-meal widget and 1 for its small form.
 */
abstract class BaseMealWidget(val kind: Int) : AppWidgetProvider() {

    /** The application context, kept from the first broadcast for the work the widget finishes later. */
    @Volatile
    var appContext: Context? = null
        private set

    @Volatile
    private var injected = false
    private val injectionLock = Any()

    override fun onReceive(context: Context, intent: Intent) {
        appContext = context.applicationContext
        if (!injected) {
            synchronized(injectionLock) {
                if (!injected) {
                    val owner = context.applicationContext as ComponentInjectable
                    inject(owner.generatedComponent() as AppComponent)
                    injected = true
                }
            }
        }
        super.onReceive(context, intent)
    }

    /** Sets the food repository, the user repository and the daily records of the widget. */
    private fun inject(component: AppComponent) {
        when (this) {
            is NextMealWidget -> {
                preferencesStore = AppComponent.provideFoodRepository(component)
                nutritionRepository = component.createRecipeRepository()
                caloriesUseCase = component.createDailyRecordRepository2()
            }
            is NextMealWidgetSmall -> {
                preferencesStore = AppComponent.provideFoodRepository(component)
                nutritionRepository = component.createRecipeRepository()
                caloriesUseCase = component.createDailyRecordRepository2()
            }
        }
    }
}
