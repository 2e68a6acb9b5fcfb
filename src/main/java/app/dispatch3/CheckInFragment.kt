/*
 * Runs one of many small, unrelated jobs chosen by the integer `type` fixed at construction, with
 * `target` and `argument` left untyped until a branch casts them. A mismatched pairing therefore
 * fails with ClassCastException or NullPointerException only when run() executes, not when the
 * object is built. The jobs cover forwarding values and events to listeners, swapping and
 * releasing SurfaceTexture/Surface pairs, restoring a stored Firebase App Check token, completing
 * TaskCompletionSource instances, configuring and binding CameraX use cases, and navigation. The
 * class keeps no state of its own beyond its three constructor values, so every effect lands on
 * the objects passed in.
 */
package app.dispatch3

import D.E_2
import D.H_2

import F.D0_2
import F.F0_2
import F.M0_2
import F.W_2
import F.l0_2

import O8.B_2

import app.adapter2.c0_2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.util.ArrayMap
import android.util.DisplayMetrics
import android.util.Log
import android.util.Size
import android.view.Surface

import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraFilter
import androidx.viewpager2.widget.ViewPager2

import app.plan.ui.BannerHolder

import com.google.android.gms.tasks.TaskCompletionSource
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.HeaderMeal

import d4.y_2

import app.sync.T6_2

import dispatch2.v_2
import dispatch2.x_2

import app.helpers.AppHelpers

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList

import m8.m0_2

import app.dispatch4.Q_2

import plan.PlanFragment

import app.dispatch5.J_2

/**
 * `type` alone decides how `target` and `argument` are read; nothing checks at construction that
 * the three values belong together.
 */
class CheckInFragment(
    val target: Any?,
    val argument: Any?,
    val type: Int,
) : Runnable {

    override fun run() {
        // Cases 0 to 28 are matched explicitly; any other value, including a negative one, reaches
        // the else branch, which expects a CameraDefaultFragment and a Bundle.
        when (type) {

            // Read the value under its lock and hand it to the listener.
            0 -> {
                val observer = target as m9.o_2
                // Reading d while holding g's monitor makes this thread see the value last written
                // under that same lock; the listener is called after the lock is released, so it
                // never runs while holding g.
                val value = synchronized(observer.g) { observer.d }
                (argument as l9.r_2).a(value)
            }

            // Send event 25 to the player's listeners.
            1 -> {
                val binding = target as n9.q_2
                m9.u_2.a
                val player = binding.b.d
                player.p.c(25, v_2(argument as n9.r_2, 27))
            }

            // Report event 1020 through the collector.
            2 -> {
                val binding = target as n9.q_2
                val query = argument as h4.f_2

                // The empty block only waits until no other thread holds the query's monitor and
                // then releases it at once; nothing is read under the lock.
                synchronized(query) {}
                val session = binding.b
                m9.u_2.a

                val collector = session.d.v
                // The cast of collector.g.e to B_2 throws ClassCastException if that field holds
                // another type, and then no event is reported.
                collector.g(collector.b(collector.g.e as B_2), 1020, n8.b_2(4))
            }

            // d4.f_2.accept(Object)
            3 ->
                (target as d4.f_2).accept(argument)

            // The argument is cast to v4.w_2 before the call, so a different argument type fails
            // before C runs.
            4 -> {
                (target as Q_2).C(argument as v4.w_2)
            }

            // Report event 1013 through the collector.
            5 -> {
                // Follows the same steps as case 2, differing only in the event code and the
                // payload object passed with it.
                val binding = target as n9.q_2
                val query = argument as h4.f_2

                synchronized(query) {}
                val session = binding.b
                m9.u_2.a

                val collector = session.d.v
                collector.g(collector.b(collector.g.e as B_2), 1013, m0_2(27))
            }

            // o9.m_2 — a new SurfaceTexture is available
            6 -> {
                val callback = target as o9.m_2

                // The old texture and surface are captured before the fields are overwritten so
                // they can be released after listeners have the new surface; releasing first would
                // leave listeners holding a released surface until they were updated.
                val oldSurfaceTexture = callback.j
                val oldSurface = callback.k

                val newSurface = argument as SurfaceTexture
                val surface = Surface(newSurface)

                // Store both the texture and its surface.
                callback.j = newSurface
                callback.k = surface

                // Push the new surface to every listener.
                for (listener in callback.d as CopyOnWriteArrayList<m8.t_2>) {
                    // Iteration runs over a snapshot of the CopyOnWriteArrayList, so a listener
                    // added during the loop does not receive this surface and a removal during the
                    // loop does not throw.
                    listener.d.E1(surface)
                }

                // Release previous instances if we had any.
                oldSurfaceTexture?.release()
                // On the first run both fields are still null, so the ?. calls skip release.
                oldSurface?.release()
            }

            // rb.b_2 — load the stored app check token
            7 -> {
                // The token is rebuilt from two shared-preference keys, stored in subprocessor.k
                // only when parsing succeeds, and the task in argument is completed with null on
                // every path that does not throw.
                val subprocessor = target as rb.b_2
                val tag = rb.c_2.b.a

                val prefs = subprocessor.d.a
                val storedToken = (prefs.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)

                // Retrieve latest stored token
                val newestToken: Ec.g_2?
                val typeString = (prefs.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                // If either key is missing, no token is built and subprocessor.k keeps whatever it
                // held before.
                if (typeString == null || storedToken == null) {
                    newestToken = null
                } else {
                    newestToken = try {
                        // Only the two listed type names are accepted; any other string throws
                        // IllegalArgumentException, which the catch below handles by deleting both
                        // keys.
                        val tokenType = when (typeString) {
                            "DEFAULT_APP_CHECK_TOKEN" -> 1
                            "UNKNOWN_APP_CHECK_TOKEN" -> 2
                            else -> throw IllegalArgumentException(
                                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType.$typeString"
                            )
                        }
                        // A result of 0 passes the raw string to Ec.g_2.a, 1 reads the iat and exp
                        // claims from it, and any other result logs and yields null.
                        when (w.t_2.l(tokenType)) {
                            0 -> Ec.g_2.a(storedToken)
                            1 -> {
                                val payloads = G.n_2.T(storedToken)
                                val issuedAt = Ec.g_2.c("iat", payloads)
                                // Claims are in seconds, so iat 1000 and exp 4600 give expiresIn
                                // 3600, passed on as 3,600,000 ms with an issue time of 1,000,000
                                // ms.
                                val expiresIn = Ec.g_2.c("exp", payloads) - issuedAt

                                Ec.g_2(storedToken, expiresIn * 1000L, issuedAt * 1000L)
                            }
                            else -> {
                                Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                                null
                            }
                        }
                    } catch (failedMigration: IllegalArgumentException) {
                        // Clear the stored token and its type.
                        Log.e(tag, "Failed to parse TokenType of stored token  " +
                                "with type [$typeString] with exception: ${failedMigration.message}", null)
                        (prefs.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE")
                            .apply()

                        // Any IllegalArgumentException raised inside the try lands here, and in
                        // each case both keys are removed through apply(), which writes
                        // asynchronously; a later run then finds no token and returns null without
                        // parsing again.
                        null
                    }
                }

                // Completing the task with setResult throws IllegalStateException if the same
                // TaskCompletionSource was already completed.
                if (newestToken != null) subprocessor.k = newestToken

                (argument as TaskCompletionSource<Any?>).setResult(null)
            }

            // rc.m_2 — forward the supplied result or its failure to the TaskCompletionSource
            8 -> {
                val tcs = argument as TaskCompletionSource<Any?>
                val supplier = target as rc.m_2
                try {
                    // Any Exception from supplier.b() becomes a task failure instead of escaping
                    // run(); Errors are not caught and propagate.
                    tcs.setResult(supplier.b())
                } catch (e: Exception) {
                    tcs.setException(e)
                }
            }

            // The argument is cast to c0_2 and handed to the object held in g of loader.f.
            9 -> {
                val loader = target as T6_2
                (loader.f as t4.c_2).g.a(argument as c0_2)
            }

            // Store the new value on the player and send event 25.
            10 -> {
                val listener = target as j4.g_2
                y_2.a
                val player = listener.b.d
                val size = argument as c0_2
                // The value is written to player.l1 before the event is queued, so l1 already
                // holds it when the event is handed over.
                player.l1 = size
                player.q.e(25, h4.w_2(size))
            }

            // Report event 1020 through the collector.
            11 -> {
                val listener = target as j4.g_2
                val query = argument as h4.f_2

                synchronized(query) {}
                val executor = listener.b
                y_2.a

                val hub = executor.d.w_3
                // Unlike cases 2 and 5, the payload here is built from the consumer and the query
                // itself, with the constant 9.
                val consumer = hub.z(hub.g.e as o4.A_2)
                hub.C(consumer, 1020, v_2(consumer, query, 9))
            }

            // u4.h_2 — a new SurfaceTexture is available
            12 -> {
                val callback = target as u4.h_2

                val oldSurfaceTexture = callback.j
                val oldSurface = callback.k

                val newSurface = argument as SurfaceTexture
                val surface = Surface(newSurface)

                // Store both the texture and its surface.
                callback.j = newSurface
                callback.k = surface

                // Push the new surface to every listener.
                for (listener in callback.d as CopyOnWriteArrayList<x_2>) {
                    listener.d.N1(surface)
                }

                // Release previous instances if we had any.
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }

            13 -> {
                val list = target as ArrayList<Any?>
                val decorator = argument as BannerHolder

                // With more than one banner, step one page ahead and back without animation.
                if (list.size > 1) {
                    val binding = decorator.binding
                    val prevState = (binding.secondary as ViewPager2).currentItem
                    val mViewPager = binding.secondary as ViewPager2

                    // Moving one page forward and straight back leaves the visible item unchanged.
                    // For example, item 3 goes to 4 and then back to 3. ViewPager2 clamps the
                    // index to the last page, so from the last page the first call does not move
                    // the pager. A list of zero or one entries skips this entirely.
                    mViewPager.setCurrentItem(1 + prevState, false)
                    mViewPager.setCurrentItem(prevState, false)
                }
            }

            // vc.v_2 — open the shared preferences if not present
            14 -> {
                val provider = target as vc.v_2
                val context = argument as Context?

                if (provider.a == null && context != null)
                    // Preferences are opened only once; later runs keep the first instance, and a
                    // null context leaves provider.a null so a later run can still open it.
                    provider.a = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
            }

            // Add a header for every meal of the record, then hand the record to the view model.
            15 -> {
                val dr = target as DailyRecord
                val fragment = argument as PlanFragment

                // Each meal yielded by the iterator becomes one header, in iteration order.
                val iterator = AppHelpers.getMealIterator(dr)
                while (iterator.hasNext()) {
                    val mealName = iterator.next() as Meal
                    android.util.Log.d("meal_name", mealName.toString())

                    // Headers are attached against the view model's current record rather than dr.
                    // The !! throws NullPointerException if that value is null. A null mealAdapter
                    // skips the headers silently, but the record is still updated below.
                    fragment.mealAdapter?.addMealHeader(
                        HeaderMeal(mealName, true),
                        fragment.viewModel.currentDailyRecord.value!!
                    )
                }

                // The record is stored in the view model before the event carrying it is emitted,
                // so code reacting to the event reads the updated record.
                fragment.viewModel.updateDailyRecord(dr, true)
                fragment.viewModel.dailyRecordEvent.k(dr)
            }

            16 -> {
                val executor = target as w.k_2
                // The value from executor.v() is read once here and passed with the executor into
                // i8.e_2, and the argument must be a j2.h_2 or the cast throws before I.k_2.e
                // runs.
                val sequenceId = executor.v()
                I.k_2.e(true, ek.a_2.w(i8.e_2(executor, sequenceId)), argument as j2.h_2, G.n_2.m())
            }

            // Remove the callback from both collections.
            17 -> {
                val callbacks = (target as w.k_2).z
                // The callback is removed from both the HashSet and the ArrayMap; if it is absent
                // from either, that removal does nothing.
                val callback = argument as F.l
                (callbacks.b as HashSet<Any?>).remove(callback)
                (callbacks.c as ArrayMap<Any?, Any?>).remove(callback)
            }

            // Drop every listener that reports it is done with this capture result.
            18 -> {
                val q = target as A.j_2
                // Matches are gathered in a separate set because removing from a HashSet while
                // iterating it throws ConcurrentModificationException.
                val pendingRemoval = HashSet<w.j_2>()
                val listeners = q.b as HashSet<w.j_2>
                for (item in listeners) {
                    // The argument is cast on each pass; with no listeners the loop body never
                    // runs and no cast happens.
                    if (item.b(argument as TotalCaptureResult)) {
                        pendingRemoval.add(item)
                    }
                }
                if (pendingRemoval.isNotEmpty()) listeners.removeAll(pendingRemoval)
            }

            // D0_2.a(F0_2)
            19 -> {
                (target as D0_2).a(
                    argument as F0_2
                )
            }

            // Release the surface and its SurfaceTexture.
            20 -> {
                (target as Surface).release()
                (argument as SurfaceTexture).release()
            }

            21 -> {
                // When z_3 is null the callback receives false without any lookup; otherwise it
                // receives whatever e.d.G returns for the id derived from z_3.
                val e = target as w.v_2
                val useCase = e.z_3
                val liveResultCallback = argument as j2.h_2
                if (useCase == null) {
                    liveResultCallback.a(false)
                } else {
                    val id = w.v_2.w(useCase)
                    liveResultCallback.a(e.d.G(id))
                }
            }

            // w.v_2 — mark a use case INACTIVE
            22 -> {
                val listener = target as w.v_2

                val useCaseViewConfigPair = argument as String
                listener.t("Use case $useCaseViewConfigPair INACTIVE", null)
                val useCaseAttachState = listener.d.f as LinkedHashMap<Any?, Any?>
                if (useCaseAttachState.containsKey(useCaseViewConfigPair)) {
                    // Clearing f removes the entry only when e is also false, so an entry whose e
                    // is true stays in the map.
                    val useCaseAttachInfo = useCaseAttachState.get(useCaseViewConfigPair) as M0_2
                    useCaseAttachInfo.f = false
                    if (!useCaseAttachInfo.e) {
                        useCaseAttachState.remove(useCaseViewConfigPair)
                    }
                }
                // K() runs whether or not the key was present; an unknown key only produces the
                // log line.
                listener.K()
            }

            23 -> {
                val man = target as w.k_2
                (man.b.b as HashSet<Any?>).remove(argument as J_2)
            }

            24 -> {
                val proc = target as w.c0_2
                proc.c(
                    argument as j2.h_2
                )
            }

            // Run the task, then move on to the next one.
            25 -> {
                val task = target as Runnable
                val query = argument as ed.p_2
                // The finally block makes query.a() run even when the task throws, and the
                // exception still propagates out of run() afterwards.
                try { task.run() } finally { query.a() }
            }

            // Hand the provider to the pending handler; allowed only once.
            26 -> {
                val query = target as wb.o_2
                val callback = argument as kc.b_2

                // A call is accepted only while b is still the very object wb.o_2.d; once b holds
                // a callback, any later call throws.
                if (query.b !== wb.o_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                // Set the new value, and swap the queue with null.
                val queue = synchronized(query) { val swapped = query.a; query.a = null; query.b = callback; swapped }
                // The queue is taken and cleared under the lock, but e runs after the lock is
                // released; the !! throws NullPointerException if a was already null.
                queue!!.e(callback)
            }

            // Queue the provider, or add its value once the set exists.
            27 -> {
                val query = target as wb.n_2
                val callback = argument as kc.b_2

                synchronized(query) {
                    // Until b exists, providers accumulate in a; afterwards each provider's value
                    // is fetched with get() immediately, while the query's monitor is held.
                    if (query.b == null) query.a.add(callback)
                    else query.b!!.add(callback.get())
                }
            }

            28 -> {
                val fragment = target as CameraDefaultFragment

                // The result is stored on the fragment first, so it stays set even when a return
                // below ends the setup early.
                fragment.preview = (argument as I.b_2).get() as V.f_2?

                fun hasCameraBack(): Boolean {
                    return fragment.preview != null && fragment.preview!!.f(D.r_2.c)
                }
                fun hasCameraFront(): Boolean {
                    return fragment.preview != null && fragment.preview!!.f(D.r_2.b)
                }

                // 0 asks for the front camera, anything else for the back one.
                if (fragment.aspectRatio == 0) {
                    if (!hasCameraFront()) return
                    // flashMode is reused below as the lens-facing value passed to F.c0_2, so only
                    // 0 or 1 reach the camera selector.
                    fragment.flashMode = 0
                } else {
                    if (!hasCameraBack()) return
                    fragment.flashMode = 1
                }

                // Returning here leaves preview and flashMode already changed while no use cases
                // are bound.
                if (fragment.previewView == null) return

                // Log screen metrics for debugging
                val metrics = DisplayMetrics()
                // For 1080x2400 the ratio is about 2.22, 0.89 from 4:3 and 0.44 from 16:9, so 16:9
                // is chosen; 1536x2048 gives 1.333 and picks 4:3. If the display is null, metrics
                // stay 0x0, the ratio is NaN, both comparisons are false and 16:9 is chosen.
                fragment.previewView?.display?.getRealMetrics(metrics)

                android.util.Log.d("pruebaFoto", "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")

                // Determine the screen aspect ratio from actual pixels
                val screenRatio = Math.max(metrics.widthPixels, metrics.heightPixels)
                    .toDouble() / Math.min(metrics.widthPixels, metrics.heightPixels)

                // Pick the closer of 4:3 and 16:9
                val aspectRatioUse =
                    if (Math.abs(screenRatio - 4.0 / 3.0) <= Math.abs(screenRatio - 16.0 / 9.0)) AspectRatio.RATIO_4_3
                    else AspectRatio.RATIO_16_9

                android.util.Log.d("pruebaFoto", "Preview aspect ratio: $aspectRatioUse")

                // Rotation is null when the view has no display; each use case below substitutes
                // ROTATION_0.
                val rotation = fragment.previewView?.display?.rotation

                val cameraProvider = fragment.preview ?: throw IllegalStateException("Camera initialization failed.")

                // Select the camera by lens facing.
                val lensFacing = fragment.flashMode
                com.bumptech.glide.d_2.N("The specified lens facing is invalid.", lensFacing != -1)
                val cameraSelector = D.r_2(
                    LinkedHashSet<CameraFilter>().apply { add(F.c0_2(lensFacing)) }
                )

                // Preview use case.
                fragment.imageCapture = E_2(2).apply {
                    // Options are written into the builder's e store before b() builds the value
                    // kept in imageCapture, which receives the preview view's surface provider
                    // once binding succeeds.
                    e.j(F.Z_2.M, if (aspectRatioUse != AspectRatio.RATIO_DEFAULT) aspectRatioUse else AspectRatio.RATIO_4_3)
                    e.j(F.Z_2.N, rotation ?: Surface.ROTATION_0)
                    e.j(F.Z_2.O, rotation ?: Surface.ROTATION_0)
                }.b()

                // photoRecipe takes precedence over isMealPicture(); it sets a size of screen
                // width by dpToPx() instead of an aspect ratio.
                if (fragment.photoRecipe) {
                    fragment.cameraSelector = E_2(1).apply {
                        c()
                        e.j(F.Z_2.Q, Size(metrics.widthPixels, fragment.dpToPx()))
                        f(rotation ?: Surface.ROTATION_0)
                    }.a()
                } else if (fragment.isMealPicture())
                    fragment.cameraSelector = E_2(1).apply {
                        c()
                        d(aspectRatioUse)
                        f(rotation ?: Surface.ROTATION_0)
                    }.a()
                else
                    fragment.cameraSelector = E_2(1).apply {
                        c()
                        d(aspectRatioUse)
                        f(rotation ?: Surface.ROTATION_0)
                    }.a()
                // G(2) is applied to whichever of the three results was stored, and skipped if
                // that result is null.
                fragment.cameraSelector?.G(2)

                // Analysis use case.
                val channelOptions = E_2(0).apply {
                    // The analysis options use the same width-by-dpToPx() size as the photoRecipe
                    // branch.
                    e.j(F.Z_2.Q, Size(metrics.widthPixels, fragment.dpToPx()))
                    e.j(F.Z_2.N, rotation ?: Surface.ROTATION_0)
                }.e
                val channel = W_2(l0_2.c(channelOptions))
                F.Z_2.N(channel)
                // The channel is built from the options, passed through F.Z_2.N, and then wrapped
                // in H_2 for cameraControl.
                fragment.cameraControl = H_2(channel)

                // Clear any previous binding and bind the current use cases.
                cameraProvider.g()

                // Binding takes the fragment, the lens selector and the three use cases in this
                // order. Any exception is only logged, so cameraInfo keeps its earlier value.
                try {
                    fragment.cameraInfo =
                        cameraProvider.c(
                            fragment,
                            cameraSelector,
                            fragment.imageCapture,
                            fragment.cameraSelector,
                            fragment.cameraControl,
                        )

                    // Inside the same try, so the surface provider is attached only after binding
                    // succeeded.
                    fragment.imageCapture?.D(fragment.previewView?.surfaceProvider)
                } catch (exc: Exception) {
                    android.util.Log.e("pruebaFoto", "Use case binding failed", exc)
                }
            }

            // Navigate with the given arguments.
            else -> {
                // A null argument throws NullPointerException at the cast to Bundle, before any
                // navigation starts.
                jb.b_2.y(target as CameraDefaultFragment)
                    .l(R.id.firstFragment, argument as Bundle, null)
            }
        }
    }
}
