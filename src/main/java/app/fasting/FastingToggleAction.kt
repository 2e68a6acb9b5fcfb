/*
 * Runs the deactivation step chosen by action when a dialog button invokes it, and always returns
 * Unit. Kind 0 hands off to FasticMainFragment.deactivateFasting. Any other kind logs the event,
 * animates the fasting layout height, then writes disabled fast preferences through the view model
 * and observes the result with LiveDataObserver2 bound to the clicked view.
 */
package app.fasting

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import app.animation.DispatchingAnimatorUpdateListener
import app.observers.LiveDataObserver2
import app.ui.actions2.SerializationUtils
import app.ui.callbacks2.AnimatorCallbackDispatcher
import livedata.LiveDataUtils
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment
import unnamed.AnalyticsEvents

class FastingToggleAction(
    private val fragment: FasticMainFragment,
    private val view: View?,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                // Both branches unwrap view with !!, so a null view throws here.
                FasticMainFragment.deactivateFasting(view!!, fragment, isDeactivateSuccess = false)
            }
            else -> {
                val clickedView = view!!
                with(fragment) {

                    // Analytics para trackear el desactivamiento del ayuno
                    val analyticsManager = draletoAnalyticsManager
                    Log.d("logEvent", "---------- fastingDeactivated ==============")
                    AnalyticsEvents.logEvent(analyticsManager.eventTracker(), "fastingDeactivated")

                    // Calculos de altura para animaciones
                    val total = intArrayOf(runningHeight, intermittentRootHeight)

                    // Configuración de la animación
                    ValueAnimator.ofInt(*total).apply {
                        duration = 300
                        addUpdateListener(
                            DispatchingAnimatorUpdateListener(
                                fragment,
                                11
                            )
                        )
                        addListener(
                            AnimatorCallbackDispatcher(
                                fragment,
                                4
                            )
                        )
                        start()
                    }
                    // Actualización de los preferences del usuario sobre una copia
                    val user = SerializationUtils.deepCopy(mUserViewModel!!) as User
                    user.preferences!!.fastPreferences!!.isEnabled = false

                    LiveDataUtils.observe(
                        fastingViewModel.updateFastPreferences(user.preferences!!.fastPreferences!!),
                        viewLifecycleOwner,
                        LiveDataObserver2(fragment, clickedView, 13)
                    )
                }
            }
        }
        return Unit
    }
}
