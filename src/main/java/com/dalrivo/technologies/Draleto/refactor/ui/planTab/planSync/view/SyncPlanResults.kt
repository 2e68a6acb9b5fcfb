package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult as postFragmentResult

/**
 * Posts [result] under [requestKey] from [fragment] (Fragment.setFragmentResult in the argument
 * order the sync-plan screen calls it with).
 */
fun setFragmentResult(result: Bundle, fragment: Fragment, requestKey: String) {
    fragment.postFragmentResult(requestKey, result)
}
