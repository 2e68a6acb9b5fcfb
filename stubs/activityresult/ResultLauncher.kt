// Readable name the decompiled Compose code gives to activity-compose's ManagedActivityResultLauncher.
package activityresult

/** androidx.activity.compose.ManagedActivityResultLauncher */
typealias ResultLauncher = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
