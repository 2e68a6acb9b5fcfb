package onboardingviewmodel

import androidx.lifecycle.ViewModel

/**
 * The planner foods (their ids) picked on the onboarding's foods screen, kept for the activity so
 * the screen shows them ticked when it opens again (or with the saved choice when editing).
 */
class SelectedFoodsViewModel : ViewModel() {
    val selectedFoodIds = ArrayList<String>()
}
