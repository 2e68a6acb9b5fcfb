/*
 * Each public constructor captures its arguments in a lambda for the private constructor, and
 * invoke runs that lambda. One lambda marks sharing as started, logs a WhatsApp share and shares
 * the card. A second clears the loading text and premium source, selects the family plan and opens
 * the paywall. A third sends and logs an internal rating from the feedback text and star count,
 * stores the thanks string as the plan ID and closes.
 */
package app.ui.compose2

import app.sync.DraletoEventLogger as AnalyticsManager
import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.planner2.PlannerViewModel
import app.calendar.week.shareToWhatsApp
import app.data.preferences.AppPreferences
import priveria.coroutines.PriveRiaViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sharecard.ShareCardState

class ComposeLaunchAction private constructor(
    private val action: () -> Unit,
) : () -> Unit {

    constructor(
        composeParams: ComposeParams,
        shareSource: String,
        rememberWhatsAppSave: CoroutineScope,
        cardView: View,
        context: Context,
        rootView: View,
        shareCardState: ShareCardState,
    ) : this({
        composeParams.shareViewModel?.setSharing(true)
        composeParams.draletoAnalyticsmanager?.logShare("whatsapp", shareSource)
        // The share runs on the IO dispatcher in the given scope, so invoke returns as soon as it
        // has launched.
        rememberWhatsAppSave.launch(Dispatchers.IO) {
            shareToWhatsApp(composeParams, cardView, context, rootView, shareCardState)
        }
    })

    constructor(
        mMenuSharedViewModels: ObjectRef<HomeViewModel?>,
        context: Context,
        coroutineScope: CoroutineScope,
        mFamilyViewModel: ObjectRef<PriveRiaViewModel>,
        loadingState: MutableState<String?>,
        sharedPreferencesDraleto: MutableState<AppPreferences>,
        fragment: Fragment,
    ) : this({
        loadingState.value = null
        sharedPreferencesDraleto.value.setPremiumSource(null)
        mMenuSharedViewModels.element?.setPlanId(context.getString(R.string.plan_family_plan))
        // The paywall opens on the Main dispatcher in a separate coroutine. The setLoading(false)
        // call below therefore runs right after the launch, not after the paywall appears.
        coroutineScope.launch(Dispatchers.Main) {
            openPayWall(fragment, context)
        }
        // This element has a non-null type and is used directly, while the HomeViewModel reference
        // above is skipped when its element is null.
        mFamilyViewModel.element.setLoading(false)
    })

    constructor(
        planViewModel: PlannerViewModel,
        analyticManager: AnalyticsManager,
        mMenuSharedViewModels: HomeViewModel,
        feedbackThanks: String,
        onClose: () -> Unit,
        feedbackTextFieldContent: MutableState<String>,
        numberOfStarsSelected: MutableIntState,
    ) : this({
        // The text and star count are read when the action is invoked, so the rating sends
        // whatever the user entered at that moment.
        planViewModel.sendInternalRating(feedbackTextFieldContent.value, numberOfStarsSelected.intValue)
        analyticManager.logInternalRating(feedbackTextFieldContent.value, numberOfStarsSelected.intValue)
        mMenuSharedViewModels.setPlanId(feedbackThanks)
        onClose()
    })

    override fun invoke() {
        action()
    }
}
