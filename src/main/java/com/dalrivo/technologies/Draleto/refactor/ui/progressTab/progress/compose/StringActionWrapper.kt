/*
 * Adapts a MultiActionHandler into a one-String function; invoke ignores the string and calls the
 * handler for every mode value.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import app.ui.compose2.MultiActionHandler

class StringActionWrapper(
    val callback: MultiActionHandler,
    val mode: Int,
) : (String) -> Unit {

    override fun invoke(it: String) {
        when (mode) {
            0 -> {
                callback.invoke()
            }
            else -> {
                callback.invoke()
            }
        }
    }
}
