// Readable name the decompiled Compose code gives to an activity result launcher (package launchers).
package launchers

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** androidx.activity.result.ActivityResultLauncher of an Intent */
typealias LauncherHandle = ActivityResultLauncher<Intent>
