/*
 * Builds an export bottom sheet that lets the user pick a period and share the exported data as an
 * .xlsx file. loadingOverlay watches the Boolean LiveData u of params.accountViewModel: while it
 * is true, a modal sheet shows exportDialog, and any other value hides the sheet and finishes the
 * host activity. exportDialog calls exportBodyData with the chosen period label and disables its
 * button until the LiveData v holds a Response. A success is written to a file through
 * exportPlanFile and offered in a share chooser, while an error goes to Crashlytics and a toast.
 * Either outcome re-enables the button and sets v back to null. emptyDataScreen's button and the
 * sheet's dismiss both set u to false, which leads to the same hide-and-finish path.
 */
package app.export

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import buttons.PrimaryButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import components.AutoResizeText as AutoSizeText
import components.PeriodDropdownMenu
import dialogs.LoadingDialog
import files.exportPlanFile
import host.HostActivity
import okhttp3.ResponseBody
import theme.DarkColors
import theme.LightColors
import theme.accent
import theme.background
import theme.cardBackground
import theme.primaryText
import common.FontSizeRange
import modifiers.noRippleClickable
import components.SheetHandle

/**
 * Reacts to the export response inside composition and draws the period picker and the export
 * button.
 */
@Composable
fun exportDialog(params: ComposeParams) {

    val context = LocalContext.current

    // The array must not be empty, because first() below throws on an empty list, and its order
    // matters, because positions 0 to 3 pick the file name suffix.
    val periods = context.resources.getStringArray(R.array.periods).toList()

    // Controls whether PeriodDropdownMenu is expanded, and a tap on the period row flips it.
    var isButtonAnimate by remember {
        mutableStateOf(false)
    }

    // Passed to the export button as enabled, so false means an export request is in flight.
    var showBottomSheet by remember {
        mutableStateOf(true)
    }

    var selectedPeriod by remember {
        mutableStateOf(periods.first())
    }

    // Remembered so that the dismiss call after a response targets the same instance across
    // recompositions.
    val loadingDialog by remember {
        mutableStateOf(LoadingDialog.newInstance())
    }

    val iaViewModel = params.accountViewModel!!

    val responseReportPlan by iaViewModel.v.observeAsState()

    // This block runs on every recomposition while v holds a value, so the toast and the share
    // intent would repeat unless v is reset at the end.
    if(responseReportPlan != null){
        println("responseeee $responseReportPlan")
        when (responseReportPlan){
            is Response.Error -> {
                (responseReportPlan as? Response.Error)?.let {
                    // The safe cast means the report is only sent when the value really is an
                    // Error.
                    FirebaseCrashlytics.getInstance().recordException(it.failure)
                }
                (responseReportPlan as Response.Error).failure.printStackTrace()
                Toast.makeText(
                    context,
                    R.string.an_error_occurred_try_again,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            is Response.Success -> {
                // The generic cast is unchecked, so it relies on the view model posting a
                // ResponseBody payload in a Success.
                val responseBody = (responseReportPlan as Response.Success<ResponseBody>).data
                println("BEFORE EXPORTTT")

                // The suffix comes from the selected label's position, so selecting periods[1]
                // yields a name ending in "3M.xlsx", and any label that matches none of the four
                // falls back to "All".
                val file = exportPlanFile(
                    context,
                    responseBody,
                    "Nutrilab Data ${when(selectedPeriod){
                        periods[0] -> "30D"
                        periods[1] -> "3M"
                        periods[2] -> "12M"
                        periods[3] -> "All"
                        else -> "All"
                    }}.xlsx"
                )

                // A null file skips sharing without any toast, and only the println below reports
                // it.
                if (file != null) {

                    // The authority is the package name plus ".provider", and it must match a
                    // FileProvider declared under that authority or getUriForFile throws.
                    val uri: Uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        file
                    )

                    println("uri $uri")

                    try {
                        val excelIntent = Intent(Intent.ACTION_SEND).apply {
                            type =
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            // Lets the app chosen in the chooser read the content URI without
                            // broader file access.
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                        // If the chooser cannot be launched, the exception is only printed and the
                        // user sees no message.
                        context.startActivity(Intent.createChooser(excelIntent, "Share Excel file"))
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                println("FILEE $file")
            }
            else -> {
                (responseReportPlan as Response.Error).failure.printStackTrace()
                Toast.makeText(
                    context,
                    R.string.an_error_occurred_try_again,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // Re-enables the export button whatever the outcome, so another export can be requested.
        showBottomSheet = true
        loadingDialog.dismiss()
        // Clear the response so it is handled only once
        params.accountViewModel?.v?.value = null
    }

    Column(modifier = Modifier.padding(horizontal = 15.dp)) {
        val colors = if (isSystemInDarkTheme()) DarkColors else LightColors
        SheetHandle()
        Text(
            text = stringResource(2132018483),
            modifier = Modifier.fillMaxWidth(),
            color = colors.primaryText,
            fontSize = 24.sp,
            fontFamily = FontFamily(Font(2131296279))
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(2132018481),
            color = colors.primaryText,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(2131296286))
        )
        Spacer(modifier = Modifier.height(30.dp))
        Column(horizontalAlignment = Alignment.End) {
            // The whole row toggles the dropdown, and no ripple is shown on tap.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .noRippleClickable { isButtonAnimate = !isButtonAnimate }
                    .heightIn(min = 60.dp)
                    .background(colors.cardBackground, RoundedCornerShape(10.dp))
                    .clip(RoundedCornerShape(10.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AutoSizeText(
                    text = stringResource(2132018485),
                    fontSizeRange = FontSizeRange(min = 8.sp, max = 16.sp),
                    modifier = Modifier.padding(start = 14.dp),
                    color = colors.primaryText,
                    fontFamily = FontFamily(Font(2131296286))
                )
                // Takes the free width in the row, which pushes the selected label and the icon to
                // the end.
                Spacer(modifier = Modifier.weight(1f))
                Box {
                    AutoSizeText(
                        text = selectedPeriod,
                        fontSizeRange = FontSizeRange(min = 8.sp, max = 16.sp),
                        color = colors.accent,
                        fontFamily = FontFamily(Font(2131296286))
                    )
                    // Picking an item stores the label and collapses the menu, and tapping outside
                    // only collapses it.
                    PeriodDropdownMenu(
                        expanded = isButtonAnimate,
                        onDismissRequest = { isButtonAnimate = false },
                        items = periods,
                        onItemSelected = {
                            selectedPeriod = it
                            isButtonAnimate = false
                        }
                    )
                }
                Spacer(modifier = Modifier.width(2.dp))
                Image(
                    painter = painterResource(2131232127),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(colors.accent)
                )
                Spacer(modifier = Modifier.width(14.dp))
            }
        }
        Spacer(modifier = Modifier.height(50.dp))
        // Disabling the button first stops duplicate requests until the response handling above
        // turns it back on.
        PrimaryButton(
            enabled = showBottomSheet,
            text = stringResource(2132018474),
            onClick = {
                showBottomSheet = false
                params.accountViewModel?.exportBodyData(selectedPeriod)
            }
        )
        Spacer(modifier = Modifier.height(50.dp))
    }
}

@Composable
fun emptyDataScreen(params: ComposeParams) {

    Column(
        modifier = Modifier.padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val colors = if (isSystemInDarkTheme()) DarkColors else LightColors
        SheetHandle()
        Image(
            painter = painterResource(2131232128),
            contentDescription = "",
            modifier = Modifier.size(100.dp)
        )
        Spacer(modifier = Modifier.height(25.dp))

        Text(
            text = stringResource(2132018482),
            color = colors.primaryText,
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(2131296286)),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(25.dp))
        // Setting u to false makes loadingOverlay hide the sheet and finish the activity.
        PrimaryButton(
            modifier = Modifier,
            enabled = true,
            text = stringResource(2132018906),
            onClick = { params.accountViewModel?.u?.value = false }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun loadingOverlay(params: ComposeParams, activity: HostActivity){

    // Skipping the partial state makes show() open the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val iaViewModel = params.accountViewModel!!

    // Before u holds any value, loading is null, which fails the true check and takes the
    // hide-and-finish branch.
    val loading by iaViewModel.u.observeAsState()

    val colors = if (isSystemInDarkTheme()) DarkColors else LightColors

    // Each LaunchedEffect(Unit) sits at a different call site, so switching branches starts the
    // other effect and cancels the one that left composition.
    if(loading == true) {
        LaunchedEffect(Unit) {
            sheetState.show()
        }
    } else {
        LaunchedEffect(Unit) {
            sheetState.hide()
            // Runs only after hide() returns, because hide suspends until its animation ends, so
            // the activity closes once the sheet is gone.
            activity.finish()
        }
    }

    if(loading == true) {
        // Swiping or tapping outside the sheet sets u to false instead of closing the sheet
        // directly, so it goes through the same hide-and-finish effect.
        ModalBottomSheet(
            onDismissRequest = { params.accountViewModel?.u?.value = false },
            sheetState = sheetState,
            containerColor = colors.background
        ) {
            exportDialog(params)
        }
    }
}
