/*
 * Presents the NPS survey as Compose content inside a custom dialog and records how it was shown.
 * setupViews, called from onViewCreated, notes whether the tag marks a progress-and-streak launch,
 * logs showNPS and possibly freeUserNPS, clears one stored NPS flag and hands the survey two
 * callbacks. One of those callbacks can set openedFeedbackSheet. onDestroyView reads that flag
 * together with fromProgressTag to decide whether to pass an incremented shown count.
 */
package app.dialogs2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import androidx.fragment.app.e0_2
import app.animation2.ProgressDialog
import app.binding.ComposeHostBinding
import app.data.preferences.AppPreferences
import app.data.preferences.getFreeTrialResponse
import app.theme.ThemedContentWithBackground
import app.util.dates.wholeDaysBetween
import app.dialogs2.NpsSurveyContent as c_2
import com.google.firebase.auth.FirebaseAuth
import java.util.Date
import kotlin.math.abs
import com.dalrivo.technologies.Draleto.R

class NpsDialogFragment : BaseDialogFragment2() {

    var binding: ComposeHostBinding? = null

    @JvmField
    val prefs = lazy(NpsCallbackLambda(this, 0))
    @JvmField
    val sourceArg = lazy(NpsCallbackLambda(this, 1))
    var openedFeedbackSheet = false
    var fromProgressTag = false

    fun getPrefs(): AppPreferences = prefs.value as AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ProgressDialog(requireContext(), theme, 7)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeHostBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a progress-tag launch that did not open the feedback sheet counts here; for
        // example, a stored count of 2, or 0 when the key is absent, is passed on as 3 or 1.
        if (fromProgressTag && !openedFeedbackSheet) {
            val appPrefs = getPrefs()
            e0_2.w(
                appPrefs.preferences,
                "COUNT_SHOWN_NPS_DIALOG_NEW_LOGIC",
                appPrefs.preferences.getInt("COUNT_SHOWN_NPS_DIALOG_NEW_LOGIC", 0) + 1,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun setupViews() {
        fromProgressTag = tag == "progressPercentageAndStreak"
        val analytics = draletoAnalyticManager
        val source = sourceArg.value as String?
        val newLogic = sharedPreferences.getShowNewLogicNps() == true
        val versionPrefix = if (newLogic) "newLogic" else "v1"
        val bundle = Bundle().apply {
            // source is left out of the bundle when the argument is missing, while version is
            // always present.
            if (source != null) putString("source", source)
            putString("version", versionPrefix)
        }
        Log.d("LogEvent", "========= logEvent setShowNPS $bundle ========")
        analytics.getAppLoggerHelper().logEvent(bundle, "showNPS")

        val response = getPrefs().getFreeTrialResponse()
        if (response != null) {
            // The Firebase creation timestamp is preferred; without a signed-in user or metadata,
            // the view model's account date is used, and !! throws if that view model is null.
            val creationDate = FirebaseAuth.getInstance().currentUser?.metadata?.creationTimestamp
                ?.let { Date(it) } ?: mUserViewModel!!.accountCreationDate
            // abs makes the order of the two dates irrelevant. An account created 120 days ago
            // gives 120, which, with no earlier trial and an empty product history, logs
            // freeUserNPS; 89 days or any prior purchase does not.
            val daysSpan = abs(Date().wholeDaysBetween(creationDate))
            val hasPrior = response.freeTrialPurchasedBefore || response.productIdsHistory.isNotEmpty()
            if (!hasPrior && daysSpan >= 90) {
                val freeUserAnalytics = draletoAnalyticManager
                val version = if (sharedPreferences.getShowNewLogicNps() == true) "newLogic" else "v1"
                val versionBundle = Bundle().apply { putString("version", version) }
                freeUserAnalytics.getAppLoggerHelper().logEvent(versionBundle, "freeUserNPS")
                Log.d("LogEvent", "====== setFreeUserNPS ======== $versionBundle")
            }
        }

        val npsData = getPrefs().getNpsData()
        // Same first two fields, third one cleared
        getPrefs().setNpsData(npsData?.copy(npsData.component1(), npsData.component2(), false))
        binding!!.composeView.setContent {
            ThemedContentWithBackground(false) {
                c_2.e(
                    mPlanViewmodel,
                    requireActivity(),
                    mMenuSharedViewModels,
                    sourceArg.value as String?,
                    NpsCallbackLambda(this@NpsDialogFragment, 2),
                    NpsCallbackLambda(this@NpsDialogFragment, 3),
                )
            }
        }
    }

    override fun setupObservers() { }

    override fun setupListeners() { }
}
