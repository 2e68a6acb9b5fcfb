package app.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * The entry sheet as the slide callback (SheetSlideCallback variant 3) uses it (no file tells its
 * content): a sheet showing the text it was given ("ARGS_TEXT"), which asks before it is dragged
 * away ([exitDialogShown] keeps that question from being asked twice).
 */
class EntryBottomSheet : BaseBottomSheet() {

    /** True once the exit question was shown during the current drag. */
    var exitDialogShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (24 * inflater.context.resources.displayMetrics.density).toInt()
        return TextView(inflater.context).apply {
            setPadding(padding, padding, padding, padding)
            text = arguments?.getString("ARGS_TEXT") ?: ""
        }
    }

    override fun setupViews() = Unit

    override fun setupListeners() = Unit

    override fun setupObservers() = Unit
}
