/*
 * Shows a dialog with a scrolling column of the signed-in user's sent products. onCreateDialog
 * builds an empty list, starts the load in the fragment's lifecycle scope and returns the dialog
 * at once. showProducts then fills the list with one text row per product. A failed load replaces
 * the list with the error's text.
 */
package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.text.DateFormat

/**
 * The preview of the products the user sent in, which the upload sheet opens for the
 * "sentProductHistory" view: one row per product, newest first, with its date, barcode and the
 * review's state (and its message once reviewed).
 */
open class ComposeSetupLambda : DialogFragment() {
    private val viewModel: DependencyViewModel by activityViewModels()
    private lateinit var list: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Converts 16 dp to pixels; on a screen of density 2.0 this gives 32 px, and toInt drops
        // any fraction.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val content = ScrollView(context).apply { addView(list) }
        // The load is tied to the fragment's lifecycle, so it is cancelled when the dialog's
        // fragment is destroyed.
        lifecycleScope.launch {
            val products = try {
                viewModel.historyRepository.fetchProducts()
            } catch (e: Exception) {
                // Cancellation is rethrown so that closing the dialog ends the coroutine instead
                // of showing the cancellation as an error row.
                if (e is CancellationException) throw e
                list.removeAllViews()
                list.addView(TextView(context).apply { text = e.localizedMessage ?: e.toString() })
                return@launch
            }
            showProducts(products)
        }
        // OK has a null listener, so tapping it only dismisses the dialog.
        return AlertDialog.Builder(context)
            .setTitle(R.string.product_shipped)
            .setView(content)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    private fun showProducts(products: List<UploadedProduct>) {
        list.removeAllViews()
        val context = list.context
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        for (product in products) {
            // Status 1 shows a check and 2 a cross; any other value, such as 0 while the review is
            // pending, shows an ellipsis.
            val state = when (product.status) {
                1 -> "✓"
                2 -> "✗"
                else -> "…"
            }
            val lines = buildList {
                // A missing date or an empty barcode is left out, so no blank gaps appear. For
                // example, a product with a date, no barcode and status 1 reads as the date, two
                // spaces, then ✓.
                add(listOfNotNull(product.uploadedDate?.let { format.format(it) }, product.barcode?.takeIf { it.isNotEmpty() }, state).joinToString("  "))
                // The review's message and the notes each get their own line, but only when not
                // empty.
                if (product.messageResponse.isNotEmpty()) add(product.messageResponse)
                if (product.notes.isNotEmpty()) add(product.notes)
            }
            list.addView(TextView(context).apply {
                text = lines.joinToString("\n")
                gravity = Gravity.START
                setPadding(0, 0, 0, (8 * context.resources.displayMetrics.density).toInt())
            })
        }
    }
}

/**
 * The same preview of the user's sent products, opened from the upload sheet's link text
 * (FoodReportClickListener's last action).
 */
class UploadProductDialog : ComposeSetupLambda()
