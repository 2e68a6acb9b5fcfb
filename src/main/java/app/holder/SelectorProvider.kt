/*
 * Gathers several unrelated factory roles behind one integer selector: shared instances live in
 * the numbered companion fields, and the selector decides which branch create and zza take. The
 * companion also builds navigation back stack entries and date range picker dialogs with their
 * argument bundles. Two accessors lazily build and cache process-wide objects in static fields of
 * other classes, and both are guarded by the SelectorProvider class lock. absVelocityThreshold,
 * durationNanos, targetValue, velocityFromNanos and valueFromNanos all return zero whatever their
 * inputs.
 */
package app.holder

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.adapter2.ProxyHandler
import app.binding.RateDayBinding
import app.zalretec.MealDao
import app.common.AppUtils
import app.user.repository.LocalBroadcaster
import app.util2.ComponentDependency
import banner.BannerType
import com.facebook.f_2
import com.facebook.k_2
import com.facebook.z_2
import com.google.android.gms.common.api.internal.w_2
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpl
import com.google.android.gms.internal.measurement.zzqd
import com.google.android.gms.internal.measurement.zzqm
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzrn
import com.google.gson.internal.ObjectConstructor
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import consumer.ProviderConsumer
import eg.DateTimePickerDialog
import navigation.BackStackEntry
import navigation.NavDestination
import navigation.ViewModelStoreProvider
import picker.FloatDecaySpec
import service.RequestedService
import java.util.UUID

class SelectorProvider(val selector: Int) : DefaultValueSupplier, ComponentFactory<Any>, w_2, ObjectConstructor<Any>, FloatDecaySpec {
    /**
     * The Context is ignored and the selector becomes 25, which no companion field uses, so create
     * and zza both take their else branches.
     */
    constructor(context: Context?): this(25)

    /**
     * Thirteen shared instances with selectors 0 through 12; in zza, selector 12 shares the else
     * branch with any unlisted selector.
     */
    companion object{
        @JvmField
        val provider0 = SelectorProvider(0)
        @JvmField
        val provider1 = SelectorProvider(1)
        @JvmField
        val provider2 = SelectorProvider(2)
        @JvmField
        val provider3 = SelectorProvider(3)
        @JvmField
        val provider4 = SelectorProvider(4)
        @JvmField
        val provider5 = SelectorProvider(5)
        @JvmField
        val provider6 = SelectorProvider(6)
        @JvmField
        val provider7 = SelectorProvider(7)
        @JvmField
        val provider8 = SelectorProvider(8)
        @JvmField
        val provider9 = SelectorProvider(9)
        @JvmField
        val provider10 = SelectorProvider(10)
        @JvmField
        val provider11 = SelectorProvider(11)
        @JvmField
        val provider12 = SelectorProvider(12)

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: ViewModelStoreProvider?
        ): BackStackEntry {
            // Each call gets a fresh random UUID string as its id, so two entries built from the
            // same destination and arguments are still distinct; the last argument is always null.
            return BackStackEntry(
                context, destination, arguments, hostLifecycleState, viewModel, UUID.randomUUID().toString(), null
            )
        }

        @JvmStatic
        fun newDateRangeFragment(startDateLong: Long, endDateLong: Long, isEndDate:Boolean, idFragment: Int,
                                 isInfinite: Boolean = false, isEditingDashboard: Boolean = false): DateTimePickerDialog {
            val args = Bundle()
            // Debug output goes to standard out rather than the Android log.
            System.out.println(AppUtils.formatLong(startDateLong ,"startDate "))
            System.out.println("endDate " + endDateLong)
            val dateRangePicker = DateTimePickerDialog()
            // isInfinite and isEditingDashboard default to false when callers omit them, and every
            // key is written on every call.
            args.putInt("ARGS_ID", idFragment)
            args.putBoolean("ARGS_IS_END_DATE", isEndDate)
            args.putBoolean("ARGS_IS_EDITING_DASHBOARD", isEditingDashboard)
            args.putLong("ARGS_INIT_DATE", startDateLong)
            args.putLong("ARGS_END_DATE", endDateLong)
            args.putBoolean("ARGS_IS_INFINITE", isInfinite)
            dateRangePicker.arguments = args
            return dateRangePicker
        }
    }

    val sharedInstance: f_2
        get() {
            // Double-checked locking: the unlocked read serves the common case, and f_2.g is read
            // again inside the lock so two threads that both saw null do not both build an
            // instance.
            val localInstance: f_2? = f_2.g
            return localInstance ?: synchronized(SelectorProvider::class.java) {
                f_2.g ?: run {
                    val retrofit = LocalBroadcaster.getInstance(z_2.a())
                    val proxyHandler = MealDao(5)
                    // The new object is stored before it is returned, so later callers take the
                    // unlocked fast path.
                    val newInstance = f_2(retrofit, proxyHandler).also { f_2.g = it }
                    newInstance
                }
            }

        }

    fun getSingletonInstance(): k_2 {
        // The instance is built once on first call and reused, under a lock shared by all instances.
        synchronized(SelectorProvider::class.java) {
            // Unlike sharedInstance, this takes the lock on every call, even after k_2.g has been
            // set.
            if (k_2.g == null) {
                val retrofit = LocalBroadcaster.getInstance(z_2.a())
                k_2.g = k_2(retrofit, ProxyHandler(11))
            }
            return k_2.g ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
    }

    override fun absVelocityThreshold(): Float {
        return 0.0f
    }

    override fun durationNanos(time: Float): Long {
        return 0
    }

    override fun create(task: ComponentContainer): Any {
        // Both branches cast the container to RateDayBinding, so any other ComponentContainer
        // throws ClassCastException.
        return when(selector){
            13 -> {
                (task as RateDayBinding).get(ComponentDependency::class.java) as ComponentDependency
                BannerType(0)
            }
            else-> ProviderConsumer((task as RateDayBinding).getProvider(RequestedService::class.java))
        }
    }

    override fun targetValue(a: Float, b: Float): Float {
        return 0.0f
    }

    override fun velocityFromNanos(playTimeNanos: Long, previous: Float): Float {
        return 0.0f
    }

    override fun valueFromNanos(start: Long, end: Float, fraction: Float): Float {
        return 0.0f
    }

    override fun construct(): Any {
        // A new empty list on each call, so no two callers share one.
        return ArrayList<Any>()
    }

    override fun zza(): Any {
        // Branches ending in toInt return an Int; the others return whatever their call returns,
        // boxed as Any, so callers must cast according to the selector.
        return when(selector){
            0 -> zzpc.zzO().toInt()
            1 -> zzpc.zzav()
            2 -> zzpc.zzF()
            3 -> zzpc.zzo().toInt()
            4 -> zzqm.zze()
            5 -> zzpc.zzd().toInt()
            6 -> zzpc.zzY()
            7 -> zzpc.zzar().toInt()
            8 -> zzpc.zzC()
            9 -> zzrn.zzb()
            10 -> zzqp.zzg()
            11 -> zzpl.zzb()
            else -> zzqd.zza()
        }
    }
}
