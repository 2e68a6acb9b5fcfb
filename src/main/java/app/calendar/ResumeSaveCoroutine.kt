/*
 * Suspends to call b on syncSource when useHealthConnect is true, and c otherwise.
 */
package app.calendar

import P0.h3_2
import P0.*

class ResumeSaveCoroutine(
    private val useHealthConnect: Boolean,
    private val syncSource: h3_2,
) {
    suspend fun run() {
        if (useHealthConnect) {
            syncSource.b()
        } else {
            syncSource.c()
        }
    }
}
