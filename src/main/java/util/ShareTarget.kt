package util

import android.net.Uri
import app.dialog.models.MealEntry

/** Where a captured plan image goes: uri is the saved capture handed to the share view model. */
class ShareTarget : MealEntry() {
    var uri: Uri? = null
}
