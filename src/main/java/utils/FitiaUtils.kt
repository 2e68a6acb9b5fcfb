package utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide device helpers, one instance per application (the app component's provider builds it
 * with the application context). Fragments, sheets and repositories receive it as
 * draletoUtilsRefactor / draletoUtils.
 */
class FitiaUtils(private val context: Context) {

    /**
     * The day the app is on: today when it starts; a screen that switches the day it shows sets it,
     * and services that act on "the current day" (the streak live alert) read it.
     */
    val currentDateRoute: MutableStateFlow<Date> = MutableStateFlow(Date())

    /** The installed version name, as the app reports it to the backend and to analytics. */
    val appVersionName: String
        get() = getAppVersion(context)

    /** The name shown for a user who gave none: the "member" string. */
    fun defaultText(context: Context): String = context.getString(com.dalrivo.technologies.Draleto.R.string.member)

    // Device checks

    /** True when the active network can reach the internet. */
    fun isOnline(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isNetworkAvailable(): Boolean = isOnline()

    /** Sign-in goes to the backend, so it only starts with a connection. */
    fun canStartSignIn(): Boolean = isOnline()

    /** Joining a plan is saved remotely, so it is only offered with a connection. */
    fun isPriveRiaAvailable(): Boolean = isOnline()

    /**
     * The daily record corrections are written back to the server, so they are only checked while
     * the device is online.
     */
    fun isValidationEnabled(): Boolean = isOnline()

    /** The Android release string, e.g. "14"; callers parse it with toInt(). */
    fun getAndroidVersion(): String = Build.VERSION.RELEASE

    fun checkAndroidVersion(): String {
        val release = Build.VERSION.RELEASE
        Log.d("ANDROID_VERSION", release)
        return release
    }

    fun refreshState(): String = checkAndroidVersion()

    /** Android 13 (API 33) or later, where notifications need the POST_NOTIFICATIONS permission. */
    fun isAndroid13OrAbove(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** Manufacturer and model, e.g. "Google Pixel 7". */
    fun getDeviceInfo(): String = Build.MANUFACTURER + " " + Build.MODEL

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun getAppVersion(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    /**
     * The Firebase Messaging token. Off the main thread this waits up to ten seconds for it; on the
     * main thread it gives the token only when Firebase already has it, else an empty string.
     */
    fun getFcmToken(context: Context): String {
        return try {
            val task = FirebaseMessaging.getInstance().token
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Tasks.await(task, 10, TimeUnit.SECONDS) ?: ""
            } else if (task.isComplete && task.isSuccessful) {
                task.result ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            Log.e("FitiaUtils", "getFcmToken: $e")
            ""
        }
    }

    // Country

    /**
     * Upper-case ISO country of the phone: the SIM first, then the network, then the locale.
     */
    fun getCountryCode(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val sim = telephony?.simCountryIso
        if (!sim.isNullOrEmpty()) return sim.uppercase(Locale.ROOT)
        val network = telephony?.networkCountryIso
        if (!network.isNullOrEmpty()) return network.uppercase(Locale.ROOT)
        return Locale.getDefault().country.uppercase(Locale.ROOT)
    }

    fun provideCountryCode(context: Context): String = getCountryCode(context)

    fun getDeviceCountry(context: Context): String = getCountryCode(context)

    fun getMyCountryCodeTelephone(context: Context): String = getCountryCode(context)

    // Formatting

    /** A date for display: month first for users in the United States, day first elsewhere. */
    fun formatDate(context: Context, country: String, date: Date): String {
        val pattern = if (country.equals("US", ignoreCase = true)) "MM/dd/yyyy" else "dd/MM/yyyy"
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        return SimpleDateFormat(pattern, locale).format(date)
    }

    /**
     * The day and month a gift coupon lasts until, for display: the month's name first for users in
     * the United States ("March 12"), the day first elsewhere ("12 March"), in the device's language.
     */
    fun getDateFormatMonthGiftCoupon(context: Context, date: Date, country: String): String {
        val pattern = if (country.equals("US", ignoreCase = true)) "MMMM d" else "d MMMM"
        val locale = context.resources.configuration.locales[0] ?: Locale.getDefault()
        return SimpleDateFormat(pattern, locale).format(date)
    }

    /**
     * Checks the voice-logging permission result against the activity: the microphone permission
     * must really be granted before voice input starts.
     */
    fun checkVoiceSubscription(activity: Activity): Boolean =
        activity.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    companion object {
        /** Manufacturer and model, for analytics events sent without an instance at hand. */
        @JvmStatic
        fun getDeviceName(): String = Build.MANUFACTURER + " " + Build.MODEL
    }
}
