/*
 * Implements several callback interfaces in one class, with the constructor's mode choosing what
 * onApplyWindowInsets, apply_2 and b do. The other methods (create, e, g, then) and the
 * companion's binder call ignore mode. The only field is mode, but create and e read or write
 * static fields on Gc.c_2 and z7.d_2 that other callers share.
 */
package app.callbacks

import android.graphics.SurfaceTexture
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.actions2.ViewUtils
import com.facebook.internal.q_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import D.Q_2
import D.U_2
import D.g0_2
import G.n_2
import com.google.firebase.components.ComponentContainer
import Q3.a
import androidx.camera.core.SurfaceRequest

/**
 * Callback whose behaviour depends on [mode].
 */
class MultiModeCallback(@JvmField val mode: Int) :
    s.a_2<Any?, Any?>,
    v4.p_2,
    OnApplyWindowInsetsListener,
    Y7.f_2,
    q_2,
    com.google.firebase.components.ComponentFactory<Any>,
    SuccessContinuation<Any?, Any?>,
    g0_2 {

    /**
     * Padding modes (3, 4, 7, 10, 11, 12, 15, 26 and any unlisted mode) set the top padding, force
     * bottom padding to 0 and return the insets unchanged, so children still receive them. Margin
     * modes 8, 9 and 16 set the bottom margin instead and return CONSUMED, so nothing below this
     * view gets the insets.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (mode) {
            3 -> {
                val statusBarsInsets = insets.getInsets(1)
                view.setPadding(view.paddingLeft, statusBarsInsets.top, view.paddingRight, 0)
                insets
            }
            4, 7, 11, 15 -> {
                val systemBarsInsets = insets.getInsets(519)
                view.setPadding(view.paddingLeft, systemBarsInsets.top, view.paddingRight, 0)
                insets
            }
            8 -> {
                insets.getInsets(519)
                val navBarsInsets = insets.getInsets(2)
                val bottomNavigationInsets = insets.getInsets(8)
                // Example: with a type-8 bottom of 300 px the margin is dpToPx(14) + 300; with it
                // at 0 and a navBarsInsets bottom of 48 px the margin is 48 + dpToPx(19) + 0.
                val halfstaticnfcontainer =
                    if (bottomNavigationInsets.bottom > 0) ViewUtils.dpToPx(14.0f) else navBarsInsets.bottom + ViewUtils.dpToPx(
                        19.0f
                    )

                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = halfstaticnfcontainer + bottomNavigationInsets.bottom
                    // Assigning the params back is what applies the new margin, because
                    // setLayoutParams requests a layout. The cast above throws ClassCastException
                    // when the parent gives params that are not MarginLayoutParams.
                    view.layoutParams = this
                }
                WindowInsetsCompat.CONSUMED
            }
            9 -> {
                val systemBarsInsets = insets.getInsets(519)
                val navBarsInsets = insets.getInsets(2)
                val bottomNavigationInsets = insets.getInsets(8)

                println("insetsBtttomNavigation $bottomNavigationInsets")
                println("insetsSystemBars $systemBarsInsets")

                // Same rule as mode 8 but computed through numberToPx, so the sum is converted
                // with toInt and any fraction is dropped.
                val halfstaticnfcontainer = if (bottomNavigationInsets.bottom > 0) {
                    ViewUtils.numberToPx(14.0f)
                } else {
                    navBarsInsets.bottom + ViewUtils.numberToPx(19.0f)
                }

                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = (halfstaticnfcontainer + bottomNavigationInsets.bottom).toInt()
                    view.layoutParams = this
                }
                WindowInsetsCompat.CONSUMED
            }
            10, 12 -> {
                val systemBarsInsets = insets.getInsets(519)
                insets.getInsets(2)
                view.setPadding(view.paddingLeft, systemBarsInsets.top, view.paddingRight, 0)
                insets
            }
            16 -> {
                insets.getInsets(519)
                val navBarsInsets = insets.getInsets(2)
                val bottomNavigationInsets = insets.getInsets(8)
                val fragment_home_5_containerhalf = ViewUtils.dpToPx(15.0f)



                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {

                    // Example: a type-8 bottom of 300 gives dpToPx(2.5) + 300, while 0 there with
                    // a navBarsInsets bottom of 48 gives dpToPx(15) + 48; the navigation inset
                    // only counts when the type-8 inset is empty.
                    if (bottomNavigationInsets.bottom > 0) {
                        bottomMargin = ViewUtils.dpToPx(2.5f) + bottomNavigationInsets.bottom
                    } else {
                        bottomMargin = fragment_home_5_containerhalf + navBarsInsets.bottom
                    }

                    view.layoutParams = this
                }

                WindowInsetsCompat.CONSUMED
            }
            26 -> {
                view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)
                insets
            }
            else -> {
                val statusBarsInsets = insets.getInsets(1)
                view.setPadding(view.paddingLeft, statusBarsInsets.top, view.paddingRight, 0)
                insets
            }
        }
    }

    /**
     * Modes 0 and 5 only cast the argument, so a non-list throws ClassCastException while null
     * passes, and both always return null; every other mode returns h() called on the argument.
     */
    override fun apply_2(p0: Any?): Any? {
        return when (mode) {
            0 -> {
                val list = p0 as List<*>?
                null
            }
            5 -> {
                val list = p0 as List<*>?
                val state: Q_2 = U_2.z
                null
            }
            else -> (p0 as Fc.v_2).h()
        }
    }

    /**
     * Each call builds a fresh one-element array holding a new instance, so callers never share an
     * extractor.
     */
    override fun b(): Array<androidx.media3.extractor.Extractor> {
        return when (mode) {
            1 -> arrayOf(A4.c_2())
            else -> arrayOf(B4.b_2())
        }
    }

    override fun create(container: com.google.firebase.components.ComponentContainer): Any {
        val qualified = com.google.firebase.components.Qualified.unqualified(Gc.a_2::class.java)
        val set = (container as ComponentContainer).setOf(qualified)
        var registrar = Gc.c_2.b
        // Gc.c_2.b is created once and then shared. The unlocked check skips the lock after the
        // first creation, and the second check inside the lock stops two threads that both saw
        // null from each making one.
        if (registrar == null) {
            synchronized(Gc.c_2::class.java) {
                registrar = Gc.c_2.b
                if (registrar == null) {
                    registrar = Gc.c_2(0)
                    Gc.c_2.b = registrar
                }
            }
        }
        return Gc.b_2(set, registrar)
    }

    override fun e(enabled: Boolean) {
        // Both branches write enabled into z7.d_2.f. The write is skipped when O7.a_2.b returns
        // true for z7.d_2, and any Throwable is handed to O7.a_2.a instead of propagating.
        if (enabled) {
            if (!O7.a_2.b(z7.d_2::class.java)) {
                try {
                    z7.d_2.f.set(true)
                } catch (e: Throwable) {
                    O7.a_2.a(z7.d_2::class.java, e)
                }
            }
        } else {
            if (!O7.a_2.b(z7.d_2::class.java)) {
                try {
                    z7.d_2.f.set(false)
                } catch (e: Throwable) {
                    O7.a_2.a(z7.d_2::class.java, e)
                }
            }
        }
    }

    override fun g(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        // The buffer size comes from the request's resolution. The texture is then detached from its GL context
        // so it can be attached to another one later.
        surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        // CameraX calls the result listener on the executor from n_2.m() once it is done with the
        // surface; the listener is given both the surface and the texture.
        request.provideSurface(surface, n_2.m(), J.d_2(surface, surfaceTexture, 0))
    }

    /**
     * The cast throws ClassCastException for any other non-null type; otherwise the continuation
     * ends at once with a completed Task holding null.
     */
    override fun then(p0: Any?): Task<Any?> {
        val result = p0 as Ic.i_2
        return Tasks.forResult(null)
    }

    companion object {
        @JvmStatic
        @Throws(RemoteException::class)
        fun queryIntFromService(binder: IInterface): Int? {
            val stub = (binder as Q3.c_2) as Q3.a_2
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            return try {
                // The service checks this interface token before it handles transaction code 1.
                data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                stub.a.transact(1, data, reply, 0)
                // Flags 0 makes the transact above a two-way call that waits for the reply, and
                // readException rethrows any exception the service sent back before the int is
                // read.
                reply.readException()
                reply.readInt()
            } finally {
                // Both parcels come from Parcel.obtain, so they are recycled in finally even when
                // transact or readException throws.
                reply.recycle()
                data.recycle()
            }
        }
    }
}
