package com.dalrivo.technologies.Draleto.refactor.core.bases

import app.sync.DraletoEventLogger
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import app.locale.AppConfig
import app.pushnotification.sheet.HomeViewModel
import app.data.preferences.AppPreferences
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.properties.Delegates
import app.planner2.PlannerViewModel
import utils.FitiaUtils

abstract class BaseDialogFragment : DialogFragment() {
    val mMenuSharedViewModels: HomeViewModel by activityViewModels()
    val mPlanViewmodel: PlannerViewModel by activityViewModels()

    /** Analytics */
    @Inject
    lateinit var draletoAnalyticManager: DraletoEventLogger

    @Inject
    lateinit var draletoUtilsRefactor: FitiaUtils

    var mWidth by Delegates.notNull<Int>()
    var mHeight by Delegates.notNull<Int>()

    abstract fun setupListeners()

    abstract fun setupObservers()

    abstract fun setupViews()

    /**
     * Every read re-checks the shared user. When it is missing, this launches SplashActivity,
     * finishes the host activity and returns null.
     */
    val mUserViewModel: User?
        get() {
            val userFactory = mMenuSharedViewModels.userLiveData.value
            if (userFactory == null) {
                startActivity(
                    Intent(
                        requireContext(),
                        SplashActivity::class.java,
                    ),
                )
                activity?.finish()
            } else {
                return userFactory
            }
            return null
        }

    /**
     * Dismisses the dialog and returns false when the daily record or user is missing. Any
     * exception, such as having no context after detaching, also gives false.
     */
    fun isCoreDataAvailable(): Boolean =
        try {
            if (mPlanViewmodel.dailyRecordLive.value != null && mUserViewModel != null) {
                true
            } else {
                // Si faltan datos, cierra el diálogo
                this.dismiss()
                false
            }
        } catch (e: Exception) {
            println(e)
            false
        }

    /**
     * Lazy values are computed on first read only, so later preference changes are not reflected
     * while this fragment lives.
     */
    val isImperialVolumeMass by lazy {
        mUserViewModel?.preferences?.metricPreferences?.massVolumeUnit == "imperial"
    }

    val isKJ by lazy {
        // Primero usa la preferencia del usuario; si no existe, se usa el código de país del teléfono
        mUserViewModel?.preferences?.metricPreferences?.let { it.energyUnit == "kj" }
            ?: AppConfig.isCountryCodeLatinGroup(
                draletoUtilsRefactor.getMyCountryCodeTelephone(
                    requireContext(),
                ),
            )
    }

    val imperialMetricToShow: String
        get() =
            if (isImperialVolumeMass) {
                getString(R.string.metric_imperial_imperial)
            } else {
                getString(R.string.metric_imperial_metric)
            }

    val isCaloriesOrKj by lazy {
        mUserViewModel?.preferences?.metricPreferences?.fetchStringCalorieToShow(requireContext())
    }

    /** Read on first use, so it needs the dialog to be attached. */
    val mSharedPreferences: AppPreferences by lazy { AppPreferences(requireContext()) }

    // Getter-named functions for the calling code that reads these members as getX()/isX(); the
    // unused vararg keeps them apart from the properties' own JVM getters (see BaseFragment).
    fun getMSharedPreferences(vararg unused: Unit): AppPreferences = mSharedPreferences
    fun getDraletoAnalyticsManager(vararg unused: Unit): DraletoEventLogger = draletoAnalyticManager
    fun isKJ(vararg unused: Unit): Boolean = isKJ

    override fun onStart() {
        super.onStart()
        try {
            // Define un ancho de 6.5/8 del ancho de la pantalla
            val porcentajeAncho = 6.5
            // For example, a 1080 px screen gives 1080 × 6.5 = 7020, and 7020 / 8 = 877 px.
            val width = (mWidth * porcentajeAncho).roundToInt() / 8
            val height = ViewGroup.LayoutParams.WRAP_CONTENT

            dialog?.window?.setLayout(width, height)
        } catch (e: Exception) {
            println(e)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // onStart reads mWidth, and a notNull delegate throws if it is read before it is set.
        mWidth = resources.displayMetrics.widthPixels
        mHeight = resources.displayMetrics.heightPixels

        // Ponemos la vista de fondo del diálogo completamente transparente.
        view.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_transparent_background)

        dialog?.window?.let { window ->
            // Barra de estado transparente y la app dibuja detrás de ella.
            @Suppress("DEPRECATION")
            window.statusBarColor = Color.TRANSPARENT
            // Content draws behind the system bars, so dialog layouts must handle insets
            // themselves.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // Back presses and outside touches don't dismiss the dialog, so it has to be closed from
        // code.
        dialog?.setCancelable(false)
    }

    /** mUserViewModel as the decompiled Kotlin callers read it (getMUserViewModel()); the vararg keeps it apart from the property's own getter. */
    fun getMUserViewModel(vararg unused: Unit): User? = mUserViewModel
}
