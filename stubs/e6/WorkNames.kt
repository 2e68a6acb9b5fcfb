// Names the minifier left for WorkManager's model types (package e6): b_2 is the row of its
// Preference table (key, long value).
package e6

/** androidx.work.impl.model.Preference */
typealias b_2 = androidx.work.impl.model.Preference
