/*
 * Saves the widget order after removing the "addMore" entry; any exception is logged instead of
 * propagated.
 */
package app.usecase

import android.util.Log
import app.sync.UserRepository

class UpdateProgressTrackerWidgetOrderUseCase(
    val repository: UserRepository
) {
    suspend fun updateOrder(ids : ArrayList<String>){
        try {
            // remove the addMore item
            ids.remove("addMore")
            repository.updateWidgetOrder(ids)
        }
        catch (e : Exception){
            Log.e("Error", "UpdateProgressTrackerWidgetOrderUseCase", e)
        }
    }
}
