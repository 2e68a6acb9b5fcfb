/*
 * Builds the exercise settings bottom sheet, where the user picks one activity level, links Health
 * Connect and swipes away recurrent exercises. ExerciseSheet opens a modal sheet and passes its
 * state to ExercisePermissionsContent. That content reads and writes the user's exercise
 * preferences in place and observes view-model data for permission results, SDK availability,
 * recurrent exercises and a daily record, reacting to each while composing. When a daily record
 * arrives it calls its onDismiss with the user and the record, then hides the sheet.
 * RecurrentExerciseItem and SettingRow draw single entries of the list.
 */
package app.calories

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import extensions.showToast
import theme.DarkColors
import theme.LightColors
import theme.background
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the exercise content in a modal sheet and forwards any dismissal to the optional
 * onDismiss, which receives no arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExerciseSheet(
    user: User,
    composeParams: ComposeParams,
    onDismiss: P0.d0_2?
) {
    // Skipping the partially expanded stop makes the sheet go straight from hidden to fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val colors = if (isSystemInDarkTheme()) DarkColors else LightColors

    // Keyed on Unit, so show() runs once when the sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    ModalBottomSheet(
        onDismissRequest = { onDismiss?.invoke() },
        sheetState = sheetState,
        containerColor = colors.background
    ) {
        // The inner callback drops the user and daily record it receives, because the outer
        // onDismiss takes no arguments.
        ExercisePermissionsContent(
            sheetState = sheetState,
            user = user,
            composeParams = composeParams,
            onDismiss = { _, _ ->
                onDismiss?.invoke()
            }
        )
    }
}

/**
 * Requires non-null configurationPlanViewModel and exerciseViewModel on composeParams, and
 * non-null user.preferences, because each is read with !!.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExercisePermissionsContent(
    sheetState: SheetState,
    user: User,
    composeParams: ComposeParams,
    onDismiss: (User, DailyRecord?) -> Unit
) {

    // Remembered from the first user passed and never replaced, so later user arguments are
    // ignored. Preference changes mutate this same object's fields in place.
    val userState by remember { mutableStateOf(user) }
    val context = LocalContext.current
    val colors = if (isSystemInDarkTheme()) DarkColors else LightColors

    // One flag per selectable activity level
    var levelSeated by remember { mutableStateOf(false) }
    var levelAbitActive by remember { mutableStateOf(false) }
    var levelActive by remember { mutableStateOf(false) }
    var levelCompleteActivity by remember { mutableStateOf(false) }
    var levelPro by remember { mutableStateOf(false) }
    var levelCustom by remember { mutableStateOf(false) }
    // Tracks linking with Health Connect separately from the five levels and the custom mode.
    var levelSync by remember { mutableStateOf(false) }

    // Used as a three-way signal: true means permission was granted, false means it must be
    // requested, and null means nothing is pending.
    val havePermissionExercise by composeParams.configurationPlanViewModel!!.exerciseListHC.observeAsState()

    val sdkResponse = composeParams.configurationPlanViewModel!!.sdkAvailable.observeAsState()

    val scope = rememberCoroutineScope()

    // The set of granted permissions returned by Health Connect is passed back to the view model
    // for handling.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(contract = PermissionController.createRequestPermissionResultContract()) { grantedPermissions ->
            composeParams.configurationPlanViewModel?.onExercisePermissionsResult(context, grantedPermissions)
        }

    // Runs when the settings screen returns, whatever the result. It marks the sheet as synced,
    // stores "Sync" as the setting and asks the view model to check exercise permissions again.
    val settingsLauncher = rememberLauncherForActivityResult(
        contract = androidx.fragment.app.X(false),
        onResult = {
            levelSync = true
            userState.preferences?.exercisePreferences?.setting = "Sync"
            composeParams.configurationPlanViewModel?.checkExercisePermissions(context)
        }
    )


    System.out.println("haveHealthConnectExercisePermission -> $havePermissionExercise")
    // On a grant, the preferences switch to "Sync" with activity level 1. exerciseListHC is then
    // reset to null so this block does not run again on the next recomposition.
    if (havePermissionExercise == true) {
        System.out.println("isHealthConnectChecked true 3")
        userState.preferences!!.exercisePreferences.setting = "Sync"
        userState.preferences!!.exercisePreferences.phyisicalActivityLevel = 1
        levelSync = true
        composeParams.configurationPlanViewModel!!.exerciseListHC.value = null
    }

    // On a refusal, read permission for exercise sessions is requested. The Unit key launches the
    // request once while this branch stays in composition.
    if (havePermissionExercise == false) {
        System.out.println("healthconnect - permisos de los ejercicios rechazados")
        LaunchedEffect(Unit) {
            scope.launch {
                requestPermissionLauncher.launch(
                    setOf(HealthPermission.getReadPermission(ExerciseSessionRecord::class))
                )
            }
        }
    }

    // Rebuilds the flags from the stored setting on every composition. For example, "Fácil" with
    // level 3 sets levelActive; a "Fácil" level outside 1 to 5 sets no flag. Any unmatched
    // setting, null included, falls back to the seated flag.
    when (userState.preferences!!.exercisePreferences.setting) {
        "Personalizado" -> {
            levelCustom = true
        }

        "Fácil" -> when (userState.preferences!!.exercisePreferences.phyisicalActivityLevel) {
            1 -> {
                levelSeated = true
            }

            2 -> {
                levelAbitActive = true
            }

            3 -> {
                levelActive = true
            }

            4 -> {
                levelCompleteActivity = true
            }

            5 -> {
                levelPro = true
            }
        }

        "Sync" -> {
            System.out.println("isHealthConnectChecked true 1")
            // Each flag is written only when it is true, so state that is already false is not
            // rewritten.
            if (levelSeated) {
                levelSeated = false
            }
            if (levelAbitActive) {
                levelAbitActive = false
            }
            if (levelActive) {
                levelActive = false
            }
            if (levelCompleteActivity) {
                levelCompleteActivity = false
            }
            if (levelPro) {
                levelPro = false
            }
            if (levelCustom) {
                levelCustom = false
            }
            levelSync = true
        }

        else -> {
            levelSeated = true
        }
    }

    // Must already hold a list on first composition, since its size is read with !! below.
    val recurrentExercises by composeParams.exerciseViewModel!!.recurrentExercises.observeAsState()

    //if user changes the exercise
    val exerciseSharedDailyRecord by composeParams.exerciseViewModel!!.dailyRecord.collectAsState()

    System.out.println("recurrentExercises ${recurrentExercises!!.size}")

    // The header, the level rows and one swipeable item per recurrent exercise share one scrolling
    // list.
    LazyColumn(modifier = Modifier.padding(15.dp)) {

        // Only one activity level can be active at a time
        fun selectLevel(level: Int) {
            // Keeps exactly one level flag true and clears custom and sync. It also stores "Fácil"
            // with the chosen level, so the mapping above restores the same flag on the next
            // composition. For example, selectLevel(4) leaves only levelCompleteActivity true and
            // saves level 4.
            levelSeated = level == 1
            levelAbitActive = level == 2
            levelActive = level == 3
            levelCompleteActivity = level == 4
            levelPro = level == 5
            levelCustom = false
            levelSync = false
            userState.preferences?.exercisePreferences?.setting = "Fácil"
            userState.preferences?.exercisePreferences?.phyisicalActivityLevel = level
        }

        // The header row sits above a divider drawn in the secondary text colour.
        item {
            ExerciseEmptyState()
            HorizontalDivider(color = colors.textSecondary)
        }

        item {
            Column {
                // The five level rows call selectLevel with levels 1 to 5, in the order they
                // appear.
                SettingRow(
                    title = "Tipo de Esfuerzo",
                    descrip = "Puedes seleccionar cualquiera de estas opciones independientemente de tu nivel de actividad física.\nLas horas de sueño descansado te ayudan a recuperarte óptimamente y por lo tanto al desempeño en tus actividades.",
                    value = levelSeated,
                    onValueChange = { selectLevel(1) }
                )
                SettingRow(
                    title = "Baja",
                    descrip = "Seleccionalo si permaneces mucho tiempo sentado(a) y pasas todo el día inmóvil. Serán 1,200kcal que se abonara a tus requerimientos diarios.",
                    value = levelAbitActive,
                    onValueChange = { selectLevel(2) }
                )

                SettingRow(
                    title = "Media",
                    descrip = "Seleccionalo si eres una persona que teniendo un trabajo de oficina vas al gimnasio, o que haciendo un trabajo de mucho movimiento decides no ir al gimnasio. Serán 1,400kcal que se abonara a tus requerimientos diarios.",
                    value = levelActive,
                    onValueChange = { selectLevel(3) }
                )

                SettingRow(
                    title = "Intensa",
                    descrip = "Seleccionalo si eres una persona que teniendo un trabajo con mucho movimiento decides también ir al gimnasio tras tu jornada laboral. Serán 1,600kcal que se abonara a tus requerimientos diarios",
                    value = levelCompleteActivity,
                    onValueChange = { selectLevel(4) }
                )

                SettingRow(
                    title = "Pro",
                    descrip = "Seleccionalo si eres una persona que haciendo un trabajo con mucho movimiento decides a su vez ir al gimnasio tanto por las mañanas como tras tu jornada laboral. Serán 1,800kcal que se abonará a tus requerimientos diarios.",
                    value = levelPro,
                    onValueChange = { selectLevel(5) }
                )

                // Tapping this row changes no flag directly. It only opens the Health Connect
                // settings screen, and the flags change in settingsLauncher's callback when that
                // screen returns.
                SettingRow(
                    title = "Vincular mis datos en Examplefit",
                    descrip = "Obtendremos los datos desde Google Health Connect para actualizar la información de actividad diaria",
                    value = levelSync,
                    onValueChange = {
                        settingsLauncher.launch(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
                    }
                )
            }
        }

        // If the list is null, orEmpty turns it into an empty list, so no exercise items are
        // drawn.
        items(recurrentExercises.orEmpty()) { recurrentExercise ->
            RecurrentExerciseItem(
                recurrentExercise = recurrentExercise,
                userCopy = userState,
                coroutineScope = scope,
                composeParams = composeParams
            )
        }
    }

    // When a daily record is emitted, mutableDailyRecord is cleared first, then the caller
    // receives the user and the record, then the sheet animates closed.
    if (exerciseSharedDailyRecord != null) {
        System.out.println("closingggg")
        composeParams.exerciseViewModel?.mutableDailyRecord?.value = null
        onDismiss(userState, exerciseSharedDailyRecord)
        LaunchedEffect(Unit) {
            scope.launch {
                sheetState.hide()
            }
        }
    }
    // A successful SDK check opens the Health Connect settings. sdkAvailable is then reset to null
    // so the screen is not opened again on recomposition.
    if (sdkResponse.value is Response.Success) {
        context.startActivity(Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS))
        composeParams.configurationPlanViewModel!!.sdkAvailable.value = null
    } else if (sdkResponse.value is Response.Error) {
        val error = sdkResponse.value as Response.Error
        val failureResponse = error.failure

        // Only two HealthConnectError messages are handled; each clears sdkAvailable and shows its
        // own toast. Any other failure leaves the value unchanged.
        if (failureResponse is Failure.HealthConnectError) {
            if (failureResponse.customMessage == "ERROR_SDK_UNAVAILABLE") {
                composeParams.configurationPlanViewModel!!.sdkAvailable.value = null
                composeParams.fragment!!.showToast(context.getString(R.string.healthconnect_not_available))
            } else if (failureResponse.customMessage == "ERROR_SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED") {
                composeParams.configurationPlanViewModel!!.sdkAvailable.value = null
                composeParams.fragment!!.showToast(context.getString(R.string.healthconnect_requires_update))
            }
        }
    }

}

/**
 * Draws one recurrent exercise that can be swiped from end to start to remove it, but only when
 * removeExercise is true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecurrentExerciseItem(
    recurrentExercise: RecurrentExercise,
    userCopy: User,
    coroutineScope: CoroutineScope,
    composeParams: ComposeParams,
    removeExercise: Boolean = true
) {
    var checked by remember { mutableStateOf(true) }
    val context = LocalContext.current

    // Swiping the item away hides it and removes the recurrent exercise
    val dismissState = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value == SwipeToDismissBoxValue.EndToStart) {
                // Hiding the item starts the fade-out. Removal is launched in the caller's scope,
                // and returning true lets the box settle dismissed, while any other direction
                // returns false and snaps back.
                checked = false
                coroutineScope.launch {
                    composeParams.exerciseViewModel?.removeRecurrentExercise(recurrentExercise = recurrentExercise)
                }
                true
            } else {
                false
            }
        },
        positionalThreshold = { totalDistance -> totalDistance * 0.5f }
    )

    // The item leaves with a spring fade once checked becomes false, so a removed entry does not
    // linger.
    AnimatedVisibility(
        visible = checked,
        exit = fadeOut(animationSpec = spring())
    ) {
        // No background is drawn behind the swipe, and start-to-end swipes are disabled in every
        // case.
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = {},
            enableDismissFromStartToEnd = false,
            enableDismissFromEndToStart = removeExercise
        ) {
            RecurrentExerciseCard(
                recurrentExercise = recurrentExercise,
                user = userCopy,
                composeParams = composeParams,
                context = context
            )
        }
    }
}

/**
 * A stateless row: value drives the control, and onValueChange receives no new value, so the
 * caller decides what a tap does.
 */
@Composable
fun SettingRow(
    title: String,
    descrip: String,
    value: Boolean,
    onValueChange: () -> Unit

) {
    val colors = if (isSystemInDarkTheme()) DarkColors else LightColors
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Remembered without a key, this keeps the first onValueChange passed; later
        // recompositions reuse that same lambda.
        val onToggle = remember { { onValueChange() } }
        com.bumptech.glide.c_2.a(value, onToggle, null)
        Spacer(modifier = Modifier.width(12.dp))
        // Title and description stack vertically beside the control, with 10 dp of vertical
        // padding.
        Column(modifier = Modifier.padding(vertical = 10.dp)) {
            Text(
                text = title,
                color = colors.textPrimary,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296279))
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = descrip,
                color = colors.textSecondary,
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Draws the list header from string, colour and font resources at a fixed 18 sp.
 */
@Composable
fun ExerciseEmptyState() {
    Text(
        text = stringResource(2132018372),
        color = colorResource(2131099898),
        fontSize = 18.sp,
        fontFamily = FontFamily(Font(2131296279))
    )
}
