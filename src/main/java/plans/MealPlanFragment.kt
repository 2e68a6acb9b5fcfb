package plans

import androidx.fragment.app.Fragment

/**
 * The meal plan screen whose chart DispatchLambda kind 14 draws (LineChartData.Chart). No file shows
 * or navigates to it and nothing reads a member of it: a plain fragment (a reading).
 */
open class MealPlanFragment : Fragment()
