package app.results

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

/** The callback of an activity started for a result (AndroidX's ActivityResultCallback). */
typealias ResultCallback<O> = ActivityResultCallback<O>

/** The result of an activity started for a result: its result code and data intent. */
typealias LaunchResult = ActivityResult

/** A launcher of an activity for its result (AndroidX's ActivityResultLauncher of an Intent). */
typealias ResultLauncher = ActivityResultLauncher<android.content.Intent>
