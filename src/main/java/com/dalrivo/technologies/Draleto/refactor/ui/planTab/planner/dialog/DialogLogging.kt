package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dialog

import android.util.Log

/** Writes [value] to the debug log under [tag] (null as "null"). */
internal fun logDebugAny(tag: String, value: Any?) {
    Log.d(tag, value.toString())
}
