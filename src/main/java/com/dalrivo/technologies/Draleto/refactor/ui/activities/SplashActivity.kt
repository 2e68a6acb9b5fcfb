package com.dalrivo.technologies.Draleto.refactor.ui.activities

import app.ui.actions2.StringResources
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MailOpenData
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaMetadataRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.MealItemCreatedByUserData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.TemplateData
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.paywall2.PaywallViewModel
import sessions.LoginViewModel
import app.ui.callbacks4.CallbackDispatcher
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/**
 * Entry screen: it applies the theme and system bars, turns the launch link into extras, then
 * forwards everything to MenuActivity and closes.
 */
class SplashActivity : InjectableActivity(1) {

    private val splashViewModel: LoginViewModel by viewModels()
    private val priveRiaViewModel: PaywallViewModel by viewModels()
    var priveRiaDetected = false

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.SplashScreenTheme)
        val color = ContextCompat.getColor(applicationContext, R.color.text_dead_color)
        val colorLight = ContextCompat.getColor(applicationContext, R.color.background_main)

        val systemBarStyle = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        ) {
            SystemBarStyle.dark(colorLight)
        } else {
            SystemBarStyle.light(color, colorLight)
        }
        // In night mode the dark status-bar style uses background_main as its scrim. Otherwise the
        // light style uses text_dead_color as scrim and background_main as dark scrim.
        enableEdgeToEdge(
            statusBarStyle = systemBarStyle,
        )

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        intent.extras?.let { bundle ->
            for (key in bundle.keySet()) {
                val value = bundle[key]
                // The match is on the string form, so only "28" gets through and the parse below
                // only ever yields 28. The lookup may still return null, in which case nothing is
                // launched.
                if (key == "notificationId" && value?.toString() == "28") {
                    val id = value.toString()?.toIntOrNull()
                    val notificationIdEnum = id?.let { StringResources.fromId(it) }
                    notificationIdEnum?.let { enumValue ->
                        Log.d("NOTIFICATION_FINIS_REGISTER", "open event")
                        splashViewModel.viewModelScope.launch {
                            splashViewModel.handleOpenEvent(enumValue)
                        }
                    }
                }
            }
        }

        Log.d("EXTRASS", intent.data.toString())
        Log.d("EXTRASS", intent.data.toString())
        Log.d("extrassSplash", intent.extras.toString())
        Log.d("extrassSplash", intent.action.toString())
        System.currentTimeMillis()
        // Passing null means no extras are written here. The only effects are logging and, for a
        // /fam/ link on the short-link host, the family-plan request. navigateToMenu parses the
        // same link again, but that request is launched only on the first call.
        handleDeepLink(null)

        splashViewModel.apply {
            // A stored user goes through the start checks (CallbackDispatcher kind 0), which end on
            // the main screen when none applies; without one the main screen opens.
            observeSession().observe(this@SplashActivity) { (user, accounts) ->
                // Determinar el destino de navegación
                user?.let { CallbackDispatcher(0, this@SplashActivity).invoke(Response.Success(it)) } ?: run {
                        navigateToMenu()
                }
            }
        }
    }

    /** The splash's next screen once it is done waiting (SwitchObserver kind 1): the main screen. */
    fun navigateNext() = navigateToMenu()

    /**
     * Set once a screen of the start checks (paywall, onboarding, meal plan builder) was opened,
     * so a later answer of the same checks doesn't open another one.
     */
    var isNavigationHandled = false

    /** The session view model the start checks ask (CallbackDispatcher kind 0). */
    val loginViewModel: LoginViewModel
        get() = splashViewModel

    /** Makes [intent] start a new task in place of this one (back doesn't return to the splash). */
    fun addClearStackFlags(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** The start checks found nothing to show first: on to the main screen. */
    fun continueToMain() = navigateToMenu()

    /**
     * handleDeepLink must run before the extras are read, so the link values it writes into this
     * activity's intent are among those copied.
     */
    fun navigateToMenu() {
        Log.d("intentdata", intent.data.toString())
        val menuIntent = Intent(this, MenuActivity::class.java)

        handleDeepLink(intent)
        val extras = intent.extras
        if (extras != null) {
            for (key in extras.keySet()) {
                // Every extra is forwarded as a String. A boolean flag arrives as "true" and a
                // null value as "null", so MenuActivity has to read them as strings.
                val value: String =
                    extras.get(key).toString() // Convertimos explícitamente a String
                System.out.println("keySplash $key value $value")
                menuIntent.putExtra(key, value) // Enviamos correctamente como String
            }
        }

        startActivity(menuIntent)
        finish()
    }

    // Lee siempre los datos del intent de la actividad; el parámetro solo recibe los extras
    @OptIn(DelicateCoroutinesApi::class)
    fun handleDeepLink(intent: Intent?) {

        // With no link data nothing happens. All writes go through the parameter and are skipped
        // when it is null.
        Log.d("TAG_SETUP_INTENT", "intent data path ${this.intent.data}")
        val uri = this.intent.data
        if (uri != null) {
            // Aquí puedes manejar la lógica del Deep Link
            val path = uri.path
            val host = uri.host
            Log.d("TAG_SETUP_INTENT", "URL PATH : $path toString $uri $host")

            // REDEEM CUPON (yape)
            if (uri.path == "/redeemCuponOpenView") {
                System.out.println("new url yape")
                intent?.putExtra("RedeemCuponOpenView", true) // Set a boolean extra
            } else if (uri.path?.contains("redeemCupon") == true) {
                val value = uri.getQueryParameter("value")
                if (value != null) {
                    intent?.putExtra("RedeemCupon", value)

                    System.out.println("yape value -> $value")
                }
            }
            //OPENED MAIL
            if (uri.path?.contains("/view/") == true) {
                // Extraer el valor del parámetro 'value' y del segmento después de '/view/'
                val queryValue = uri.getQueryParameter("value") // Obtener el valor del parámetro 'value'
                val pathValue = uri.path?.substringAfter("/view/") // Obtener el valor del segmento después de '/view/'

                // pathResult holds what putExtra returns, so it is null whenever the parameter is
                // null. Because the path contains "/view/", pathValue itself is never null.
                // Example: "/view/abc?value=x" stores openView "abc" and ignores value, while
                // "/view/" stores an empty string. MailOpenData is added only when both n and t
                // are present.
                val pathResult = if (pathValue != null) {
                    // Si el valor del path no es nulo, lo utilizamos
                    System.out.println("openView URL value -> $pathValue")
                    // Extraer el nombre y correo desde los parámetros de la URL
                    val name = uri.getQueryParameter("n") // Retorna null si no existe
                    val email = uri.getQueryParameter("t") // Retorna null si no existe

                    // Solo creamos el objeto MailOpenData si los parámetros no son nulos
                    if (name != null && email != null) {
                        val mailOpenData = MailOpenData(pathValue, name, email)
                        intent?.putExtra("openViewMailOpen", Gson().toJson(mailOpenData))
                    }

                    // Agregar el pathValue al intent
                    intent?.putExtra("openView", pathValue)
                } else null
                if (pathResult == null && queryValue != null) {
                    // Si pathValue es null o no hay intent, utilizamos queryValue
                    // Extraer el nombre y correo desde los parámetros de la URL
                    val name = uri.getQueryParameter("n") // Retorna null si no existe
                    val email = uri.getQueryParameter("t") // Retorna null si no existe

                    // Solo creamos el objeto MailOpenData si los parámetros no son nulos
                    if (name != null && email != null) {
                        val mailOpenData = MailOpenData(queryValue, name, email)
                        intent?.putExtra("openViewMailOpen", Gson().toJson(mailOpenData))
                    }
                    intent?.putExtra("openView", queryValue) // Agregar el queryValue al intent
                    System.out.println("openView URL value -> $queryValue")
                }
            } else if (uri.path?.contains("openView") == true) {
                // Para la lógica 'value'
                val value = uri.getQueryParameter("value")
                val queryValue = uri.getQueryParameter("v") // Obtener el valor del parámetro 'v'

                // v takes precedence over value: "/openView?v=a&value=b" stores "a". The fallback
                // below runs when v is missing or the parameter is null.
                val queryResult = if (queryValue != null) {
                    System.out.println("openView URL value -> $queryValue")
                    // Extraer el nombre y correo desde los parámetros de la URL
                    val name = uri.getQueryParameter("n") // Retorna null si no existe
                    val email = uri.getQueryParameter("t") // Retorna null si no existe

                    // Solo creamos el objeto MailOpenData si los parámetros no son nulos
                    if (name != null && email != null) {
                        val mailOpenData = MailOpenData(queryValue, name, email)
                        intent?.putExtra("openViewMailOpen", Gson().toJson(mailOpenData))
                    }
                    // Agregar el queryValue al intent
                    intent?.putExtra("openView", queryValue)
                } else null
                if (queryResult == null) {
                    // Si queryValue es null o no hay intent, utilizamos value
                    if (value != null) {
                        // Extraer el nombre y correo desde los parámetros de la URL
                        val name = uri.getQueryParameter("n") // Retorna null si no existe
                        val email = uri.getQueryParameter("t") // Retorna null si no existe

                        // Solo creamos el objeto MailOpenData si los parámetros no son nulos
                        if (name != null && email != null) {
                            val mailOpenData = MailOpenData(value, name, email)
                            intent?.putExtra("openViewMailOpen", Gson().toJson(mailOpenData))
                        }
                        // Agregar el value al intent
                        intent?.putExtra("openView", value)
                        System.out.println("openView URL value -> $value")
                    }
                }
            }


            //TRACKING
            if (uri.toString().contains("setupMailTracking"))
                // This matches anywhere in the full URI text, not only the path. A URI containing
                // setupMailTrackingIncentive also contains setupMailTracking, so both flags get
                // set.
                if (intent != null) {
                    intent.putExtra("setupMailTracking", true) // Set a boolean extra
                }
            if (uri.toString().contains("setupMailTrackingIncentive"))
                if (intent != null) {
                    intent.putExtra("setupMailTrackingIncentive", true) // Set a boolean extra
                }
            if (uri.toString().contains("ahaMailTrackingBenefits"))
                if (intent != null) {
                    intent.putExtra("ahaMailTrackingBenefits", true) // Set a boolean extra
                }
            if (uri.toString().contains("welcomeMailTracking"))
                if (intent != null) {
                    intent.putExtra("mailTracking", true) // Set a boolean extra
                }

            // LÓGICA DE REFERIDOS
            if (uri.path?.contains("ref") == true && uri.host != "go.mealtracker.example") {
                // The path test is a plain substring, so any path with "ref" in it qualifies. The
                // short-link host is excluded because its own when block handles ref links.
                val value = uri.getQueryParameter("value")
                if (value != null) intent?.putExtra("ref", value)
            }

            if (uri.host == "go.mealtracker.example") {
                // The first matching branch wins, so order matters. "/recipe/scan/" is checked
                // before "/recipe/", and "/ref/" before the looser "ref". "/hu" is checked ahead
                // of every later branch, so any path containing "/hu" takes that branch.
                when {
                    uri.path?.contains("/recipe/scan/") == true -> {
                        ("RECIPE SCAN ${uri.path}").let { System.out.println(it) }
                        val extractedValue = uri.path?.substringAfter("/recipe/scan/") // Extract everything after 'recipe/scan/'
                        if (extractedValue != null) {
                            intent?.putExtra("/recipe/scan/", extractedValue)
                        }
                    }

                    uri.path?.contains("/hu") == true -> {
                        ("HEAVY USER LINK ${uri.path}").let { System.out.println(it) }
                        val value = uri.path?.substringAfter("/hu") // Extract everything after 'hu'
                        if (value != null) {
                            // Only a flag is stored; the text after "/hu" is not used.
                            intent?.putExtra("/hu", true)
                        }
                    }

                    // LÓGICA DE REFERIDOS
                    uri.path?.contains("/ref/") == true -> {
                        val value =
                            uri.path?.substringAfter("/ref/") // Extract everything after 'ref/'
                        if (value != null) intent?.putExtra("/ref/", value)
                    }

                    uri.path?.contains("ref") == true -> {
                        val value = uri.getQueryParameter("value")
                        if (value != null) intent?.putExtra("ref", value)
                    }

                    // COMIDA
                    uri.path?.startsWith("/food/") == true -> {
                        // Example: "/food/123?o=u1" has segments ["food","123"] and stores JSON
                        // with idDocument "123", idUser "u1" and isMeal false. Without o, the text
                        // after /food/ is stored under food/objectID instead.
                        val idDocumento = uri.pathSegments.getOrNull(1)
                        val idUsuario = uri.getQueryParameter("o")

                        if (idDocumento != null && idUsuario != null) {
                            Log.d("TAG_SETUP_INTENT", "idDocumento extraído: $idDocumento")
                            Log.d("TAG_SETUP_INTENT", "idUsuario extraído: $idUsuario")

                            val mealItemCreatedByUserData = MealItemCreatedByUserData(
                                idDocument = idDocumento,
                                idUser = idUsuario,
                                isMeal = false
                            )
                            intent?.putExtra(
                                "mealItemCreatedByUserData",
                                Gson().toJson(mealItemCreatedByUserData)
                            )
                        } else {
                            val value = uri.path?.substringAfter("/food/")
                            intent?.putExtra("food/objectID", value) // fallback
                        }
                    }

                    uri.path?.contains("/recipe/") == true -> {
                        // This takes the second path segment wherever "/recipe/" appears in the
                        // path. isMeal true is what tells recipes apart from foods.
                        val idDocumento = uri.pathSegments.getOrNull(1)
                        val idUsuario = uri.getQueryParameter("o")

                        if (idDocumento != null && idUsuario != null) {
                            Log.d("TAG_SETUP_INTENT", "idDocumento extraído: $idDocumento")
                            Log.d("TAG_SETUP_INTENT", "idUsuario extraído: $idUsuario")

                            val mealItemCreatedByUserData = MealItemCreatedByUserData(
                                idDocument = idDocumento,
                                idUser = idUsuario,
                                isMeal = true
                            )
                            intent?.putExtra(
                                "mealItemCreatedByUserData",
                                Gson().toJson(mealItemCreatedByUserData)
                            )
                        } else {
                            val value = uri.path?.substringAfter("/recipe/")
                            intent?.putExtra("recipe/objectID", value) // fallback
                        }
                    }

                    uri.path?.contains("/in/") == true -> {
                        val value =
                            uri.path?.substringAfter("/in/") // Extract everything after 'in/'
                        if (value != null) intent?.putExtra("/in/", value)
                    }

                    uri.path?.contains("/syncPlan/") == true -> {
                        val value =
                            uri.path?.substringAfter("/syncPlan/") // Extract everything after 'syncPlan/'
                        if (value != null) intent?.putExtra("/syncPlan/", value)
                    }

                    uri.path?.contains("/teams/") == true -> {
                        val value =
                            uri.path?.substringAfter("/teams/") // Extract everything after 'teams/'
                        if (value != null) intent?.putExtra("/teams/", value)
                    }

                    uri.path?.contains("/template/") == true -> {
                        val idDocumento = uri.pathSegments.getOrNull(1)
                        val idUsuario = uri.getQueryParameter("o")
                        // Unlike food and recipe there is no fallback: a missing o or segment
                        // stores nothing.
                        if (idDocumento != null && idUsuario != null) {

                            val data = TemplateData(idDocumento, idUsuario)
                            val json = Gson().toJson(data)

                            intent?.putExtra("/template/", json)

                        }
                    }

                    uri.path?.contains("/fam/") == true -> {
                        // Example: "/fam/42?c=AB" gives familyId 42 and invitation code "AB". A
                        // non-numeric id or a missing c only logs.
                        val familyIdStr =
                            if (uri.pathSegments.size > 1) uri.pathSegments[1] else null
                        val familyId = familyIdStr?.toIntOrNull()
                        val invitationCode = uri.getQueryParameter("c")

                        if (familyId != null && invitationCode != null) {
                            System.out.println("ID de familia detectado: $familyId")
                            System.out.println("Código de invitación: $invitationCode")

                            val alreadyLaunched = this.priveRiaDetected
                            this.priveRiaDetected = true
                            // GlobalScope is not tied to this activity, so the request keeps
                            // running on the IO dispatcher after finish().
                            val request =
                                CreatePriveRiaMetadataRequest(familyId, invitationCode)
                            // Chamada ao ViewModel com a solicitação da família
                            if (!alreadyLaunched) GlobalScope.launch(Dispatchers.IO) {
                                priveRiaViewModel.createPriveRiaMetadata(request)
                            }
                        } else {
                            System.out.println("URL de familia incompleta.")
                        }
                        // This leaves handleDeepLink early. Nothing follows the when block, so it
                        // only matters if steps are added after it.
                        return
                    }

                    else -> {
                        // Any other path on the short-link host, including the root, sets this
                        // flag.
                        intent?.putExtra("REF_CHECK_UPDATE", true) // Set a boolean extra
                    }
                }
            }
        }
    }
}
