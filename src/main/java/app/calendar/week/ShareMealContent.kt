package app.calendar.week

import android.view.View
import app.pushnotification.sheet.HomeViewModel

/**
 * The day card's share callback (MealDayContent branch 0 hands it the card's view once drawn): the
 * activity's HomeViewModel, as PlanItems.MealRow passes it.
 */
typealias ShareMealContent = HomeViewModel

/** Keeps the drawn day card's view for sharing (HomeViewModel.shareMealView). */
operator fun HomeViewModel.invoke(view: View) {
    shareMealView = view
}
