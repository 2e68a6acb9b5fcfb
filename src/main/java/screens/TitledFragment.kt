/*
 * Builds one padded TextView as the whole view and keeps it in titleView only between onCreateView
 * and onDestroyView; once the view exists, onViewCreated runs BaseFragment's three setup hooks in
 * order, and only setupViews does work.
 */
package screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment

/**
 * The plainest screen, for screens that no file tells the content of: it shows the title it was
 * given ([ARGS_TITLE]).
 */
abstract class TitledFragment : BaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call.
     */
    var titleView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = ViewUtils.dpToPx(20)
        return TextView(inflater.context).apply {
            textSize = 20f
            setPadding(padding, padding, padding, padding)
        }.also { titleView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        titleView = null
    }

    override fun setupViews() {
        // A missing argument bundle or title shows empty text rather than failing.
        titleView?.text = arguments?.getString(ARGS_TITLE).orEmpty()
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
    }
}
