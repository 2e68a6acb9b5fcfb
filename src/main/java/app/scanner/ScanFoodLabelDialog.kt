package app.scanner

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * The food-label scan of a picture (CameraDefaultActivity in label mode, UiCallback kind 10): shown
 * with the picture's uri (IMAGE_TO_SCAN) and what was scanned (SCAN_FOOD_LABEL_TYPE). No file tells
 * what the scan does with it and no label reader is in the tree, so the dialog shows the picture and
 * the kind of scan it was given.
 */
class ScanFoodLabelDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val image = arguments?.getString("IMAGE_TO_SCAN")
        val type = arguments?.getString("SCAN_FOOD_LABEL_TYPE")
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        if (image != null) {
            layout.addView(ImageView(context).apply {
                adjustViewBounds = true
                setImageURI(Uri.parse(image))
            })
        }
        if (type != null) layout.addView(TextView(context).apply { text = type })
        return Dialog(context).apply { setContentView(layout) }
    }
}
