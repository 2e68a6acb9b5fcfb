/*
 * Runs the exclusive offer step of the cancellation flow and handles the billing result of
 * accepting it. onCreateView inflates the binding. onViewCreated then starts offer and
 * subscription loading and registers the fragment as the billing listener. It also renders
 * ExclusiveOfferContent with a reference to onPurchasesUpdated. offerViewModel is scoped to this
 * fragment, while purchaseViewModel is shared with the activity. onPurchasesUpdated branches on
 * the response code: success saves a flag, records product ids and restarts MenuActivity;
 * already-owned or cancelled only clear loading; any other code shows an error dialog.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription

import account.AccountViewModel
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import binding.ExclusiveOfferBinding
import cancelform.OfferDialogClickListener
import cancelform.OwnerFragmentState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.mlkit_common.a_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import app.paywall2.PaywallViewModel
import app.prefs.saveBooleanPref
import utils.isFragmentReady
import app.ui.actions2.setLoading
import app.ui.actions2.showToast
import app.sync.b

class ExclusiveOfferFragment : OwnerFragmentState(),PurchasesUpdatedListener {
    /**
     * Set in onCreateView and read with !!, so any use before onCreateView throws.
     */
    private var binding: ExclusiveOfferBinding? = null
    private val offerViewModel: AccountViewModel by viewModels()
    /**
     * Activity-scoped, so the listener set on it and the billing result stored in it are shared
     * with the hosting activity.
     */
    private val purchaseViewModel: PaywallViewModel by activityViewModels()


    override fun setupObservers() {

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ExclusiveOfferBinding.inflate(LayoutInflater.from(requireContext()))
        // The non-null root is returned; onViewCreated depends on binding having been set here.
        return binding!!.root
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        offerViewModel.getOffers()
        purchaseViewModel.fetchSubscription()
        purchaseViewModel.loadSubscription()
        // Passes this fragment, which implements PurchasesUpdatedListener, so billing results can
        // reach onPurchasesUpdated.
        purchaseViewModel.setPurchaseListener(this)
        binding!!.composeView.setContent {
            // The composable receives the same handler and view model, so purchases started from
            // the UI end in onPurchasesUpdated.
            ExclusiveOfferContent(this::onPurchasesUpdated,purchaseViewModel)
        }
    }



    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Everything below uses requireContext and getString, which need an attached fragment, so
        // the handler does nothing unless this check holds.
        if(isFragmentReady(this)){
            // Loading is turned on before branching; each failure branch turns it off, while
            // success leaves it on as the activity is replaced.
            offerViewModel.setIsLoading(true)
            // Success needs both OK and a non-null list; OK with null purchases matches neither
            // later code and falls to the error dialog.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                if (isFragmentReady(this)) {
                    val preferences = mSharedPreferences
                    saveBooleanPref(preferences.preferences,"HAS_PURCHASE_CANCEL_OFFER",true)
                    for (purchase in purchases) {
                        // Only the first product id of each purchase is saved, so a purchase with
                        // products a and b records just a.
                        purchaseViewModel.saveProductIdToTransactions(purchase.products.first().toString())
                    }
                    FirebaseAnalytics.getInstance(requireContext()).b(Bundle(), "changeSuscription")
                    showToast(getString(R.string.payWallPlanNotification))
                    val intentToStartIndexActivity = Intent(requireContext(), MenuActivity::class.java)
                    // NEW_TASK plus CLEAR_TASK drops the existing back stack, so back cannot
                    // return to the cancellation screens.
                    intentToStartIndexActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intentToStartIndexActivity)
                }
            } else if(billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED){
                // Already owned and user cancelled are both treated as non-errors: loading is
                // cleared and no dialog appears.
                offerViewModel.setIsLoading(false)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                offerViewModel.setIsLoading(false)
            } else {

                // Any other code, or OK with null purchases, refreshes the subscription, clears
                // both loading states and shows the contact dialog.
                purchaseViewModel.refreshSubscription()
                setLoading(false)
                offerViewModel.setIsLoading(false)
                val dialog = Dialog(requireContext())
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_cancel_subscription)
                dialog.window?.also { window ->
                    a_2.o(0, window)
                }
                dialog.show()

                // The !! lookups assume dialog_cancel_subscription contains all four ids; a
                // missing one throws.
                val accept = dialog.findViewById<Button>(R.id.btnAccept)!!
                val message = dialog.findViewById<TextView>(R.id.description)!!
                val title = dialog.findViewById<TextView>(R.id.title)!!
                val contact = dialog.findViewById<TextView>(R.id.contact)!!
                title.text = getString(R.string.popup_cancel_subs_contact_title)
                contact.text = getString(R.string.popup_cancel_subscription_contact)

                accept.setOnClickListener {
                    dialog.dismiss()
                }

                message.setOnClickListener(OfferDialogClickListener(this, 0))
                // The failing result is stored on the shared view model after the dialog is set
                // up.
                purchaseViewModel.setBillingResult(billingResult)

            }

        }

    }

}
