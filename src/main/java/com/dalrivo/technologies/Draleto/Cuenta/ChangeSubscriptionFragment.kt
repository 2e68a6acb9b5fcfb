package com.dalrivo.technologies.Draleto.Cuenta

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.observers.ActionDispatcher
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient

/**
 * The change of the user's plan: one button per store product the activity's PaywallViewModel holds
 * ([billingViewModel]); picking one hands it to ActionDispatcher kind 20, which keeps it
 * ([selectedProduct]) and starts the change. Only that dispatcher branch names the screen, and no
 * file tells more of its content, so its view is built in code.
 */
class ChangeSubscriptionFragment : Fragment() {

    /** The product the user picked, null until one is. */
    var selectedProduct: ProductBillingClient? = null

    val billingViewModel: Lazy<PaywallViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        billingViewModel.value.productsLiveData.observe(viewLifecycleOwner) { products ->
            list.removeAllViews()
            products.orEmpty().forEach { product ->
                list.addView(Button(list.context).apply {
                    text = "${product.productDetails?.name ?: product.storeID} ${product.price}"
                    setOnClickListener { ActionDispatcher(this@ChangeSubscriptionFragment, 20).invoke(product) }
                })
            }
        }
        return list
    }
}
