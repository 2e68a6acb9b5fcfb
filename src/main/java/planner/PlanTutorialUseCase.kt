package planner

import prefs.SharedPreferencesItem

/** Whether the plan shows the recipes tip; null forgets the choice. */
class PlanTutorialUseCase(private val preferences: SharedPreferencesItem) {

    operator fun invoke(show: Boolean?) {
        preferences.putFlag("SHOW_RECIPES_TIP", show)
    }
}
