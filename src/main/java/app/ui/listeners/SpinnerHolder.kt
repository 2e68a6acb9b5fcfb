package app.ui.listeners

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.Spinner
import app.categories.ItemSelectListener
import app.categories.TouchListener

/**
 * A drop-down of options (a Spinner in a frame) that tells [onItemSelected] about the user's
 * choices only. A selection made by code ([setSelectionSilently]) is marked with the spinner's tag
 * ([savedTag]) so its selection event is swallowed (ItemSelectListener kind 1); [touched] records
 * that the user opened the list (TouchListener kind 5).
 */
class SpinnerHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The spinner of the holder. */
    class SpinnerBinding(val root: FrameLayout, val spinner: Spinner)

    val spinnerBinding: SpinnerBinding = SpinnerBinding(this, Spinner(context).also { addView(it) })

    /** The tag a selection made by code carries. */
    val savedTag: Any = SILENT_SELECTION

    /** Whether the user has touched the spinner (opened its list). */
    var touched = false

    /** Told of the position the user chose. */
    var onItemSelected: ((Int) -> Unit)? = null

    init {
        spinnerBinding.spinner.onItemSelectedListener = ItemSelectListener(this, 1)
        spinnerBinding.spinner.setOnTouchListener(TouchListener(this, 5))
    }

    /** Selects [position] without telling [onItemSelected]. */
    fun setSelectionSilently(position: Int) {
        spinnerBinding.spinner.tag = savedTag
        spinnerBinding.spinner.setSelection(position)
    }

    /** The user chose [position]. */
    fun selectItem(position: Int) {
        onItemSelected?.invoke(position)
    }

    private companion object {
        const val SILENT_SELECTION = "SILENT_SELECTION"
    }
}
