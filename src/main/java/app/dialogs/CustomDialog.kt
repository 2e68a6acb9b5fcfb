package app.dialogs

import android.app.Dialog
import android.content.Context
import com.dalrivo.technologies.Draleto.R

/**
 * A plain dialog in the app's CustomDialog style. The only use the code shows is a deferred
 * dismiss (app.calendar.week.DispatchLambda kind 12).
 */
open class CustomDialog(context: Context) : Dialog(context, R.style.CustomDialog)
