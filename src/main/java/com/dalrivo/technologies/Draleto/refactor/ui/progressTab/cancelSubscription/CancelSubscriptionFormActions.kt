package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.ui.actions2.showMessage
import com.dalrivo.technologies.Draleto.R

/** PayPal's page where a user stops the automatic payments (renewals) of a merchant. */
const val PAYPAL_AUTOMATIC_PAYMENTS_URL = "https://www.paypal.com/myaccount/autopay/"

/**
 * The way out of the cancellation form for a subscription paid through PayPal: the renewal is
 * not managed by the store, so the user is sent to PayPal's automatic-payments page to stop it
 * there. Nothing changes in the app's subscription state: the store (or the backend) reports the
 * end of the subscription when it comes. Without a browser the user gets a message instead.
 */
fun CancelSubscriptionFormFragment.cancelAutomaticPaypalRenewal() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PAYPAL_AUTOMATIC_PAYMENTS_URL)))
    } catch (e: ActivityNotFoundException) {
        showMessage(getString(R.string.there_is_no_browser_app_to_open_this_link))
    }
}
