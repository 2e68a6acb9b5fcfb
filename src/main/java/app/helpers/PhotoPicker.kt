package app.helpers

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher

/** Opens the system's image picker through [launcher] (an activity-result launcher taking an Intent). */
@Suppress("UNCHECKED_CAST")
fun openPhotoPicker(context: Context, launcher: ManagedActivityResultLauncher<*, *>) {
    val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
    (launcher as ManagedActivityResultLauncher<Intent, *>).launch(intent)
}
