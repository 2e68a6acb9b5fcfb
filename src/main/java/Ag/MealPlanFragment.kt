package Ag

import androidx.fragment.app.Fragment

/**
 * The base the minifier left under this name for QuestionFivePhysicalFragment (the physical-activity
 * question of the quick record). The screen takes its view model from the activity
 * (activityViewModels()) and nothing else is injected, so the base adds nothing to Fragment.
 */
abstract class MealPlanFragment : Fragment()
