/*
 * Fetches once from the preferences data source; success data is emitted to the live-data scope,
 * an error's failure goes to changeStateFailure.
 */
package app.bottomsheet

import androidx.lifecycle.LiveDataScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

internal suspend fun collectFetchResult(liveDataScope: LiveDataScope<Any?>, vm: DependencyViewModel) {
    when (val result = vm.preferences.dataSource.fetch()) {
        is Response.Success -> {

            liveDataScope.emit(result.data)
        }

        is Response.Error -> {
            vm.changeStateFailure(result.failure)
        }
    }
}
