/*
 * Runs a timed welcome sequence: after 100 ms it loads a Rive animation without autoplay, after
 * 200 ms more it shows and plays it, and after another second it reveals the title and message.
 * The message shows the owner's name from the paywall view model when one exists and is hidden
 * otherwise.
 */
package app.priveria.ui

import android.content.Context
import android.widget.TextView
import app.paywall2.PaywallViewModel
import app.rive.runtime.kotlin.RiveAnimationView
import app.ui.actions2.SerializationUtils
import app.ui.actions2.setVisible
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WelcomeAnimationCoroutine(
    private val riveView: RiveAnimationView,
    private val titleView: android.widget.TextView?,
    private val context: Context,
    private val messageView: android.widget.TextView?,
    private val stateRef: kotlin.jvm.internal.Ref.ObjectRef<PaywallViewModel?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        riveView.setRiveResource(
            2131951664,
            artboardName = "Main",
            stateMachineName = "State Machine",
            autoplay = false
        )
        delay(200L)
        riveView.setVisible(true)
        riveView.play()
        delay(1000L)
        finish()
    }

    private fun finish() {
        // Both text views must be non-null here, since !! throws otherwise. The title scales to 1
        // over 700 ms.
        titleView!!.setVisible(true)
        titleView.text = context.getString(R.string.welcome_title_aha)
        messageView!!.setVisible(true)
        titleView.animate().scaleX(1f).scaleY(1f).setDuration(700).start()
        val masterName = stateRef.element?.paywallShareData?.priveRiaMetadata?.value?.owner ?: ""
        // A null anywhere in the owner chain yields an empty name, which hides the message. fadeIn
        // still runs in both branches.
        if (masterName.isNotEmpty()) {
            messageView.text = context.getString(R.string.family_plan_member_invite_message, 
                stateRef.element?.paywallShareData?.priveRiaMetadata?.value?.owner ?: "")
        } else {
            messageView.setVisible(false)
        }
        SerializationUtils.fadeIn(messageView, 300)
    }
}
