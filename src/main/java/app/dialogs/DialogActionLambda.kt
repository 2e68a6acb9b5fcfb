/*
 * Click and result actions for the restaurant unlock dialog, chosen by kind: kind 0 serves the
 * primary button, kind 1 serves the secondary text, and any other kind launches the Intent it is
 * given.
 */
package app.dialogs

import android.content.Intent
import android.view.View
import app.ui.actions2.ViewUtils

class DialogActionLambda(
    val fragment: RestaurantUnlockDialogFragment,
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val v = param as View
                // Premium users get a confirm dialog that carries a kind-2 action of this class;
                // everyone else just closes the dialog.
                if (fragment.isPremium.value as Boolean) {
                    ViewUtils.showConfirmDialog(
                        fragment,
                        null,
                        DialogActionLambda(fragment, 2),
                        "RESTAURANT_UNLOCK_WITH_PREMIUM",
                        3
                    )
                } else {
                    fragment.dismiss()
                }
            }
            1 -> {
                val v = param as View
                fragment.dismiss()
            }
            else -> {
                val intent = param as Intent
                fragment.activityLauncher.launch(intent, null)
            }
        }
    }
}
