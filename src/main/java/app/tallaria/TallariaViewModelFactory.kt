package app.tallaria

import analytics.AnalyticsTracker
import api.SenkuApi
import app.FoodRepository
import app.data.preferences.AppPreferences
import app.di.AppComponent
import app.network.ServiceHolder
import app.sync.CompositeHelper
import app.ui.callbacks3.DailyRecordByDateUseCase
import holder.ItemHolder
import repository.DailyRecordRepository

/**
 * Builds the text-to-food view model from the application component: the days through the daily
 * records, the user through the component's user repository, taps and searches reported through
 * the component's event logger, the regular items through their facade. Each argument sits in the
 * position of the constructor's parameter.
 */
object TallariaViewModelFactory {

    @JvmStatic
    fun create(component: AppComponent): TallariaViewModel = TallariaViewModel(
        DailyRecordRepository(component.createDailyRecordRepository2()),
        component.createRecipeRepository(),
        FoodRepository(),
        DailyRecordByDateUseCase(component.createCalendarRepository()),
        SenkuApi(component.createUserRepository()),
        CompositeHelper(component.sharedPreferences.get() as AppPreferences),
        ItemHolder(),
        ServiceHolder(component.createRegularItemsFacade()),
        AnalyticsTracker()
    )
}
