/*
 * Saves meals with the current daily record, or does nothing without one.
 */
package app.tallaria

import java.util.ArrayList

/**
 * Save current daily record.
 */
internal suspend fun TallariaViewModel.saveRecord(meals: ArrayList<LocalizedDate>) {
    dailyRecord?.let {
        println("savvinggg")
        dailyRecordRepo.save(meals, it)
    }
}
