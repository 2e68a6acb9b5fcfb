package app.di

import app.billing.PaywallShareDataRepository
import app.extensions.StringResources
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
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElascticSearchTestApi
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
     * Returns the dependency for this instance's fixed providerIndex. An index outside 0..76
     * throws an AssertionError carrying that index. Renumbering a case changes what every provider
     * created with that index returns.
     */
    override fun get(): Any {
        return when (providerIndex) {
            // Each DAO case casts component.database.get() to DraletoDatabase, and a
            // ClassCastException is thrown here if that supplier yields anything else. None of the
            // DAO cases builds the database itself.
            0 -> (component.database.get() as DraletoDatabase).weightDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            1 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                val builder = Room.databaseBuilder(context, DraletoDatabase::class.java, "draletoApp")
                // The app reads some DAOs from the main thread (view model scopes), so Room allows it.
                builder.allowMainThreadQueries()
                // Every DraletoDatabase migration constant from 1 to 48 is registered here in
                // numeric order. A new constant is only used once it is added after MIGRATION_48.
                builder.addMigrations(DraletoDatabase.MIGRATION_1)
                builder.addMigrations(DraletoDatabase.MIGRATION_2)
                builder.addMigrations(DraletoDatabase.MIGRATION_3)
                builder.addMigrations(DraletoDatabase.MIGRATION_4)
                builder.addMigrations(DraletoDatabase.MIGRATION_5)
                builder.addMigrations(DraletoDatabase.MIGRATION_6)
                builder.addMigrations(DraletoDatabase.MIGRATION_7)
                builder.addMigrations(DraletoDatabase.MIGRATION_8)
                builder.addMigrations(DraletoDatabase.MIGRATION_9)
                builder.addMigrations(DraletoDatabase.MIGRATION_10)
                builder.addMigrations(DraletoDatabase.MIGRATION_11)
                builder.addMigrations(DraletoDatabase.MIGRATION_12)
                builder.addMigrations(DraletoDatabase.MIGRATION_13)
                builder.addMigrations(DraletoDatabase.MIGRATION_14)
                builder.addMigrations(DraletoDatabase.MIGRATION_15)
                builder.addMigrations(DraletoDatabase.MIGRATION_16)
                builder.addMigrations(DraletoDatabase.MIGRATION_17)
                builder.addMigrations(DraletoDatabase.MIGRATION_18)
                builder.addMigrations(DraletoDatabase.MIGRATION_19)
                builder.addMigrations(DraletoDatabase.MIGRATION_20)
                builder.addMigrations(DraletoDatabase.MIGRATION_21)
                builder.addMigrations(DraletoDatabase.MIGRATION_22)
                builder.addMigrations(DraletoDatabase.MIGRATION_23)
                builder.addMigrations(DraletoDatabase.MIGRATION_24)
                builder.addMigrations(DraletoDatabase.MIGRATION_25)
                builder.addMigrations(DraletoDatabase.MIGRATION_26)
                builder.addMigrations(DraletoDatabase.MIGRATION_27)
                builder.addMigrations(DraletoDatabase.MIGRATION_28)
                builder.addMigrations(DraletoDatabase.MIGRATION_29)
                builder.addMigrations(DraletoDatabase.MIGRATION_30)
                builder.addMigrations(DraletoDatabase.MIGRATION_31)
                builder.addMigrations(DraletoDatabase.MIGRATION_32)
                builder.addMigrations(DraletoDatabase.MIGRATION_33)
                builder.addMigrations(DraletoDatabase.MIGRATION_34)
                builder.addMigrations(DraletoDatabase.MIGRATION_35)
                builder.addMigrations(DraletoDatabase.MIGRATION_36)
                builder.addMigrations(DraletoDatabase.MIGRATION_37)
                builder.addMigrations(DraletoDatabase.MIGRATION_38)
                builder.addMigrations(DraletoDatabase.MIGRATION_39)
                builder.addMigrations(DraletoDatabase.MIGRATION_40)
                builder.addMigrations(DraletoDatabase.MIGRATION_41)
                builder.addMigrations(DraletoDatabase.MIGRATION_42)
                builder.addMigrations(DraletoDatabase.MIGRATION_43)
                builder.addMigrations(DraletoDatabase.MIGRATION_44)
                builder.addMigrations(DraletoDatabase.MIGRATION_45)
                builder.addMigrations(DraletoDatabase.MIGRATION_46)
                builder.addMigrations(DraletoDatabase.MIGRATION_47)
                builder.addMigrations(DraletoDatabase.MIGRATION_48)
                builder.build()
            }

            2 -> (component.database.get() as DraletoDatabase).userSessionDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            3 -> (component.database.get() as DraletoDatabase).sessionRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            4 -> (component.database.get() as DraletoDatabase).zalreTecDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            5 -> FirebaseFirestore.b()

            6 -> FirebaseAuth.getInstance()

            7 -> com.google.firebase.storage.c_2.a()

            8 -> (component.ipApiRetrofit.get() as Retrofit).create(IPApiClient::class.java)

            9 -> {
                // No OkHttpClient is assigned to this builder, so none of the header, auth,
                // logging, error or retry interceptors used by the other clients apply to these
                // calls.
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://pro.ip-api.com/")
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            10 -> {
                // One instance per region: getInstance looks the region up in the Functions
                // component under its lock and creates it on first use, so concurrent calls for
                // "us-central1" share one instance.
                FirebaseFunctions.getInstance("us-central1")
            }

            11 -> (component.settingsProvider.get() as Retrofit).create(DraletoBackendApiClient::class.java)

            12 -> {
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
                // Only cases 12, 61, 73 and 75 add AuthInterceptor. The other clients built here
                // never get it.
                builder.addInterceptor(AuthInterceptor(context))
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://backend.service-host.example")
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            13 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                AppPreferences(context)
            }

            14 -> (component.database.get() as DraletoDatabase).ruleRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            15 -> (component.database.get() as DraletoDatabase).goalRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            16 -> (component.database.get() as DraletoDatabase).profileDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            17 -> (component.database.get() as DraletoDatabase).weightRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            18 -> (component.database.get() as DraletoDatabase).faqDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            19 -> (component.database.get() as DraletoDatabase).screenCollectorDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            20 -> (component.database.get() as DraletoDatabase).priveRiaRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            21 -> (component.database.get() as DraletoDatabase).teamChatDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            22 -> (component.database.get() as DraletoDatabase).scheduleDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            23 -> (component.database.get() as DraletoDatabase).teamRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            24 -> (component.database.get() as DraletoDatabase).audienceRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            25 -> (component.database.get() as DraletoDatabase).memberProgressRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            26 -> (component.database.get() as DraletoDatabase).interestDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            27 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                AppUtils(context)
            }

            28 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                FirebaseAnalytics.getInstance(context)
            }

            29 -> (jb.i_2.d().b(Hc.j_2::class.java) as Hc.j_2).a("firebase")

            30 -> (component.crashReporter.get() as Retrofit).create(MailingDraletoApi::class.java)

            31 -> {
                // As in case 9, no OkHttpClient is assigned, so no interceptor or timeout from
                // this file applies.
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://mailing.service-host.example/api/v1/")
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            32 -> (component.draletoApi.get() as Retrofit).create(ElascticSearchTestApi::class.java)

            33 -> {
                // As in case 9, no OkHttpClient is assigned, so no interceptor or timeout from
                // this file applies.
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://elastic.service-host.example/")
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            34 -> (component.backendApi.get() as Retrofit).create(PlannerDraletoAppApi::class.java)

            35 -> {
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
                retrofitBuilder.baseUrl("https://planner.service-host.example")
                val gsonBuilder = GsonBuilder()
                // Only this client's Gson registers MealItemPlannerGeneratorAdapter.
                // PlannerMealItem decoded through any other client here falls back to Gson's
                // default reflective handling.
                gsonBuilder.registerTypeAdapter(PlannerMealItem::class.java, MealItemPlannerGeneratorAdapter())
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            36 -> (component.database.get() as DraletoDatabase).eventRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            37 -> (component.database.get() as DraletoDatabase).recipeRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            38 -> (component.database.get() as DraletoDatabase).exerciseRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            39 -> (component.database.get() as DraletoDatabase).paramRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            40 -> (component.database.get() as DraletoDatabase).plannerFoodDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            41 -> (component.database.get() as DraletoDatabase).mealPlanRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            42 -> (component.syncStore.get() as Retrofit).create(CloudFunctionApi::class.java)

            43 -> {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                builder.addNetworkInterceptor(ErrorInterceptor())
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(8L, TimeUnit.SECONDS)
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.addInterceptor(RetryInterceptor())
                builder.addInterceptor(interceptor)
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://functions.service-host.example/")
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            44 -> (component.database.get() as DraletoDatabase).mealItemRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            45 -> (component.database.get() as DraletoDatabase).planDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            46 -> (component.database.get() as DraletoDatabase).chartLaunchEffectDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            47 -> (component.healthApi.get() as Retrofit).create(BlogApi::class.java)

            48 -> {
                // As in case 9, no OkHttpClient is assigned, so no interceptor or timeout from
                // this file applies.
                val retrofitBuilder = Retrofit.Builder()
                // The blog host was a fixed private address (https://10.14.8.252:8787/), which no
                // run may call. The setting draleto.blogBaseUrl (a system property) names the
                // host; without it the blog is asked on this machine.
                retrofitBuilder.baseUrl(System.getProperty("draleto.blogBaseUrl", "http://127.0.0.1:8787/"))
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            49 -> (component.database.get() as DraletoDatabase).noteRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            50 -> (component.database.get() as DraletoDatabase).userRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            51 -> (component.database.get() as DraletoDatabase).jobRepositoryDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            52 -> (component.database.get() as DraletoDatabase).foodRecordDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            53 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                // The Play Billing library refuses to build a client that does not enable pending
                // purchases. The enablePendingPurchases call must stay in this chain.
                BillingClient.newBuilder(context)
                    .setListener(PurchaseListener(3))
                    .enablePendingPurchases(
                        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
                    )
                    .build()
            }

            54 -> (component.notifier.get() as Retrofit).create(RenevueDraletoApi::class.java)

            55 -> {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(180L, TimeUnit.SECONDS)
                builder.readTimeout(180L, unit)
                builder.writeTimeout(180L, TimeUnit.SECONDS)
                builder.addInterceptor(interceptor)
                builder.addInterceptor(HeaderInterceptor())
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://revenue.service-host.example")
                retrofitBuilder.client(builder.build())
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.build()
            }

            56 -> (component.database.get() as DraletoDatabase).progressSyncDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            57 -> UiStateHolder()

            58 -> (component.database.get() as DraletoDatabase).settingsDao().also { dagger.internal.Preconditions.checkNotNullFromProvides(it) }

            59 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)

            60 -> (component.experimentClient.get() as Retrofit).create(DraletoEventsApiClient::class.java)

            61 -> {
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
                retrofitBuilder.baseUrl("https://events.service-host.example")
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            // ProviderHolder receives this provider itself, along with its component and
            // providerIndex.
            62 -> ProviderHolder(this)

            63 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                BackupPreferences(context)
            }

            64 -> PaywallShareDataRepository()

            65 -> BottomSheetStateManager()

            66 -> DraletoCoachSharedDataRepository()

            67 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                PermissionsManager(context)
            }

            68 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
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

            69 -> (component.backupProvider.get() as Retrofit).create(PriveRiaApi::class.java)

            70 -> {
                val interceptor = HttpLoggingInterceptor()
                interceptor.level = HttpLoggingInterceptor.Level.BODY
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(10L, TimeUnit.SECONDS)
                builder.addNetworkInterceptor(ErrorInterceptor())
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, TimeUnit.SECONDS)
                builder.addInterceptor(interceptor)
                // RetryInterceptor and the logging interceptor are added in the opposite order
                // from case 43. Compare the two before aligning them.
                builder.addInterceptor(RetryInterceptor())
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://memberships.service-host.example")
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
                val prefs = StringResources.preferences(context)
                val interceptor = HttpLoggingInterceptor()
                // Unlike every other client in this provider, this one logs at Level.NONE, so this
                // interceptor never writes coach requests or responses to the log.
                interceptor.level = HttpLoggingInterceptor.Level.NONE
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(10L, TimeUnit.SECONDS)
                builder.readTimeout(90L, unit)
                builder.writeTimeout(90L, TimeUnit.SECONDS)
                builder.addInterceptor(interceptor)
                builder.addInterceptor(AuthInterceptor(context))

                val gsonBuilder = GsonBuilder()
                // Date fields on this client go through DateYyyyMmDdAdapter. No other Gson built
                // here registers it, so the same model can parse dates differently when decoded by
                // another client.
                gsonBuilder.registerTypeAdapter(Date::class.java, DateYyyyMmDdAdapter())
                gsonBuilder.serializeNulls()
                val gson = gsonBuilder.create()

                // The flag is read only when this case runs, so an instance that is already built
                // keeps its base URL if the preference changes later. A missing key counts as
                // false and selects the non-internal host.
                if (prefs.getBoolean("ARGS_IS_DOBBY", false)) {
                    // Both branches share the same client builder and Gson instance and differ
                    // only in base URL.
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://coach-internal.service-host.example")
                    retrofitBuilder.client(builder.build())
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                    retrofitBuilder.build()
                } else {
                    val retrofitBuilder = Retrofit.Builder()
                    retrofitBuilder.baseUrl("https://coach.service-host.example")
                    retrofitBuilder.client(builder.build())
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson))
                    retrofitBuilder.build()
                }
            }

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
                builder.addNetworkInterceptor(ErrorInterceptor())
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl("https://health-io.service-host.example")
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                retrofitBuilder.client(builder.build())
                retrofitBuilder.build()
            }

            76 -> {
                val context = component.application.context
                dagger.internal.Preconditions.checkNotNullFromProvides(context)
                W5.m_2.a(context)
            }

            else -> throw AssertionError(providerIndex)
        }
    }
}
