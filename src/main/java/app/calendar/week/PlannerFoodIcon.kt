package app.calendar.week

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood

/** The planner food's picture, as the meal rows load it (its imgURL, as the plan list's rows do). */
fun PlannerFood.fetchIcon(): String? = imgURL
