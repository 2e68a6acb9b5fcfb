/*
 * Implements many callback interfaces in one class and picks the behaviour by the kind given at
 * construction, so each instance serves one role. The insets callback pads views, the extractor
 * factory returns one Media3 extractor, and the value mapper formats labels or reads a field. The
 * boolean callback runs one step in the com.facebook packages, and the activity-result callback
 * checks for success. Any kind not named in a method's branches falls into that method's last
 * branch.
 */
package app.fasting

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import org.json.JSONException
import com.facebook.d
import com.facebook.appevents.ml.ModelManager

class DispatchCallback(val kind: Int): ActivityResultCallback<Any>, com.google.android.gms.tasks.OnFailureListener, fk.a_2, Y7.i_2, v4.p_2,
    androidx.core.view.v_2, com.facebook.internal.q_2, com.google.firebase.storage.o_2 {

    /**
     * Kinds 12 and 14 differ only in the mask passed to insets.a.g. Both put the b value of the
     * result into the top padding, set the bottom padding to 0, keep the left and right padding,
     * and return the insets unchanged. Kind 28 and all other kinds hand off to BaseBottomSheet
     * helpers.
     */
    override fun S(view: View, insets: androidx.core.view.z0_2): androidx.core.view.z0_2 {
        return when (kind) {
            12 -> {
                val typeInsets = insets.a.g(1)
                view.setPadding(view.paddingLeft, typeInsets.b, view.paddingRight, 0)
                insets
            }
            14 -> {
                val typeInsets = insets.a.g(519)
                view.setPadding(view.paddingLeft, typeInsets.b, view.paddingRight, 0)
                insets
            }
            28 -> BaseBottomSheet.handleSheetWindowInsets(view, insets)
            else -> BaseBottomSheet.handleWindowInsets(view, insets)
        }
    }

    override fun a(listener: Any, result: com.google.firebase.storage.p_2) {
        // Hands the upload's snapshot to a progress listener registered on the task.
        @Suppress("UNCHECKED_CAST")
        (listener as com.google.firebase.storage.OnProgressListener<com.google.firebase.storage.p_2>).onProgress(result)
    }

    /**
     * Kind 1 turns a Media3 Label into "language: value", so language "es" and value "Ayuno" give
     * "es: Ayuno". Other kinds read field r of a c4.b_2, and a value of the wrong type throws
     * ClassCastException.
     */
    override fun apply_2(value: Any): Any? {
        return when (kind) {
            1 -> {
                val entry = value as androidx.media3.common.Label
                "${entry.language}: ${entry.value}"
            }
            else -> (value as c4.b_2).r
        }
    }

    /**
     * Each call builds a new one-element array with a fresh extractor. Kinds 7 to 10 pick AC-3,
     * AC-4, ADTS and MPEG-PS, and any other kind gets a TS extractor with subtitle parsing set to
     * UNSUPPORTED.
     */
    override fun b(): Array<androidx.media3.extractor.Extractor> {
        return when (kind) {
            7 -> arrayOf<androidx.media3.extractor.Extractor>(androidx.media3.extractor.ts.Ac3Extractor())
            8 -> arrayOf<androidx.media3.extractor.Extractor>(androidx.media3.extractor.ts.Ac4Extractor())
            9 -> arrayOf<androidx.media3.extractor.Extractor>(androidx.media3.extractor.ts.AdtsExtractor())
            10 -> arrayOf<androidx.media3.extractor.Extractor>(androidx.media3.extractor.ts.PsExtractor())
            else -> arrayOf<androidx.media3.extractor.Extractor>(androidx.media3.extractor.ts.TsExtractor(1, androidx.media3.extractor.text.SubtitleParser.Factory.UNSUPPORTED))
        }
    }

    // Failures are ignored.
    override fun onFailure(exception: Exception) {}

    /**
     * Every branch does nothing when enabled is false. Kinds 17 and 21 to 25 skip their work when
     * O7.a_2.b returns true for a class, and they pass any Throwable from that work to O7.a_2.a
     * with the same class instead of throwing it.
     */
    override fun e(enabled: Boolean) {
        when (kind) {
            // Kind 16 also needs com.facebook.S_2.b() to be true before it calls t_2.a once for
            // each of the crash, error and ANR report types.
            16 -> if (enabled && com.facebook.S_2.b()) {
                com.facebook.internal.t_2.a(J4.g_2(8), com.facebook.internal.r_2.CrashReport)
                com.facebook.internal.t_2.a(J4.g_2(9), com.facebook.internal.r_2.ErrorReport)
                com.facebook.internal.t_2.a(J4.g_2(10), com.facebook.internal.r_2.AnrReport)
            }
            17 -> if (enabled && !O7.a_2.b(com.facebook.appevents.AppEventsManager::class.java)) {
                try {
                    com.facebook.internal.z_2.e.add(com.facebook.appevents.l())
                    com.facebook.internal.z_2.c()
                } catch (e: Throwable) {
                    O7.a_2.a(com.facebook.appevents.AppEventsManager::class.java, e)
                }
            }
            18 -> if (enabled) {
                com.facebook.z_2.l_2 = true
            }
            19 -> if (enabled) {
                com.facebook.z_2.m = true
            }
            20 -> if (enabled) {
                com.facebook.z_2.n = true
            }
            21 -> if (enabled && !O7.a_2.b(com.facebook.appevents.aam.MetadataIndexer::class.java)) {
                try {
                    try {
                        // The inner catch swallows any Exception from getting or using the
                        // executor, so only Throwables that are not Exceptions reach O7.a_2.a.
                        com.facebook.z_2.c().execute(C7.b_2(28))
                    } catch (e: Exception) {
                        // Executor failures are ignored.
                    }
                } catch (e: Throwable) {
                    O7.a_2.a(com.facebook.appevents.aam.MetadataIndexer::class.java, e)
                }
            }
            22 -> if (enabled) {
                if (!O7.a_2.b(H7.b_2::class.java)) {
                    try {
                        H7.b_2.b = true
                        H7.b_2.a.b()
                    } catch (e: Throwable) {
                        O7.a_2.a(H7.b_2::class.java, e)
                    }
                }
            }
            23 -> if (enabled) {
                if (!O7.a_2.b(ModelManager::class.java)) {
                    try {
                        com.facebook.internal.J_2.J(C7.b_2(5))
                    } catch (e: Throwable) {
                        O7.a_2.a(ModelManager::class.java, e)
                    }
                }
            }
            24 -> if (enabled) {
                if (!O7.a_2.b(B7.b_2::class.java)) {
                    try {
                        B7.b_2.b = true
                        B7.b_2.a.a()
                    } catch (e: Throwable) {
                        O7.a_2.a(B7.b_2::class.java, e)
                    }
                }
            }
            25 -> if (enabled) {
                if (!O7.a_2.b(C7.k_2::class.java)) {
                    try {
                        C7.k_2.b.set(true)
                        C7.k_2.a()
                    } catch (e: Throwable) {
                        O7.a_2.a(C7.k_2::class.java, e)
                    }
                }
            }
            else -> if (enabled) {
                // The default kind builds a GET request to "/cloudbridge_settings" followed by
                // com.facebook.z_2.b(), passes it to aa.x_2.c, then calls d() on it. A
                // JSONException is formatted by F7.f_2.h0 and passed to aa.x_2.c instead of being
                // thrown.
                val behavior = com.facebook.N_2.APP_EVENTS
                try {
                    val request = com.facebook.I_2(null,
                        "/cloudbridge_settings" + com.facebook.z_2.b(), null,
                        com.facebook.M_2.GET, ge.l(1))
                    aa.x_2.c(behavior, "y7.c", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                    request.d()
                } catch (e: JSONException) {
                    aa.x_2.c(behavior, "y7.c", " \n\nGraph Request Exception: \n=============\n%s\n\n ", F7.f_2.h0(e))
                }
            }
        }
    }

    /**
     * Kind 0 casts the result to Boolean, throwing for any other type, and discards it. Other
     * kinds expect an ActivityResult and print only when resultCode is -1, the value of
     * Activity.RESULT_OK.
     */
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // The permission result is not used.
                result as Boolean
            }
            else -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == -1) {
                    println("checkIn response OKKOKOKOK")
                }
            }
        }
    }
}
