package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * The layout of a week page of the meal plan builder: the week's days in a row ([orientation] 0,
 * horizontal) or a column (1, vertical), in reverse when [reverseLayout]. LinearLayoutManager does
 * not use the context it is built with, so none is needed here.
 */
class PlanWeekLayoutManager(orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(null, orientation, reverseLayout)
