/*
 * Gathers static helpers: reminder notifications, their channel, and exact alarms that broadcast
 * to Noti; install-origin checks, RSA key parsing, signature checks and a blocking OpenID key
 * fetch; a reflective bridge to Unity; and tagging of stack frames with Facebook SDK features. It
 * also holds numeric, character and text utilities, a look-ahead that picks one of six encoding
 * modes, health proto value builders, and Compose screens that pass their state into lambdas. The
 * only shared mutable state is the cached Unity class and the analysisEnabled switch. The reminder
 * channel should exist before notifications are posted to it, and scheduling first cancels any
 * earlier alarm with the same id.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q7

import Cb.A_2
import Eh.F1_2
import com.airbnb.lottie.compose.LottieCompositionSpec
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope as F_2
import G1.j_2
import androidx.compose.ui.platform.SoftwareKeyboardController as Q0_2
import kotlin.NoWhenBranchMatchedException as c_2
import Kh.r0_2
import app.onboarding2.OnBoardingViewModel as D_2
import P0.O3_2
import P0.i2_2
import P0.l4_2
import R1.X
import R1.Y_2
import R1.a
import T0.b0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import T0.s_2
import T0.t_2
import Vc.z0_2
import Zd.r_2
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Paint
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.ExtractedText
import android.widget.EditText
import androidx.compose.foundation.layout.LayoutWeightElement
import platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment as C_2
import com.facebook.S_2
import com.facebook.z_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.services.Noti
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.o0_2
import e0.I_2
import e0.a
import androidx.compose.animation.core.RepeatMode
import h1.o_2
import app.ui.actions2.u_2
import hl.w_2
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import app.coach.CoachViewModel as f0_2
import app.navigation.J_2
import androidx.compose.foundation.gestures.Orientation as Y0_2
import mf.x_2
import o1.Q_2
import org.json.JSONArray
import p0.i_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.UtilKt
import yl.k_2
import T0.*
import n1.f
import n1.g
import M0.b
import M0.e
import W1.a
import androidx.compose.runtime.Composer
import com.airbnb.lottie.LottieComposition
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

/**
 * An instance holds only kind, which toString reads. The abstract members have no body here and
 * are left to subclasses. Every helper lives in the companion, so callers reach the helpers
 * statically without an instance.
 */
abstract class AppHelpers(@JvmField val kind: Int) {

    /**
     * These members are process-wide: unityPlayer and analysisEnabled live here, so every caller
     * in the process sees the same cached Unity class and the same analysis switch.
     */
    companion object {
        /**
         * The premium-usage banner in the compiled form its composable lambda
         * (app.useraction.UserActionHandler) calls it: the user, the banner's action, then the
         * composer and the changed flags.
         */
        @JvmStatic
        fun PremiumUsageBanner(user: com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User, action: () -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.compose.compiled.runComposable(composer, changed) { app.useraction.PremiumUsageBannerView(user, action) }

        /**
         * A content slot (app.animation3.ContentSlot) in the compiled form its restart lambda
         * (app.animation3.ContentSlotLambda) calls it; bit 0 of [defaults]: no modifier given.
         */
        @JvmStatic
        fun contentSlot(
            modifier: androidx.compose.ui.Modifier, shape: corners.CornerShape, alpha: Float, colorFilter: shapes.ColorFilterValue?,
            index: Int, enabled: Boolean, content: lambdas.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
        ) = app.compose.compiled.runComposable(composer, changed) {
            // When defaults has value 1, the modifier argument is ignored and the empty Modifier
            // is used instead. For example, defaults 1 with a padded modifier still gives an
            // unpadded slot. null goes where contentSlotWithColor passes its border colour.
            app.animation3.ContentSlot(if (defaults and 1 != 0) androidx.compose.ui.Modifier else modifier, shape, alpha, colorFilter, index, enabled, null) {
                // The content lambda runs with the composer current at that moment and with 0 as
                // its changed flags, so it gets no stability hints from this caller.
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }

        /**
         * The content slot outlined in [color] once editing starts ([startEditing]), in the compiled
         * form its restart lambda (app.animation3.ContentLambda) calls it.
         */
        @JvmStatic
        fun contentSlotWithColor(
            modifier: androidx.compose.ui.Modifier, shape: corners.CornerShape, alpha: Float, colorFilter: shapes.ColorFilterValue?,
            index: Int, enabled: Boolean, startEditing: Boolean, color: Long, content: lambdas.ComposableLambda,
            composer: androidx.compose.runtime.Composer, changed: Int,
        ) = app.compose.compiled.runComposable(composer, changed) {
            // color is read as Compose's packed colour value: toULong reinterprets it bit for bit
            // into the Color value class, so it is not treated as an ARGB int. When startEditing
            // is false the border is null, the same value contentSlot passes.
            val border = if (startEditing) androidx.compose.ui.graphics.Color(color.toULong()) else null
            app.animation3.ContentSlot(modifier, shape, alpha, colorFilter, index, enabled, border) {
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }

        /**
         * Set on the first sendUnityMessage call that finds the class. If the lookup throws, it
         * stays uninitialized, and the next call tries Class.forName again.
         */
        lateinit var unityPlayer: Class<*>

        /**
         * analyzeThrowable does nothing while this is false, which is its starting value. Setting
         * it to true turns on the per-frame feature tagging.
         */
        @JvmField
        var analysisEnabled: Boolean = false

        /**
         * Builds one notification for the reminders channel and posts it. notificationId serves as
         * both the PendingIntent request code and the id passed to the notify call. Any Exception
         * is logged and handed to yb.b_2.a().b, never rethrown. If the notification permission is
         * missing, the method returns quietly after building.
         */
        @JvmStatic
        fun showReminderNotification(
            context: Context,
            notificationId: Int,
            titulo: String,
            texto: String,
            intentRedirect: Intent? = null,
            priority: Int = 2,
            openApp: Boolean = true
        ) {
            // A local copy of the parameter, so a default intent can take its place without
            // touching the caller's argument.
            var intent = intentRedirect
            try {
                // Si no pasan intentRedirect, usamos SplashActivity como default
                if (intent == null) {
                    intent = Intent(context, SplashActivity::class.java)
                    // NEW_TASK lets a non-activity context start the activity. CLEAR_TASK removes
                    // the existing task, so the app starts again from SplashActivity instead of
                    // resuming where it was.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // Only the default intent carries notificationId. An intent supplied by the
                    // caller is used as it is.
                    intent.putExtra("notificationId", notificationId)
                }

                // From Android 12 (S) a PendingIntent must declare mutability: openApp true gives
                // MUTABLE, false gives IMMUTABLE. Below S only UPDATE_CURRENT is set. With
                // UPDATE_CURRENT, a repeat call with the same request code replaces the extras of
                // the pending intent already held.
                val flags = if (openApp) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                }

                // Keyed on notificationId. Reminders with different ids get separate pending
                // intents. A repeated id overwrites the earlier extras because of UPDATE_CURRENT.
                val pIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    flags
                )

                // Uses the channel id that createNotificationChannel registers. On Android 8 and
                // later that channel must exist before a notification posted to it can appear.
                val mBuilder = z2.p_2(
                    context,
                    context.getString(R.string.CHANNEL_REMINDERS_ID)
                )
                // The object in mBuilder.y gets icon, tickerText and vibrate written onto it
                // directly, not through builder calls.
                val notification = mBuilder.y
                notification.icon = R.drawable.draleto_logo
                mBuilder.e = z2.p_2.b(titulo)
                mBuilder.f = z2.p_2.b(texto)
                val style = z2.n_2(18, false)
                // The style object gets the same texto that mBuilder.f holds.
                style.f = z2.p_2.b(texto)
                mBuilder.f(style)
                mBuilder.j = priority
                mBuilder.g = pIntent
                notification.tickerText = z2.p_2.b(titulo)
                mBuilder.p = "reminder"
                mBuilder.k = true
                mBuilder.d(Color.YELLOW, 1000, 1000)
                mBuilder.r = Color.YELLOW
                // This is the same pattern the channel uses. On Android 8 and later the system
                // applies the channel's vibration and sound settings.
                notification.vibrate = longArrayOf(100, 250, 100, 500)
                mBuilder.e(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                // auto cancel
                mBuilder.c(16, true)

                // The check runs after the whole notification is built. A denied permission
                // therefore still costs the build but posts nothing and raises nothing; this log
                // line is the only trace.
                if (androidx.core.content.ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.d("NOTIFICATION_INTERVIEWS", "PERMISSION DENIED")
                    return
                }

                Log.d("NOTIFICATION_INTERVIEWS", "NOTIFY")
                val notificationManager = z2.x_2(context)
                notificationManager.a(notificationId, mBuilder.a())

            } catch (e: Exception) {
                // Printing and the yb.b_2.a().b call are the only handling. The caller gets no
                // signal that posting failed.
                println("Erron in show Notification $notificationId -> $e")
                yb.b_2.a().b(e)
            }
        }

        /**
         * Registers the reminders channel with high importance, lights, vibration and the default
         * notification sound, after deleting the channel "CHANNEL_1". On Android 8 and later the
         * system keeps a channel's sound, vibration and importance once it exists, so changes to
         * these values here only take effect where the channel id is new. Later calls do update
         * the name and description.
         */
        @JvmStatic
        fun createNotificationChannel(context: Context) {
            val name = context.getString(R.string.channel_note_name)
            val descriptionText = context.getString(R.string.channel_notes_description)
            // IMPORTANCE_HIGH allows the system to show heads-up notifications on this channel.
            val importance = NotificationManager.IMPORTANCE_HIGH
            // These attributes mark the sound as notification usage, so it plays at the
            // notification volume. CONTENT_TYPE_SPEECH only describes what the sound contains.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()

            // This is the same id string the builder in showReminderNotification uses, and it is
            // what ties posted notifications to these settings.
            val channel = NotificationChannel(
                context.getString(R.string.CHANNEL_REMINDERS_ID),
                name,
                importance,
            ).apply {
                description = descriptionText
                enableLights(true)
                lightColor = Color.YELLOW
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 250, 100, 500)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)
            }

            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Eliminar canal anterior si existe
            try {
                // Runs on every call, before the reminders channel is created.
                notificationManager.deleteNotificationChannel("CHANNEL_1")
            } catch (e: Error) {
                Log.d("NotificationChannelDelete", "No se pudo eliminar el canal antiguo: $e")
            }

            // Crear el nuevo canal
            notificationManager.createNotificationChannel(channel)
        }


        /**
         * Cancels both the alarm and the pending broadcast that scheduleNotificationAlarm created
         * for notificationId. Failures are logged, not thrown.
         */
        @JvmStatic
        fun cancelNotification(notificationId: Int, context: Context) {
            try {
                // No extras are needed here. PendingIntent matching ignores extras and compares
                // the component and the request code, so this bare intent finds the one
                // scheduleNotificationAlarm filled with title, text and version.
                val intent = Intent(context, Noti::class.java)
                // These are the same flags scheduleNotificationAlarm builds for the same request
                // code.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }

                // notificationId as the request code is what ties this pending intent to the
                // scheduled alarm.
                val pending = PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    intent,
                    flags
                )

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                if (pending != null) {
                    // First removes the alarm from AlarmManager. Then cancel() invalidates the
                    // PendingIntent itself, so it can no longer be sent.
                    alarmManager.cancel(pending)
                    pending.cancel()
                    Log.i("Cancel Notification: $notificationId ","alarma cancelada $notificationId");
                } else {
                    throw Exception("no existe pending intent con ID: $notificationId")
                }

            } catch (e: Exception) {
                // Logged at debug level only. scheduleNotificationAlarm relies on this: cancelling
                // an id that was never scheduled does not stop the scheduling that follows.
                Log.d("notificationId", "Error en la cancelacion de la alarma: $e")
            }
        }


        /**
         * Arms an exact wake-up alarm at dateAndTime that broadcasts to Noti. The broadcast
         * carries notificationId plus whichever of title, text, priority and version are non-null.
         * Any earlier alarm for the same id is cancelled first, so one id has at most one pending
         * alarm. Errors are logged and swallowed.
         */
        @JvmStatic
        fun scheduleNotificationAlarm(
            context: Context,
            notificationId: Int,
            dateAndTime: Calendar,
            notificationTitle: String?= null,
            notificationText: String?= null,
            priority: Int?= null,
            notificationVersion: Int?= null
        ) {
            try {
                // Removes the previous alarm for this id. Because this happens before the
                // permission check, an Android 13+ device without the exact-alarm permission ends
                // up with no alarm for the id at all.
                cancelNotification(notificationId, context)
                val intent = Intent(context, Noti::class.java)
                intent.putExtra("notificationId", notificationId)
                // A null argument simply leaves its key out, so the receiver sees that extra as
                // absent rather than null. The keys are "notificationTitle", "notificationText",
                // "priority" and "version".
                if (notificationTitle != null) {
                    intent.putExtra("notificationTitle", notificationTitle)
                }
                if (notificationText != null) {
                    intent.putExtra("notificationText", notificationText)
                }
                if (priority!=null) {
                    intent.putExtra("priority", priority)
                }
                if(notificationVersion!=null){
                    intent.putExtra("version",notificationVersion)
                }

                // These are the same flags cancelNotification builds. Below Android 12,
                // UPDATE_CURRENT lets the new extras overwrite any still held under this request
                // code.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // notificationId doubles as the request code. It is the only thing that keeps
                // alarms for different ids apart, because the intents differ only in their extras.
                val pending = PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    intent,
                    flags
                )

                // Logs two identical lines, under the tags "Noti" and "FREE_TRIAL".
                // dateAndTime.time prints the Calendar as a Date in the default time zone.
                Log.d(
                    "Noti",
                    "Notification ID:$notificationId - Title: $notificationTitle -> ${dateAndTime.time}"
                )
                Log.d(
                    "FREE_TRIAL",
                    "Notification ID:$notificationId - Title: $notificationTitle -> ${dateAndTime.time}"
                )

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // From Android 13 (TIRAMISU) the exact-alarm permission is checked before arming.
                // Below that the alarm is set without any check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        Log.d("ALARM_MANAGER", "ALARM $notificationId SET : ${dateAndTime.time}")
                        // RTC_WAKEUP counts wall-clock milliseconds since the epoch and wakes the
                        // device. AllowWhileIdle lets the alarm fire during Doze. A dateAndTime
                        // already in the past makes the alarm fire right away.
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            dateAndTime.timeInMillis,
                            pending
                        )
                    } else {
                        // Nothing is scheduled in this branch and the caller is not told. This
                        // debug line is the only record.
                        Log.d("ALARM_MANAGER", "NOT HAVE SHCHEDULE_EXACT_ALARM PERMISSION")
                    }
                } else {
                    Log.d("ALARM_MANAGER", "ALARM $notificationId SET : ${dateAndTime.time}")
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        dateAndTime.timeInMillis,
                        pending
                    )
                }

            } catch (e: Exception) {
                // Any Exception from building the intent or arming the alarm ends up here, where
                // it is logged and printed.
                Log.e("ALARM_MANAGER", "fail", e)
                println("Error in schedule alarm notification -> $e")
            }
        }

        /**
         * Calls the static UnitySendMessage(String, String, String) on
         * com.unity3d.player.UnityPlayer through reflection. The target object is always
         * "UnityFacebookSDKPlugin", with method as the method name and message as the argument. If
         * the class is absent, the failure is logged and nothing is sent.
         */
        @JvmStatic
        fun sendUnityMessage(method: String, message: String) {
            try {
                if (!::unityPlayer.isInitialized){
                    // Loads the class once and caches it in unityPlayer. A ClassNotFoundException
                    // skips the assignment, so a later call tries again.
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                // Looked up again on every call; only the class is cached, not the Method.
                val unitySendMessage =
                    unityPlayer.getMethod(
                        "UnitySendMessage",
                        String::class.java,
                        String::class.java,
                        String::class.java
                    )
                // For a static method, reflection ignores the receiver argument, so the Class
                // object passed there plays no part.
                unitySendMessage.invoke(unityPlayer, "UnityFacebookSDKPlugin", method, message)
            } catch (e: Exception) {
                Log.e("Q7.b", "Failed to send message to Unity", e)
            }
        }

        /**
         * When analysisEnabled is true, maps each stack frame's class to the first Facebook SDK
         * feature whose prefix tl.w_2.I0 accepts for it. Each matched feature is recorded in the
         * feature-manager shared preferences. When S_2.b() also holds, one report listing the
         * distinct features is saved. With analysisEnabled false the throwable is ignored.
         */
        @JvmStatic
        fun analyzeThrowable(throwable: Throwable) {
            if (analysisEnabled) {
                // A set, so a feature reached from several frames appears only once in the report.
                val suggestedFeatures = HashSet<String>()
                val stackTraces: Array<StackTraceElement> = throwable.stackTrace
                for (stackTrace in stackTraces) {
                    val className = stackTrace.className
                    // prefixes of the classes that belong to each feature
                    val featureMapping = synchronized(com.facebook.internal.t_2.a) {
                        val mapping = com.facebook.internal.t_2.b
                        // The map is filled only when empty, so any entries put into it earlier
                        // elsewhere keep these defaults from being added.
                        if (mapping.isEmpty()) {
                            mapping.put(com.facebook.internal.r_2.AAM, arrayOf("com.facebook.appevents.aam."))
                            mapping.put(com.facebook.internal.r_2.CodelessEvents,
                                arrayOf("com.facebook.appevents.codeless."))
                            mapping.put(com.facebook.internal.r_2.CloudBridge,
                                arrayOf("com.facebook.appevents.cloudbridge."))
                            mapping.put(com.facebook.internal.r_2.ErrorReport,
                                arrayOf("com.facebook.internal.instrument.errorreport."))
                            mapping.put(com.facebook.internal.r_2.AnrReport,
                                arrayOf("com.facebook.internal.instrument.anrreport."))
                            mapping.put(com.facebook.internal.r_2.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                            mapping.put(com.facebook.internal.r_2.SuggestedEvents,
                                arrayOf("com.facebook.appevents.suggestedevents."))
                            mapping.put(com.facebook.internal.r_2.RestrictiveDataFiltering,
                                arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"))
                            mapping.put(com.facebook.internal.r_2.IntelligentIntegrity,
                                arrayOf("com.facebook.appevents.integrity.IntegrityManager"))
                            mapping.put(com.facebook.internal.r_2.EventDeactivation,
                                arrayOf("com.facebook.appevents.eventdeactivation."))
                            mapping.put(com.facebook.internal.r_2.OnDeviceEventProcessing,
                                arrayOf("com.facebook.appevents.ondeviceprocessing."))
                            mapping.put(com.facebook.internal.r_2.IapLogging, arrayOf("com.facebook.appevents.iap."))
                            mapping.put(com.facebook.internal.r_2.Monitoring,
                                arrayOf("com.facebook.internal.logging.monitor"))
                        }
                        mapping
                    }
                    // A frame that matches no prefix keeps Unknown and is skipped.
                    var feature = com.facebook.internal.r_2.Unknown
                    // The first entry with any prefix that tl.w_2.I0 accepts wins and ends the
                    // search for this frame. Which entry counts as first depends on the map's
                    // iteration order.
                    search@ for (entry in featureMapping.entries) {
                        val candidate = entry.key as com.facebook.internal.r_2
                        @Suppress("UNCHECKED_CAST")
                        val prefixes = entry.value as Array<String>
                        for (prefix in prefixes) {
                            if (tl.w_2.I0(className, prefix, false)) {
                                feature = candidate
                                break@search
                            }
                        }
                    }
                    if (feature != com.facebook.internal.r_2.Unknown) {
                        // Written once per matching frame. A feature hit by many frames is stored
                        // many times under the same key "FBSDKFeature"+feature, and each write
                        // replaces the last. apply() saves asynchronously.
                        z_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                            .putString("FBSDKFeature" + feature, "15.2.0").apply()
                        suggestedFeatures.add(feature.toString())
                    }
                }
                // No report is saved unless at least one feature matched, and none when S_2.b() is
                // false, even if features matched. The preference writes above happen either way.
                if (S_2.b() && suggestedFeatures.isNotEmpty()) {
                    // A JSONArray of the feature names, in the HashSet's iteration order rather
                    // than frame order.
                    val data = JSONArray(suggestedFeatures)
                    // An Analysis report (Facebook's InstrumentData, built by its public builder): the
                    // timestamp is in seconds, giving names such as "analysis_log_<seconds>.json".
                    // Two reports in the same second share a name.
                    val report = com.facebook.internal.instrument.InstrumentData.Builder.build(data)
                    report.save()
                }
            }
        }

        /**
         * Returns installer package name.
         */
        @JvmStatic
        fun getInstallerPackage(context: Context): String? {
            // On Android 11 (R) and later, reads install-source info through A_2.g: the initiating
            // package, or the installing package when that is null. Earlier versions call
            // getInstallerPackageName with "com.android.vending". Any failure returns null, so
            // null covers both an unknown installer and a failed lookup.
            try {
                val packageManager = context.packageManager
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val info = A_2.g(
                        packageManager
                    )
                    info.initiatingPackageName
                        ?: info.installingPackageName
                } else {
                    packageManager.getInstallerPackageName("com.android.vending")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // NameNotFoundException is raised when the queried package is not installed. It is
                // logged and turned into null.
                Log.e("AppOriginCheck", "Play Store package not found.")
                return null
            } catch (e: Exception) {
                Log.e("AppOriginCheck", "Error getting Play Store installer package.", e)
                return null
            }
        }


        /**
         * Basic check to see if the Play Store app itself is a system app.
         * This is a secondary check and doesn't guarantee the app was installed *from* Play Store.
         * @param context The application context.
         * @return True if Play Store is a system app, false otherwise.
         */
        @JvmStatic
        fun isPlayStoreSystemApp(context: Context): Boolean {
            try {
                val packageInfo = context.packageManager.getApplicationInfo(
                    "com.android.vending",
                    0
                ) // 0 for basic flags

                // Either flag counts: FLAG_SYSTEM marks a preinstalled copy, and
                // FLAG_UPDATED_SYSTEM_APP marks a preinstalled copy that has since been updated. A
                // store installed as an ordinary app has neither flag and gives false.
                return if ((packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                    (packageInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                ) {
                    Log.d("AppOriginCheck", "Play Store is a system app or an update to one.")
                    true
                } else {
                    Log.w("AppOriginCheck", "Play Store does NOT have system flags. Origin uncertain.")
                    false
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("AppOriginCheck", "Play Store package not found.")
                return false
            } catch (e: Exception) {
                Log.e("AppOriginCheck", "Error checking Play Store flags.", e)
                return false
            }
        }


        /**
         * Removes line breaks and the PEM BEGIN/END lines, decodes the rest as Base64, and reads
         * the bytes as an X.509-encoded RSA public key. A key in another encoding gives
         * InvalidKeySpecException.
         */
        @JvmStatic
        @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
        fun parsePublicKey(publicKeyString: String): PublicKey {
            val publicKeyContent = publicKeyString.replace("\n", "").replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "");
            // Base64.DEFAULT expects the standard alphabet with + and /. verifySignature uses the
            // URL-safe variant instead.
            val decoded = Base64.decode(publicKeyContent, Base64.DEFAULT);
            val spec = X509EncodedKeySpec(decoded);
            // "RSA" must match the key type; a key of another algorithm in the same X.509 wrapping
            // fails in generatePublic.
            val keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(spec);
        }



        /**
         * Returns true only when signature, which is Base64 URL-safe encoded, is a valid
         * SHA256withRSA signature of data's UTF-8 bytes under publicKey. Every failure gives
         * false: a null or wrong key, an undecodable signature, or a mismatch. So false does not
         * say which one happened.
         */
        @JvmStatic
        fun verifySignature(publicKey: PublicKey?, data: String, signature: String): Boolean {
            try {
                val sig = Signature.getInstance("SHA256withRSA");
                sig.initVerify(publicKey);
                // The charset is fixed to UTF-8, so the verified bytes do not depend on the
                // device's default charset.
                sig.update(data.toByteArray(Charsets.UTF_8));
                val signatureBytes = Base64.decode(signature, Base64.URL_SAFE);
                return sig.verify(signatureBytes);
            } catch (e: Exception) {
                return false
            }
        }


        /**
         * Submits a_2 with the URL, the response holder, kid, the lock and its condition to the
         * executor from z_2.c(). It then blocks the calling thread for up to five seconds and
         * returns whatever response.d holds at that point.
         */
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchOpenIdKey(kid: String): String? {
            val openidkeyURL = URL("https", "www." + z_2.q, "/.well-known/oauth/openid/keys/");
            // The same holder object goes to a_2, and its d field is read at the end.
            val response = kotlin.jvm.internal.A_2(0);
            // The lock and its condition go to a_2 as well, so the task and this method share one
            // lock and one condition.
            val lock = ReentrantLock();
            val condition = lock.newCondition();
            z_2.c().execute(a_2(openidkeyURL, response, kid, lock, condition, 0));
            // waits at most five seconds for the key to arrive
            lock.lock()
            try {
                // await ends on a signal, after 5000 ms, or spuriously. Its boolean result is
                // ignored, so only the return value shows whether a key arrived. An interrupt
                // throws InterruptedException after the finally block unlocks.
                condition.await(5000, TimeUnit.MILLISECONDS);
            } finally {
                lock.unlock()
            }
            // Returns null when nothing has been stored by then. A value of another type would
            // throw ClassCastException here.
            return response.d as String?;
        }


        /**
         * A UTF-8 continuation byte has the form 10xxxxxx, i.e. 0x80 to 0xBF, which is -128 to -65
         * as a signed Byte. Anything above -65 is a lead or single byte. For example, 0x41 (65)
         * and 0xC3 (-61) give true, and 0xBF (-65) gives false.
         */
        @JvmStatic
        fun isUtf8LeadByte(b: Byte): Boolean {
            return b > -65
        }

        /**
         * Compose's Orientation declares Vertical (ordinal 0) and then Horizontal (ordinal 1).
         * Vertical puts size in the second argument of r_2.M and Horizontal in the first, with 0
         * in the other. Any other ordinal throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun packSizeForOrientation(orientation: Y0_2, size: Int): Long {
            return when (orientation.ordinal) {
                0 -> r_2.M(0, size)
                1 -> r_2.M(size, 0)
                else -> throw c_2()
            }
        }

        /**
         * Big-endian packing: byte0 becomes the top 8 bits and byte3 the lowest. For example,
         * 0x12, 0x34, 0x56, 0x78 give 0x12345678.
         */
        @JvmStatic
        fun packBytes(byte0: Byte, byte1: Byte, byte2: Byte, byte3: Byte): Int {
            // byte1 to byte3 are masked with 0xff so a negative byte does not spread sign bits
            // into the higher bytes. byte0 needs no mask, because shl 24 pushes its sign-extended
            // bits out. For example, byte0 = -1 still yields 0xFF in the top byte.
            val i4 = byte1.toInt() and 0xff shl 16 or (byte0.toInt() shl 24)
            val i5 = i4 or (byte2.toInt() and 0xff shl 8)
            val i6 = i5 or (byte3.toInt() and 0xff)
            return i6
        }

        /**
         * Vertical (ordinal 0) reads the packed value with n1.b_2.g, and Horizontal with n1.b_2.f.
         * Any other ordinal throws.
         */
        @JvmStatic
        fun sizeAlongOrientation(pxCoord: Long, orientation: Y0_2): Float {
            return when (orientation.ordinal) {
                0 -> n1.b_2.g(pxCoord)
                1 -> n1.b_2.f(pxCoord)
                else -> throw c_2()
            }
        }

        /**
         * Keeps one half of the packed offset, negates the other and repacks both through
         * b4.b_2.l. Vertical negates the half read by n1.b_2.g, and Horizontal the half read by
         * n1.b_2.f. That is the same half sizeAlongOrientation returns for each orientation.
         */
        @JvmStatic
        fun negateCrossAxis(offset: Long, orientation: Y0_2): Long {
            return when (orientation.ordinal) {
                0 -> b4.b_2.l(n1.b_2.f(offset), -n1.b_2.g(offset))
                1 -> b4.b_2.l(-n1.b_2.f(offset), n1.b_2.g(offset))
                else -> throw c_2()
            }
        }


        @JvmStatic
        fun copyValueParameters(
            newValueParameterTypes: List<*>,
            oldValueParameters: Collection<*>,
            substitutor: kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
        ): List<kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor> {
            // kotlin-reflect's own copyValueParameters (substitutor is the new owner).
            @Suppress("UNCHECKED_CAST")
            return UtilKt.copyValueParameters(
                newValueParameterTypes as Collection<kotlin.reflect.jvm.internal.impl.types.KotlinType>,
                oldValueParameters as Collection<kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor>,
                substitutor
            )
        }

        /**
         * An empty vararg returns the shared Collections.EMPTY_LIST. Otherwise the result is an
         * fb.b_2 over the whole array, from index 0 to numbers.size.
         */
        @JvmStatic
        fun asIntList(vararg numbers: Int): List<Int> {
            @Suppress("UNCHECKED_CAST")
            return if (numbers.isEmpty()) Collections.EMPTY_LIST as List<Int> else fb.b_2(0, numbers.size, numbers)
        }

        @JvmStatic
        fun toIntArray(collection: Collection<*>): IntArray {
            // Fast path for fb.b_2: copies its backing array d from index e up to f, so a list
            // made by asIntList comes back as an IntArray over the same range.
            if (collection is fb.b_2) {
                return Arrays.copyOfRange(collection.d, collection.e, collection.f)
            }
            // Other collections go through toTypedArray and Number.toInt, which truncates:
            // listOf(1L, 2.9) gives [1, 2]. A null element throws NullPointerException at the !!,
            // and a non-Number element throws ClassCastException.
            val values = collection.toTypedArray()
            val length = values.size
            val result = IntArray(length)
            for (i in 0 until length) {
                result[i] = (values[i]!! as Number).toInt()
            }
            return result
        }

        /**
         * Accepts the capacity codes kotlinx.coroutines' Channel uses: -2 buffered, -1 conflated,
         * 0 rendezvous, Int.MAX_VALUE unlimited, and any other value as an explicit size. With
         * SUSPEND the result is mostly yl.h_2; a dropping policy gives yl.s_2.
         */
        @JvmStatic
        fun newChannel(capacity: Int = 0, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND): yl.h_2 = when (capacity) {
            -2 -> {
                // Buffered with SUSPEND takes its size from k_2.b. Any other overflow policy gives
                // a one-slot yl.s_2 with that policy.
                if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) yl.h_2(k_2.b) else yl.s_2(1, onBufferOverflow)
            }
            -1 -> {
                // Conflated sets its own policy, so any onBufferOverflow other than SUSPEND throws
                // IllegalArgumentException with this message. The result is a one-slot channel
                // with DROP_OLDEST.
                require(onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                }
                yl.s_2(1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)
            }
            // A rendezvous channel has no buffer to drop from, so a dropping policy turns it into
            // a one-slot yl.s_2. For example, newChannel(0, DROP_LATEST) gives yl.s_2(1,
            // DROP_LATEST).
            0 -> {
                // an efficient implementation of rendezvous channel
                if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) yl.h_2(0) else yl.s_2(1, onBufferOverflow)
            }
            // onBufferOverflow is ignored here: every unlimited request gets
            // yl.h_2(Int.MAX_VALUE).
            Int.MAX_VALUE -> {
                yl.h_2(Int.MAX_VALUE) // an efficient implementation of unlimited channel
            }
            else -> {
                // For example, newChannel(5, DROP_OLDEST) gives yl.s_2(5, DROP_OLDEST), and
                // newChannel(5) gives yl.h_2(5).
                if (onBufferOverflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) yl.h_2(capacity) else yl.s_2(capacity, onBufferOverflow)
            }
        }

        /**
         * kotlin-reflect's getParentJavaStaticClassScope: the static scope of the nearest superclass
         * (other than Any) that is a Java class, walking up while a superclass's static scope is
         * not one; null once a class has no such superclass. Hands on to kotlin-reflect.
         */
        @JvmStatic
        fun findContainingClass(classDescriptor: e_2): F_2? =
            UtilKt.getParentJavaStaticClassScope(classDescriptor)

        /**
         * Only mapped indices 2, 3 and 4 pass through. A null value and every other index give 1.
         * (kotlin-reflect's ProtoEnumFlags.memberKind, the member kind as its position from 1:
         * declaration 1, fake override 2, delegation 3, synthesized 4.)
         */
        @JvmStatic
        fun toNumericCode(value: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind?): Int =
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoEnumFlagsUtilsKt.memberKind(
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoEnumFlags.INSTANCE, value
            ).ordinal + 1

        /**
         * A null value and any unmapped index give sk.o_2.a, the same as mapped index 2.
         * (kotlin-reflect's ProtoEnumFlags.descriptorVisibility: private for a null or unknown value.)
         */
        @JvmStatic
        fun toVisibility(value: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility?): kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility =
            kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoEnumFlagsUtilsKt.descriptorVisibility(
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoEnumFlags.INSTANCE, value
            )

        /**
         * Only '0' to '9' count. Other Unicode digits, such as Arabic-Indic ones, give false.
         */
        @JvmStatic
        fun isAsciiDigit(data: Char): Boolean {
            return data in '0'..'9'
        }

        /**
         * True for U+0080 to U+00FF. chooseEncodingMode adds extra cost for these characters in
         * most modes.
         */
        @JvmStatic
        fun isHighLatin1(data: Char): Boolean {
            return data in '\u0080'..'\u00ff'
        }

        /**
         * True for CR, '*', '>', space, ASCII digits and uppercase A to Z. chooseEncodingMode uses
         * it for the X12 cost and for the look-ahead when C40 and X12 tie.
         */
        @JvmStatic
        fun isAsciiWordBreakChar(data: Char): Boolean {
            return data == '\r' || data == '*' || data == '>' || data == ' ' || data in '0'..'9' || data in 'A'..'Z'
        }

        /**
         * An inputType of 0 is InputType.TYPE_NULL, so false means the field has no input type
         * set.
         */
        @JvmStatic
        fun hasInputType(text: EditText): Boolean {
            return text.inputType != 0
        }

        /**
         * Always throws. The message shows the character and its code as at least four lower-case
         * hex digits.
         */
        @JvmStatic
        fun throwIllegalCharacter(d: Char) {
            var hex: String = d.code.toString(16);
            // Codes above 0xFFF already have four digits, so no padding is added. For example, 'é'
            // (0xE9) gives "e9", which is padded to "00e9".
            val paddingLeft: Int = 4 - hex.length;

            if(paddingLeft > 0) {
                val zeroes: String = "0000".substring(0, paddingLeft);
                hex = zeroes + hex;
            }
            throw IllegalArgumentException ("Illegal character: " + d + " (0x" + hex + ")");
        }

        /**
         * Linear search of array from from (inclusive) to to (exclusive). Returns the first
         * matching index, or -1. An empty range (from >= to) gives -1 without reading array; an
         * index outside the array throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun indexOfInRange(value: Int, from: Int, to: Int, array: IntArray): Int {
            for (index in from until to) {
                if (array[index] == value) {
                    return index
                }
            }
            return -1
        }

        /**
         * Returns the encoding mode (0 to 5) that fits the text best from [startPos] on.
         */
        @JvmStatic
        fun chooseEncodingMode(startPos: Int, currentMode: Int, text: CharSequence): Int {
            // At or past the end of the text there is nothing to compare, so the current mode is
            // kept.
            if (startPos >= text.length) {
                return currentMode
            }
            // charCounts holds a running cost for each mode, indexed the way the later variable
            // names show: 0 ASCII, 1 C40, 2 text, 3 X12, 4 EDIFACT, 5 base256.
            val charCounts: FloatArray
            if (currentMode == 0) {
                // Starting in ASCII (mode 0) makes ASCII free to continue, while every other mode
                // costs one to switch to; base256 costs a quarter more.
                charCounts = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
            } else {
                charCounts = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
                // From any other mode, that mode starts at 0 and every other mode costs one more
                // than it would from ASCII, so staying in the current mode has an edge.
                charCounts[currentMode] = 0.0f
            }
            var charsProcessed = 0
            // Adds each character's cost to all six counts. From the fourth character on, it
            // checks whether one mode is clearly ahead. The loop ends through a return, or through
            // the break that leads to base256.
            while (true) {
                val position = startPos + charsProcessed
                // The text ran out before a clear winner. ASCII is kept when its rounded count
                // ties or beats the minimum. Otherwise a single minimum picks base256, EDIFACT,
                // text or X12, checked in that order, and any tie among the others falls to C40.
                if (position == text.length) {
                    val mins = ByteArray(6)
                    val intCharCounts = IntArray(6)
                    // min comes back as the smallest rounded count. mins marks which modes share
                    // it, and intCharCounts holds all six rounded counts.
                    val min = findMinCount(charCounts, intCharCounts, mins)
                    var minCount = 0
                    for (i in 0 until 6) {
                        minCount += mins[i]
                    }
                    if (intCharCounts[0] != min) {
                        if (minCount == 1 && mins[5] > 0) {
                            return 5
                        }
                        if (minCount == 1 && mins[4] > 0) {
                            return 4
                        }
                        if (minCount == 1 && mins[2] > 0) {
                            return 2
                        }
                        if (minCount == 1 && mins[3] > 0) {
                            return 3
                        }
                        return 1
                    }
                    // For example, the text "a" from mode 0 ends with rounded counts [1, 3, 2, 5,
                    // 5, 3]. ASCII holds the minimum, so the result is 0.
                    return 0
                }
                val c = text[position]
                charsProcessed++
                if (isAsciiDigit(c)) {
                    // Digits cost half in ASCII, so two digits together cost one.
                    charCounts[0] += 0.5f
                } else if (isHighLatin1(c)) {
                    // A non-digit first rounds up any pending half digit. It then adds 2 for
                    // U+0080 to U+00FF, or 1 otherwise. For example, "1a" takes the ASCII count
                    // from 0.5 to 2.
                    charCounts[0] = Math.ceil(charCounts[0].toDouble()).toFloat() + 2.0f
                } else {
                    charCounts[0] = Math.ceil(charCounts[0].toDouble()).toFloat() + 1.0f
                }
                // C40 charges 2/3 for space, digits and A to Z, 4/3 for other characters, and 8/3
                // for U+0080 to U+00FF.
                if (c != ' ' && (c < '0' || c > '9') && (c < 'A' || c > 'Z')) {
                    if (isHighLatin1(c)) {
                        charCounts[1] += 2.6666667f
                    } else {
                        charCounts[1] += 1.3333334f
                    }
                } else {
                    charCounts[1] += 0.6666667f
                }
                // Text mode uses the same scale, but lowercase a to z are in the cheap set instead
                // of uppercase.
                if (c != ' ' && (c < '0' || c > '9') && (c < 'a' || c > 'z')) {
                    if (isHighLatin1(c)) {
                        charCounts[2] += 2.6666667f
                    } else {
                        charCounts[2] += 1.3333334f
                    }
                } else {
                    charCounts[2] += 0.6666667f
                }
                // X12 charges 2/3 for characters isAsciiWordBreakChar accepts, 13/3 for U+0080 to
                // U+00FF, and 10/3 for anything else.
                if (isAsciiWordBreakChar(c)) {
                    charCounts[3] += 0.6666667f
                } else if (isHighLatin1(c)) {
                    charCounts[3] += 4.3333335f
                } else {
                    charCounts[3] += 3.3333333f
                }
                // EDIFACT charges 3/4 for ' ' through '^', 17/4 for U+0080 to U+00FF, and 13/4
                // otherwise. Lowercase letters fall outside the cheap range.
                if (c >= ' ' && c <= '^') {
                    charCounts[4] += 0.75f
                } else if (isHighLatin1(c)) {
                    charCounts[4] += 4.25f
                } else {
                    charCounts[4] += 3.25f
                }
                // Base256 costs one per character, whatever the character is.
                charCounts[5] += 1.0f
                // No decision is made before four characters have been counted, unless the text
                // ends first.
                if (charsProcessed < 4) {
                    continue
                }
                // Fresh arrays are made on each pass, and findMinCount overwrites all six entries,
                // so nothing carries over between characters.
                val intCharCounts = IntArray(6)
                val mins = ByteArray(6)
                findMinCount(charCounts, intCharCounts, mins)
                var minCount = 0
                for (i in 0 until 6) {
                    minCount += mins[i]
                }
                val asciiCount = intCharCounts[0]
                val base256Count = intCharCounts[5]
                // When ASCII is strictly cheaper than every other mode, it wins at once. For
                // example, "1234" from mode 0 gives rounded counts [2, 4, 4, 4, 4, 6], so 0 is
                // returned after the fourth digit.
                if (asciiCount < base256Count && asciiCount < intCharCounts[1] && asciiCount < intCharCounts[2] &&
                    asciiCount < intCharCounts[3] && asciiCount < intCharCounts[4]
                ) {
                    return 0
                }
                // When base256 is strictly cheaper than ASCII, the loop ends and the method
                // returns 5 at its end.
                if (base256Count < asciiCount) {
                    break
                }
                val c40Min = mins[1]
                val textMin = mins[2]
                val x12Min = mins[3]
                val edifactMin = mins[4]
                // Reached only when ASCII and base256 tie at the minimum and none of the other
                // four modes shares it. In that case base256 is taken.
                if (c40Min + textMin + x12Min + edifactMin == 0) {
                    return 5
                }
                // A unique minimum in EDIFACT, text or X12 picks that mode, checked in that order.
                // A tie moves on to the C40 test.
                if (minCount == 1 && edifactMin > 0) {
                    return 4
                }
                if (minCount == 1 && textMin > 0) {
                    return 2
                }
                if (minCount == 1 && x12Min > 0) {
                    return 3
                }
                val c40Count = intCharCounts[1]
                val c40Plus = c40Count + 1
                // C40 needs a margin of a full count: c40Count + 1 must still be below ASCII,
                // base256, EDIFACT and text. For example, C40 at 4 with those at 6 qualifies, but
                // not if any of them is at 5.
                if (c40Plus < asciiCount && c40Plus < base256Count && c40Plus < intCharCounts[4] && c40Plus < intCharCounts[2]) {
                    val x12Count = intCharCounts[3]
                    // C40 is chosen outright when its count is below X12's. An equal count starts
                    // the look-ahead. A higher count lets the loop read another character.
                    if (c40Count < x12Count) {
                        return 1
                    }
                    if (c40Count == x12Count) {
                        // Scans from startPos + charsProcessed + 1. The first CR, '*' or '>' picks
                        // X12. The first character outside the isAsciiWordBreakChar set picks C40.
                        // Reaching the end of the text also picks C40.
                        var next = startPos + charsProcessed + 1
                        while (next < text.length) {
                            val nextChar = text[next]
                            if (nextChar == '\r' || nextChar == '*' || nextChar == '>') {
                                return 3
                            }
                            if (!isAsciiWordBreakChar(nextChar)) {
                                return 1
                            }
                            next++
                        }
                        return 1
                    }
                }
            }
            // Reached only through the break above, when base256 undercuts ASCII.
            return 5
        }

        /**
         * Rounds each count up with Math.ceil into intCharCounts, returns the smallest, and marks
         * in mins every index that ties for it. For example, [2.0, 3.67, 3.67, 3.67, 4.0, 5.25]
         * gives [2, 4, 4, 4, 4, 6], returns 2, and sets mins to [1, 0, 0, 0, 0, 0].
         */
        @JvmStatic
        fun findMinCount(charCounts: FloatArray, intCharCounts: IntArray, mins: ByteArray): Int {
            // Clears any marks already in mins before counting.
            Arrays.fill(mins, 0.toByte())
            var min = Int.MAX_VALUE
            for (i in 0 until 6) {
                val count = Math.ceil(charCounts[i].toDouble()).toInt()
                intCharCounts[i] = count
                // A new lower value wipes the marks made for the previous minimum before this
                // index is marked.
                if (min > count) {
                    Arrays.fill(mins, 0.toByte())
                    min = count
                }
                if (min == count) {
                    mins[i]++
                }
            }
            return min
        }

        /**
         * Clamps to the Int range: 3_000_000_000L gives Int.MAX_VALUE, -3_000_000_000L gives
         * Int.MIN_VALUE, and values already in range pass through unchanged.
         */
        @JvmStatic
        fun saturatedCast(value: Long): Int {
            if (value > 2147483647L) {
                return Int.MAX_VALUE
            }
            if (value < -2147483648L) {
                return Int.MIN_VALUE
            }
            return value.toInt()
        }

        /**
         * toInt() keeps the low 32 bits, so result.toLong() == value holds exactly when value fits
         * in an Int. That test goes to gb.f_2.t together with value and the message. For example,
         * 2147483648L becomes -2147483648 and fails the test.
         */
        @JvmStatic
        fun checkedCast(value: Long): Int {
            val result = value.toInt()
            gb.f_2.t(value, "Out of range: %s", result.toLong() == value)
            return result
        }

        /**
         * Accepts an optional leading '-' followed by decimal digits only. Anything else gives
         * null instead of an exception: an empty string, a lone "-", or a value outside the Int
         * range. The digits are first gathered into a Long, then checked against the Int range.
         */
        @JvmStatic
        fun tryParseInt(string: String): Int? {
            val parsed: Long? = run parse@{
                if (string.isEmpty()) {
                    return@parse null
                }
                var index = 0
                // Only '-' is treated as a sign. index 1 marks a negative number.
                if (string[0] == '-') {
                    index = 1
                }
                if (index == string.length) {
                    return@parse null
                }
                var position = index + 1
                val first = string[index]
                // Characters from U+0080 up get -1 and are rejected. Others are looked up in
                // fb.c_2.a, and only a result from 0 to 9 counts as a digit.
                val firstDigit: Byte = if (first < '\u0080') fb.c_2.a[first.code] else -1
                if (firstDigit < 0 || firstDigit >= 10) {
                    return@parse null
                }
                // accumulates negatively to reach Long.MIN_VALUE
                var accum = -firstDigit.toLong()
                val radix = 10L
                // cap is Long.MIN_VALUE / 10. An accum below cap would overflow when multiplied by
                // 10, so the parse stops with null.
                val cap = Long.MIN_VALUE / radix
                while (position < string.length) {
                    val c = string[position]
                    position++
                    val digit: Byte = if (c < '\u0080') fb.c_2.a[c.code] else -1
                    if (digit < 0 || digit >= 10 || accum < cap) {
                        return@parse null
                    }
                    val multiplied = accum * radix
                    // If multiplied is below digit + Long.MIN_VALUE, subtracting digit would go
                    // past Long.MIN_VALUE, so this also gives null.
                    if (multiplied < digit + Long.MIN_VALUE) {
                        return@parse null
                    }
                    // Each step computes accum * 10 - digit. For "-12", accum goes from -1 to -10
                    // - 2 = -12.
                    accum = multiplied - digit
                }
                // A negative input keeps the negative accumulator. A positive input is negated,
                // except Long.MIN_VALUE, which has no positive counterpart and gives null; for
                // example "9223372036854775808".
                if (index != 0) {
                    accum
                } else if (accum == Long.MIN_VALUE) {
                    null
                } else {
                    -accum
                }
            }
            // The narrowing to Int must round-trip. "2147483648" parses to 2147483648L, whose
            // toInt() is -2147483648, so null is returned. "-2147483648" passes.
            if (parsed != null && parsed == parsed.toInt().toLong()) {
                return parsed.toInt()
            }
            return null
        }

        /**
         * Removes spans of the same class that cover exactly start to end with
         * SPAN_EXCLUSIVE_EXCLUSIVE, then sets span there with that flag. Repeated calls therefore
         * do not stack identical spans. Spans of the class with other bounds or flags stay in
         * place.
         */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Formats an rgba() string with alpha scaled to 0..1 at three decimals; for example, alpha
         * 0x80 and red 0xFF give "rgba(255,0,0,0.502)". Locale.US keeps the decimal separator a
         * dot in every locale.
         */
        @JvmStatic
        fun toCssRgba(color: Int): String {
            val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        /**
         * Builds a selector for the class and all its descendants: "note" gives ".note,.note *".
         */
        @JvmStatic
        fun selectorWithDescendants(name: String): String {
            // This is exactly the result's length: 1 + n + 2 + n + 2.
            val capacity = 5 + name.length + name.length
            return StringBuilder(capacity).append(".").append(name).append(",.").append(name).append(" *").toString()
        }

        /**
         * Reports the whole text as one extraction: startOffset is 0 and partialEndOffset is the
         * text's length.
         */
        @JvmStatic
        fun toExtractedText(value: W1.w_2): ExtractedText {
            val extracted = ExtractedText()
            val text = value.a.e
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            // -1 marks the content as the full text rather than a partial change.
            extracted.partialStartOffset = -1
            val selection = value.b
            // The selection bounds come from value.b through X.g and X.f.
            extracted.selectionStart = X.g(selection)
            extracted.selectionEnd = X.f(selection)
            // single line when the text has no line break
            extracted.flags = if (!tl.p_2.M0(value.a.e, '\n')) 1 else 0
            return extracted
        }

        /**
         * Sets paint to black with SrcOver and a fill or stroke style. filter then goes on the
         * underlying framework Paint, because Compose's Paint has no mask-filter property.
         */
        @JvmStatic
        fun configureBlurPaint(paint: androidx.compose.ui.graphics.Paint, filter: BlurMaskFilter, defaults: Int) {
            val color = androidx.compose.ui.graphics.Color.Black
            // A set 8 bit in defaults selects fill (0), and a clear one selects stroke (1). So
            // defaults 8 gives Fill and defaults 0 gives Stroke.
            val style = if ((defaults and 8) != 0) 0 else 1
            // (Compose's Paint: colour, blend mode 3 = SrcOver, painting style 0 fill / 1 stroke; the
            // minified setters' letters are a reading.)
            paint.color = color
            paint.blendMode = androidx.compose.ui.graphics.BlendMode.SrcOver
            paint.style = if (style == 0) androidx.compose.ui.graphics.PaintingStyle.Fill else androidx.compose.ui.graphics.PaintingStyle.Stroke
            (paint.asFrameworkPaint() as Paint).maskFilter = filter
        }

        /**
         * Each value is built the same way: I_2.B(), then d() on the builder, one static setter on
         * builder.e, then a(). longValue, stringValue, doubleValue and enumValue differ only in
         * that setter: t, q, u and r.
         */
        @JvmStatic
        fun longValue(value: Long): androidx.health.platform.client.proto.I_2 {
            val builder = androidx.health.platform.client.proto.I_2.B()
            builder.d()
            androidx.health.platform.client.proto.I_2.t(builder.e as androidx.health.platform.client.proto.I_2, value)
            return builder.a() as androidx.health.platform.client.proto.I_2
        }

        @JvmStatic
        fun stringValue(value: String): androidx.health.platform.client.proto.I_2 {
            val builder = androidx.health.platform.client.proto.I_2.B()
            builder.d()
            androidx.health.platform.client.proto.I_2.q(builder.e as androidx.health.platform.client.proto.I_2, value)
            return builder.a() as androidx.health.platform.client.proto.I_2
        }

        @JvmStatic
        fun doubleValue(value: Double): androidx.health.platform.client.proto.I_2 {
            val builder = androidx.health.platform.client.proto.I_2.B()
            builder.d()
            androidx.health.platform.client.proto.I_2.u(builder.e as androidx.health.platform.client.proto.I_2, value)
            return builder.a() as androidx.health.platform.client.proto.I_2
        }

        @JvmStatic
        fun enumValue(value: String): androidx.health.platform.client.proto.I_2 {
            val builder = androidx.health.platform.client.proto.I_2.B()
            builder.d()
            androidx.health.platform.client.proto.I_2.r(builder.e as androidx.health.platform.client.proto.I_2, value)
            return builder.a() as androidx.health.platform.client.proto.I_2
        }

        /**
         * Looks value up in intToStringMap and builds an enumValue from the name found. A missing
         * key gives null rather than an exception.
         */
        @JvmStatic
        fun enumValueFromInt(value: Int, intToStringMap: Map<Int, String>): androidx.health.platform.client.proto.I_2? {
            val name = intToStringMap[value]
            if (name != null) {
                return enumValue(name)
            }
            return null
        }

        /**
         * Puts content in an O3_2 surface with shape. The inner lambda vg.c_2 gets the border
         * width, rotation, brush, enabled flag and shape. dirty has a three-bit slot per
         * parameter: modifier 2/4, shape 16/32, borderWidth 128/256, brush 1024/2048, enabled
         * 65536/131072. The higher value is used when the composer's g, d or h check returns true.
         * In defaults, the values 1, 4 and 0x20 stand for a missing modifier, width and enabled
         * flag.
         */
        @JvmStatic
        fun AnimatedBorderSurface(
            modifier: h1.r_2,
            shape: androidx.compose.foundation.shape.RoundedCornerShape,
            borderWidth: Float,
            brush: Q_2,
            durationMillis: Int,
            enabled: Boolean,
            content: b1.c_2,
            composer: T0.n_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.k0(712550172)
            // When defaults has value 1, the modifier slot gets 6 (both bits) and o_2.d replaces
            // the modifier later. Otherwise g(modifier) chooses 4 or 2.
            val modifierDefault = defaults and 1
            var dirty: Int
            var currentModifier: h1.r_2
            if (modifierDefault != 0) {
                dirty = changed or 6
                currentModifier = modifier
            } else {
                currentModifier = modifier
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            }
            dirty = dirty or (if (composerImpl.g(shape)) 32 else 16)
            val widthDefault = defaults and 4
            if (widthDefault != 0) {
                // A defaulted width fills its slot with 0x180. If changed already carries bits in
                // 0x380, the caller's flags are kept and d(borderWidth) is not called.
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.d(borderWidth)) 256 else 128)
            }
            dirty = dirty or (if (composerImpl.g(brush)) 2048 else 1024)
            val enabledDefault = defaults and 0x20
            if (enabledDefault != 0) {
                // enabled, the sixth parameter, uses the same scheme in 0x70000.
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 131072 else 65536)
            }
            var width = borderWidth
            var isEnabled = enabled
            // The body is bypassed through c0() when J() holds and, under mask 0x2db6db, bit 0 is
            // clear and each slot has its low bit set and its top bit clear (599186 sets bits 1,
            // 4, 7, 10, 13, 16 and 19). durationMillis (bit 13) and content (bit 19) get no bits
            // here, so only the caller's changed can supply them.
            if ((dirty and 0x2db6db) == 599186 && composerImpl.J()) {
                composerImpl.c0()
            } else {
                composerImpl.e0()
                // When bit 0 of changed is set and G() is false, the code also goes through c0()
                // and skips the default substitution.
                if ((changed and 1) != 0 && !composerImpl.G()) {
                    composerImpl.c0()
                } else {
                    // Defaults are resolved here: a missing modifier becomes o_2.d, a missing
                    // width 2f, and a missing enabled flag false.
                    currentModifier = if (modifierDefault != 0) o_2.d else currentModifier
                    if (widthDefault != 0) {
                        width = 2f
                    }
                    if (enabledDefault != 0) {
                        isEnabled = false
                    }
                }
                composerImpl.s()
                // rotation comes from a transition labelled "Infinite Color Animation" with bounds
                // 0f and 360f, durationMillis per cycle, and RepeatMode.Restart. Each cycle
                // therefore jumps back to 0 instead of running backwards.
                val rotation = f0.e_2.g(f0.e_2.q("Infinite Color Animation", composerImpl, 0), 0.0f, 360.0f,
                    f0.e_2.p(f0.e_2.s(durationMillis, 0, f0.A_2.d, 2), RepeatMode.Restart, 4), "Infinite Colors", composerImpl, 29112, 0)
                // The flags passed on are dirty's modifier and shape slots plus 0xc00000. The
                // content lambda (key -997265439) captures width, rotation, brush, isEnabled,
                // shape and content.
                O3_2.a(currentModifier, shape, 0L, 0L, 0.0f, 0.0f,
                    b1.d_2.e(-997265439, vg.c_2(width, rotation, brush, isEnabled, shape, content), composerImpl), composerImpl,
                    (dirty and 0xe) or 0xc00000 or (dirty and 0x70), 124)
            }
            // When w() returns a scope, its d is set to vg.b_2 with the resolved modifier, width
            // and enabled values, and with the original changed and defaults.
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = vg.b_2(currentModifier, shape, width, brush, durationMillis, isEnabled, content, changed, defaults)
            }
        }

        /**
         * [AnimatedBorderSurface] under the name the plan's composable lambdas call it by, with
         * named arguments from Kotlin (PlanComposableLambda) and in compiled form from Java
         * (ComposableContent). A null modifier is the default one; [itemContent] is a composable
         * lambda (wrapped in one when it is not).
         */
        @JvmStatic
        fun AnimatedColorBorder(
            modifier: h1.r_2? = null,
            shape: androidx.compose.foundation.shape.RoundedCornerShape,
            borderWidth: Float = 2f,
            colors: Q_2,
            durationMillis: Int,
            hasAccentFill: Boolean,
            itemContent: Any,
            composer: T0.n_2,
            changed: Int = 0,
            defaults: Int = 0
        ) {
            val content = itemContent as? b1.c_2 ?: b1.c_2(ITEM_CONTENT_KEY, itemContent, true)
            // A null modifier becomes o_2.d and adds value 1 to defaults (for example, defaults 0
            // becomes 1), so AnimatedBorderSurface fills the modifier slot with 6. borderWidth and
            // changed use Kotlin default arguments here rather than defaults bits.
            AnimatedBorderSurface(modifier ?: o_2.d, shape, borderWidth, colors, durationMillis, hasAccentFill, content,
                composer, changed, if (modifier == null) defaults or 1 else defaults)
        }

        /** Group key of the lambda that wraps border content not given as a composable lambda. */
        private const val ITEM_CONTENT_KEY = 1794432

        /**
         * Shows content with an animated border driven by three stored flags: colorsRunning starts
         * true, borderHidden and borderVisible start false. Only the effect vg.d_2 receives all
         * three, along with isAnimating and fadeDurationMillis. Rotation runs only while
         * colorsRunning is true, alpha targets 0 while borderHidden is true, and the wrapper is
         * shown only while borderVisible is true.
         */
        @JvmStatic
        fun AnimatedBorderContainer(
            modifier: h1.r_2,
            shape: androidx.compose.foundation.shape.RoundedCornerShape,
            borderWidth: Float,
            brush: Q_2,
            durationMillis: Int,
            enabled: Boolean,
            isAnimating: Boolean,
            fadeDurationMillis: Long,
            content: b1.c_2,
            composer: T0.n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.k0(523751600)
            val resultModifier: h1.r_2
            // Here the modifier slot is forced to 6, and only the shape and brush slots are
            // computed. Under mask 0xb6db6db the value must equal 38347922 (bits 1, 4, 7 and so on
            // up to 25). So the bits of the other six parameters must come from changed before J()
            // is consulted.
            if (((changed or 6 or (if (composerImpl.g(shape)) 32 else 16) or (if (composerImpl.g(brush)) 2048 else 1024)) and 0xb6db6db) == 38347922 &&
                composerImpl.J()
            ) {
                composerImpl.c0()
                resultModifier = modifier
            } else {
                composerImpl.e0()
                val currentModifier: h1.r_2
                if ((changed and 1) != 0 && !composerImpl.G()) {
                    composerImpl.c0()
                    currentModifier = modifier
                } else {
                    currentModifier = modifier
                }
                composerImpl.s()
                composerImpl.i0(-1208660022)
                // On the first composition U() yields Composer.Empty, so colorsRunning is created
                // as true and stored with t0. Later passes read the same object back.
                var cachedRunning = composerImpl.U()
                val empty = Composer.Empty
                if (cachedRunning == empty) {
                    cachedRunning = t_2.B(true)
                    composerImpl.t0(cachedRunning)
                }
                val colorsRunning = cachedRunning as b0_2
                // borderHidden and borderVisible start false and are kept across passes in the
                // same way as colorsRunning.
                var cachedHidden = oe.b0_2.i(composerImpl, false, -1208658197)
                if (cachedHidden == empty) {
                    cachedHidden = t_2.B(false)
                    composerImpl.t0(cachedHidden)
                }
                val borderHidden = cachedHidden as b0_2
                var cachedVisible = oe.b0_2.i(composerImpl, false, -1208656373)
                if (cachedVisible == empty) {
                    cachedVisible = t_2.B(false)
                    composerImpl.t0(cachedVisible)
                }
                val borderVisible = cachedVisible as b0_2
                composerImpl.r(false)
                // The alpha target is 0 while borderHidden is true and 1 otherwise.
                // fadeDurationMillis is truncated to Int, so a Long above Int.MAX_VALUE wraps.
                val borderAlpha: State<Any?> = f0.h_2.b(if (borderHidden.value as Boolean) 0.0f else 1.0f,
                    f0.e_2.s(fadeDurationMillis.toInt(), 0, f0.A_2.c, 2), "Border Alpha Animation", composerImpl, 3072, 20)
                val effectKey: Boolean = isAnimating
                composerImpl.i0(-1208645187)
                // The effect is rebuilt when isAnimating or fadeDurationMillis changes. The state
                // objects it captures stay the same, so a rebuilt effect still works on the same
                // three flags.
                val effectInvalid = composerImpl.h(isAnimating) or composerImpl.g(fadeDurationMillis)
                var cachedEffect = composerImpl.U()
                if (effectInvalid || cachedEffect == empty) {
                    val effect = vg.d_2(isAnimating, fadeDurationMillis, colorsRunning, borderHidden, borderVisible, null)
                    composerImpl.t0(effect)
                    cachedEffect = effect
                }
                val effectBlock = cachedEffect as ck.n_2
                composerImpl.r(false)
                // t_2.g receives the block with isAnimating as its key. fadeDurationMillis is part
                // only of the rebuild test above, not of this key.
                t_2.g(composerImpl, effectBlock, effectKey)
                val transition = f0.e_2.q("Infinite Color Animation", composerImpl, 0)
                val rotation: State<Any?>
                // While colorsRunning is false, rotation is a fixed float state at 0f instead of
                // the transition, so the border stops turning. The transition above is still
                // created on every pass.
                if (colorsRunning.value as Boolean) {
                    composerImpl.i0(1187024107)
                    rotation = f0.e_2.g(transition, 0.0f, 360.0f, f0.e_2.p(f0.e_2.s(durationMillis, 0, f0.A_2.d, 2), RepeatMode.Restart, 4),
                        "Infinite Colors", composerImpl, 29112, 0)
                    composerImpl.r(false)
                } else {
                    composerImpl.i0(1187384079)
                    composerImpl.i0(-1208622995)
                    val cachedRotation = composerImpl.U()
                    rotation = (if (cachedRotation == empty) oe.b0_2.c(0.0f, composerImpl) else cachedRotation) as MutableFloatState
                    composerImpl.r(false)
                    composerImpl.r(false)
                }
                val visible = borderVisible.value as Boolean
                // Both the enter and the exit argument are built from f0.e_2.r(0f, 0f, null, 7).
                val exit = I_2.e(f0.e_2.r(0.0f, 0.0f, null, 7), 2)
                resultModifier = currentModifier
                // The wrapper (key 305400200) holds vg.e_2, which gets the modifier, shape,
                // colorsRunning, rotation, borderAlpha, brush, enabled, borderWidth and content.
                // durationMillis reaches only the rotation.
                androidx.compose.animation.b_2.c(visible, null, I_2.d(f0.e_2.r(0.0f, 0.0f, null, 7), 2), exit, null,
                    b1.d_2.e(305400200, vg.e_2(currentModifier, shape, colorsRunning, rotation, borderAlpha, brush, enabled, borderWidth, content), composerImpl),
                    composerImpl, 200064, 18)
            }
            // When w() returns a scope, vg.a_2 gets every parameter as it was passed, including
            // changed.
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = vg.a_2(resultModifier, shape, borderWidth, brush, durationMillis, enabled, isAnimating, fadeDurationMillis, content, changed)
            }
        }

        /**
         * Draws a column for one day: dayName from md.c_2.Y, the day of month, and a 12-size dot
         * coloured by DayDotColors. Days before record.realRegistrationDate are dimmed to alpha
         * 0.5 and use j(3). Only the registration day can show another colour: j(0) when calories
         * are completed, j(1) when progressCalories is above 0.0, and j(3) otherwise. Every later
         * day gets j(3) at full alpha.
         */
        @JvmStatic
        fun DayProgressItem(date: Date, record: DailyRecord, composer: T0.n_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.k0(1197447595)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val calendar = Calendar.getInstance()
            calendar.time = date
            val alpha: Float
            val dotColor: Int
            // Dates are compared through md.c_2.y0. For example, a date one day before the
            // registration date gives alpha 0.5 and j(3).
            if (md.c_2.y0(date).compareTo(md.c_2.y0(record.realRegistrationDate)) < 0) {
                // days before the registration are dimmed
                dotColor = DayDotColors.j(3)
                alpha = 0.5f
            } else {
                // For example, the registration day with isCaloriesCompleted false and
                // progressCalories 120.0 gives j(1) at alpha 1.
                if (md.c_2.y0(date) == md.c_2.y0(record.realRegistrationDate)) {
                    if (record.isCaloriesCompleted) {
                        dotColor = DayDotColors.j(0)
                    } else if (record.mealProgress.progressCalories > 0.0) {
                        dotColor = DayDotColors.j(1)
                    } else {
                        dotColor = DayDotColors.j(3)
                    }
                } else {
                    dotColor = DayDotColors.j(3)
                }
                alpha = 1.0f
            }
            val dayName = md.c_2.Y(date, context)
            // DAY_OF_MONTH comes from a Calendar in the device's default time zone, so the number
            // shown follows that zone.
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val modifier = o_2.d
            // alpha applies to the whole column through r_2.c0, so the text dims along with the
            // dot.
            val columnModifier = r_2.c0(modifier, alpha)
            val alignment = h1.c_2.q
            val columnPolicy = p0.r_2.a(i_2.c, alignment, composerImpl, 48)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = h1.a_2.c(composerImpl, columnModifier)
            val constructor = j_2.b
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.w0()
            }
            t_2.G(composerImpl, j_2.f, columnPolicy)
            t_2.G(composerImpl, j_2.e, localMap)
            val setCompositeKeyHash = j_2.g
            // The key hash is written when the node is new (S) or the stored value differs from
            // compositeKeyHash.
            if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            t_2.G(composerImpl, j_2.d, materialized)
            val nameFontSize = u_2.e(composerImpl, 12)
            val nameFont = gb.f_2.d(J_2.l(2131296286))
            val nameColor = md.c_2.o(composerImpl, 2131099898)
            val nameStyle = Y_2(nameColor, nameFontSize, null, nameFont, 0L, null, 0, 0, 0L, 16777180)
            l4_2.b(dayName, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composerImpl, 0, 0, 131070)
            val spacing = 9f
            // The same 9f spacer sits between the name and the number, and again between the
            // number and the dot.
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
            val dayText = dayOfMonth.toString()
            val dayFontSize = u_2.e(composerImpl, 15)
            val dayFont = gb.f_2.d(J_2.l(2131296279))
            val dayColor = md.c_2.o(composerImpl, 2131099898)
            l4_2.b(dayText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                Y_2(dayColor, dayFontSize, null, dayFont, 0L, null, 0, 0, 0L, 16777180), composerImpl, 0, 0, 131070)
            p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
            p0.m_2.a(a.a_2.D(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.p(modifier, 12f),
                md.c_2.o(composerImpl, dotColor), x0.f_2.b(100)), x0.f_2.a), composerImpl, 0)
            composerImpl.r(true)
            val scope = composerImpl.w()
            if (scope != null) {
                // D0.r_2 receives date, record and changed, plus 5.
                scope.d = D0.r_2(date, record, changed, 5)
            }
        }

        /**
         * Shows a sheet only while the view model's showQuickFoodEntry, read through t_2.p, has
         * the value true. The content lambda Pg.l gets the palette, sheet state, view model, focus
         * requester, input text state and context. The input text, which starts as "", and the
         * FocusRequester are created once and kept across passes.
         */
        @JvmStatic
        fun CoachChatSheet(draletoCoachViewModel: f0_2, composer: T0.n_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.k0(-853687364)
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val showSheet = t_2.p(draletoCoachViewModel.showQuickFoodEntry, composerImpl, 8)
            val sheetState = i2_2.f(true, composerImpl, 6, 2)
            // When a.a_2.i0 is true, theme.DarkColors is selected, otherwise LightColors. The same
            // test picks the animation in AnimatedInfoRow.
            val palette: theme.AppColors = if (a.a_2.i0(composerImpl)) theme.DarkColors else theme.LightColors
            val keyboardController = composerImpl.k(LocalSoftwareKeyboardController) as Q0_2
            composerImpl.i0(-653548781)
            var cachedText = composerImpl.U()
            val empty = Composer.Empty
            if (cachedText == empty) {
                cachedText = t_2.B("")
                composerImpl.t0(cachedText)
            }
            val inputText = cachedText as b0_2
            var cachedFocus = oe.b0_2.i(composerImpl, false, -653546587)
            if (cachedFocus == empty) {
                cachedFocus = androidx.compose.ui.focus.FocusRequester()
                composerImpl.t0(cachedFocus)
            }
            val focusRequester = cachedFocus as androidx.compose.ui.focus.FocusRequester
            composerImpl.r(false)
            composerImpl.i0(-653544498)
            // The effect qf.b_2 is rebuilt when showSheet, sheetState or keyboardController
            // changes. It also receives inputText.
            val invalid = composerImpl.g(showSheet) or composerImpl.g(sheetState) or composerImpl.g(keyboardController)
            var cachedEffect = composerImpl.U()
            if (invalid || cachedEffect == empty) {
                val effect = qf.b_2(showSheet, sheetState, keyboardController, inputText, null)
                composerImpl.t0(effect)
                cachedEffect = effect
            }
            val effectBlock = cachedEffect as ck.n_2
            composerImpl.r(false)
            // showSheet itself is the key passed to t_2.g.
            t_2.g(composerImpl, effectBlock, showSheet)
            // A null value counts as not showing. Nothing is drawn then, but the restart hook
            // below is still set.
            if (showSheet.value == true) {
                app.theme.AppTheme(false, b1.d_2.e(1879126853, Pg.l(palette, sheetState, draletoCoachViewModel, focusRequester, inputText, context, 2), composerImpl),
                    composerImpl, 48)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = qf.a_2(draletoCoachViewModel, changed, 0)
            }
        }

        @JvmStatic
        fun AnimatedInfoRow(config: x_2?, composer: T0.n_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.k0(-1403948153)
            // The body is bypassed only when g(config) reports no change (slot value 2), bits 0
            // and 3 are clear under mask 0xb, and J() holds.
            if (((changed or (if (composerImpl.g(config)) 4 else 2)) and 0xb) == 2 && composerImpl.J()) {
                composerImpl.c0()
            } else {
                // a.a_2.i0 chooses between two raw animation resources; it is the same test that
                // picks the palette in CoachChatSheet.
                val animationRes = if (a.a_2.i0(composerImpl)) 2131951629 else 2131951628
                val composition = r_2.q0(LottieCompositionSpec.RawRes(animationRes), composerImpl)
                val progress = Ra.b_2.t(composition.value as LottieComposition, true, Int.MAX_VALUE, composerImpl, 952)
                val modifier = o_2.d
                val columnModifier = androidx.compose.foundation.layout.b_2.m(modifier, 16f, 0.0f, 2)
                val columnPolicy = p0.r_2.a(i_2.c, h1.c_2.p, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = h1.a_2.c(composerImpl, columnModifier)
                val constructor = j_2.b
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.w0()
                }
                val setMeasurePolicy = j_2.f
                t_2.G(composerImpl, setMeasurePolicy, columnPolicy)
                val setLocalMap = j_2.e
                t_2.G(composerImpl, setLocalMap, localMap)
                val setCompositeKeyHash = j_2.g
                if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                    z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = j_2.d
                t_2.G(composerImpl, setModifier, materialized)
                composerImpl.i0(-7782557)
                if (config?.b != null) {
                    // config.b becomes the spacer height through toFloat. A null config or a null
                    // config.b skips only this spacer.
                    val spacing = config?.b?.toFloat() ?: 0f
                    p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, spacing))
                }
                composerImpl.r(false)
                val rowPolicy = p0.g0_2.a(i_2.a, h1.c_2.m, composerImpl, 0)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = h1.a_2.c(composerImpl, modifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.w0()
                }
                t_2.G(composerImpl, setMeasurePolicy, rowPolicy)
                t_2.G(composerImpl, setLocalMap, rowLocalMap)
                if (composerImpl.S || composerImpl.U() != rowKeyHash) {
                    z0_2.n(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                t_2.G(composerImpl, setModifier, rowMaterialized)
                val animationModifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.w(modifier, 1f), 20f)
                val compositionValue = composition.value as LottieComposition
                composerImpl.i0(774284695)
                val progressChanged = composerImpl.g(progress)
                var cachedProgress = composerImpl.U()
                // The progress provider Fg.b0_2 is rebuilt only on the first pass or when progress
                // changes.
                if (progressChanged || cachedProgress == Composer.Empty) {
                    cachedProgress = Fg.b0_2(progress, 7)
                    composerImpl.t0(cachedProgress)
                }
                val progressProvider = cachedProgress as ck.a_2
                composerImpl.r(false)
                Wl.e_2.m(compositionValue, progressProvider, animationModifier, false, false, false, false, null, false, null, null, false, null, false,
                    composerImpl, 392, 0, 131064)
                p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.t(modifier, 10f))
                val boxModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                val boxPolicy = p0.m_2.d(h1.c_2.d, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.m()
                val boxMaterialized = h1.a_2.c(composerImpl, boxModifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.w0()
                }
                t_2.G(composerImpl, setMeasurePolicy, boxPolicy)
                t_2.G(composerImpl, setLocalMap, boxLocalMap)
                if (composerImpl.S || composerImpl.U() != boxKeyHash) {
                    z0_2.n(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                t_2.G(composerImpl, setModifier, boxMaterialized)
                // The three strings go to com.bumptech.glide.c_2.c as one list, with the current
                // text style copied with size b4.b_2.T(16).
                com.bumptech.glide.c_2.c(
                    Qj.p_2.Z(*arrayOf(y7.c_2.N(composerImpl, 2132018641), y7.c_2.N(composerImpl, 2132018677),
                        y7.c_2.N(composerImpl, 2132018643))),
                    Y_2.a(composerImpl.k(l4_2.a) as Y_2, 0L, b4.b_2.T(16), null, null, 0L, null, 0, 0L, null, null, 16777213), 0L,
                    0L, 0L, 0L, false, null, null, null, composerImpl, 0, 0, 4090)
                composerImpl.r(true)
                if (!(1.0f > 0.0)) {
                    q0.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight-1 spacer in the row takes the leftover width, pushing what comes after
                // it to the end.
                p0.d_2.d(composerImpl, LayoutWeightElement(1.0f, true))
                composerImpl.r(true)
                u7.w_2.p(modifier, 15f, composerImpl, true)
            }
            val scope = composerImpl.w()
            if (scope != null) {
                scope.d = f1.t_2(config, changed, 2)
            }
        }

        /**
         * Builds a scrolling column for the completed onboarding day: an animation chosen by
         * isCaloriesCompleted, a title and a subtitle in the accent colour, the record, and the
         * list. Each section sits in its own androidx.compose.animation.b_2.d call, gated by a
         * stored flag that starts false. Only the effect Hf.d_2 receives all five flags, together
         * with the view model and the activity.
         */
        @JvmStatic
        fun OnboardingDayCompletedScreen(
            activity: C_2?,
            onBoardingViewModel: D_2,
            list: List<*>?,
            record: DailyRecord,
            composer: T0.n_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.k0(-556985904)
            // Completed days get one raw animation resource and unfinished days another. The same
            // flag picks the accent colour below.
            val animationRes = if (record.isCaloriesCompleted) 2131951658 else 2131951656
            val composition = r_2.q0(LottieCompositionSpec.RawRes(animationRes), composerImpl)
            val progress = Ra.b_2.t(composition.value as LottieComposition, true, Int.MAX_VALUE, composerImpl, 956)
            composerImpl.i0(-625223127)
            val cachedCounter = composerImpl.U()
            val empty = Composer.Empty
            // counterState starts at 0 and offsetAnimatable at 50f, and both are kept across
            // passes.
            val counterState = (if (cachedCounter == empty) com.google.android.gms.internal.mlkit_common.a_2.e(0, composerImpl) else cachedCounter) as MutableIntState
            var cachedOffset = oe.b0_2.i(composerImpl, false, -625221468)
            if (cachedOffset == empty) {
                cachedOffset = f0.e_2.a(50.0f)
                composerImpl.t0(cachedOffset)
            }
            val offsetAnimatable = cachedOffset as androidx.compose.animation.core.Animatable<*, *>
            var cachedAnimation = oe.b0_2.i(composerImpl, false, -625219478)
            if (cachedAnimation == empty) {
                // showAnimation, showTitle, showSubtitle, showRecord and showList all start false
                // and are kept across passes.
                cachedAnimation = t_2.B(false)
                composerImpl.t0(cachedAnimation)
            }
            val showAnimation = cachedAnimation as b0_2
            var cachedTitle = oe.b0_2.i(composerImpl, false, -625217462)
            if (cachedTitle == empty) {
                cachedTitle = t_2.B(false)
                composerImpl.t0(cachedTitle)
            }
            val showTitle = cachedTitle as b0_2
            var cachedSubtitle = oe.b0_2.i(composerImpl, false, -625215446)
            if (cachedSubtitle == empty) {
                cachedSubtitle = t_2.B(false)
                composerImpl.t0(cachedSubtitle)
            }
            val showSubtitle = cachedSubtitle as b0_2
            var cachedRecord = oe.b0_2.i(composerImpl, false, -625213206)
            if (cachedRecord == empty) {
                cachedRecord = t_2.B(false)
                composerImpl.t0(cachedRecord)
            }
            val showRecord = cachedRecord as b0_2
            var cachedList = oe.b0_2.i(composerImpl, false, -625211158)
            if (cachedList == empty) {
                cachedList = t_2.B(false)
                composerImpl.t0(cachedList)
            }
            val showList = cachedList as b0_2
            composerImpl.r(false)
            val groupKey: Int
            val colorRes: Int
            // Each branch uses its own group key, which keeps the two colour lookups apart in the
            // composition.
            if (record.isCaloriesCompleted) {
                groupKey = -625208056
                colorRes = 2131100459
            } else {
                groupKey = -625206843
                colorRes = 2131101774
            }
            val accentColor = N5.a_2.c(composerImpl, groupKey, colorRes, composerImpl, false)
            val scrollState = com.bumptech.glide.d_2.j0(composerImpl)
            val modifier = o_2.d
            val columnModifier = com.bumptech.glide.d_2.q0(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.f(modifier,
                1.0f), 1.0f), scrollState)
            val verticalArrangement = i_2.c
            val horizontalAlignment = h1.c_2.p
            val columnPolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = h1.a_2.c(composerImpl, columnModifier)
            val constructor = j_2.b
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.w0()
            }
            val setMeasurePolicy = j_2.f
            t_2.G(composerImpl, setMeasurePolicy, columnPolicy)
            val setLocalMap = j_2.e
            t_2.G(composerImpl, setLocalMap, localMap)
            val setCompositeKeyHash = j_2.g
            if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = j_2.d
            t_2.G(composerImpl, setModifier, materialized)
            val animationModifier = oe.b0_2.h(modifier, 25f, composerImpl, modifier, 1.0f)
            // While showAnimation is true, the animation section (key 178078914) shows F1_2 with
            // progress and composition.
            androidx.compose.animation.b_2.d(showAnimation.value as Boolean, animationModifier,
                I_2.f(f0.e_2.r(0.0f, 200.0f, null, 5), 6).a(I_2.d(f0.e_2.r(0.0f, 200.0f, null, 5), 2)), null, null,
                b1.d_2.e(178078914, F1_2(progress, composition, 1), composerImpl), composerImpl, 1576326, 24)
            val boxModifier = oe.b0_2.h(modifier, 10f, composerImpl, modifier, 1.0f)
            val boxPolicy = p0.m_2.d(h1.c_2.h, false)
            val boxKeyHash = composerImpl.T.hashCode()
            val boxLocalMap = composerImpl.m()
            val boxMaterialized = h1.a_2.c(composerImpl, boxModifier)
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.w0()
            }
            t_2.G(composerImpl, setMeasurePolicy, boxPolicy)
            t_2.G(composerImpl, setLocalMap, boxLocalMap)
            if (composerImpl.S || composerImpl.U() != boxKeyHash) {
                z0_2.n(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
            }
            t_2.G(composerImpl, setModifier, boxMaterialized)
            val titlePolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val titleKeyHash = composerImpl.T.hashCode()
            val titleLocalMap = composerImpl.m()
            val titleMaterialized = h1.a_2.c(composerImpl, modifier)
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.w0()
            }
            t_2.G(composerImpl, setMeasurePolicy, titlePolicy)
            t_2.G(composerImpl, setLocalMap, titleLocalMap)
            if (composerImpl.S || composerImpl.U() != titleKeyHash) {
                z0_2.n(titleKeyHash, composerImpl, titleKeyHash, setCompositeKeyHash)
            }
            t_2.G(composerImpl, setModifier, titleMaterialized)
            val titleVisible = showTitle.value as Boolean
            val titleEnter = I_2.d(f0.e_2.r(0.0f, 50.0f, null, 5), 2)
            val titleExitSpec = f0.e_2.r(0.0f, 50.0f, null, 5)
            // The title and the subtitle each get Fg.n_2 with accentColor, as variants 3 and 4,
            // and each sits in its own column inside the box.
            androidx.compose.animation.b_2.d(titleVisible, null, titleEnter,
                I_2.n(Ag.K_2(23), titleExitSpec).a(I_2.e(f0.e_2.r(0.0f, 50.0f, null, 5), 2)), null,
                b1.d_2.e(-8349882, Fg.n_2(accentColor, 3), composerImpl), composerImpl, 1575942, 18)
            composerImpl.r(true)
            val subtitlePolicy = p0.r_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val subtitleKeyHash = composerImpl.T.hashCode()
            val subtitleLocalMap = composerImpl.m()
            val subtitleMaterialized = h1.a_2.c(composerImpl, modifier)
            composerImpl.m0()
            if (composerImpl.S) {
                composerImpl.l(constructor)
            } else {
                composerImpl.w0()
            }
            t_2.G(composerImpl, setMeasurePolicy, subtitlePolicy)
            t_2.G(composerImpl, setLocalMap, subtitleLocalMap)
            if (composerImpl.S || composerImpl.U() != subtitleKeyHash) {
                z0_2.n(subtitleKeyHash, composerImpl, subtitleKeyHash, setCompositeKeyHash)
            }
            t_2.G(composerImpl, setModifier, subtitleMaterialized)
            val subtitleVisible = showSubtitle.value as Boolean
            val subtitleEnterSpec = f0.e_2.r(0.0f, 50.0f, null, 5)
            val subtitleEnter = I_2.k(tf.A_2(4), subtitleEnterSpec).a(I_2.d(f0.e_2.r(0.0f, 50.0f, null, 5), 2))
            val subtitleExitSpec = f0.e_2.r(0.0f, 50.0f, null, 5)
            androidx.compose.animation.b_2.d(subtitleVisible, null, subtitleEnter, I_2.n(Ag.K_2(24), subtitleExitSpec).a(I_2.e(null, 3)), null,
                b1.d_2.e(-1455967121, Fg.n_2(accentColor, 4), composerImpl), composerImpl, 1572870, 18)
            composerImpl.r(true)
            composerImpl.r(true)
            val recordModifier = oe.b0_2.h(modifier, 5f, composerImpl, modifier, 1.0f)
            // showRecord gates D0.u_2(record, 3). showList, below, gates Hf.b_2 with list,
            // accentColor and record.
            androidx.compose.animation.b_2.d(showRecord.value as Boolean, recordModifier,
                I_2.d(f0.e_2.r(0.0f, 50.0f, null, 5), 2).a(I_2.b(null, null, 15)), null, null,
                b1.d_2.e(-1255613397, D0.u_2(record, 3), composerImpl), composerImpl, 1576326, 24)
            val listModifier = androidx.compose.foundation.layout.b_2.m(oe.b0_2.h(modifier, 50f, composerImpl, modifier, 1.0f), 20f, 0.0f, 2)
            androidx.compose.animation.b_2.d(showList.value as Boolean, listModifier,
                I_2.d(f0.e_2.r(0.0f, 50.0f, null, 5), 2).a(I_2.b(null, null, 15)), null, null,
                b1.d_2.e(-1005512118, Hf.b_2(list, accentColor, record, 0), composerImpl), composerImpl, 1576326, 24)
            composerImpl.r(true)
            // Keyed on Unit, a key that never changes between passes.
            t_2.g(composerImpl, Hf.d_2(showAnimation, showTitle, showSubtitle, showRecord, showList, onBoardingViewModel, activity, null), Unit)
            val scope = composerImpl.w()
            if (scope != null) {
                // The restart hook keeps activity, the view model, list, record and changed.
                scope.d = app.compose.lambda.ComposeActionLambda(activity, onBoardingViewModel, list, record, changed, 0)
            }
        }

        /**
         * Draws nothing for a premium user. Otherwise draws a clickable card with the count from
         * usage (never below 0), a progress bar, and a call to upgrade. The text is inline Spanish
         * when usage reports "ES" and comes from string resources otherwise.
         */
        @JvmStatic
        fun AiRecordsBanner(user: User?, onClick: ck.a_2, composer: T0.n_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.k0(1622060103)
            // The onClick slot (bits 4 to 6) gets 32 when composerImpl.i(onClick) is true and 16
            // otherwise.
            val dirty = (if (composerImpl.i(onClick)) 32 else 16) or changed
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            // usage is read several times below. The lazy computes its value once, on the first
            // read within this pass.
            val usage = lazy(r0_2(context, 3))
            // A null user counts as not premium and sees the banner.
            if (user != null && user.isPremium) {
                // For a premium user, only the restart hook gh.b_2 with 0 is set and nothing else
                // is composed.
                val scope = composerImpl.w()
                if (scope != null) {
                    scope.d = gh.b_2(user, onClick, changed, 0)
                }
            } else {
                val modifier = o_2.d
                val fillWidth = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                composerImpl.i0(782113045)
                // When dirty's 0x70 bits equal 32, the click wrapper o0_2(7, onClick) is rebuilt.
                // Otherwise the stored wrapper is reused.
                val onClickChanged = (dirty and 0x70) == 32
                var cachedClick = composerImpl.U()
                if (onClickChanged || cachedClick == Composer.Empty) {
                    cachedClick = o0_2(7, onClick)
                    composerImpl.t0(cachedClick)
                }
                val clickAction = cachedClick as ck.a_2
                composerImpl.r(false)
                val clickable = app.ui.actions2.I_2.l(fillWidth, clickAction)
                val outerPadding = 20f
                val padded = androidx.compose.foundation.layout.b_2.o(clickable, outerPadding, outerPadding, outerPadding, 0.0f, 8)
                val backgroundColor = md.c_2.o(composerImpl, 2131101689)
                val corner = 10f
                val cardModifier = androidx.compose.foundation.layout.b_2.l(Vc.w_2.m(androidx.compose.foundation.a_2.b(padded, backgroundColor,
                    x0.f_2.b(corner)), 0.5f, md.c_2.o(composerImpl, 2131101690), x0.f_2.b(corner)), 12f, corner)
                val columnPolicy = p0.r_2.a(i_2.c, h1.c_2.p, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materialized = h1.a_2.c(composerImpl, cardModifier)
                val constructor = j_2.b
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.w0()
                }
                val setMeasurePolicy = j_2.f
                t_2.G(composerImpl, setMeasurePolicy, columnPolicy)
                val setLocalMap = j_2.e
                t_2.G(composerImpl, setLocalMap, localMap)
                val setCompositeKeyHash = j_2.g
                if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                    z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = j_2.d
                t_2.G(composerImpl, setModifier, materialized)
                val centerVertically = h1.c_2.n
                val rowArrangement = i_2.a
                val rowPolicy = p0.g0_2.a(rowArrangement, centerVertically, composerImpl, 48)
                val rowKeyHash = composerImpl.T.hashCode()
                val rowLocalMap = composerImpl.m()
                val rowMaterialized = h1.a_2.c(composerImpl, modifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.w0()
                }
                t_2.G(composerImpl, setMeasurePolicy, rowPolicy)
                t_2.G(composerImpl, setLocalMap, rowLocalMap)
                if (composerImpl.S || composerImpl.U() != rowKeyHash) {
                    z0_2.n(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                t_2.G(composerImpl, setModifier, rowMaterialized)
                // c() on usage.value decides the language: "ES" gets the inline Spanish sentence,
                // and any other value gets the resource string.
                val language = (usage.value as Yd.h_2).c()
                if (language == "ES") {
                    composerImpl.i0(1477526173)
                    val builder = R1.d_2()
                    builder.c("Te quedan ")
                    val boldIndex = builder.h(R1.N_2(0L, 0L, V1.u_2.k, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531))
                    try {
                        // Math.max keeps a negative count at 0, so -3 shows as "0". The number is
                        // the bold span, and finally closes the span even if appending throws.
                        builder.c(Math.max((usage.value as Yd.h_2).a(), 0).toString())
                    } finally {
                        builder.e(boldIndex)
                    }
                    builder.c(" registros con IA gratis al mes")
                    y0.Y_2.a(builder.i(), null,
                        Y_2.a(composerImpl.k(l4_2.a) as Y_2, md.c_2.o(composerImpl, 2131099898), b4.b_2.T(14), null,
                            gb.f_2.d(J_2.l(2131296286)), 0L, null, 0, 0L, null, null, 16777180), null, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 2042)
                    composerImpl.r(false)
                } else {
                    composerImpl.i0(1478254642)
                    composerImpl.i0(-1614880923)
                    val builder = R1.d_2()
                    val boldIndex = builder.h(R1.N_2(0L, 0L, V1.u_2.k, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531))
                    try {
                        // The same bold number, followed by a space and then the string resource.
                        builder.c(Math.max((usage.value as Yd.h_2).a(), 0).toString() + " ")
                    } finally {
                        builder.e(boldIndex)
                    }
                    builder.c(y7.c_2.N(composerImpl, 2132021571))
                    val annotatedText = builder.i()
                    composerImpl.r(false)
                    y0.Y_2.a(annotatedText, null,
                        Y_2.a(composerImpl.k(l4_2.a) as Y_2, md.c_2.o(composerImpl, 2131099898), b4.b_2.T(14), null,
                            gb.f_2.d(J_2.l(2131296286)), 0L, null, 0, 0L, null, null, 16777180), null, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 2042)
                    composerImpl.r(false)
                }
                composerImpl.r(true)
                val gap = 6f
                p0.d_2.d(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, gap))
                val barModifier = androidx.compose.foundation.layout.c_2.h(modifier, 5f)
                val trackColor = md.c_2.o(composerImpl, 2131101692)
                val progressColor = md.c_2.o(composerImpl, 2131099915)
                // The bar's progress comes from Pg.f0_2 applied to usage.
                Vc.w_2.e(barModifier, Pg.f0_2(usage, 28), progressColor, trackColor, false, composerImpl, 6, 16)
                val ctaModifier = oe.b0_2.h(modifier, gap, composerImpl, modifier, 1.0f)
                val ctaPolicy = p0.g0_2.a(rowArrangement, h1.c_2.m, composerImpl, 0)
                val ctaKeyHash = composerImpl.T.hashCode()
                val ctaLocalMap = composerImpl.m()
                val ctaMaterialized = h1.a_2.c(composerImpl, ctaModifier)
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.w0()
                }
                t_2.G(composerImpl, setMeasurePolicy, ctaPolicy)
                t_2.G(composerImpl, setLocalMap, ctaLocalMap)
                if (composerImpl.S || composerImpl.U() != ctaKeyHash) {
                    z0_2.n(ctaKeyHash, composerImpl, ctaKeyHash, setCompositeKeyHash)
                }
                t_2.G(composerImpl, setModifier, ctaMaterialized)
                // The language is checked again for the call to upgrade. Both checks read the same
                // lazy value.
                if ((usage.value as Yd.h_2).c() == "ES") {
                    composerImpl.i0(1479500656)
                    val builder = R1.d_2()
                    builder.c("S\u00e9 Premium para tener ")
                    val boldIndex = builder.h(R1.N_2(0L, 0L, V1.u_2.k, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531))
                    try {
                        builder.c("IA ilimitada")
                    } finally {
                        builder.e(boldIndex)
                    }
                    y0.Y_2.a(builder.i(), null,
                        Y_2.a(composerImpl.k(l4_2.a) as Y_2, md.c_2.o(composerImpl, 2131099898), b4.b_2.T(14), null, null, 0L, null, 0, 0L,
                            null, null, 16777212), null, 0, false, 0, 0, null, null, composerImpl, 0, 0, 2042)
                    composerImpl.r(false)
                } else {
                    composerImpl.i0(1480056300)
                    val builder = R1.d_2()
                    builder.c("Upgrade to get ")
                    val boldIndex = builder.h(R1.N_2(0L, 0L, V1.u_2.k, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65531))
                    try {
                        builder.c("unlimited AI")
                    } finally {
                        builder.e(boldIndex)
                    }
                    y0.Y_2.a(builder.i(), null,
                        Y_2.a(composerImpl.k(l4_2.a) as Y_2, md.c_2.o(composerImpl, 2131099898), b4.b_2.T(14), null,
                            gb.f_2.d(J_2.l(2131296286)), 0L, null, 0, 0L, null, null, 16777180), null, 0, false, 0, 0, null,
                        null, composerImpl, 0, 0, 2042)
                    composerImpl.r(false)
                }
                if (!(1.0f > 0.0)) {
                    q0.a_2.a("invalid weight; must be greater than zero")
                }
                p0.d_2.d(composerImpl, LayoutWeightElement(1.0f, true))
                val arrowIcon = y1.c_2.i0(2131232823, composerImpl, 0)
                val iconTint = md.c_2.o(composerImpl, 2131099815)
                com.bumptech.glide.c_2.b(arrowIcon, "", null, null, null, 0.0f, o1.k_2(iconTint, 5), composerImpl, 56, 60)
                // The non-premium path sets gh.b_2 with 1 as the last argument, unlike the 0 used
                // on the premium path.
                val scope = k.F_2.g(composerImpl, true, true)
                if (scope != null) {
                    scope.d = gh.b_2(user, onClick, changed, 1)
                }
            }
        }

    }

    /**
     * No body here. Nothing in this class calls any of these abstract members except describe,
     * which toString uses for kind 8.
     */
    abstract fun transform(input: F1.h_2): Any?

    abstract fun getLeadingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun expandedOffset(): Int

    abstract fun hiddenOffset(): Int

    abstract fun minOffset(): Int

    abstract fun maxOffset(): Int

    abstract fun viewEdge(view: View): Int

    abstract fun parentEdge(parent: CoordinatorLayout): Int

    abstract fun sheetEdge(): Int

    abstract fun isSignificantVelocity(velocity: Float): Boolean

    abstract fun isNearHiddenEdge(view: View): Boolean

    abstract fun isSwipeTowardHidden(velocityX: Float, velocityY: Float): Boolean

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun describe(): String

    abstract fun getTrailingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun offsetFraction(position: Int): Float

    abstract fun accepts(input: F1.h_2): Boolean

    abstract fun setLeadingMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun updateMargins(params: ViewGroup.MarginLayoutParams, left: Int, right: Int)

    /**
     * Kind 8 delegates to describe(). Every other kind gives the default class name and hash from
     * Any.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> describe()
            else -> super.toString()
        }
    }
}
