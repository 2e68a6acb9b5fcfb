/*
 * Drives the cancellation form's buttons through one action code. The submit path (code 0) reads
 * the checked radio button from the fragment's list, validates any required free text, fills a
 * Bundle with the English answer and optional commentary, and navigates to one of two next screens
 * with slide animations. Code 1 and unknown codes pop the fragment store's back stack, and code 2
 * forwards a back press to the activity.
 */
package app.cancelform.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.view.children
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.ui.actions2.localizedContext
import app.ui.actions2.showMessage
import app.util4.getFragmentStore
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelSubscriptionFormFragment

class CancelFormClickListener(
    private val fragment: CancelSubscriptionFormFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment2 = fragment
        when (action) {
            0 -> {
                val args = Bundle()
                // Only the first checked button counts; with none checked the tag is null and the
                // user is told a selection is required.
                val selectedRb = fragment2.radioButtons.firstOrNull { it.isChecked }
                val selectedId = selectedRb?.tag

                // An English-localized context is used so the stored answer and the route choice
                // do not depend on the UI language.
                val ctxEn = fragment2.requireContext().localizedContext("EN")

                if (selectedId != null) {
                    val binding = fragment2.binding
                    val selectedView = binding.optionsLayout.findViewWithTag<RadioButton>(selectedId)
                    println("rbCheckediD ${selectedView.tag}")

                    // A tag equal to -1 ends the click silently, with no message and no
                    // navigation.
                    if (selectedId == -1) return
                    var answerText: String = selectedView.text.toString()
                    // Maps the visible label back to a CancelReason by comparing it with each
                    // entry's localized text. On a match the answer becomes that entry's English
                    // text, so a Spanish label is sent as its English string; otherwise the
                    // visible label is kept as it is.
                    val cancelReason = CancelReason.entries.firstOrNull {
                        fragment2.getString(it.textRes) == answerText
                    }
                    if (cancelReason != null) {
                        answerText = ctxEn.getString(cancelReason.textRes)
                    }

                    // Tags are compared with "rb" plus a localized label, so only the other,
                    // missing-foods and app-errors options demand text and add commentary; any
                    // other option sends just the answer.
                    when (selectedView.tag) {
                        "rb${fragment2.getString(R.string.other)}" -> {
                            val comment = fragment2.binding.commentField
                            // An empty comment stops submission with a field-required message, and
                            // no navigation happens.
                            if (comment.text.toString().isEmpty()) {
                                fragment2.showMessage(fragment2.getString(R.string.field_required))
                                return
                            }
                            args.putString("ARGS_COMENTARY", comment.text.toString())
                        }
                        "rb${fragment2.getString(R.string.missing_foods)}" -> {
                            // The matching input is found among the edit container's children by
                            // an "et"-prefixed tag built from the same label.
                            val editText = fragment2.binding.editContainer
                                .children
                                .firstOrNull { it.tag == "et${fragment2.getString(R.string.missing_foods)}" }
                                as? EditText
                            println("editetextFoodMissing ${editText?.text?.toString()}")
                            if (editText?.text?.isEmpty() == true) {
                                fragment2.showMessage(fragment2.getString(R.string.field_required))
                                return
                            }
                            args.putString("ARGS_COMENTARY", editText!!.text.toString())
                        }
                        "rb${fragment2.getString(R.string.app_errors)}" -> {
                            val editText = fragment2.binding.editContainer
                                .children
                                .firstOrNull { it.tag == "et${fragment2.getString(R.string.app_errors)}" }
                                as? EditText
                            println("editTextAppError ${editText?.text}")
                            if (editText?.text?.isEmpty() == true) {
                                fragment2.showMessage(fragment2.getString(R.string.field_required))
                                return
                            }
                            args.putString("ARGS_COMENTARY", editText!!.text.toString())
                        }
                    }

                    args.putString("ARGS_ANSWER", answerText)

                    val selectedReason = CancelReason.entries.firstOrNull {
                        fragment2.getString(it.textRes) == selectedView.text.toString()
                    }
                    // Picks the route by comparing, in English, a fixed string resource with the
                    // selected reason's text. A match opens fourthFragment; anything else,
                    // including no matching reason, opens thirdFragment, both with the same args.
                    if (selectedReason != null && ctxEn.getString(2132017566) == ctxEn.getString(selectedReason.textRes)) {
                        fragment2.findNavController().navigate(R.id.fourthFragment, args, defaultNavOptions())
                    } else {
                        fragment2.findNavController().navigate(R.id.thirdFragment, args, defaultNavOptions())
                    }
                } else {
                    fragment2.showMessage(fragment2.getString(R.string.selection_required))
                }
            }
            1 -> fragment2.getFragmentStore().popBackStack()
            // The activity is read nullably, so a detached fragment makes this a no-op.
            2 -> fragment2.activity?.onBackPressed()
            else -> fragment2.getFragmentStore().popBackStack()
        }
    }

    // Navigation with the form's enter, exit, pop-enter and pop-exit animations
    private fun defaultNavOptions(): NavOptions =
        NavOptions.Builder()
            .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
            .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
            .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
            .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
            .build()
}
