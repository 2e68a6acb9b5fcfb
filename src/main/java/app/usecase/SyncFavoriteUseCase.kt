/*
 * Pushes a recipe's favorite state to the facade only when it is marked favorite; a failed
 * Response is logged, and thrown exceptions are silently dropped.
 */
package app.usecase

import android.util.Log
import app.sync.RegularItemsFacade
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe

class SyncFavoriteUseCase(val repository: RegularItemsFacade) {
    suspend fun syncFavorite(item: Recipe) {
        try {
            if (item.isFavorite) {
                with(repository.updateFavorite(item)){
                    when(this){
                        is Response.Error -> Log.e("Error", "fail", this.failure)
                        is Response.Success -> this.data
                    }
                }
            } else { return }
        } catch (e: Exception) {
            // el error se ignora
        }
    }
}
