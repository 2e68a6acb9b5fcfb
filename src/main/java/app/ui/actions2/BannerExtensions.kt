package app.ui.actions2

import androidx.fragment.app.Fragment
import app.planner2.showBanner

/**
 * The screen's banner of type [bannerType] whose action runs [bannerAction] (ViewUtils.showBanner),
 * as the database tab's promotion calls it on the fragment.
 */
fun Fragment.showBanner(bannerType: String, bannerAction: () -> Unit) =
    ViewUtils.showBanner(this, bannerAction, bannerType)
