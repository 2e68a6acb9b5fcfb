package app.databasetab

import androidx.fragment.app.Fragment
import android.content.Intent
import app.ui.actions2.ViewUtils

/** The premium screen (the paywall) opened from [fragment] for [source] (AddMultipleDaysAction's free user). */
fun ViewUtils.showPremiumScreen(fragment: Fragment, intent: Intent?, launch: ((Intent) -> Unit)?, source: String, mask: Int) =
    showPaywall(fragment, intent, launch, source, mask)
