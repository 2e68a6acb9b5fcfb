package helpers

import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RegularItemResults

/** List steps of the text/voice results screen. */
object TallariaListUtils {

    /** Scrolls the results list smoothly until the row at [index] is shown. */
    @JvmStatic
    fun scrollToItem(recyclerView: RecyclerView, index: Int) {
        recyclerView.smoothScrollToPosition(index)
    }

    /**
     * The payload for notifyItemChanged when a result must be rebound to show its highlight box:
     * the result itself, so the rebind reads its showBoxAnimation flag.
     */
    @JvmStatic
    fun changePayload(result: RegularItemResults): Any = result
}
