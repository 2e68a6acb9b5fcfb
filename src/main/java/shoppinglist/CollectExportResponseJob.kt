/*
 * Reacts to shopping-list PDF export results from the view model. A success is written to a file
 * named from the fragment's week dates and opened in a PDF viewer. An error or any other value
 * shows a toast. Each handled result then reloads the list, hides the footer and resets the stored
 * result to null.
 */
package shoppinglist

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.ExportShoppingListRequest
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment
import analytics2.CrashLogger
import app.animation3.deleteExportedFile
import app.animation3.saveResponseBodyToFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import app.ui.actions2.setVisible

internal suspend fun collectExportResponse(fragment: ShoppingListFragment) {
  // This suspends for as long as the flow keeps emitting, and null values are skipped by the let
  // below.
  fragment.shoppingListViewModel.downloadSuccess.collect { response ->
    response?.let {
      when {
        response is Response.Success<*> -> {
          // If either date is null, the emission is dropped here, before the refresh, footer and
          // reset steps at the end can run.
          val startCurrentWeekDate = fragment.startDate ?: return@collect
          val endCurrentWeekDate = fragment.endDate ?: return@collect
          val fileName = ExportShoppingListRequest.fetchFileName(
            startCurrentWeekDate,
            endCurrentWeekDate,
            fragment.requireContext(),
          ) + ".pdf"
          // Any earlier file with the same name is removed before the new body is written, and
          // both steps are logged as analytics events.
          deleteExportedFile(fragment.requireContext(), fileName)
          val bundleAfterDeletingDisk = Bundle()
          FirebaseAnalytics.getInstance(fragment.requireContext())
            .logEvent("AfterDeletingDisk", bundleAfterDeletingDisk)

          // The cast throws if a success carries anything other than a ResponseBody. A null result
          // skips the viewer and logs an empty path.
          val outputFile = saveResponseBodyToFile(
            fragment.requireContext(),
            response.data as ResponseBody,
            fileName,
          )
          val bundleSaveResponseBody = Bundle().apply {
            putString("file", outputFile?.toString() ?: "")
          }
          FirebaseAnalytics.getInstance(fragment.requireContext())
            .logEvent("SaveResponseBodyDisk", bundleSaveResponseBody)

          // The authority, packageName plus .provider, must match a FileProvider declared for the
          // app. The read-permission flag lets the viewer open the app's private file.
          outputFile?.let { file ->
            val contentUri: Uri = FileProvider.getUriForFile(
              fragment.requireContext(),
              fragment.requireContext().packageName + ".provider",
              file,
            )
            println("uri $contentUri")
            val intent = Intent(Intent.ACTION_VIEW).apply {
              setDataAndType(contentUri, "application/pdf")
              addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The activity lookup runs on the IO dispatcher, and the chooser or toast is shown
            // back on Main. Exceptions are recorded and printed rather than rethrown.
            CoroutineScope(Dispatchers.IO).launch {
              try {
                val resolveActivity =
                  intent.resolveActivity(fragment.requireContext().packageManager)
                withContext(Dispatchers.Main) {
                  if (resolveActivity != null) {
                    exportPdfChooser(intent, fragment)
                  } else {
                    showToast(fragment)
                  }
                }
              } catch (e: Exception) {
                CrashLogger.getInstance().record(e)
                e.printStackTrace()
              }
            }
          }
        }

        response is Response.Error -> {
          CrashLogger.getInstance().record(response.failure)
          // Only an empty-days failure gets its own message; every other failure reports a network
          // error.
          when (response.failure) {
            is Failure.ExportPlanPdfEmptyDays ->
              Toast.makeText(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.there_is_no_data_to_export_menu),
                Toast.LENGTH_SHORT,
              ).show()

            else ->
              Toast.makeText(
                fragment.requireContext(),
                fragment.requireContext().getString(R.string.a_network_error_has_occurred),
                Toast.LENGTH_SHORT,
              ).show()
          }
          response.failure.printStackTrace()
        }

        else -> {
          Toast.makeText(
            fragment.requireContext(),
            fragment.requireContext().getString(R.string.a_network_error_has_occurred),
            Toast.LENGTH_SHORT,
          ).show()
        }
      }
      fragment.fetchShoppingList(true)
      fragment.binding.footerLayout.setVisible(false)
      // Clearing the value marks the result as handled, so the null check above ignores it from
      // then on.
      fragment.shoppingListViewModel.downloadSuccess.value = null
    }
  }
}
