package app.feature.common

import android.view.View
import androidx.room.RoomDatabase
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import share.ShareHelper

/**
 * One of the DAO classes DraletoDatabase_Impl registers (with no type converters); the database
 * declares no accessor for it, so the app runs no query through it yet. The minifier also merged
 * the plan card's share step into it ([showSharePopup]).
 */
class AbstractFormatEncoder(@JvmField val __db: RoomDatabase) {

    companion object {
        /**
         * Shares what [view] shows as an image through the chooser, from the screen of [params]
         * (DispatchAction 16). [popupView], where the share popup was opened, is left out of the
         * image when there is one.
         */
        @JvmStatic
        fun showSharePopup(popupView: View?, view: View, params: ComposeParams) {
            if (popupView != null) {
                ShareHelper.shareView(view, popupView, params)
                return
            }
            val fragment = params.fragment ?: return
            val uri = ShareHelper.captureViewToUri(fragment, view, true) ?: return
            ShareHelper.shareImage(fragment.requireActivity(), uri, "")
        }
    }
}
