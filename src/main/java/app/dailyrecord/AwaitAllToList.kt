/*
 * Suspends until all deferred results finish, returning their values in order.
 */
package app.dailyrecord

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

private suspend fun awaitAllToList(deferredResults: ArrayList<Deferred<Any?>>): List<Any?> = deferredResults.awaitAll().toList()
