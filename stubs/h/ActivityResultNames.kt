// Name the minifier left for AndroidX Activity's result type (package h), for the Kotlin files that
// still use it: a_2 is androidx.activity.result.ActivityResult.
package h

import androidx.activity.result.ActivityResult

/** androidx.activity.result.ActivityResult */
typealias a_2 = ActivityResult
