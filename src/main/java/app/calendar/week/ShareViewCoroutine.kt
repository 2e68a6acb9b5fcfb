/*
 * Saves a screenshot of the view through AppUtils.saveScreenshot, stores the returned Uri on the
 * request, and passes it to submitJournalEntry. A null view throws first.
 */
package app.calendar.week

import android.content.Context
import android.view.View
import app.util.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import model.ShareRequest

suspend inline fun Context.shareViewCoroutine(
    view: View?,
    shareState: ShareRequest,
    parameters: ComposeParams,
) {
    shareState.screenShotAsUri = AppUtils.saveScreenshot(view!!, this@shareViewCoroutine)

    parameters.shareViewModel?.submitJournalEntry(shareState)
}
