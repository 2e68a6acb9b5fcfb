/*
 * Receives Firebase Cloud Messaging pushes, turns each into an intent for SplashActivity wrapped
 * in a PendingIntent, and posts a system notification on a high-importance channel.
 * onMessageReceived sends messages that carry a "strategy" data entry to createCustomNotification.
 * It routes the rest by a numeric type taken from the "type" entry and then adjusted by the data
 * title, the data body and "notificationPromo"; a type with no branch posts nothing. Every path
 * that posts goes through loadImageAndShowNotification, which fetches the notification's image
 * with Glide when one is set and then calls showNotification to build, post and report the
 * notification. Dependencies are built from the Hilt service component in onCreate, which has to
 * run before a message is handled because the chat branch and the open-view strategy read the
 * injected fields.
 */
package com.dalrivo.technologies.Draleto.refactor.core.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import auth.CollectorContinuation
import coach.CoachUiState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.DataPush
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushPremiumNotification
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.OpenViewData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushCustom
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DataPushStandard
import continuation.BaseDialogFragment2
import continuation.PayWallLauncher
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ServiceComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import services.ServiceEntryPoint as GeneratedServiceComponent
import notifications.NotificationState
import app.data.preferences.AppPreferences
import app.ui.actions2.StringResources
import time.TimeUtils
import java.util.Locale
import kotlin.random.Random

class FirebaseMessagingServ : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    @Volatile
    var componentManager: ServiceComponentManager? = null
    /**
     * These are late-initialised in injectDependencies, so reading any of them before onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var generalRecipeRepository: CollectorContinuation
    lateinit var firebaseBlogBasicRepository: BaseDialogFragment2
    lateinit var databaseContent: PayWallLauncher
    lateinit var logrocketApp: CoachUiState
    lateinit var sharedPreferencesDraleto: AppPreferences

    companion object{
        /**
         * Type value handled by the first branch of the when in onMessageReceived, which opens
         * SplashActivity with no extras.
         */
        const val initialCode = 0
    }

    /**
     * Monitor for the double-checked creation of componentManager.
     */
    val lock: Any = Any()

    /**
     * Guards injectDependencies so the fields are assigned only once, even if it is called again.
     */
    var injected = false

    /**
     * Double-checked locking: the unlocked null test keeps the common case cheap, and the second
     * test inside synchronized stops two threads that both saw null from each creating a manager.
     * The !! holds because the field is never reset to null here.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Injection comes first so the fields are ready before messages are handled; super.onCreate()
     * is called from inside injectDependencies, not here.
     */
    override fun onCreate() {
        injectDependencies()
        println(("------------- Inicializando Firebase Messaging ----------"))
    }

    /**
     * Builds each collaborator from the app component, which is reached through the service
     * component. Both casts assume the generated component implements GeneratedServiceComponent
     * and ServiceComponent, and they throw ClassCastException otherwise. super.onCreate() runs on
     * every call because it sits outside the injected guard.
     */
    fun injectDependencies(){
        if (!injected){
            injected = true
            var provider = generatedComponent()
            val serviceComponent = provider as GeneratedServiceComponent
            val appComponent =
                (serviceComponent as ServiceComponent).appComponent
            appComponent.createTeamFacade()
            this.generalRecipeRepository = CollectorContinuation(appComponent.createRecipeRepository())
            this.firebaseBlogBasicRepository =
                BaseDialogFragment2(appComponent.createTeamFacade(), appComponent.createRecipeRepository())
            this.databaseContent = PayWallLauncher(appComponent.createUserRepository())
            this.logrocketApp = CoachUiState(appComponent.createUserRepository())
            // The prefs of this object hold the chat throttle timestamp and the currentView value
            // checked by the open-view strategy.
            this.sharedPreferencesDraleto = appComponent.sharedPreferences.get() as AppPreferences
            appComponent.createUserRepository()
        }
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val dataMessage = remoteMessage.data

        println("MESSAGE DATA $dataMessage")

        // A missing key gives null, and null.toString() is "null", so the comparison detects
        // absence; a data value that is literally "null" also takes the typed path.
        val tipoStrategy = dataMessage["strategy"].toString()
        if (tipoStrategy != "null") {
            // Custom-strategy messages skip all of the type routing below.
            createCustomNotification(this, remoteMessage)
        }else{
            // A missing "type" becomes -1, which routes to the blog or scheduled-event branch. A
            // present value must parse as an Int, since toInt throws on text such as "abc".
            var typeMessages: Any? = dataMessage["type"]
            if (typeMessages == null) typeMessages = -1
            var typeMessage = typeMessages.toString().toInt()
            // Title and body from the notification block, with literal fallbacks when the payload
            // has none; data entries may replace them below.
            var titleNotification =
                if (remoteMessage.notification?.title != null) remoteMessage.notification?.title
                else "titulo"
            var bodyNotification =
                if (remoteMessage.notification?.body != null) remoteMessage.notification?.body
                else "body"

            // Holds "null" when the entry is absent, which the -1 branch tests for.
            var blogURL = dataMessage["blogURL"].toString()
            // Either the data string or the Int -1; only its toString is compared later, so a
            // value of "1" selects the promo type.
            var notificationPromo = dataMessage["notificationPromo"] ?: -1
            Log.d("TypeMessagingData", dataMessage.toString())
            var tituloQonversion = dataMessage["title"]
            var bodyQonversion = dataMessage["body"]

            // A non-empty data "title" overrides the notification title and body. The data "body"
            // entry is then required, since the !! on it throws when it is missing.
            if ((tituloQonversion != null) && (tituloQonversion != "")) {
                titleNotification = tituloQonversion
                bodyNotification = bodyQonversion!!
                // The checks run in order and the first match wins. For example, a title "Renovar
                // plan" gives 250 even if the body contains "vuelve", and the body is checked only
                // when neither title test matches. Lowercasing with Locale.ROOT makes the match
                // case-insensitive without locale-specific case rules.
                if (titleNotification!!.lowercase(Locale.ROOT).contains(other = "renovar")) {
                    typeMessage = 250
                }
                else if (titleNotification!!.lowercase(Locale.ROOT).contains("ABCD".lowercase(Locale.ROOT))) {
                    typeMessage = 251
                }
                else if (bodyNotification!!.lowercase(Locale.ROOT).contains("vuelve")) {
                    typeMessage = 252
                }
            }

            var openView = dataMessage["openView"]
            Log.d("TypeMessagingData", dataMessage.toString())
            Log.d("TypeMessagingTituloQonversion", tituloQonversion.toString())
            Log.d("TypeMessagingBodyQonversion", bodyQonversion.toString())
            Log.d("TypeMessagingTitulo", titleNotification!!)
            Log.d("TypeMessagingBody", bodyNotification!!)
            Log.d("TypeMessaging", typeMessage.toString())
            Log.d("TypeMessagingOpenView", openView.toString())

            // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed
            // there. Every version gets FLAG_UPDATE_CURRENT, which replaces the extras of a
            // pending intent already held under the same request code.
            var flag: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            // This runs after the title checks, so a promo flag of "1" overrides 250–252 and any
            // "type" value and sends the message to branch 60.
            if(notificationPromo.toString() == "1"){
                typeMessage = 60
            }
            // A type with no branch, such as 5, falls through without posting anything. Each
            // branch uses its own fixed request code, so a newer message of the same type replaces
            // the extras of the pending intent still held by an older, unopened notification of
            // that type.
            when (typeMessage) {
                initialCode -> {
                    var intent = Intent(this, SplashActivity::class.java)
                    // No extras, so tapping only launches SplashActivity.
                    val pendingIntent = PendingIntent.getActivity(this, 0, intent, flag)
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                // Posts only when notifications are active and the user is not in the teams
                // screen, and at most once per second, judged by the saved time of the last chat
                // notification.
                1 -> { // 1 Chat
                    firebaseBlogBasicRepository.readChatChoice()
                    // notificationsActive is force-unwrapped, so it must hold a value before a
                    // chat push arrives. userInTeamsActivity is compared with == false, so a null
                    // value suppresses the notification just as true does.
                    val notificationsActive = NotificationState.notificationsActive.value
                    val userInTeamsActivity = NotificationState.userInTeamsActivity.value

                    // si estamos en linea y no senimos mensajes nuevos ....
                    if (notificationsActive!! && userInTeamsActivity == false) {
                        // Get last time you received notification message
                        val now: Long = TimeUtils.now()
                        val lastTimeMessage =
                            sharedPreferencesDraleto.prefs.getLong("lastTeamsChatMessage", 0)
                        // abs keeps the test working if the clock moved backwards. Example: last
                        // saved 10000 ms and now 10600 ms give a difference of 600, which is below
                        // 1000, so nothing is posted and the timestamp stays; at 11200 ms the
                        // difference is 1200 and the notification goes out.
                        if (Math.abs(now - lastTimeMessage) >= 1 * 1000L) {
                            // Save new value as the last time you receive a message
                            val currentTime: Long = TimeUtils.now()
                            // The timestamp is written before posting, so in a burst of pushes
                            // within one second only the first is shown.
                            sharedPreferencesDraleto.prefs.edit().putLong("lastTeamsChatMessage", currentTime)
                                .apply()

                            var dataPush = DataPushStandard(typeMessage)
                            val intent = Intent(this, SplashActivity::class.java)
                            // Unlike the other typed branches, this one puts only the int type
                            // under "dataPush", not the object.
                            intent.putExtra("dataPush", dataPush.type)
                            val pendingIntent = PendingIntent.getActivity(
                                this, 200 /* Request code */, intent,
                                flag
                            )
                            // Hops straight to the main dispatcher, so
                            // loadImageAndShowNotification runs later on the main thread rather
                            // than inside this call.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    loadImageAndShowNotification(
                                        this@FirebaseMessagingServ,
                                        titleNotification!!,
                                        bodyNotification!!,
                                        pendingIntent,
                                        typeMessage,
                                        remoteMessage.notification,
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
                2 -> { // 2 Favorito
                    // Favourite push: the extras carry the type twice, the optional state, and
                    // favorite_id and object_id, which default to empty strings so those keys are
                    // always present.
                    var dataPush = DataPush(typeMessage)
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("dataPush", dataPush.type)
                    intent.putExtra("type", typeMessage)
                    var state = dataMessage["state"]
                    var favoriteId = dataMessage["favorite_id"] ?: ""
                    var objectId = dataMessage["object_id"] ?: ""
                    // state is added only when present, so a reader can tell a missing state from
                    // an empty one.
                    if (state != null) {
                        intent.putExtra("state", state)
                    }
                    intent.putExtra("favorite_id", favoriteId)
                    intent.putExtra("object_id", objectId)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 201 /* Request code */, intent,
                        flag
                    )

                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                3 -> { // 3 Premium - oferta
                    // Missing entries become the text "null" through toString, and
                    // DataPushPremiumNotification then holds that text.
                    var productId = dataMessage["idProducto"].toString()
                    var dateOffert = dataMessage["tiempoOferta"].toString()
                    Log.d("dateOffert", dateOffert.toString())
                    val dataPush =
                        DataPushPremiumNotification(
                            typeMessage,
                            productId,
                            dateOffert
                        )
                    val intent = Intent(this, SplashActivity::class.java)

                    // The whole object goes in as an extra, so putExtra needs it to be Parcelable
                    // or Serializable.
                    intent.putExtra("dataPush", dataPush)
                    intent.putExtra("type", typeMessage)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 202 /* Request code */, intent,
                        flag
                    )
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                // 250, 251 and 252 differ only in request code; the "type" extra tells
                // SplashActivity which case applied.
                250 -> { // Qonversion, renovar
                    var dataPush = DataPushStandard(typeMessage)
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("dataPush", dataPush)
                    intent.putExtra("type", typeMessage)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 250, intent,
                        flag
                    )
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                251 -> { // Qonversion
                    var dataPush = DataPushStandard(typeMessage)
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("dataPush", dataPush)
                    intent.putExtra("type", typeMessage)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 251, intent,
                        flag
                    )
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                252 -> { // Qonversion, vuelve
                    var dataPush = DataPushStandard(typeMessage)
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("dataPush", dataPush)
                    intent.putExtra("type", typeMessage)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 252, intent,
                        flag
                    )
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                // Promo type chosen from notificationPromo; it posts through the same main-thread
                // hop as the chat branch.
                60 -> { // Promo notification
                    var dataPush = DataPushStandard(typeMessage)
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("dataPush", dataPush)
                    intent.putExtra("type", typeMessage)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 60, intent,
                        flag
                    )
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            loadImageAndShowNotification(
                                this@FirebaseMessagingServ,
                                titleNotification!!,
                                bodyNotification!!,
                                pendingIntent,
                                typeMessage,
                                remoteMessage.notification,
                                null
                            )
                        }
                    }
                }
                // 7 and 8 use request codes 253 and 254, apart from 250–252, so their pending
                // intents stay separate.
                7 -> {
                    var dataPush = DataPushStandard(typeMessage)
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("dataPush", dataPush)
                    intent.putExtra("type", typeMessage)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 253, intent,
                        flag
                    )
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                8 -> {
                    var dataPush = DataPushStandard(typeMessage)
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("dataPush", dataPush)
                    intent.putExtra("type", typeMessage)
                    val pendingIntent = PendingIntent.getActivity(
                        this, 254, intent,
                        flag
                    )
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                // Opens SplashActivity with no extras under its own request code.
                400 -> { // Referral code notification
                    println("======== ReferralCodeNotification =========")
                    var intent = Intent(this, SplashActivity::class.java)
                    val pendingIntent = PendingIntent.getActivity(this, 255, intent, flag)
                    loadImageAndShowNotification(
                        this,
                        titleNotification!!,
                        bodyNotification!!,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
                -1 -> {
                    // Reached when "type" was absent: a blogURL entry gives a blog intent, and
                    // otherwise a plain one carries scheduledEventId and the title.
                    var notificationIntent: Intent
                    // Same "null" text test as the strategy check, because blogURL came from
                    // toString.
                    if (blogURL != "null") {
                        notificationIntent = Intent(this, SplashActivity::class.java)
                        notificationIntent.putExtra("blogURL", blogURL)
                        val pendingIntent = PendingIntent.getActivity(
                            this, 100 /* Request code */, notificationIntent,
                            flag
                        )
                        loadImageAndShowNotification(
                            this,
                            titleNotification!!,
                            bodyNotification!!,
                            pendingIntent,
                            typeMessage,
                            remoteMessage.notification,
                            null
                        )
                    } else {
                        notificationIntent = Intent(this, SplashActivity::class.java)

                        // scheduledEventId is put only when the entry exists.
                        val scheduledEventId = dataMessage["scheduledEventId"] as String?
                        if (scheduledEventId != null) {
                            notificationIntent.putExtra("scheduledEventId", scheduledEventId)
                        }

                        notificationIntent.putExtra("title", titleNotification)
                        // This pending intent passes FLAG_MUTABLE on every version instead of the
                        // computed flag, and it shares request code 0 with the type 0 branch.
                        // SINGLE_TOP lets a SplashActivity already on top receive the intent
                        // through onNewIntent instead of a new instance.
                        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent.addFlags(
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                        ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)

                        loadImageAndShowNotification(
                            this,
                            titleNotification!!,
                            bodyNotification!!,
                            pendingIntent,
                            typeMessage,
                            remoteMessage.notification,
                            null
                        )
                    }
                }
                // Title and body come from string resources instead of the payload, and the intent
                // carries a fixed draletoCoachId.
                15 -> { // meal ready chat coach
                    println("======== DraletoCoachMealPlan =========")

                    var intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("draletoCoachId", 60173)

                    val pendingIntent = PendingIntent.getActivity(
                        this, 55, intent,
                        flag
                    )

                    val title = getString(R.string.create_meal)
                    val content = getString(R.string.your_meal)

                    loadImageAndShowNotification(
                        this,
                        title,
                        content,
                        pendingIntent,
                        typeMessage,
                        remoteMessage.notification,
                        null
                    )
                }
            }
        }
    }

    /**
     * When the notification has an image URL, Glide fetches it as a bitmap and the notification is
     * posted with it once decoded; without one, posting happens at once with the bundle. Both
     * paths end in showNotification.
     */
    fun loadImageAndShowNotification(
        context: Context,
        title: String,
        message: String,
        pendingIntent: PendingIntent?,
        typeMessage: Int,
        remoteMessage: RemoteMessage.Notification?,
        bundle: Bundle?
    )
    {
        val imageUri = remoteMessage?.imageUrl
        if (imageUri != null) {
            // Glide's into has to be called on the main thread, hence the Main scope; the load
            // runs asynchronously and onResourceReady is called back with the decoded bitmap.
            CoroutineScope(Dispatchers.Main).launch {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(imageUri)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            showNotification(context, title, message, pendingIntent, typeMessage, resource, null)
                        }

                        // Nothing here keeps the bitmap, so there is nothing to release.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }else{
            showNotification(context, title, message, pendingIntent, typeMessage, null, bundle)
        }
    }

    /**
     * Only logs the refreshed registration token.
     */
    override fun onNewToken(p0: String) {
        Log.d("NewToken",p0)
    }

    /**
     * Builds a SplashActivity intent and a parallel Bundle from the data entries, branching on the
     * strategy value. The bundle is handed on through loadImageAndShowNotification to the event
     * sent by showNotification.
     */
    private fun createCustomNotification(context: Context, message: RemoteMessage) {
        // 1. Preparar los datos
        val data = message.data
        // Falls back to the text "body" when the notification block has no body.
        val body = if (message.notification?.body != null) message.notification?.body else "body"

        println("createCustomNotification data :  $data")

        var bundle = Bundle()

        // 2. Crear Intent de acción (con la lógica de tu notificación)
        val intent = Intent(context, SplashActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already in the task, clears the
        // activities above it and delivers the intent to it instead of creating a new one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        // 3. Procesar datos personalizados (usando tu clase DataPushCustom)
        var dataPushCustom = DataPushCustom(
            strategy = data["strategy"].toString()
        )
        // Intent extras are read by SplashActivity, and bundle entries feed the event from
        // showNotification; many keys are written to both.
        bundle.putString("strategy", dataPushCustom.strategy)
        intent.putExtra("strategy", dataPushCustom.strategy)

        var scheduledEventId = data["scheduledEventId"] as String?

        if (scheduledEventId != null) {
            intent.putExtra("scheduledEventId", scheduledEventId)
            bundle.putString("scheduledEventId", scheduledEventId)

            dataPushCustom.scheduledEventId = scheduledEventId
        }

        // A missing title or localization key becomes an empty string; the key is used only in the
        // log line.
        var newtitle = message.notification?.title ?: ""
        var titleLocalizationKey = message!!.notification?.titleLocalizationKey ?: ""

        var title2 = "TITLEE $newtitle titlelocalizationKey $titleLocalizationKey"

        println(title2)

        // substring(0..98) takes indices 0 through 98, which is 99 characters. A 120-character
        // title is cut to its first 99, and a 98-character one passes whole. Only the extras and
        // bundle get the short form; the posted notification uses newtitle in full.
        if (newtitle.length > 98) {
            val shortTitle = newtitle.substring(0..98)

            intent.putExtra("title2",shortTitle)
            bundle.putString("title",shortTitle)
        } else {
            bundle.putString("title",newtitle)
            intent.putExtra("title2", newtitle)
        }

        // A strategy that matches none of the four keeps only the common extras set above.
        when (dataPushCustom.strategy) {
            "blog-content" -> {
                // as? String with an empty default turns a missing entry into "", so every blog
                // key is always put.
                var blogURL = data["blogURL"] as? String ?: ""
                var blogType = data["blogType"] as? String ?: ""
                var blogId = data["blogId"] as? String ?: ""
                var notificationIdHTML = data["notificationId"] as? String ?: ""
                intent.putExtra("notificationIdHTML", notificationIdHTML)
                bundle.putString("notificationIdHTML", notificationIdHTML)

                dataPushCustom?.blogURL = blogURL
                dataPushCustom?.blogType = blogType
                dataPushCustom?.blogId = blogId

                intent.putExtra("blogURL", dataPushCustom?.blogURL)
                intent.putExtra("blogType", dataPushCustom?.blogType)
                intent.putExtra("blogId", dataPushCustom?.blogId)
                // Overwrites the title2 set above, so for this strategy the intent carries the
                // full title even when the bundle holds the shortened one.
                intent.putExtra("title2", newtitle)

                bundle.putString("blogURL", dataPushCustom?.blogURL)
                bundle.putString("blogType", dataPushCustom?.blogType)
                bundle.putString("blogId", dataPushCustom?.blogId)

                // The getTypeString result is added to the bundle only when non-null, here and in
                // the two strategies below.
                var typeView = StringResources.getTypeString(5)
                if(typeView != null){
                    bundle.putString("type_string", typeView)
                }
            }

            "bottom-sheet" -> {
                // notificationId defaults to "" when the entry is absent.
                dataPushCustom!!.notificationId = data["notificationId"] as? String ?: ""
                intent.putExtra("notificationId", dataPushCustom.notificationId)
                bundle.putString("notificationId", dataPushCustom.notificationId)
                var typeView = StringResources.getTypeString(11)
                if(typeView != null){
                    bundle.putString("type_string", typeView)
                }
            }

            "simple" -> {
                var typeView = StringResources.getTypeString(13)
                if(typeView != null){
                    bundle.putString("type_string", typeView)
                }
            }

            "open-view" -> {
                // chatId stays nullable so its absence can be tested below.
                val openView = data["openView"] as? String ?: ""
                val chatId = data["chatId"] as? String
                var id = data["id"] as? String ?: ""
                // A chat push is dropped, with no notification, when the saved current view is
                // "draletoCoach".
                if (chatId != null) {
                    val currentView = sharedPreferencesDraleto.prefs.getString("currentView", "") ?: ""
                    if (currentView == "draletoCoach") return
                }
                dataPushCustom!!.openView = openView
                // A separate "view" entry goes into both the intent and the bundle, but the
                // bundle's "view" key is then overwritten with openView.
                var view = data["view"] as String?
                if (view != null) {
                    intent.putExtra("view", view)
                    bundle.putString("view", view)
                }
                intent.putExtra("openView", dataPushCustom!!.openView)
                bundle.putString("view", dataPushCustom!!.openView)
                if (chatId != null) {
                    intent.putExtra("chatId", chatId)
                    bundle.putString("chatId", chatId)
                }
                intent.putExtra("id",id)
                bundle.putString("id",id)
                // When chatId is present it must be numeric, since toLong throws on other text.
                // The object is sent as a JSON string built by Gson rather than as a parcelable.
                val openViewData = OpenViewData(
                    openView = openView,
                    chatId = chatId?.toLong()
                )
                intent.putExtra("openViewData", Gson().toJson(openViewData))
                // Both bundle keys take the id entry, which is "" when it was absent.
                bundle.putString("type", id)
                bundle.putString("type_string", id)
            }
        }

        println("dataPushCustom $dataPushCustom")

        // 4. Crear PendingIntent
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 this path passes FLAG_MUTABLE alone; the request code below differs
            // per message, so each message normally gets its own pending intent.
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // toInt keeps the low 32 bits of the millisecond clock, so messages handled in different
        // milliseconds get different codes.
        val requestCode = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, flag)

        // The request code goes in the typeMessage slot, so showNotification and
        // sendNotificationEvent receive it as the type, and the chat id reservation applies only
        // if it equals 1.
        loadImageAndShowNotification(this, newtitle, body!!, pendingIntent, requestCode, message.notification, bundle)
    }

    /**
     * Makes sure the channel exists, builds the notification with big-text or big-picture style,
     * picks an id, posts it, and then reports the event on an IO coroutine.
     */
    fun showNotification(
        context: Context,
        title: String,
        message: String,
        pendingIntent: PendingIntent?,
        typeMessage: Int,
        bitmap: Bitmap?,
        bundle: Bundle?
    )
    {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val channelHighID = "channel_high_priority_id_v1"

        // Re-creating a channel whose id already exists keeps the lights and vibration it was
        // first created with. From Android 8 the channel's settings, not the builder's, decide
        // importance, sound and vibration.
        val channelHigh = NotificationChannel(
            channelHighID,
            "Notificaciones Importantes", // Nombre legible por el usuario
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Notificaciones urgentes de la app"
            enableLights(true)
            lightColor = ContextCompat.getColor(context, R.color.primary_red)
            vibrationPattern = longArrayOf(0, 500, 200, 500)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC // Visible en bloqueo
        }

        notificationManager.createNotificationChannel(channelHigh)

        // The builder's priority, sound, vibration and lights take effect only below Android 8.
        val notificationBuilder = NotificationCompat.Builder(context, channelHighID)
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(title)
            .setContentText(message.toString())
            .setTicker(title)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setDefaults(Notification.DEFAULT_ALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setVibrate(longArrayOf(100, 250, 100, 500))
            .setLights(ContextCompat.getColor(context, R.color.primary_red), 1000, 1000)
            .setColor(ContextCompat.getColor(context, R.color.primary_red))
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        // BigPictureStyle replaces the BigTextStyle set above, so an image notification shows the
        // picture instead of the expanded text.
        if(bitmap != null) {
            var bigPicture = NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
            notificationBuilder.setStyle(bigPicture)
        }
        // With no pending intent, tapping the notification opens nothing.
        if (pendingIntent != null) {
            notificationBuilder.setContentIntent(pendingIntent)
        }

        // Chat notifications keep their ids reserved so later ones don't reuse them
        var notificationId = Random.nextInt(10000)
        // Ids are drawn from 0 to 9999. Non-chat ids are used as drawn, and notify with an id that
        // is still on screen replaces that notification. Chat ids are redrawn until they miss the
        // reserved set and are then added to it.
        if(typeMessage == 1){
            do{
                notificationId =  Random.nextInt(10000)
            }while (NotificationState.chatNotificationIds.contains(notificationId))
            NotificationState.chatNotificationIds.add(notificationId)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())

        try {
            // The notification is already posted when the event is sent, and the launched
            // coroutine runs independently of this call.
            CoroutineScope(Dispatchers.IO).launch {
                sendNotificationEvent(typeMessage, bundle, this@FirebaseMessagingServ)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("Notification_event_show_error -> ", "${e.message}")
        }
    }

}
