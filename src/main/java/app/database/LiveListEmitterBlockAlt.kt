/*
 * Emits the keyword list from the view model's keywords source into the calling LiveData builder.
 */
package app.database

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Keywords

internal suspend fun LiveDataScope<List<Keywords?>>.emitKeywords(viewModel: DatabaseViewModel) {
    emit(viewModel.keywordsSource.getKeywords())
}
