package com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass

/** One real-time snapshot of the user's days on the server: the days added, changed and removed (RealTimeListener 1). */
data class ListDailyRecordPlanItemRealTimeChanges(
    val addedDailyRecords: List<DailyRecordPlanItem>,
    val modifiedDailyRecords: List<DailyRecordPlanItem>,
    val deletedDailyRecords: List<DailyRecordPlanItem>,
)
