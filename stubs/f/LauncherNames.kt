// AndroidX Activity's result launcher under the name the minifier left (package f): g_2 is
// androidx.activity.result.ActivityResultLauncher (Kotlin files; the Java files that name f.g_2 are
// to name ActivityResultLauncher, which a type alias can't stand in for in Java).
package f

import androidx.activity.result.ActivityResultLauncher

/** androidx.activity.result.ActivityResultLauncher */
typealias g_2<I> = ActivityResultLauncher<I>
