package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.paywall2.CustomPaywallContent
import app.paywall2.CustomPaywallViewModelProvider
import app.paywall2.PaywallViewModel
import app.ui.callbacks4.CallbackDispatcher

/**
 * The paywall PayWallActivity shows for the extra SHOW_CUSTOM_PAYWALL (the coach's paywall,
 * "CUSTOM_PAYWALL_DRALETO_COACH"): the subscription container in the app theme, drawn once the
 * store products are loaded. Its view model is the activity's PaywallViewModel, so the paywall
 * keeps its state while the activity lives.
 */
class CustomPaywallFragment : Fragment() {

    /** The activity's paywall view model (store, extras and factory of the host activity). */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val paywallViewModel: Lazy<PaywallViewModel> = ViewModelLazy(
        PaywallViewModel::class,
        CustomPaywallViewModelProvider(this, 0) as () -> ViewModelStore,
        CustomPaywallViewModelProvider(this, 2) as () -> ViewModelProvider.Factory,
        CustomPaywallViewModelProvider(this, 1) as () -> CreationExtras
    )

    /** Set once the first products answer was handled; later answers don't draw the paywall again. */
    var productsHandled = false

    /** Whether the store answered with products (posted from the billing thread). */
    private val productsLoaded = MutableLiveData<Boolean>()

    private var composeView: ComposeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val onProductsLoaded = CallbackDispatcher(13, this)
        productsLoaded.observe(viewLifecycleOwner) { loaded -> onProductsLoaded.invoke(loaded) }
        paywallViewModel.value.loadProducts(requireActivity().application, payWallFragmentView = false) { products ->
            productsLoaded.postValue(products.isNotEmpty())
        }
    }

    /** Draws the paywall: the subscription container inside the app theme. */
    fun setupViews() {
        composeView?.setContent {
            CustomPaywallContent(this, 1).invoke(currentComposer, 0)
        }
    }

    override fun onDestroyView() {
        composeView = null
        super.onDestroyView()
    }
}
