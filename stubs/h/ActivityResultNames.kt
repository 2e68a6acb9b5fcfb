// Names the minifier left for AndroidX Activity's result type (package h), for the Kotlin files that
// still use them: a_2 is androidx.activity.result.ActivityResult, d its result code and e its data.
package h

import android.content.Intent
import androidx.activity.result.ActivityResult

/** androidx.activity.result.ActivityResult */
typealias a_2 = ActivityResult

/** ActivityResult.resultCode */
val ActivityResult.d: Int get() = resultCode

/** ActivityResult.data */
val ActivityResult.e: Intent? get() = data
