package app.editing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.plainscreens.argumentLines
import app.plainscreens.plainScreenView
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet

/**
 * A plain sheet (the values it was given) that asks before it is dragged away: [exitDialogShown]
 * keeps the question from being asked twice during one drag. The editing and entry sheets are such
 * sheets, as the slide callback (SheetSlideCallback variants 1 and 3) uses them.
 */
open class ExitQuestionSheet : BaseBottomSheet() {

    /** True once the exit question was shown during the current drag. */
    var exitDialogShown = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        plainScreenView(this, 0, argumentLines(this))

    override fun setupViews() = Unit

    override fun setupListeners() = Unit

    override fun setupObservers() = Unit
}
