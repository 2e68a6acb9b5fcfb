/*
 * RecyclerView adapter that shows uploaded products as cards. Each card gets a status label, icon
 * tint and message chosen by status code, the package photo loaded with Glide, the upload day and
 * month, and a tap callback to the item listener. Items are held as Any and cast to
 * UploadedProduct on bind. The secondary constructor takes the upload fragment's context, its user
 * view model and the fragment itself as listener, and shares the fragment's list.
 */
package app.uploads.ui

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.ListUpdateHandler
import app.recipe.detail.ImageLoadListener
import app.chat.ui.toTitleCase
import app.ui.actions2.setVisible
import app.util.dates.AppUtils
import bindings.CrashReportManager
import com.bumptech.glide.Glide
import com.bumptech.glide.L
import com.bumptech.glide.c
import com.bumptech.glide.l
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Calendar
import java.util.Date

class ShippedProductsAdapter(
    private val mArrayShippedProdouct: ArrayList<Any>,
    val context: Context,
    private val mImagesListener: ListUpdateHandler,
    val user: User,
    private val itemListener: ShippedProductItemListener
) : RecyclerView.Adapter<ShippedProductViewHolder>() {
    /**
     * The adapter of the products sheet: [products] is the sheet's own list (kept, not copied, so
     * the sheet's updates show), [owner] the sheet's view owner, whose context and user it shows
     * them with.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        products: MutableList<UploadedProduct>,
        owner: androidx.lifecycle.LifecycleOwner,
        imagesListener: ListUpdateHandler,
        host: app.bottomsheet.ProductUploadFragment,
    ) : this(products as ArrayList<Any>, host.requireContext(), imagesListener, host.mUserViewModel!!, host)

    var imageLoadCount: Int = 0

    /** The rows whose image finished loading ([imageLoadCount]), as the image listener counts them. */
    var itemPosition: Int
        get() = imageLoadCount
        set(value) {
            imageLoadCount = value
        }

    /** Hears each finished image with the number finished so far. */
    val imagesListener: ListUpdateHandler get() = mImagesListener

    override fun getItemCount() = mArrayShippedProdouct.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippedProductViewHolder {
        // Hands the holder this adapter, which onBindViewHolder reads back as holder.adapter for
        // its context and user.
        val binding = ShippedProductBinding.inflate(LayoutInflater.from(context), parent, false)
        return ShippedProductViewHolder(this, binding)
    }


    override fun onBindViewHolder(holder: ShippedProductViewHolder, position: Int) {
        // Throws ClassCastException if an element is not an UploadedProduct.
        val sProduct = mArrayShippedProdouct[position] as UploadedProduct
        val listener = itemListener
        val adapter = holder.adapter
        val context = adapter.context
        val binding = holder.binding
        // Status 0 is shipped, with a black icon and setVisible(false) on statusCard. Status 1 is
        // accepted, with its own tint and statusCard left alone. Status 2 is rejected, with a red
        // icon, a fixed message and statusCard hidden. Other codes change none of these views, so
        // a recycled holder keeps its earlier state.
        when (sProduct.status) {
            0 -> {
                binding.statusText.text = context.getString(R.string.product_shipped)
                binding.statusIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.black),
                    PorterDuff.Mode.SRC_IN
                )
                binding.statusCard.setVisible(false)
            }
            1 -> {
                binding.statusText.text = context.getString(R.string.recipe_accepted)
                binding.statusIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.fui_bgFacebook),
                    PorterDuff.Mode.SRC_IN
                )
            }
            2 -> {
                binding.statusText.text = context.getString(R.string.product_rejected)
                val message = context.getString(R.string.uploaded_product_rejected_message)
                binding.messageText.text = message
                binding.statusIcon.setColorFilter(
                    ContextCompat.getColor(context, R.color.red800),
                    PorterDuff.Mode.SRC_IN
                )
                binding.statusCard.setVisible(false)
            }
        }
        // Non-rejected rows show the product's messageResponse instead; a rejected row keeps the
        // fixed text set above.
        if (sProduct.status != 2) binding.messageText.text = sProduct.messageResponse

        Glide
            .with(context)
            .load(sProduct.packagePictureURL)
            .l()
            .L(ImageLoadListener(adapter, 1))
            .c()
            .into(binding.packageImage)
        // A missing upload date falls back to now, so the row shows today's day and month.
        val dateUpload = sProduct.uploadedDate ?: Date()
        val c = Calendar.getInstance()
        c.timeInMillis = dateUpload.time
        // Calendar.MONTH is zero-based, for example 0 for January, and is passed to getMonthName
        // as is.
        val month = AppUtils.getMonthName(c[Calendar.MONTH], context).toTitleCase()
        val day = c[Calendar.DAY_OF_MONTH]
        // US users see the month and then the day, other countries the day and then the month,
        // each with two spaces between.
        val date = when (adapter.user.country) {
            "US" -> "$month  $day"
            else -> "$day  $month"
        }
        binding.dateText.text = date
        // The click captures this row's product rather than its position, and rebinding replaces
        // the listener.
        binding.itemCard.setOnClickListener {
            listener.onShippedproductItemTapped(sProduct)
        }
    }
}
