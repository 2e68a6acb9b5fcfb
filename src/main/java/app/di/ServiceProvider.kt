/*
 * Returns, on each call to get(), the one dependency that providerIndex picks from a fixed table
 * of cases 0 to 76, so a single class can act as many providers that differ only in their index.
 * DAO cases read the Room database from component.database and call one of its accessors. API
 * cases take a Retrofit from another component provider and create a service interface from it.
 * The Retrofit cases build an OkHttpClient, a Gson converter and a base URL. Other cases return
 * Firebase, Analytics or WorkManager instances, or construct objects from the application context.
 * get() stores nothing, so any reuse of an instance is up to the caller, and a DAO or API case
 * works only once the provider it reads can be resolved.
 */
package app.di

import app.billing.PaywallShareDataRepository
import app.ui.actions2.StringResources
import utils.FitiaUtils as AppUtils
import app.helpers.PermissionsManager
import app.models.UiStateHolder
import app.network.AuthInterceptor
import app.network.ErrorInterceptor
import app.network.HeaderInterceptor
import app.network.RetryInterceptor
import app.data.preferences.AppPreferences
import app.data.preferences.BackupPreferences
import app.purchases.PurchaseListener

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.GsonBuilder
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import com.dalrivo.technologies.Draleto.refactor.core.bases.DraletoCoachSharedDataRepository
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.remote.adapter.DateYyyyMmDdAdapter
import com.dalrivo.technologies.Draleto.refactor.data.remote.adapter.MealItemPlannerGeneratorAdapter
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.BlogApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.CloudFunctionApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PriveRiaApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoBackendApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoCoachApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.DraletoEventsApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.HealthIOApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.IPApiClient
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.MailingDraletoApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.PlannerDraletoAppApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.RenevueDraletoApi
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.PlannerMealItem


import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import androidx.room.Room
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Switching provider that builds the dependency selected by [providerIndex].
 */
class ServiceProvider(
    val component: AppComponent,
    val providerIndex: Int
) : kj.c_2 {

    /**
     * Picks the case by providerIndex alone and returns it as Any, so the caller must cast the
     * result to the type it expects. A wrong index gives a wrong object, and nothing fails until
     * that cast. For example, index 13 returns an AppPreferences, while index 77 or -1 falls to
     * else and throws AssertionError carrying the index.
     */
    override fun get(): Any {
        return when (providerIndex) {
            // Each DAO case casts component.database.get() to DraletoDatabase, and a
            // ClassCastException is thrown here if that supplier yields anything else. None of the
            // DAO cases builds the database itself. Each DAO case calls the accessor that builds the
            // class AppComponent casts that provider to (weightDao for both 0 and 58).
            0 -> (component.database.get() as DraletoDatabase).weightDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            1 -> {
                // checkNotNullFromProvides throws NullPointerException when the context is null,
                // so a missing context fails here rather than deep inside Room. Every case that
                // reads component.application.context repeats this check.
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // The third argument is the database file name. Renaming "draletoApp" opens or
                // creates a different file, and existing data stays in the old one.
                val builder = Room.databaseBuilder(context, DraletoDatabase::class.java, "draletoApp")
                // The app reads some DAOs from the main thread (view model scopes), so Room allows it.
                builder.allowMainThreadQueries()
                // Every DraletoDatabase migration from 1 to 49 is registered here in version order
                // (MIGRATION_n_m upgrades version n to m). A new one is only used once it is added
                // after MIGRATION_48_49.
                builder.addMigrations(DraletoDatabase.MIGRATION_1_2)
                builder.addMigrations(DraletoDatabase.MIGRATION_2_3)
                builder.addMigrations(DraletoDatabase.MIGRATION_3_4)
                builder.addMigrations(DraletoDatabase.MIGRATION_4_5)
                builder.addMigrations(DraletoDatabase.MIGRATION_5_6)
                builder.addMigrations(DraletoDatabase.MIGRATION_6_7)
                builder.addMigrations(DraletoDatabase.MIGRATION_7_8)
                builder.addMigrations(DraletoDatabase.MIGRATION_8_9)
                builder.addMigrations(DraletoDatabase.MIGRATION_9_10)
                builder.addMigrations(DraletoDatabase.MIGRATION_10_11)
                builder.addMigrations(DraletoDatabase.MIGRATION_11_12)
                builder.addMigrations(DraletoDatabase.MIGRATION_12_13)
                builder.addMigrations(DraletoDatabase.MIGRATION_13_14)
                builder.addMigrations(DraletoDatabase.MIGRATION_14_15)
                builder.addMigrations(DraletoDatabase.MIGRATION_15_16)
                builder.addMigrations(DraletoDatabase.MIGRATION_16_17)
                builder.addMigrations(DraletoDatabase.MIGRATION_17_18)
                builder.addMigrations(DraletoDatabase.MIGRATION_18_19)
                builder.addMigrations(DraletoDatabase.MIGRATION_19_20)
                builder.addMigrations(DraletoDatabase.MIGRATION_20_21)
                builder.addMigrations(DraletoDatabase.MIGRATION_21_22)
                builder.addMigrations(DraletoDatabase.MIGRATION_22_23)
                builder.addMigrations(DraletoDatabase.MIGRATION_23_24)
                builder.addMigrations(DraletoDatabase.MIGRATION_24_25)
                builder.addMigrations(DraletoDatabase.MIGRATION_25_26)
                builder.addMigrations(DraletoDatabase.MIGRATION_26_27)
                builder.addMigrations(DraletoDatabase.MIGRATION_27_28)
                builder.addMigrations(DraletoDatabase.MIGRATION_28_29)
                builder.addMigrations(DraletoDatabase.MIGRATION_29_30)
                builder.addMigrations(DraletoDatabase.MIGRATION_30_31)
                builder.addMigrations(DraletoDatabase.MIGRATION_31_32)
                builder.addMigrations(DraletoDatabase.MIGRATION_32_33)
                builder.addMigrations(DraletoDatabase.MIGRATION_33_34)
                builder.addMigrations(DraletoDatabase.MIGRATION_34_35)
                builder.addMigrations(DraletoDatabase.MIGRATION_35_36)
                builder.addMigrations(DraletoDatabase.MIGRATION_36_37)
                builder.addMigrations(DraletoDatabase.MIGRATION_37_38)
                builder.addMigrations(DraletoDatabase.MIGRATION_38_39)
                builder.addMigrations(DraletoDatabase.MIGRATION_39_40)
                builder.addMigrations(DraletoDatabase.MIGRATION_40_41)
                builder.addMigrations(DraletoDatabase.MIGRATION_41_42)
                builder.addMigrations(DraletoDatabase.MIGRATION_42_43)
                builder.addMigrations(DraletoDatabase.MIGRATION_43_44)
                builder.addMigrations(DraletoDatabase.MIGRATION_44_45)
                builder.addMigrations(DraletoDatabase.MIGRATION_45_46)
                builder.addMigrations(DraletoDatabase.MIGRATION_46_47)
                builder.addMigrations(DraletoDatabase.MIGRATION_47_48)
                builder.addMigrations(DraletoDatabase.MIGRATION_48_49)
                // build() does not open the file. Room opens it on first use, and migrations run
                // at that moment. If there is no chain of registered migrations from the on-disk
                // version, and no destructive fallback is set (none is here), Room throws
                // IllegalStateException at that first use. For example, a device at version 20
                // reaching 49 runs MIGRATION_20_21 through MIGRATION_48_49 in a row, 29 steps.
                builder.build()
            }

            // Inside also, checkNotNullFromProvides returns nothing new and only throws
            // NullPointerException if the accessor gave null, so each DAO case yields the
            // accessor's own object.
            2 -> (component.database.get() as DraletoDatabase).userRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            3 -> (component.database.get() as DraletoDatabase).sessionRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            4 -> (component.database.get() as DraletoDatabase).zalreTecDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            // getInstance returns the instance bound to the default FirebaseApp, the same object
            // on every call. It throws IllegalStateException if that app has not been initialized
            // in this process; cases 6 and 7 behave the same way.
            5 -> FirebaseFirestore.getInstance()

            6 -> FirebaseAuth.getInstance()

            7 -> com.google.firebase.storage.FirebaseStorage.getInstance()

            // Retrofit.create returns a proxy that implements IPApiClient. Each method's
            // annotations are parsed on its first call, unless the Retrofit was built with
            // validateEagerly, which no builder in this class sets, so a bad annotation fails at
            // that call and not here. If component.ipApiRetrofit yields anything but a Retrofit,
            // the cast throws ClassCastException.
            8 -> (component.ipApiRetrofit.get() as Retrofit).create(IPApiClient::class.java)

            9 -> {
                // No client() is set, so Retrofit creates its own OkHttpClient with OkHttp's
                // defaults: 10-second connect, read and write timeouts and no interceptors. Cases
                // 31, 33 and 48 are built the same way.
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://pro.ip-api.com/"))
                val gsonBuilder = GsonBuilder()
                // serializeNulls makes Gson write null fields as JSON null instead of dropping
                // them. A request object whose field x is null goes out as {"x":null}, not {}.
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            10 -> {
                // One instance per region: getInstance looks the region up in the Functions
                // component under its lock and creates it on first use, so concurrent calls for
                // "us-central1" share one instance. The services get it through the app's client.
                network.NetworkClient(FirebaseFunctions.getInstance("us-central1"))
            }

            // As in every API case here, the base URL, client and converters all come from the
            // Retrofit that the named component provider returns; this case only adds the
            // interface.
            11 -> (component.settingsProvider.get() as Retrofit).create(DraletoBackendApiClient::class.java)

            12 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                val interceptor = HttpLoggingInterceptor()
                // Level.BODY logs the request and response lines, headers and full bodies.
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // The connect timeout limits only setting up the connection. The read and write
                // timeouts apply to each single I/O wait, not to the whole call. A response that
                // trickles in one byte every 20 s never trips the 30 s read timeout, while one 31
                // s pause does.
                builder.connectTimeout(5L, TimeUnit.SECONDS)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(30L, TimeUnit.SECONDS)
                // Application interceptors run in the order they are added, each wrapping the
                // next: HeaderInterceptor, then logging, then AuthInterceptor. The log shows the
                // request as HeaderInterceptor left it, but not what AuthInterceptor changes after
                // it. Moving the logging interceptor changes what is logged.
                builder.addInterceptor(HeaderInterceptor())
                builder.addInterceptor(interceptor)
                builder.addInterceptor(AuthInterceptor(context))
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://backend.service-host.example"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                // The client is attached to this Retrofit only, so these timeouts and interceptors
                // apply only to services created from it.
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            13 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                AppPreferences(context)
            }

            14 -> (component.database.get() as DraletoDatabase).ruleRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            15 -> (component.database.get() as DraletoDatabase).goalRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            16 -> (component.database.get() as DraletoDatabase).goalDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            17 -> (component.database.get() as DraletoDatabase).weightRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            18 -> (component.database.get() as DraletoDatabase).exerciseItemRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            19 -> (component.database.get() as DraletoDatabase).preferencesDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            20 -> (component.database.get() as DraletoDatabase).priveRiaRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            21 -> (component.database.get() as DraletoDatabase).teamChatDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            22 -> (component.database.get() as DraletoDatabase).challengeDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            23 -> (component.database.get() as DraletoDatabase).teamRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            24 -> (component.database.get() as DraletoDatabase).audienceRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            25 -> (component.database.get() as DraletoDatabase).memberProgressRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            26 -> (component.database.get() as DraletoDatabase).interestDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            27 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // AppUtils is the import alias for utils.FitiaUtils. A new one is built with the
                // application context on each get() for index 27.
                AppUtils(context)
            }

            28 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // Returns the process-wide Analytics instance and creates it on the first call.
                FirebaseAnalytics.getInstance(context)
            }

            // The lookup result is cast to Hc.j_2 before a("firebase") is called. Any other type
            // from the lookup makes the cast throw ClassCastException.
            29 -> (jb.i_2.d().b(Hc.j_2::class.java) as Hc.j_2).a("firebase")

            30 -> (component.crashReporter.get() as Retrofit).create(MailingDraletoApi::class.java)

            31 -> {
                val retrofitBuilder = Retrofit.Builder()
                // Retrofit rejects a base URL whose path does not end in '/'. With the trailing
                // slash after api/v1, a relative endpoint such as "users" resolves to
                // api/v1/users. An endpoint starting with '/' would drop api/v1.
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://mailing.service-host.example/api/v1/"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            // component.draletoApi must yield a Retrofit. The search interface talks to whatever
            // host that Retrofit was built with.
            32 -> (component.draletoApi.get() as Retrofit).create(ElasticSearchTestApi::class.java)

            33 -> {
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://elastic.service-host.example/"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            34 -> (component.backendApi.get() as Retrofit).create(PlannerDraletoAppApi::class.java)

            35 -> {
                // Same timeouts and interceptor order as case 12, but without AuthInterceptor.
                // Requests get only HeaderInterceptor's changes and are logged after them.
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(5L, TimeUnit.SECONDS)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(30L, TimeUnit.SECONDS)
                builder.addInterceptor(HeaderInterceptor())
                builder.addInterceptor(interceptor)
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://planner.service-host.example"))
                val gsonBuilder = GsonBuilder()
                // Gson sends PlannerMealItem values through MealItemPlannerGeneratorAdapter,
                // including ones nested in lists or other objects. This exact-type registration
                // does not match subclasses of PlannerMealItem.
                gsonBuilder.registerTypeAdapter(PlannerMealItem::class.java, MealItemPlannerGeneratorAdapter())
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            36 -> (component.database.get() as DraletoDatabase).eventRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            37 -> (component.database.get() as DraletoDatabase).recipeRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            38 -> (component.database.get() as DraletoDatabase).exerciseRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            39 -> (component.database.get() as DraletoDatabase).paramRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            40 -> (component.database.get() as DraletoDatabase).plannerFoodDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            41 -> (component.database.get() as DraletoDatabase).mealPlanRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            42 -> (component.syncStore.get() as Retrofit).create(CloudFunctionApi::class.java)

            43 -> {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                // Network interceptors form a separate list that runs after all application
                // interceptors, right around each network exchange. ErrorInterceptor therefore
                // sees every attempt that reaches the network, including redirects, wherever this
                // call sits among the builder calls.
                builder.addNetworkInterceptor(ErrorInterceptor())
                val unit = TimeUnit.SECONDS
                // Longer limits than case 12: 8 s to connect and 60 s for each read or write wait.
                builder.connectTimeout(8L, TimeUnit.SECONDS)
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                // RetryInterceptor is added before logging, so logging sits inside it. If
                // RetryInterceptor calls chain.proceed more than once, each attempt passes through
                // logging and is logged separately; case 70 uses the opposite order.
                builder.addInterceptor(RetryInterceptor())
                builder.addInterceptor(interceptor)
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://functions.service-host.example/"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            44 -> (component.database.get() as DraletoDatabase).mealItemRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            45 -> (component.database.get() as DraletoDatabase).localizedPlannerFoodDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            46 -> (component.database.get() as DraletoDatabase).exerciseDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            // component.healthApi must yield a Retrofit; BlogApi gets that Retrofit's host and
            // converters.
            47 -> (component.healthApi.get() as Retrofit).create(BlogApi::class.java)

            48 -> {
                val retrofitBuilder = Retrofit.Builder()
                // The blog host was a fixed private address, which no run may call. The setting
                // draleto.blogBaseUrl (a system property) names the host; without it the local
                // server answers for the blog on this machine.
                retrofitBuilder.baseUrl(System.getProperty("draleto.blogBaseUrl") ?: devserver.DevServer.baseUrl("http://127.0.0.1/"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            49 -> (component.database.get() as DraletoDatabase).noteRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            50 -> (component.database.get() as DraletoDatabase).notificationPreferencesDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            51 -> (component.database.get() as DraletoDatabase).reportDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            52 -> (component.database.get() as DraletoDatabase).foodRecord().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            53 -> {
                val context = component.application.context
                // The context is checked for null even though the billing client below is built
                // without it.
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // Play Billing needs the Play Store, which this host lacks: the local billing client
                // stands in for BillingClient.newBuilder(context).setListener(...)
                // .enablePendingPurchases(...).build() and answers "unpaid" (no purchases, no
                // products).
                devserver.LocalBillingClient(PurchaseListener(3))
            }

            54 -> (component.notifier.get() as Retrofit).create(RenevueDraletoApi::class.java)

            55 -> {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // 180-second limits for connect, read and write, the longest of any client in this
                // class; the others go up to 90 s.
                builder.connectTimeout(180L, TimeUnit.SECONDS)
                builder.readTimeout(180L, unit)
                builder.writeTimeout(180L, TimeUnit.SECONDS)
                // Logging comes before HeaderInterceptor here, the reverse of case 12. The logged
                // request lacks whatever HeaderInterceptor adds, though the sent request still
                // carries it.
                builder.addInterceptor(interceptor)
                builder.addInterceptor(HeaderInterceptor())
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://revenue.service-host.example"))
                // The client and the converter factory only set fields on the builder until
                // build(), so the order of these two calls does not matter.
                retrofitBuilder.client(builder.build())
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            56 -> (component.database.get() as DraletoDatabase).progressSyncDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            // get() keeps no reference, so each call for index 57 yields a new, separate
            // UiStateHolder.
            57 -> UiStateHolder()

            58 -> (component.database.get() as DraletoDatabase).weightDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            // With SupervisorJob, one failed child coroutine does not cancel the scope or its
            // siblings. Dispatchers.Default runs the work on the shared CPU-bound pool. Each get()
            // creates a new scope, and nothing here ever cancels it.
            59 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

            60 -> (component.experimentClient.get() as Retrofit).create(DraletoEventsApiClient::class.java)

            61 -> {
                // Same client as case 12 (interceptor order, 5/30/30 s timeouts, AuthInterceptor
                // last), built with a different host.
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(5L, TimeUnit.SECONDS)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(30L, TimeUnit.SECONDS)
                builder.addInterceptor(HeaderInterceptor())
                builder.addInterceptor(interceptor)
                builder.addInterceptor(AuthInterceptor(context))
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://events.service-host.example"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            // ProviderHolder receives this same ServiceProvider instance, whose providerIndex is
            // 62.
            62 -> ProviderHolder(this)

            63 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                BackupPreferences(context)
            }

            // Cases 64 to 66 construct a new object on every get(), so state set on one instance
            // is not seen through another.
            64 -> PaywallShareDataRepository()

            65 -> BottomSheetStateManager()

            66 -> DraletoCoachSharedDataRepository()

            67 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // PermissionsManager gets the application context, not an Activity.
                PermissionsManager(context)
            }

            68 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // The string is resolved through the application context's resources when this
                // case runs, so it reflects that context's configuration at that moment.
                val defaultWebClientId = context.getString(R.string.default_web_client_id)
                // Starts from the default sign-in options (their scopes are copied, so the shared
                // defaults stay untouched), asks for an ID token for default_web_client_id, which
                // also adds the openid scope, and for the email scope. The builder refuses a
                // second, different server client id ("two different server client ids provided").
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(defaultWebClientId)
                    .requestEmail()
                    .build()
            }

            // component.backupProvider must yield a Retrofit; PriveRiaApi uses the client and host
            // that Retrofit was built with.
            69 -> (component.backupProvider.get() as Retrofit).create(PriveRiaApi::class.java)

            70 -> {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                // 10 s to connect, 60 s per read or write wait. ErrorInterceptor is still a
                // network interceptor even though it is added between the timeout calls.
                builder.connectTimeout(10L, TimeUnit.SECONDS)
                builder.addNetworkInterceptor(ErrorInterceptor())
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                // Logging comes before RetryInterceptor, so logging wraps it. Each call is logged
                // once, with the request as it enters and the response RetryInterceptor finally
                // returns; case 43 logs inside the retry instead.
                builder.addInterceptor(interceptor)
                builder.addInterceptor(RetryInterceptor())
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://memberships.service-host.example"))
                retrofitBuilder.client(builder.build())
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            71 -> (component.database.get() as DraletoDatabase).priveRiaDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            72 -> (component.reminderProvider.get() as Retrofit).create(DraletoCoachApi::class.java)

            73 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // The preferences are read once, when this case runs. The flag fixes the host for
                // the Retrofit built now, so changing ARGS_IS_DOBBY later affects only Retrofits
                // built after that.
                val prefs = StringResources.preferences(context)
                val interceptor = HttpLoggingInterceptor()
                // Level.NONE lets every request pass through without logging anything. Of the
                // clients configured here, only this one does not log at BODY level.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(10L, TimeUnit.SECONDS)
                builder.readTimeout(90L, unit)
                builder.writeTimeout(90L, TimeUnit.SECONDS)
                builder.addInterceptor(interceptor)
                // AuthInterceptor runs after the silent logging interceptor and is the last
                // application interceptor before the network.
                builder.addInterceptor(AuthInterceptor(context))

                val gsonBuilder = GsonBuilder()
                // Every java.util.Date field, in both requests and responses, goes through
                // DateYyyyMmDdAdapter. Other date types are not affected by this registration.
                gsonBuilder.registerTypeAdapter(Date::class.java, DateYyyyMmDdAdapter())
                gsonBuilder.serializeNulls()
                val gson = gsonBuilder.create()

                // With false passed as the default, a missing key is treated like false and
                // selects the else branch and its host.
                if (prefs.getBoolean("ARGS_IS_DOBBY", false)) {
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://coach-internal.service-host.example"))
                    // Both branches use the same OkHttpClient.Builder and Gson, but only one
                    // branch runs per get(), so the builder produces exactly one client here.
                    retrofitBuilder.client(builder.build())
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                    retrofitBuilder.build()
                } else {
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://coach.service-host.example"))
                    retrofitBuilder.client(builder.build())
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                    retrofitBuilder.build()
                }
            }

            // component.workerProvider must yield a Retrofit; HealthIOApiClient is created on it
            // like the other API cases.
            74 -> (component.workerProvider.get() as Retrofit).create(HealthIOApiClient::class.java)

            75 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(5L, TimeUnit.SECONDS)
                builder.readTimeout(30L, unit)
                builder.writeTimeout(30L, TimeUnit.SECONDS)
                builder.addInterceptor(HeaderInterceptor())
                builder.addInterceptor(interceptor)
                builder.addInterceptor(AuthInterceptor(context))
                // Added after the application interceptors, though that order does not matter:
                // network interceptors always run after all application interceptors.
                builder.addNetworkInterceptor(ErrorInterceptor())
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(devserver.DevServer.baseUrl("https://health-io.service-host.example"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            76 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // Returns the process-wide WorkManager. getInstance throws IllegalStateException
                // when WorkManager is neither initialized nor able to initialize on demand from
                // this context.
                androidx.work.WorkManager.getInstance(context)
            }

            else -> throw AssertionError(providerIndex)
        }
    }
}
