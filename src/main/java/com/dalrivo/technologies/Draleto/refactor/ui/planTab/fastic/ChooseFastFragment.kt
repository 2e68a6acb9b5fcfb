/*
 * Builds a screen of four fast options under a header, checking every required child view by hand
 * before wrapping them in a binding. onViewCreated then calls setupViews, which gives each option
 * a ChooseFastOnClickListener numbered 0 to 3 and the header's action row number 4, and adds a
 * back-press callback. The FastingViewModel is taken from the activity scope, so its state is
 * shared with the hosting activity rather than owned by this fragment.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.actions.FragmentActionHandler
import app.fasting.ChooseFastFragmentBase
import app.fasting.ChooseFastOnClickListener
import fasting.FastingViewModel
import dagger.hilt.android.AndroidEntryPoint
import providers.LazyProvider
import utils.LazyUtils
import ic.HeaderBinding
import app.fasting.ChooseFastBinding as CategoriesBinding

@AndroidEntryPoint
class ChooseFastFragment : ChooseFastFragmentBase() {

    /**
     * Set only when every required view is found; setupViews dereferences it with !!, so it must
     * run after onCreateView.
     */
    var binding : CategoriesBinding?=null

    /** The activity's fasting view model's holder, as the Java click listener reads it. */
    @JvmField
    val viewModelDelegate: Lazy<FastingViewModel> = activityViewModels()

    /**
     * Delegates to viewModelDelegate, so both names resolve to the same lazily fetched instance.
     */
    private val viewModel: FastingViewModel by viewModelDelegate

    val lazyAction : Lazy<*> = LazyUtils.create(LazyProvider(this, 14))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's context rather than the given inflater
        val view = LayoutInflater.from(requireContext()).inflate(2131558691, null, false)
        // Updated before each lookup so that, when one fails, it holds that lookup's ID; for
        // example, if the header and first layout exist but the second does not, the error names
        // 2131364736.
        var missingId = 2131364038
        val headerView = ViewBindings.findChildViewById<View>(view, 2131364038)
        if (headerView != null) {
            val header = HeaderBinding.bind(headerView)
            missingId = 2131364735
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131364735)
            if (firstLayout != null) {
                missingId = 2131364736
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131364736)
                if (secondLayout != null) {
                    missingId = 2131364737
                    val thirdLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131364737)
                    if (thirdLayout != null) {
                        missingId = 2131364738
                        val fourthLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131364738)
                        if (fourthLayout != null) {
                            missingId = 2131366813
                            // The text view only has to exist; it is not passed into the binding.
                            if (ViewBindings.findChildViewById<TextView>(view, 2131366813) != null) {
                                // Throws ClassCastException if the layout's root is not a
                                // FrameLayout.
                                val root = view as FrameLayout
                                binding = CategoriesBinding(
                                    root, header, firstLayout, secondLayout, thirdLayout, fourthLayout
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupListeners() {}

    override fun setupObservers() {}

    override fun setupViews() {

        (binding!!.firstOption as LinearLayout).setOnClickListener(ChooseFastOnClickListener(this, 0))

        (binding!!.secondOption as LinearLayout).setOnClickListener(ChooseFastOnClickListener(this, 1))

        (binding!!.thirdOption as LinearLayout).setOnClickListener(ChooseFastOnClickListener(this, 2))

        (binding!!.fourthOption as LinearLayout).setOnClickListener(ChooseFastOnClickListener(this, 3))

        ((binding!!.header as HeaderBinding).actionRow as LinearLayout)
            .setOnClickListener(ChooseFastOnClickListener(this, 4))

        // Nothing is registered when the fragment has no activity; the callback is tied to the
        // view lifecycle, so it is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(
                viewLifecycleOwner, FragmentActionHandler(this, 23)
            )
        }
    }

}
