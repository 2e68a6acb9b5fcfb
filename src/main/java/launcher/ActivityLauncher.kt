package launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The launcher of an activity started for a result (registerForActivityResult with
 * StartActivityForResult): the paywall opened from the meal-change list and the premium
 * feature screens opened from the bottom sheets.
 */
typealias ActivityLauncher = ActivityResultLauncher<Intent>
