/*
 * Each call dispatches on kind. Kinds 0 and 1 only read values, while kinds 2 and 3 change stored
 * preferences or dialog flags and then dismiss the owning dialog.
 */
package app.dialogs2

import android.os.Bundle
import app.ui.actions2.isActive

/** Supplies the NPS dialog's lazy values (kinds 0 and 1) and its two callbacks (kinds 2 and 3). */
class NpsCallbackLambda(
	val owner: NpsDialogFragment,
	private val kind: Int,
) : Function0<Any?> {
	override fun invoke(): Any? {
		when (kind) {
			0 -> return (owner.mPlanViewmodel.repository.dataSource.preferences)
			1 -> return (owner.arguments?.getString("NPS_SOURCE"))
			2 -> {
                val d = this.owner
                // Nothing is stored, sent or dismissed unless the dialog is active; otherwise the
                // call just returns Unit.
                if (d.isActive(d)) {
                    val editPrefs = d.getPrefs().preferences.edit()
                    editPrefs.putBoolean("SWITCH_ONE_YEAR_SHOWN_MUST_BESHOWN", true).apply()

                    val editPrefsCount = d.getPrefs().preferences.edit()
                    // A fixed 6 replaces whatever count was stored; if the owner's onDestroyView
                    // later adds one for a progress-tag launch, it passes 7.
                    editPrefsCount.putInt("COUNT_SHOWN_NPS_DIALOG_NEW_LOGIC", 6).apply()

                    d.activity?.let { act ->
                        d.mPlanViewmodel.sendNps(
                            act,
                            d.mUserViewModel!!,
                            d.sourceArg.value as String?
                        )
                    }
                    d.dismiss()
                    return Unit
                }
                return Unit
            }

			else -> {
                val d = this.owner
                // This is set before dismiss so that the owner's onDestroyView sees it and skips
                // the shown-count increment.
                d.openedFeedbackSheet = true

                val feedbackSheet = FeedbackBottomSheet()
                    feedbackSheet.arguments = Bundle()
                    feedbackSheet.show(d.parentFragmentManager, "")
                    d.dismiss()
                    return Unit
            }

		}
	}
}
