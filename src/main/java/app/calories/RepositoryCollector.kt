/*
 * Wraps a repository as a suspend function that ignores its scope and makes one call.
 */
package app.calories

import P0.h3_2
import kotlinx.coroutines.CoroutineScope
import P0.*

class RepositoryCollector(
	val repository: h3_2,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		repository.b()
	}
}
