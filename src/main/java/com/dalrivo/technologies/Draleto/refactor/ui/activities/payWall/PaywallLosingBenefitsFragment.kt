/*
 * Shows the paywall screen about losing benefits. onCreateView inflates a fixed layout, checks
 * that the required child views exist and builds a binding from the kept ones. onViewCreated does
 * all the work: with no user state it opens SplashActivity and stops. Otherwise it picks one of
 * two buttons by use case, marks first launch and turns the stored macro-distribution type into a
 * localized label. That label fills a formatted message shown in two text views, and the click
 * handlers are attached. The three setup overrides are empty.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import app.ui.actions2.ActionDispatcher
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import app.binding.PaywallLosingBenefitsFragmentBinding as ResultDayBinding
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import helpers.SharedHelpers as AppStrings
import app.ui.actions2.ClickUtils
import helpers.FragmentValueProvider
import app.ui.actions2.ViewUtils
import layouts.IncludedLayoutBinding
import app.ui.listeners.ClickHandler
import app.paywall2.DispatchingCallback as PaywallInsetsListener
import app.paywall2.PaywallLosingBenefitsBaseFragment
import app.paywall2.PaywallViewModel
import app.login.ui.LoadingDialogFragment
import text.capitalize
import app.chat.ui.toTitleCase
import values.StaticValueProvider
import androidx.viewbinding.ViewBindings as ViewFinder

class PaywallLosingBenefitsFragment : PaywallLosingBenefitsBaseFragment() {

    /**
     * Set in onCreateView and read with !! in onViewCreated, so it must not be read before the
     * view is created.
     */
    var binding: ResultDayBinding? = null
    val viewModel: PaywallViewModel by activityViewModels()

    /** The activity's sign-in view model, which checks whether the session is still valid. */
    val loginViewModel: sessions.LoginViewModel by activityViewModels()
    val staticValue by lazy(StaticValueProvider(16))
    val fragmentValue by lazy(FragmentValueProvider(this, 10))
    /** True when the screen was opened from a plan redo (the activity's FROM_REDO_PLAN extra): its taps are then not logged. */
    val skipTracking = lazy(ActionDispatcher(this, 10))

    /** The loading dialog shown while the session check after "keep subscription" runs. */
    val loadingDialog: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

    /** The activity's paywall view model ([viewModel]). */
    fun getPaywallViewModel(): PaywallViewModel = viewModel

    /**
     * Follows the same inflate-and-require pattern as the other paywall screens, but here the
     * layout root is a ConstraintLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(requireContext()).inflate(2131558790, null, false)

        // Busca una vista obligatoria del layout; si falta, lanza con el nombre del recurso
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            val child: View? = ViewFinder.findChildViewById(view, id)
            return child as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val button = requireChild<AppCompatButton>(2131362406)
        requireChild<AppCompatButton>(2131362407)
        val textView = requireChild<TextView>(2131362412)
        requireChild<TextView>(2131362413)
        val firstLayout = requireChild<ConstraintLayout>(2131362703)
        val secondLayout = requireChild<ConstraintLayout>(2131362704)
        requireChild<ConstraintLayout>(2131362783)
        requireChild<ComposeView>(2131362899)
        requireChild<ConstraintLayout>(2131362978)
        requireChild<Guideline>(2131363677)
        val imageView = requireChild<ImageView>(2131363901)
        val includedView = requireChild<View>(2131364597)
        // This binding is created only so that a missing included view fails here; the result is
        // not kept.
        IncludedLayoutBinding.bind(includedView)
        val firstLinearLayout = requireChild<LinearLayout>(2131364696)
        val secondLinearLayout = requireChild<LinearLayout>(2131364726)
        requireChild<ScrollView>(2131365325)
        requireChild<TextView>(2131365833)
        requireChild<TextView>(2131365843)
        requireChild<TextView>(2131366070)
        val secondTextView = requireChild<TextView>(2131366278)
        val thirdTextView = requireChild<TextView>(2131366279)
        val lastView = requireChild<View>(2131366946)

        // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
        val root = view as ConstraintLayout
        binding = ResultDayBinding(
            root,
            button,
            textView,
            firstLayout,
            secondLayout,
            imageView,
            firstLinearLayout,
            secondLinearLayout,
            secondTextView,
            thirdTextView,
            lastView
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no user state, the splash screen is started and the method returns before any view
        // or listener is wired.
        if (viewModel.userState.value == null) {
            val intent = Intent(requireContext(), SplashActivity::class.java)
            startActivity(intent)
            return
        } else {
            // For example, useCase "trackCalories" shows buttonMail and hides buttonMac. Any other
            // value, including null, shows buttonMac instead. INVISIBLE keeps the hidden button's
            // space in the layout.
            if (viewModel.userState.value?.useCase == "trackCalories"){
                ViewUtils.setVisible(binding!!.buttonMail, true)
                binding!!.buttonMac.visibility = View.INVISIBLE
            } else {
                ViewUtils.setVisible(binding!!.buttonMac, true)
                binding!!.buttonMail.visibility = View.INVISIBLE
            }
            // Set on every visit that has a user state.
            mSharedPreferences.firstLaunch = true


            // Both preferences!! reads throw when the user has no preferences. The stored value
            // "Recomendada" is shown as "Personalizada", and every other value passes through
            // unchanged.
            val macrosDistribution = if (viewModel.userState.value!!.preferences!!.caloriesAndMacrosPreference.macrosDistributionType == "Recomendada")  {
                "Personalizada"
            } else viewModel.userState.value!!.preferences!!.caloriesAndMacrosPreference.macrosDistributionType

            // When the language setting is "EN" the label is title-cased; for every other language
            // it is lowercased before it goes into the message.
            val macroDistribution =
                if (mSharedPreferences.getLanguage() == "EN") {
                    AppStrings.getMacroDistributionLabel(
                        requireContext(),
                        macrosDistribution
                    ).toTitleCase()
                } else {
                    AppStrings.getMacroDistributionLabel(
                        requireContext(),
                        macrosDistribution
                    ).lowercase()
                }

            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, PaywallInsetsListener(this, 3))

            // The label fills the string resource's format argument. The first letter is then
            // capitalized, and the same text goes to both fixInfo views.
            val wowMessage = getString(2132020192, macroDistribution)

            binding!!.fixInfo.text = wowMessage.capitalize()
            binding!!.fixInfoAux.text = wowMessage.capitalize()
            // This debounce is tied to the fragment's own lifecycle rather than the view's, unlike
            // the free-trial screen.
            ClickUtils.setDebouncedClick(500L, binding!!.showYspToCancel, this, ActionDispatcher(this, 15))

            // A plain listener with no debounce, so repeated taps each reach ClickHandler kind 17.
            binding!!.initYspButton.setOnClickListener(ClickHandler(this, 17))

        }
    }

    /**
     * Left empty because all wiring happens in onViewCreated.
     */
    override fun setupViews() {
    }

    override fun setupObservers() {

    }

    override fun setupListeners() {
    }

}
