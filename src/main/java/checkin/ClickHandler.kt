/*
 * Turns one callback class into several click handlers for CheckInFragment f, chosen by the kind
 * number fixed at construction. Kind 0 takes the argument as the clicked view and opens a tutorial
 * video through a VIEW intent. It picks the English video only when the user view model's language
 * equals "EN" exactly, so null or lowercase values get the other video. Every other kind casts the
 * argument to a share menu, wires its four share targets to CheckInLambda instances whose kind
 * numbers depend on this kind, and then shows the menu through ViewUtils.
 */
package checkin

import android.content.Intent
import android.view.View
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import app.locale.DateFormatProvider
import app.ui.actions2.ViewUtils
import util.AppUtils

class ClickHandler(
    val f: CheckInFragment,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch returns Unit; an argument of the wrong type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val button: View = p0 as View
            CheckInFragment.imageSizer
            // Throws if the fragment's user view model has not been set yet.
            val userViewModel = f.mUserViewModel!!
            val language: String? = userViewModel.language
            DateFormatProvider.Companion
            // Tutorial video in English or in the default language
            if (language == "EN") {
                f.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        AppUtils.parseUri("https://www.youtube.com/watch?v=ZBzuUvfq028")
                    )
                )
            } else {
                f.startActivity(
                    Intent(
                        "android.intent.action.VIEW",
                        AppUtils.parseUri("https://www.youtube.com/watch?v=G_0tT5Nfjnk")
                    )
                )
            }
            Unit
        }
        1 -> {
            val menu: ShareMenuFunctionalities = p0 as ShareMenuFunctionalities
            CheckInFragment.imageSizer
            menu.setShareToInstagram(CheckInLambda(f, 19))
            menu.setShareToFacebook(CheckInLambda(f, 20))
            menu.setShareLikeImage(CheckInLambda(f, 21))
            menu.setShareToTiktok(CheckInLambda(f, 22))
            ViewUtils.showShareMenu(f, menu, false, -1)
            Unit
        }
        2 -> {
            val menu: ShareMenuFunctionalities = p0 as ShareMenuFunctionalities
            CheckInFragment.imageSizer
            menu.setShareToInstagram(CheckInLambda(f, 15))
            menu.setShareToFacebook(CheckInLambda(f, 16))
            menu.setShareLikeImage(CheckInLambda(f, 17))
            menu.setShareToTiktok(CheckInLambda(f, 18))
            ViewUtils.showShareMenu(f, menu, false, -1)
            Unit
        }
        else -> {
            val menu: ShareMenuFunctionalities = p0 as ShareMenuFunctionalities
            CheckInFragment.imageSizer
            menu.setShareToInstagram(CheckInLambda(f, 10))
            menu.setShareToFacebook(CheckInLambda(f, 12))
            menu.setShareLikeImage(CheckInLambda(f, 13))
            menu.setShareToTiktok(CheckInLambda(f, 14))
            ViewUtils.showShareMenu(f, menu, false, -1)
            Unit
        }
    }
}
