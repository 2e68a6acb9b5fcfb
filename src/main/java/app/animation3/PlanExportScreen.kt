/*
 * Shows a bottom sheet where the user picks a start date, an end date and a text size, then asks
 * the plan view model to export the plan for that range as a PDF. The sheet's visibility and both
 * date-picker flags are LiveData on the plan view model, while the chosen dates, labels, loading
 * dialog and button state are remembered Compose state. Pressing the button disables it, shows the
 * loading dialog and launches exportPlanPdf. The result comes back through exportPdfResponse: a
 * success body is written to the app's external Documents folder and opened in a PDF viewer
 * through FileProvider, any failure shows a toast, and then the response is cleared and the button
 * is enabled again.
 */
package app.animation3

import theme.AppColors
import theme.DarkAppColors
import theme.LightAppColors
import theme.accent
import theme.borderColor
import theme.cardBackground
import theme.textColor
import androidx.compose.ui.text.style.TextAlign
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import dialogs.LoadingDialog
import components.AutoResizeText
import common.FontSizeRange
import app.ui.components.SheetDragHandle
import app.ui.helpers2.isDarkTheme
import app.util.dates.formatDate
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.fragment.app.setFragmentResultListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ExportDataRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.DraletoDatePickerDialog
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Only an explicit false hides the sheet, so a null value from the LiveData still shows it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlanExportContent(composeParams: ComposeParams) {
    val planViewModel = composeParams.planViewModel!!
    val showExportSheet = planViewModel.showExportSheet.observeAsState()
    if (showExportSheet.value == false) return
    val isDark = isDarkTheme()
    val theme: AppColors = if (isDark) DarkAppColors else LightAppColors
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = { composeParams.planViewModel?.showExportSheet?.value = false },
        modifier = Modifier.heightIn(min = 450.dp),
        sheetState = sheetState,
        containerColor = theme.cardBackground
    ) {
        ExportPlanScreen(composeParams)
    }
}

@Composable
fun ExportPlanScreen(composeParams: ComposeParams) {
    val context = LocalContext.current
    // The user is read once at first composition because remember has no key, so later changes to
    // currentUser do not reach this screen; both non-null assertions throw if the shared view
    // model or its user is missing.
    val user = remember {
        mutableStateOf<User>(composeParams.menuSharedViewModel!!.currentUser!!)
    }
    val isDark = isDarkTheme()
    val theme: AppColors = if (isDark) DarkAppColors else LightAppColors
    // Start and end both default to today, and each date has a matching formatted text kept in
    // step wherever the date changes.
    val startDate = remember { mutableStateOf(Date()) }
    val startDateText = remember { mutableStateOf(formatDate(Date(), context)) }
    val endDate = remember { mutableStateOf(Date()) }
    val endDateText = remember { mutableStateOf(formatDate(Date(), context)) }
    // The label starts from a string resource, and this same string is the text-size value passed
    // to exportPlanPdf.
    val textSizeLabel = remember { mutableStateOf(context.getString(2132019882)) }
    // The dialog instance is remembered so that the instance shown by the button is the same one
    // dismissed when the response arrives.
    val loadingDialog = remember { mutableStateOf(LoadingDialog.newInstance()) }
    // The enabled flag and the alpha change together: false and 0.5 while an export is running,
    // true and 1 once a response has been handled.
    val buttonEnabled = remember { mutableStateOf(true) }
    val buttonAlpha = remember { mutableFloatStateOf(1f) }
    /** INIT */
    composeParams.fragment!!.setFragmentResultListener("ARGS_CALLBACK_DATE") { requestKey, bundle ->
        (bundle.getSerializable(requestKey) as? Date)?.let { date ->
            startDate.value = date
            startDateText.value = formatDate(date, context)
            // The end date is pushed forward when it would fall before the new start, so the range
            // is never inverted; for example, a start of the 10th with an end of the 5th moves the
            // end to the 10th.
            if (endDate.value.before(date)) {
                endDate.value = date
                endDateText.value = formatDate(date, context)
            }
        }
    }
    /** COLLECT*/
    val planViewModel = composeParams.planViewModel!!
    // A null value means no result is waiting; the handler below sets it back to null after each
    // result so that one response is handled only once.
    val exportResponse = planViewModel.exportPdfResponse.observeAsState()
    // Both picker flags are observed with an initial false so the dialogs stay closed until a box
    // is tapped.
    val showEndDatePicker = planViewModel.showEndDatePicker.observeAsState(false)
    val showStartDatePicker = planViewModel.showStartDatePicker.observeAsState(false)
    /** COROUTINE */
    val coroutineScope = rememberCoroutineScope()

    /** OBSERVER */
    exportResponse.value?.let { response ->
        if (response is Response.Success<*>) {
            // The file name is built from the current start and end dates, and any earlier file
            // with the same name is deleted before the new body is written.
            val fileName = ExportDataRequest.fetchFileName(startDate.value, endDate.value, context) + ".pdf"
            deleteExportedFile(context, fileName)
            @Suppress("UNCHECKED_CAST")
            val responseBody = (response as Response.Success<ResponseBody>).data
            // A null here means writing failed, in which case nothing is opened and no message is
            // shown, but the cleanup further down still runs.
            val pdfFile = saveResponseBodyToFile(context, responseBody, fileName)
            pdfFile?.let {
                // getUriForFile needs a FileProvider registered under this authority that covers
                // the external Documents folder; otherwise it throws.
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", it)
                println("uri $uri")
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/pdf")
                    // The read grant lets the receiving viewer open the content URI without
                    // needing any storage permission of its own.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                coroutineScope.launch(Dispatchers.Main) {
                    try {
                        // ActivityNotFoundException is raised when no installed app can view PDFs,
                        // and the user then gets a toast instead of a crash.
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(context,context.getString(R.string.app_necesaria_exportar),Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        else{
            // Error responses are reported to CrashReporter; the empty-days failure gets its own
            // message, and every other failure gets the connection error message.
            if (response is Response.Error) {
                CrashReporter.getInstance().recordException(response.failure)
                if(response.failure is Failure.ExportPlanPdfEmptyDays){
                    Toast.makeText(context,context.getString(R.string.no_foods_for_your_range),Toast.LENGTH_SHORT).show()
                }
                else{
                    Toast.makeText(context,context.getString(R.string.error_of_connection_unable_to_export),Toast.LENGTH_SHORT).show()
                }
                response.failure.printStackTrace()
            }
            else{
                // Any response that is neither Success nor Error also gets the connection error
                // message.
                Toast.makeText(context,context.getString(R.string.error_of_connection_unable_to_export),Toast.LENGTH_SHORT).show()
            }
        }
        // This cleanup runs for every non-null response, whatever the outcome, so the dialog never
        // stays up and the button never stays disabled after a result.
        loadingDialog.value.dismiss()
        // Clearing the LiveData stops this block from running again on the next recomposition.
        composeParams.planViewModel!!.exportPdfResponse.value = null
        buttonEnabled.value = true
        buttonAlpha.floatValue = 1f
    }

    Column(
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
            .background(theme.cardBackground, RectangleShape)
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        SheetDragHandle()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(2132018491),
                color = theme.textColor(),
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(2131296279))
            )
            Spacer(Modifier.width(10.dp))
            // The icon resource is whatever fetchIconPremiumToFunctionalities returns for the
            // current user.
            Image(
                painter = painterResource(user.value.fetchIconPremiumToFunctionalities()),
                contentDescription = ""
            )
        }
        Spacer(Modifier.height(23.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(2132018825), color = theme.textColor(), fontSize = 16.sp)
            Spacer(Modifier.weight(1f))
            // Tapping the box only sets the view-model flag; the dialog itself is composed further
            // down once that flag is observed as true.
            Box(
                modifier = Modifier
                    .height(42.dp)
                    .width(121.dp)
                    .border(1.dp, theme.borderColor(), RoundedCornerShape(5.dp))
                    .background(Color.White, RectangleShape)
                    .padding(horizontal = 12.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = {
                            composeParams.planViewModel!!.showStartDatePicker.value = true
                        })
                    },
                contentAlignment = Alignment.Center
            ) {
                AutoResizeText(
                    text = startDateText.value,
                    fontSizeRange = FontSizeRange(8.sp, 16.sp),
                    color = theme.textColor(),
                    maxLines = 3,
                    textAlign = TextAlign.Center
                )
            }
        }
        // The start dialog is composed only while its flag is true, whereas the end dialog below
        // is always composed and receives its flag as an argument.
        if (showStartDatePicker.value == true) {
            DraletoDatePickerDialog(
                startDate.value,
                showStartDatePicker.value!!,
                androidx.compose.material3.DatePickerDefaults.AllDates,
                { date ->
                    if (date != null) startDate.value = Date(date)
                    if (date != null) startDateText.value = formatDate(Date(date), context)
                    // This applies the same rule as the fragment result listener: an end date
                    // earlier than the new start is moved to the start.
                    if (date != null && endDate.value.before(Date(date))) {
                        endDate.value = Date(date)
                        endDateText.value = formatDate(Date(date), context)
                    }
                    composeParams.planViewModel!!.showStartDatePicker.value = false
                },
                { composeParams.planViewModel!!.showStartDatePicker.value = false }
            )
        }
        Spacer(Modifier.height(20.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(2132021535), color = theme.textColor(), fontSize = 16.sp)
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .height(42.dp)
                    .width(121.dp)
                    .border(1.dp, theme.borderColor(), RoundedCornerShape(5.dp))
                    .background(Color.White, RectangleShape)
                    .padding(horizontal = 12.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = {
                            composeParams.planViewModel!!.showEndDatePicker.value = true
                        })
                    },
                contentAlignment = Alignment.Center
            ) {
                AutoResizeText(
                    text = endDateText.value,
                    fontSizeRange = FontSizeRange(8.sp, 16.sp),
                    color = theme.textColor(),
                    maxLines = 3,
                    textAlign = TextAlign.Center
                )
            }
        }
        // Picking an end date never changes the start date; which end dates can be picked is
        // decided by EndDateSelectableDates.
        DraletoDatePickerDialog(
            endDate.value,
            showEndDatePicker.value!!,
            EndDateSelectableDates(),
            { date ->
                if (date != null) endDate.value = Date(date)
                if (date != null) endDateText.value = formatDate(Date(date), context)
                composeParams.planViewModel!!.showEndDatePicker.value = false
            },
            { composeParams.planViewModel!!.showEndDatePicker.value = false }
        )
        Spacer(Modifier.height(20.dp))
        // Whether the text-size sheet is open is local state rather than a view-model flag, so it
        // resets whenever this screen leaves composition.
        val showTextSize = remember { mutableStateOf(false) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(2132021436), color = theme.textColor(), fontSize = 16.sp)
            Spacer(Modifier.weight(1f))
            Box(
                modifier = Modifier
                    .height(42.dp)
                    .width(121.dp)
                    .border(1.dp, theme.borderColor(), RoundedCornerShape(5.dp))
                    .background(Color.White, RectangleShape)
                    .padding(horizontal = 12.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { showTextSize.value = true })
                    },
                contentAlignment = Alignment.Center
            ) {
                AutoResizeText(
                    text = textSizeLabel.value,
                    fontSizeRange = FontSizeRange(10.sp, 16.sp),
                    color = theme.textColor(),
                    maxLines = 2,
                    textAlign = TextAlign.Start
                )
                // The sheet is composed only while the flag is true, and both callbacks close it
                // again.
                if (showTextSize.value) {
                    // Remembering the lambdas hands TextSizeSheet the same instances on every
                    // recomposition.
                    val onDissmiss: () -> Unit = remember { { showTextSize.value = false } }
                    val onChangeTextSize: (String) -> Unit = remember {
                        { textSize ->
                            textSizeLabel.value = textSize
                            showTextSize.value = false
                        }
                    }
                    TextSizeSheet(onDissmiss, onChangeTextSize)
                }
            }
        }
        val buttonScope = rememberCoroutineScope()
        Spacer(Modifier.height(40.dp))
        // The click only starts the export. The outcome arrives later through exportPdfResponse,
        // and the observer block above re-enables the button and dismisses the dialog.
        Button(
            onClick = {
                buttonEnabled.value = false
                buttonAlpha.floatValue = 0.5f
                loadingDialog.value.show(composeParams.fragment!!.childFragmentManager, null)
                buttonScope.launch {
                    composeParams.planViewModel!!.exportPlanPdf(
                        user.value,
                        startDate.value,
                        endDate.value,
                        textSizeLabel.value,
                        context
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(51.dp)
                .alpha(buttonAlpha.floatValue)
                .clip(RoundedCornerShape(8.dp)),
            enabled = buttonEnabled.value,
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(containerColor = LightAppColors.accent)
        ) {
            // The label turns light grey while the button is disabled for a running export.
            Text(
                text = context.getString(2132018491),
                color = if (buttonEnabled.value) Color.White else Color.LightGray
            )
        }
    }
}

/**
 * Overriding the extraLarge shape gives 16dp corners to any Material3 component inside that takes
 * its default shape from extraLarge, while the other shapes are left as they are.
 */
@Composable
fun TextSizeSheet(onDissmiss: () -> Unit, onChangeTextSize: (String) -> Unit){
    val isDark = isDarkTheme()
    val theme: AppColors = if (isDark) DarkAppColors else LightAppColors
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(extraLarge = RoundedCornerShape(16.dp))
    ) {
        TextSizeSheetContent(theme, onDissmiss, onChangeTextSize)
    }
}

/**
 * This looks in the same external Documents folder that saveResponseBodyToFile writes to, and it
 * logs any error instead of throwing it, so the caller carries on either way.
 */
fun deleteExportedFile(context: Context, fileName: String) {
    try {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
        Log.d("deleteFileFromDisk", "File to be deleted: ${file.absolutePath}")
        if (file.exists()) {
            val deleted = file.delete()
            Log.d("deleteFileFromDisk", "File deleted: $deleted")
        } else {
            Log.d("deleteFileFromDisk", "File does not exist.")
        }
    } catch (e: Exception) {
        Log.e("deleteFileFromDisk", "Error deleting file: ", e)
    }
}

// Guardar el ResponseBody en un archivo por fases
fun saveResponseBodyToFile(context: Context, body: ResponseBody, fileName: String): File? {
    // The outer try covers failures in building the target File, while the inner one covers
    // reading and writing the stream; both log the error and return null.
    return try {
        // Crea el archivo en el almacenamiento externo propio de la aplicación
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
        println("FILE TO WRITE $file")
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val fileReader = ByteArray(4096)
            // contentLength can be -1 when the length is unknown; it is used only in the progress
            // log.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            // read returns -1 at end of stream, and each chunk is written using its actual byte
            // count; for example, a 10000-byte body is read as 4096, 4096 and 1808 bytes, followed
            // by -1.
            while (true) {
                val read = inputStream.read(fileReader)
                if (read == -1) {
                    break
                }
                outputStream.write(fileReader, 0, read)
                fileSizeDownloaded += read.toLong()
                Log.d("saveResponseBodyToDisk", "file download: $fileSizeDownloaded of $fileSize")
            }

            // The stream is flushed before the file is returned so that the viewer sees every
            // byte.
            outputStream.flush()
            file
        } catch (e: Exception) {
            Log.e("saveResponseBodyToDisk", "Error saving file: ", e)
            // On a failure partway through, null is returned, but the partly written file stays on
            // disk until the next deleteExportedFile with the same name.
            null
        } finally {
            // The finally block closes both streams on success and on failure alike, and skips any
            // stream that was never opened.
            inputStream?.close()
            outputStream?.close()
        }
    } catch (e: Exception) {
        Log.e("saveResponseBodyToDisk", "Error: ", e)
        null
    }
}
