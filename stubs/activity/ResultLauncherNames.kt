// Readable name the decompiled Compose code gives to an activity result launcher (package activity).
package activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** androidx.activity.result.ActivityResultLauncher of an Intent */
typealias ResultLauncher = ActivityResultLauncher<Intent>
