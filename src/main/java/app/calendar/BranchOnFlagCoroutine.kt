/*
 * Steps the list scroll state forward when the flag is true, otherwise back.
 */
package app.calendar

import app.actions2.ListScrollState

suspend fun branchOnFlag(forward:Boolean, branchHandler:ListScrollState) {
    if (forward) {
        branchHandler.stepForward()
    } else {
        branchHandler.stepBack()
    }
}
