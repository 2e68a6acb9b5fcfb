package app.ui.actions2

import android.content.Intent
import androidx.fragment.app.Fragment

/** Opens [intent] (the paywall) from the fragment through [launch] (its result launcher), telling it where it was opened from ([source]). */
fun Fragment.launchActivity(intent: Intent, launch: (Intent) -> Unit, source: String) {
    intent.putExtra("PAYWALL_COMES_FROM", source)
    launch(intent)
}
