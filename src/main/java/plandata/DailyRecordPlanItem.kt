package plandata

/** The plan's day slot, under the name the planner view model imports. */
typealias DailyRecordPlanItem = plan.ui.models.DailyRecordPlanData
