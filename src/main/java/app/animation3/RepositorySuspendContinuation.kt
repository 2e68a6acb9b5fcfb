/*
 * Suspends the caller until the repository's load call returns.
 */
package app.animation3

import app.actions2.ListScrollState

suspend fun repositorySuspend(repository: ListScrollState) {
    repository.load()
}
