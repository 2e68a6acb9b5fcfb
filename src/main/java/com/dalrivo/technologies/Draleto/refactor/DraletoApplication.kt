package com.dalrivo.technologies.Draleto.refactor

import android.content.Context
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import app.di.AppLifecycleObserver
import app.di.BaseApplication
import app.di.TikTokStartCallback
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import devserver.DevServer
import im.crisp.client.Crisp
import com.tiktok.TikTokBusinessSdk
import com.facebook.FacebookSdk

/**
 * The app's Application. BaseApplication builds the component and assigns [workerFactory] before
 * super.onCreate() returns here; this class then starts what the rest of the code takes for
 * granted: the static application context, Firebase, WorkManager with the app's own worker
 * factory (the manifest leaves WorkManager's default initializer out) and the process lifecycle
 * observer that reports going to the background.
 */
class DraletoApplication : BaseApplication(), Configuration.Provider {

    /**
     * Assigned in BaseApplication.onCreate; builds the workers that need injected dependencies.
     */
    lateinit var workerFactory: WorkerFactory

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }

    override fun onCreate() {
        instance = this
        super.onCreate()

        // The Firebase project comes from the google-services values in the resources. A build
        // without them (a local one) gets a local project, so the Firebase singletons the
        // component hands out still have a default app.
        if (FirebaseApp.getApps(this).isEmpty() && FirebaseApp.initializeApp(this) == null) {
            FirebaseApp.initializeApp(
                this,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("draleto-local")
                    .setApiKey("local")
                    .build()
            )
        }

        // The app's backend hosts. With the local setting (the default) the local server answers
        // for them; the main backend's is started here, before the first screen asks for the
        // session, the others when their client is built.
        if (DevServer.isLocal()) {
            DevServer.baseUrl(BACKEND_BASE_URL)
        }

        // Crisp chat (the help center). Its ChatActivity refuses to open before configure().
        Crisp.configure(applicationContext, System.getProperty("draleto.crispWebsiteId", CRISP_WEBSITE_ID))

        // TikTok's event tracking starts once the SDK reports it is ready (TikTokStartCallback).
        TikTokBusinessSdk.initializeSdk(
            TikTokBusinessSdk.TTConfig(this)
                .setAppId(packageName)
                .setTTAppId(System.getProperty("draleto.tiktokAppId", TIKTOK_APP_ID)),
            TikTokStartCallback()
        )

        // Facebook's SDK (its log-in and app events). A device starts it through the SDK's own
        // content provider with the app id of the manifest; a host that starts no providers gets it
        // started here, with the app id of the setting draleto.facebookAppId.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(System.getProperty("draleto.facebookAppId", FACEBOOK_APP_ID))
            FacebookSdk.setClientToken(System.getProperty("draleto.facebookClientToken", FACEBOOK_APP_ID))
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(this)
        }

        // WorkManager may already be set up (a test host does it itself); initializing twice
        // throws, so only the first one counts.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, workManagerConfiguration)
        }

        // The reminders' channel (Noti posts on it), made once the app starts.
        Q7.AppHelpers.createNotificationChannel(this)

        // The manifest's startup provider starts the process lifecycle (a host that starts no
        // providers leaves it at INITIALIZED, and the observer then gets no events).
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(this))
    }

    companion object {
        private var instance: DraletoApplication? = null

        /** The main backend host, as ServiceProvider names it. */
        private const val BACKEND_BASE_URL = "https://backend.service-host.example"

        /** The Crisp website of local builds; the setting draleto.crispWebsiteId names another. */
        private const val CRISP_WEBSITE_ID = "draleto-local"

        /** The TikTok app id of local builds; the setting draleto.tiktokAppId names another. */
        private const val TIKTOK_APP_ID = "draleto-local"

        /** The Facebook app id (and client token) of local builds; draleto.facebookAppId names another. */
        private const val FACEBOOK_APP_ID = "draleto-local"

        /**
         * The application context, for code that has no context of its own. Available from the
         * moment the application is attached.
         */
        @JvmStatic
        @get:JvmName("currentAppContext")
        val appContext: Context
            get() = instance?.applicationContext
                ?: throw IllegalStateException("DraletoApplication is not created yet")

        @JvmStatic
        @get:JvmName("currentContext")
        val context: Context
            get() = appContext

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getContext(): Context = appContext
    }
}
