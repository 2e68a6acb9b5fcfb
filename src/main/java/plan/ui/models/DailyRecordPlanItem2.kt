package plan.ui.models

/** A day slot of the loaded plan (its meals and record), under the name the calendar code gives it. */
typealias DailyRecordPlanItem2 = DailyRecordPlanData
