/*
 * Builds a premium notice dialog in code instead of from a layout and wires its two buttons.
 * onCreateView creates the title and buttons and keeps them in nullable fields; onViewCreated then
 * fills the title and attaches the click listeners, so those steps depend on onCreateView having
 * run first. Title and paywall source come only from the bundle newInstance sets, with fallbacks
 * when either is missing.
 */
package app.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment

/**
 * The notice a free user gets on a premium chart: the chart's name (argument [ARGS_TITLE]) and a
 * button that opens the paywall for it (source [ARGS_SOURCE]); the close button dismisses it.
 * Being premium is decided by the store's answer only: this dialog grants nothing.
 */
class ChartDialogFragment : BaseDialogFragment() {

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_SOURCE = "ARGS_SOURCE"

        /**
         * A dialog made with the bare constructor has no arguments, so its title falls back to the
         * premium string and its paywall source to "CHART_DIALOG".
         */
        @JvmStatic
        fun newInstance(title: String, source: String): ChartDialogFragment = ChartDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARGS_TITLE, title)
                putString(ARGS_SOURCE, source)
            }
        }
    }

    private var titleView: TextView? = null
    private var unlockButton: Button? = null
    private var closeButton: Button? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 24 dp in pixels for the padding on every side: at density 2.0 this is 48 px, with any
        // fraction truncated by toInt.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(padding, padding, padding, padding)
        }
        titleView = TextView(context).also { root.addView(it) }
        unlockButton = Button(context).apply { setText(R.string.premium) }.also { root.addView(it) }
        closeButton = Button(context).apply { setText(R.string.cancel) }.also { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These steps read the fields onCreateView set; each access uses ?., so with a field still
        // null a step would do nothing.
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        titleView?.text = arguments?.getString(ARGS_TITLE) ?: getString(R.string.premium)
    }

    override fun setupListeners() {
        unlockButton?.setOnClickListener {
            ViewUtils.showPaywall(this, null, null, arguments?.getString(ARGS_SOURCE) ?: "CHART_DIALOG")
            dismiss()
        }
        closeButton?.setOnClickListener { dismiss() }
    }

    /**
     * Nothing is observed here, so this override is empty.
     */
    override fun setupObservers() {}
}
