/*
 * Builds and runs the free-trial paywall screen. onCreateView inflates a fixed layout, checks that
 * every required child view exists and wraps the kept ones in a binding. onViewCreated sets up the
 * views and click handlers at once when the view model already holds a non-empty product list.
 * Otherwise it calls loadProducts and hands the result to FreeTrialObserver kind 0. setupViews
 * registers the optional back-press callback and the insets listener, records a preference flag
 * and installs the Compose content. setupListeners attaches debounced click handlers, so both
 * setup methods read the binding and must run after onCreateView has filled it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import app.binding.PayWallFreeTrialFragmentBinding as TallariaItemBinding
import extensions.LiveDataExtensions
import extensions.PreferenceUtils
import app.adapter2.ProxyHandler as FragmentHelper
import app.ui.actions2.ClickUtils
import layouts.IncludedLayoutBinding
import app.paywall2.BackPressCallback
import paywall.FreeTrialClickHandler
import paywall.FreeTrialObserver
import paywall.FreeTrialValueProvider
import app.paywall2.PayWallFreeTrialBaseFragment
import app.paywall2.PayWallFreeTrialContent
import app.paywall2.DispatchingCallback as PaywallInsetsListener
import app.paywall2.PaywallViewModel
import androidx.viewbinding.ViewBindings as ViewFinder

class PayWallFreeTrialFragment : PayWallFreeTrialBaseFragment() {
    /**
     * Filled in onCreateView and read with !! afterwards, so any setup call made before the view
     * exists throws a NullPointerException.
     */
    var binding: TallariaItemBinding? = null
    var isTrialShown = false
    val viewModel: PaywallViewModel by activityViewModels()
    /**
     * Read in setupViews with a cast to Boolean, so the value from FreeTrialValueProvider kind 0
     * must be a Boolean or that cast throws a ClassCastException.
     */
    val backPressEnabled by lazy(FreeTrialValueProvider(this, 0))
    val cachedValue by lazy(FreeTrialValueProvider(this, 2))

    init {
        // Valores diferidos que esta pantalla crea pero no lee
        lazy(FreeTrialValueProvider(this, 3))
        lazy(FreeTrialValueProvider(this, 4))
        lazy(FreeTrialValueProvider(this, 5))
    }

    val fragmentHelper = FragmentHelper(this)

    /** The helper the compose free-trial screen calls back into (PayWallFreeTrialContent). */
    val callbackHelper: FragmentHelper
        get() = fragmentHelper

    /**
     * Inflates through the fragment context's inflater instead of the inflater passed in. It
     * returns the root, which the fragment manager then attaches to the container.
     */
    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View {

        // No parent is given and attachToRoot is false, so the fragment manager attaches the
        // returned root itself.
        val view = LayoutInflater.from(requireContext()).inflate(2131558825, null, false)

        // Busca una vista obligatoria del layout; si falta, lanza con el nombre del recurso
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            val child: View? = ViewFinder.findChildViewById(view, id)
            return child as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val button = requireChild<AppCompatButton>(2131362460)
        // Results that are discarded, like this one, only make inflation fail fast when the layout
        // lacks the view.
        requireChild<ConstraintLayout>(2131362703)
        requireChild<ConstraintLayout>(2131362770)
        val firstLayout = requireChild<ConstraintLayout>(2131362771)
        val secondLayout = requireChild<ConstraintLayout>(2131362815)
        val composeView = requireChild<ComposeView>(2131362899)
        requireChild<Guideline>(2131363707)
        requireChild<Guideline>(2131363709)
        val imageView = requireChild<ImageView>(2131363816)
        requireChild<ImageView>(2131363817)
        requireChild<ImageView>(2131363818)
        requireChild<ImageView>(2131363819)
        requireChild<LinearLayout>(2131364542)
        val includedView = requireChild<View>(2131364597)
        // The included layout gets its own binding, and that binding is passed on as a single
        // argument.
        val includedLayout = IncludedLayoutBinding.bind(includedView)
        requireChild<TextView>(2131365807)
        requireChild<TextView>(2131365808)
        requireChild<TextView>(2131365810)
        requireChild<TextView>(2131365811)
        requireChild<TextView>(2131365812)
        requireChild<TextView>(2131365813)
        requireChild<TextView>(2131365814)
        requireChild<TextView>(2131365815)
        requireChild<TextView>(2131365817)
        val textView = requireChild<TextView>(2131366108)
        requireChild<TextView>(2131366286)
        requireChild<TextView>(2131366548)
        val secondTextView = requireChild<TextView>(2131366581)
        val thirdTextView = requireChild<TextView>(2131366589)
        requireChild<TextView>(2131366692)
        requireChild<TextView>(2131366760)
        requireChild<TextView>(2131366799)
        val firstView = requireChild<View>(2131366925)
        val secondView = requireChild<View>(2131366953)
        val thirdView = requireChild<View>(2131366954)

        // The layout root must be a FrameLayout; any other root type fails here with a
        // ClassCastException.
        val root = view as FrameLayout
        // The arguments are positional, so their order must match the binding constructor's
        // parameter order exactly.
        binding = TallariaItemBinding(
            root,
            button,
            firstLayout,
            secondLayout,
            composeView,
            imageView,
            includedLayout,
            textView,
            secondTextView,
            thirdTextView,
            firstView,
            secondView,
            thirdView
        )

        return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Si aún no hay productos, se piden y la pantalla se arma al recibirlos
        if (viewModel.products.value != null) {
            // A list that is present and non-empty leads to setup and a return. An empty list
            // falls through to a fresh load.
            val products = viewModel.products.value as ArrayList<*>?
            if (products == null || !products.isEmpty()) {

                setupViews() // Configuración de vistas

                setupListeners() // Configuración de listeners

                return
            }
        }

        // The result is observed with the view lifecycle owner, so observation ends with this
        // view. In this path neither setupViews nor setupListeners is called directly here.
        val data = viewModel.loadProducts()
        LiveDataExtensions.observe(data, viewLifecycleOwner, FreeTrialObserver(this, 0))

    }


    /**
     * Uses binding!!, so it must only be called after onCreateView has set the binding.
     */
    override fun setupViews() {

        if (backPressEnabled as Boolean) {

            // The callback is added without a lifecycle owner, so it stays on the activity's
            // dispatcher until it is removed explicitly.
            activity?.onBackPressedDispatcher?.addCallback(BackPressCallback(this, 0))

        }

        ViewCompat.setOnApplyWindowInsetsListener(

            binding!!.root,

            PaywallInsetsListener(this, 2)

        )

        // Written on every setup. Readers must use the same file name and the key exactly as
        // spelled.
        PreferenceUtils.putBoolean(mSharedPreferences.sharedPreferences, "prefs", "wasOnFreeTrailExplanation", true)

        // The Compose lambda is wrapped with a fixed key and tracking enabled, then cast to a
        // plain composable so setContent accepts it.
        binding!!.lostTrialBottomSheet.setContent(

            composableLambdaInstance(-1358036436, true, PayWallFreeTrialContent(this, 1)) as (@Composable () -> Unit)

        )

    }


    /**
     * Left empty because product observation is started directly in onViewCreated.
     */
    override fun setupObservers() {

    }


    override fun setupListeners() {

        // The two purchase buttons use a 500 ms debounce and the other four targets use 1000 ms.
        // The handler's second argument selects the action for each button.
        ClickUtils.setDebouncedClick(500L, binding!!.freTrialButton, viewLifecycleOwner, FreeTrialClickHandler(this, 3))
        ClickUtils.setDebouncedClick(500L, binding!!.limitedTimeOfferButton, viewLifecycleOwner, FreeTrialClickHandler(this, 4))
        ClickUtils.setDebouncedClick(1000L, binding!!.retryPurchaseIcon, viewLifecycleOwner, FreeTrialClickHandler(this, 5))
        ClickUtils.setDebouncedClick(1000L, binding!!.restorePurchasesButton, viewLifecycleOwner, FreeTrialClickHandler(this, 0))
        ClickUtils.setDebouncedClick(1000L, binding!!.termsLink, viewLifecycleOwner, FreeTrialClickHandler(this, 1))
        ClickUtils.setDebouncedClick(1000L, binding!!.privacyLink, viewLifecycleOwner, FreeTrialClickHandler(this, 2))

    }

}
