package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The info sheets of the quick-record questions: a title, the explanation [textRes] and a button
 * that closes the sheet. Built in code.
 */
abstract class QuickRecordInfoSheet : BottomSheetDialogFragment() {

    /** The explanation the sheet shows. */
    abstract val textRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = ViewUtils.dpToPx(20)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply {
            setText(R.string.quick_record_info_title)
            textSize = 20f
        })
        root.addView(TextView(context).apply {
            setText(textRes)
            textSize = 16f
            setPadding(0, padding / 2, 0, padding)
        })
        root.addView(AppCompatButton(context).apply {
            setText(R.string.quick_record_got_it)
            setOnClickListener { dismiss() }
        })
        return root
    }
}

/** The info sheet of the beverages and processed-food questions: how the day's score is made. */
class RecordInfoSheet : QuickRecordInfoSheet() {
    override val textRes: Int get() = R.string.quick_record_info_record
}

/** The info sheet of the fruits and vegetables question: what a serving is. */
class FruitInfoSheet : QuickRecordInfoSheet() {
    override val textRes: Int get() = R.string.quick_record_info_fruits
}
