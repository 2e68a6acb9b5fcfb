/*
 * Packs many small zero-argument jobs into one Function0: invoke casts target to the type the id's
 * branch needs and returns that branch's value as Any?. Branches that only act return Unit; others
 * return a looked-up or newly built value, such as a Health Connect client, a saved value, a
 * Bundle or an adapter. A target whose type does not fit its id fails the cast with
 * ClassCastException. The file-level suppression lets branches reach internal Compose members such
 * as the Recomposer's lock and state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calendar.week

import android.os.Build
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.bundleOf
import androidx.health.connect.client.HealthConnectClient
import app.uploads.ui.ShippedProductsAdapter
import app.dialogs.CustomDialog
import app.analytics.flags.ContextInitializer
import app.analytics.flags.PermissionRequester
import app.data.preferences.AppPreferences
import app.bottomsheet.ProductUploadFragment
import app.adapter.ShoppingListAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.AppLifecycleListenerOnBoarding
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.ScanFoodWithPhotoActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.scanFoodWithLabel.dataclass.ScanFoodReportedData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.ChooseFastFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingLiveActivityService
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.node.currentValueOf

// Runs one of several callbacks, selected by [id], on [target].
class DispatchLambda(val target: Any, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            // Ids 0 to 4, 6, 10 and 25 all run target as a plain Function0.
            0 -> (target as Function0<Unit>).invoke()
            1 -> (target as Function0<Unit>).invoke()
            2 -> (target as Function0<Unit>).invoke()
            3 -> (target as Function0<Unit>).invoke()
            4 -> (target as Function0<Unit>).invoke()
            5 -> {
                (target as Function2<Any?, Any?, Any?>).invoke(null, null)
                Unit
            }
            6 -> (target as Function0<Unit>).invoke()
            7 -> {
                (target as PermissionRequester).openAppSettings()
                Unit
            }
            8 -> {
                val recomposer = (target as Recomposer)
                // Under stateLock, deriveStateLocked yields any waiting frame awaiter; if the
                // state is ShuttingDown or lower, this throws CancellationException with
                // closeCause instead.
                val currentJob = synchronized(recomposer.stateLock) {
                    val awaiter = recomposer.deriveStateLocked()
                    if (recomposer._state.value <= Recomposer.State.ShuttingDown)
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.closeCause
                        )
                    awaiter
                }
                // The resume runs after the synchronized block ends, so it happens with stateLock
                // released; a null awaiter means nothing is resumed.
                currentJob?.resume(Unit)
                Unit
            }
            9 -> (target as ShoppingListAdapter).user.isImperialMassVolume()
            10 -> (target as Function0<Unit>).invoke()
            11 -> {
                val header = (target as ContextInitializer)
                // A client is created only when the SDK status is SDK_AVAILABLE; every other
                // status returns null.
                if (HealthConnectClient.getSdkStatus(header.context) == HealthConnectClient.SDK_AVAILABLE)
                    HealthConnectClient.getOrCreate(header.context)
                else null
            }
            12 -> {
                (target as CustomDialog).dismiss()
                Unit
            }
            13 -> {
                (target as BottomSheetDialog).dismiss()
                Unit
            }
            14 -> {
                val fragment = (target as ChooseFastFragment)
                // Missing arguments or a missing key both give false.
                fragment.arguments?.getBoolean("IS_FORCING_ONBOARDING", false) ?: false
            }
            15 -> {
                val service = (target as FastingLiveActivityService)
                // Each call builds a new AppPreferences on the service's application context.
                AppPreferences(service.applicationContext)
            }
            16 -> {
                val brushSpan = target as ShaderBrushSpan
                // No shader while size is Unspecified or has a width or height of zero or less;
                // null is returned then.
                if (brushSpan.size != Size.Unspecified && !brushSpan.size.isEmpty())
                    brushSpan.shaderBrush.createShader(brushSpan.size)
                else null
            }
            17 -> {
                AppLifecycleListenerOnBoarding.provideValue((target as AppLifecycleListenerOnBoarding))
            }
            18 -> {
                val state = (target as SaveableHolder<Any?>)
                with(state.saver) {
                    // requireNotNull throws IllegalArgumentException with this message if value is
                    // still null when saving.
                    state.save(requireNotNull(state.value) { "Value should be initialized" })
                }
            }
            19 -> {
                val bundle = bundleOf()
                (target as d1.j_2).e.b(bundle)
                // The bundle is returned only if something was put into it; an empty one becomes
                // null.
                if (!bundle.isEmpty) bundle else null
            }
            20 -> {
                val activity = (target as ScanFoodWithPhotoActivity)
                // API 33 and up use the typed lookup; older versions use the deprecated one with a
                // safe cast, so a value of another type gives null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.intent.getSerializableExtra(
                        "ARGS_IS_FROM_REPORT_FOOD",
                        ScanFoodReportedData::class.java
                    )
                else
                    @Suppress("DEPRECATION") (activity.intent.getSerializableExtra("ARGS_IS_FROM_REPORT_FOOD") as? ScanFoodReportedData)
            }
            21 -> f0.e_2.o((target as CoroutineScope).coroutineContext)
            22 -> {
                val transitionState = (target as SeekableTransitionState<*>)
                // With no transition attached, the duration is set to 0.
                transitionState.totalDurationNanos = transitionState.transition?.totalDurationNanos ?: 0L
                Unit
            }
            23 -> {
                val snapshot = (target as SnapshotStateObserver)
                // Repeats until drainChanges returns false; sendingNotifications, read under the
                // lock, skips notifying while a pass is already sending, and finally clears it
                // even if a scope's notification throws.
                do {
                    synchronized(snapshot.observedScopeMapsLock) {
                        if (!snapshot.sendingNotifications) {
                            snapshot.sendingNotifications = true
                            try {
                                snapshot.observedScopeMaps.forEach { it.notifyInvalidatedScopes() }
                            } finally {
                                snapshot.sendingNotifications = false
                            }
                        }
                    }
                } while (snapshot.drainChanges())
                Unit
            }
            24 -> {
                val observer = target as MutableIntState
                // Flips between 1 and 2: any value other than 1 becomes 1, and 1 becomes 2, so 0
                // goes to 1, then 2, then 1.
                observer.intValue = if (observer.intValue != 1) 1 else 2
                Unit
            }
            25 -> {
                val block = (target as Function0<Unit>)
                block.invoke()
            }
            26 -> {
                wl.D_2.j(target as kotlinx.coroutines.channels.ProducerScope<*>, null)
                Unit
            }
            27 -> {
                val fragment = target as ProductUploadFragment
                // A new adapter is built on every call; the !! throws if mUserViewModel is null,
                // and requireContext throws if the fragment has no context.
                ShippedProductsAdapter(
                    mArrayShippedProdouct = fragment.products as ArrayList<Any>,
                    context = fragment.requireContext(),
                    mImagesListener = fragment.listObservers,
                    user = fragment.mUserViewModel!!,
                    itemListener = fragment
                )
            }
            28 -> {
                ((target as Lazy<*>).value as AppPreferences).currentValue() / 20f
            }
            else -> {
                // Any id above 28 lands here; when currentValueOf gives null, both X and Y are set
                // to null.
                val composeResult = (target as h0.y0_2)
                val factory = composeResult.currentValueOf(h0.r0_2.a) as h0.t_2?
                composeResult.X = factory
                composeResult.Y = if (factory != null) h0.s_2(factory.a, factory.b, factory.c, factory.d) else null
                Unit
            }
        }
    }
}
