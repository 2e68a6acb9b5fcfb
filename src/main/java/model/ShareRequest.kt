package model

import android.net.Uri
import app.dialog.models.MealEntry

/** A request to share the plan card: the screenshot saved for it goes to the share view model. */
class ShareRequest : MealEntry() {
    var screenShotAsUri: Uri? = null
}
