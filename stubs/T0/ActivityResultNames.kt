// An activity result's data under the name the minifier left (as h.e), for the files that import T0.*
// (app.actions2.ActionLambda kind 26 reads the barcode scanner's answer), where T0's own e names the
// slot table's and its reader's sizes.
package T0

import android.content.Intent
import androidx.activity.result.ActivityResult

/** ActivityResult.data */
val ActivityResult.e: Intent? get() = data
