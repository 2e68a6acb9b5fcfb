package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Hands a result from a sheet to whoever listens on the activity: the result goes out as a
 * fragment result under [resultType] (the request key), with the action [resultKey] put in the
 * bundle under [KEY_RESULT].
 */
object NoticeBoardNavigator {
    /** Bundle key that carries which action the result asks for. */
    const val KEY_RESULT = "RESULT_KEY"

    fun dispatchResult(activity: Activity, resultType: String, resultKey: String, data: Bundle) {
        val fragmentActivity = activity as? FragmentActivity ?: return
        val result = Bundle(data)
        result.putString(KEY_RESULT, resultKey)
        fragmentActivity.supportFragmentManager.setFragmentResult(resultType, result)
    }
}
