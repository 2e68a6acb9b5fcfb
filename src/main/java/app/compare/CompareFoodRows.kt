package app.compare

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CompareFoodEntityBinding
import app.binding.ContainerBinding
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import ui.multiAdapter.MixedListAdapter

/** An empty row of the compare-foods header (the leading placeholder): nothing to bind. */
class BaseFoodFragmentHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * One compared food of the compare-foods header (MixedListAdapter kind 4, view type 0): its name
 * opens the food's description (ClickDispatcher kind 12), the rest of the row removes it
 * (ClickActionListener action 4).
 */
class CompareFoodHolder(
    val adapter: MixedListAdapter,
    val binding: CompareFoodEntityBinding,
    val fragment: CompareFoodFragment,
) : RecyclerView.ViewHolder(binding.root) {

    /** The screen that shows the food's description and keeps the selected position. */
    val itemListener: CompareFoodFragment
        get() = fragment

    /**
     * Whether the cooking state is written before the word for food, as English does ("(raw
     * food)"); other languages write it after. Read from the user the adapter was given.
     */
    fun isEnabled(): Boolean = (adapter.payload as? User)?.language == "EN"
}

/** The trailing add-food row of the compare-foods header: it opens the food database (action 3). */
class CompareFoodButtonHolder(
    val binding: ContainerBinding,
    val fragment: CompareFoodFragment,
) : RecyclerView.ViewHolder(binding.root) {

    /** The screen whose food database sheet the row opens. */
    val host: CompareFoodFragment
        get() = fragment
}
