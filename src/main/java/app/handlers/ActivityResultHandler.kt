package app.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** An activity's answer whose result the opener does not read (kind 25: the recipe sheet's paywall). */
class ActivityResultHandler(val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}
