/*
 * Handles the bottom sheet's buttons: type 0 dismisses, any other type saves the fragment's user
 * and dismisses, and does nothing while user is null.
 */
package checkin

import android.view.View

class DialogButtonClickListener ( val fragment: CheckInBottomsheetFragment , val type: Int ) : View.OnClickListener {

    override fun onClick ( it: View?) {
        when ( type ) {
            0 -> fragment.dismiss()
            else -> {
                if ( fragment.user != null) {
                    fragment.planViewModel.saveUserChanges(fragment.user!!)
                    fragment.dismiss()
                }
            }
        }
    }

}
