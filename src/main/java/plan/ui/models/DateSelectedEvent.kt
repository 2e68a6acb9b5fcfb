package plan.ui.models

/** The streak calendar's name for the planner's date selection (plandata.DateSelection). */
typealias DateSelectedEvent = plandata.DateSelection
