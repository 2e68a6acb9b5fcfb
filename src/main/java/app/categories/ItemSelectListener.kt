/*
 * Routes spinner and list selection events to one of five behaviours chosen by kind, with target
 * cast to the type that kind expects. Kind 0 clears the search input of a FoodScanFragment. Kind 1
 * passes picks to a SpinnerHolder unless a tag match says to skip one. Kind 2 restyles a check-in
 * form and switches it between formula and direct entry. Kind 3 unhides a ListPopupWindow
 * selection, and any other kind hands the position to a SearchView suggestion. When the selection
 * is cleared, only kind 1 does anything, and that is a log line.
 */
package app.categories

import android.util.Log
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.helpers2.DraletoHelpers
import app.tasks.TypefaceLoader as FontLoader
import app.ui.actions2.ViewUtils.visible
import app.ui.listeners.SpinnerHolder
import checkin.CheckInFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.customviews.TextInputEditTextExtension
import androidx.appcompat.widget.ListPopupWindow as u0_2
import popupwindow.selectSuggestion
import popupwindow.setListSelectionHidden

/**
 * target and kind must agree; a mismatched pair fails with ClassCastException at the cast in the
 * matching branch.
 */
class ItemSelectListener(private val target: Any, private val kind: Int) : android.widget.AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val fragment = target as FoodScanFragment
                // ignoreNextSelection lets one selection through without clearing the search text;
                // the flag is reset right after, so the next selection clears again.
                if (!fragment.ignoreNextSelection) (fragment.binding.searchInput as TextInputEditTextExtension).setText("")
                fragment.ignoreNextSelection = false
            }
            1 -> {
                val holder = target as SpinnerHolder
                val tagAdapter = (holder.spinnerBinding.spinner as Spinner).tag
                Log.d("isValid", "tagAdapter " + tagAdapter.toString())
                // A spinner tag equal to savedTag marks a selection to swallow: the tag is reset
                // to an empty string and selectItem is not called for this event.
                if (tagAdapter == holder.savedTag) {
                    (holder.spinnerBinding.spinner as Spinner).tag = ""
                } else {
                    Log.d("isValid", "tagAdapter passs " + tagAdapter.toString())

                    holder.selectItem(position)
                }
            }
            2 -> {
                System.out.println("entra aca 1,,,")
                val selectedView = parent?.getChildAt(0)
                val fragment = target as CheckInFragment

                // Child 0 of the spinner is the view showing the current pick; it gets black 14 sp
                // text in the inter_medium font, and the three inputs get a black_20 hint colour.
                if (selectedView != null) {
                    (parent!!.getChildAt(0) as TextView).setTextColor(
                        ContextCompat.getColor(
                            fragment.context!!,
                            R.color.black
                        )
                    )
                    (parent!!.getChildAt(0) as TextView).setTextSize(14f);
                    val interMed = FontLoader.load(
                        R.font.inter_medium,
                        fragment.context!!
                    )
                    (parent!!.getChildAt(0) as TextView).setTypeface(interMed)
                    fragment.binding.inputOne.setHintTextColor(ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black_20
                    ))
                    fragment.binding.inputTwo.setHintTextColor(ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black_20
                    ))
                    fragment.binding.inputThree.setHintTextColor(ContextCompat.getColor(
                        fragment.requireContext(),
                        R.color.black_20
                    ))
                }
                // Position 1 takes the formula path: the formula button is blanked and disabled,
                // fatPercentage is zeroed with type 1, the label is shown and calculateBodyFat
                // runs. Any other position sets type 0, re-enables the button with its yellow
                // background and hides the label, leaving fatPercentage as it was.
                if (position == 1) {
                    System.out.println("ELIGIO FORMULA")
                    fragment.binding.formulaButton.setBackground(null);
                    fragment.binding.formulaButton.isEnabled = false;
                    fragment.binding.formulaButton.setText("")
                    fragment.zalreTec?.fatPercentage = 0.0
                    fragment.zalreTec?.fatPercentageType = 1
                    fragment.binding.fatPercentageLabel.visible(true)
                    // The label text depends on isValidGender for the view model's gender:
                    // name_yourAbdo when it returns true, name_yourWaist otherwise.
                    if (DraletoHelpers.isValidGender(fragment.mUserViewModel!!.gender)) {
                        fragment.binding.fatPercentageLabel.text = fragment.getString(R.string.name_yourAbdo)
                    } else {
                        fragment.binding.fatPercentageLabel.text = fragment.getString(R.string.name_yourWaist)
                    }
                    fragment.calculateBodyFat()
                } else {
                    System.out.println("ELIGIO DIRECTO")
                    fragment.zalreTec?.fatPercentageType = 0
                    fragment.binding.formulaButton.isEnabled = true
                    fragment.binding.formulaButton.setBackgroundResource(R.drawable.button_background_yellow_30)
                    fragment.binding.fatPercentageLabel.visibility = View.GONE

                }
            }
            3 -> {
                // -1 is AdapterView.INVALID_POSITION, and for it the popup is left alone.
                if (position != -1) {
                    val popup = target as u0_2
                    popup.listView?.setListSelectionHidden(false)
                }
            }
            else -> {
                (target as SearchView).selectSuggestion(position)
            }
        }
    }

    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
        when (kind) {
            0 -> { }
            1 ->  println("onNothinSelected")
            else -> {
                // Nothing
            }
        }
    }
}
