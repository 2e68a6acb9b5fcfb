package app.uploads.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.UploadedProduct

/** Who hears of a tap on a product the user sent in: it loads that product's information. */
interface ShippedProductItemListener {
    fun loadProductInfo(product: UploadedProduct)

    /** A tap on the product's row. */
    fun onShippedproductItemTapped(product: UploadedProduct) = loadProductInfo(product)
}

/**
 * Binding of layout/item_shipped_product.xml, a product the user sent in: the card, the package
 * photo, the date, the review's status (icon, text, and the card holding the review's message) and
 * the message.
 */
class ShippedProductBinding(
    private val rootView: View,
    val itemCard: CardView,
    val packageImage: ImageView,
    val dateText: TextView,
    val statusIcon: ImageView,
    val statusText: TextView,
    val statusCard: View,
    val messageText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShippedProductBinding {
            val root = inflater.inflate(R.layout.item_shipped_product, parent, false)
            if (attachToParent) parent?.addView(root)
            return ShippedProductBinding(
                root,
                root.findViewById<CardView>(R.id.shippedProductCard)!!,
                root.findViewById<ImageView>(R.id.shippedProductImage)!!,
                root.findViewById<TextView>(R.id.shippedProductDate)!!,
                root.findViewById<ImageView>(R.id.shippedProductStatusIcon)!!,
                root.findViewById<TextView>(R.id.shippedProductStatus)!!,
                root.findViewById<View>(R.id.shippedProductMessageCard)!!,
                root.findViewById<TextView>(R.id.shippedProductMessage)!!,
            )
        }
    }
}

/** One product the user sent in, in the list of ShippedProductsAdapter. */
class ShippedProductViewHolder(val adapter: ShippedProductsAdapter, val binding: ShippedProductBinding) :
    RecyclerView.ViewHolder(binding.root)
