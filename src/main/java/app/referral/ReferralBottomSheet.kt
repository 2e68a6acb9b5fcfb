/*
 * Shows a bottom sheet that presents the user's referral link and lets them copy or share it. When
 * the view is created, setupViews picks the title and description by premium status, adapts the
 * close icon and status text to the source argument, and keeps the bottom bar above the navigation
 * bar. setupListeners then requests payouts and collects the view model's dispatch flow. A success
 * event builds the link from the first returned code and stores it in referralCode and shareUrl,
 * which the copy and share handlers read later.
 */
package app.referral

import app.planner2.isPremium
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import app.animation2.BottomSheetShowListener
import app.animation2.SheetDialog
import app.binding.ReferralSheetBinding
import support.roundedPlus
import app.observers.DispatchCollector
import app.paywall2.GetReferralDataResponse
import app.paywall2.PaywallDispatchEvent
import app.paywall2.PaywallViewModel
import app.ui.actions2.ViewUtils
import kotlinx.coroutines.launch
import com.dalrivo.technologies.Draleto.R

class ReferralBottomSheet() : ReferralBaseSheet() {
    /**
     * Assigned in onCreateView; every later step dereferences it with !!, so those steps must run
     * only after the view is inflated.
     */
    var binding: ReferralSheetBinding? = null

    /**
     * Scoped to the activity, so this sheet shares the same view model instance and dispatch flow
     * with other fragments of that activity.
     */
    private val referralViewModel: PaywallViewModel by activityViewModels<PaywallViewModel>()

    private val composeParams by lazy {
        ComposeParams(
            fragment = this,
            planViewModel = mPlanViewmodel,
            menuSharedViewModel = mMenuSharedViewModels,
            payWallViewModel = referralViewModel
        )
    }
    /**
     * Both stay empty until a payouts success event arrives, so copying or sharing before then
     * sends empty values.
     */
    private var referralCode: String = ""
    private var shareUrl: String = ""
    // Origen desde el que se abrió el sheet

    private val planMode by lazy { arguments?.getString("ARGS_SOURCE", "") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before onCreateDialog runs, so the theme passed to SheetDialog is
        // this style.
        setStyle(STYLE_NORMAL, R.style.BottomsheetStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        SheetDialog(this, requireContext(), theme, 15).apply {
            // Stores the dialog in the base class field before it is shown.
            mBottomSheetDialog = this
            setOnShowListener(BottomSheetShowListener(this@ReferralBottomSheet, 9))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container and with the fragment's context rather than the
        // supplied inflater.
        binding =
            ReferralSheetBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        // 1) Título según premium
        if (mUserViewModel?.isPremium() == true) {
            binding!!.titleText.text = getString(R.string.referral_title_premium)
        } else {
            binding!!.titleText.text = getString(R.string.referral_title)
        }

        // 2) Texto descriptivo
        if (mUserViewModel?.isPremium() == true) {
            binding!!.descriptionText.text = getString(R.string.bottomsheet_referral_description_3)
        } else {
            binding!!.descriptionText.text = getString(R.string.bottomsheet_referral_description)
        }

        // 4) Solicita los datos de referido
        referralViewModel.fetchReferralData()

        // 8) Muestra el contenido del sheet y oculta la vista compose
        ViewUtils.setVisible(binding!!.scrollView, true)
        ViewUtils.setVisible(binding!!.composeView, false)

        // 9) En modo automático adaptamos icono, evento y texto de días; si no, el texto de espera
        if (planMode == "AUTOMATIC") {
            binding!!.closeButton.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.back_button_health_vector)
            )
            draletoAnalyticManager.logEvent("referralBottomSheetShowed")
            // Falls back to 1 when the plan data or its connected-records count is null, so the
            // text reads 1 day in that case.
            val days = (mPlanViewmodel.planDataLive.value?.dailyRecordsConnected) ?: 1
            binding!!.statusText.text =
                getString(R.string.bottomshet_referral_complete_days, days.toString())
        } else {
            binding!!.closeButton.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.close_menu_button_vector)
            )
            binding!!.statusText.text = getString(R.string.bottomsheet_referral_waiting)
        }

        // 10) Cierre del sheet e insets para margen inferior en bottomBar
        binding!!.closeButton.setOnClickListener { dismiss() }

        // The listener runs on each inset dispatch and recomputes the margin from the current
        // navigation bar bottom inset, so the margin follows changes such as rotation.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.bottomBar) { v, insets ->
            val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom

            v.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The margin comes from roundedPlus applied to a base of 10 and the navigation bar
                // height.
                bottomMargin = roundedPlus(10f, navBarHeight)
            }

            // Devuelve el mismo insets para que otros listeners lo procesen
            insets
        }


    }

    override fun setupObservers() {
    }

    override fun setupListeners() {
        // Started here so the dispatch collector below can receive the loading, success and error
        // events this request produces.
        referralViewModel.fetchReferralPayouts()

        binding!!.copyLinkLayout.setOnClickListener {
            ViewUtils.copyToClipboard(
                binding!!.copyLinkLayout.context,
                shareUrl,
                binding!!.root.context
            )
            ViewUtils.showToast(this, getString(R.string.referral_code_copied))
            draletoAnalyticManager.logEvent("referralBottomSheetCopy")

        }

        // The coroutine is tied to the fragment's lifecycle, so collection stops when the fragment
        // is destroyed.
        lifecycleScope.launch {
            referralViewModel.dispatchFlow.collect(
                DispatchCollector(
                    onNavigate = { destRoute, data ->
                        when (destRoute) {
                            PaywallDispatchEvent.ToGetReferralPayouts -> {
                                // For this event the payload is a Boolean that turns the progress
                                // bar on or off.
                                ViewUtils.setVisible(binding!!.progressBar, data as Boolean)
                            }

                            PaywallDispatchEvent.ToGetReferralPayoutsSuccess -> {
                                // Only the first entry is used; an empty list gives null here.
                                val referralData =
                                    (data as List<GetReferralDataResponse>).firstOrNull()
                                // Calling toString on a null code yields the text "null", which is
                                // then placed in the link.
                                referralCode = referralData?.code.toString()
                                shareUrl =
                                    "https://referral.example/referral?ref=${referralCode}&utm_source=referral&utm_medium=link&utm_campaign=referral&utm_content=referral_link"
                                // The built link is shown to the user, and the copy handler copies
                                // this same text.
                                binding!!.linkText.text = shareUrl

                            }

                            PaywallDispatchEvent.ToGetReferralPayoutsError -> {
                                Log.e(
                                    "FirebaseError",
                                    "Error al obtener datos de Firestore: ${data}"
                                )
                            }

                            else -> {}
                        }

                    },
                    onError = { error ->
                        Log.e("FirebaseError", "Error al escuchar cambios en Firestore: $error")

                    }
                )
            )
        }
        binding!!.shareLayout.setOnClickListener {
            draletoAnalyticManager.logEvent("referralBottomSheetShare")
            // Builds a plain-text send intent whose message combines the upper-cased code and the
            // link.
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(
                        R.string.share_referral_message,
                        referralCode.uppercase(), // código en mayúsculas
                        shareUrl
                    )
                )
                putExtra(Intent.EXTRA_TITLE, getString(R.string.share_referral_title))
                type = "text/plain"
            }
            // Wrapping the intent in a chooser makes the system list the apps that can handle it,
            // using the share options string as the chooser title.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_options)))

        }
    }
}
