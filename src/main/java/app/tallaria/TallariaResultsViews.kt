package app.tallaria

import android.view.View
import com.dalrivo.technologies.Draleto.R
import layout.CacheEntry

// Two views of the text-to-food results screen (layout tallaria_results_fragment_01df) that its
// hand-built binding (CacheEntry kind 8) does not keep; TallariaEventCollector shows and hides them.

/** The layout shown while the results are being processed (TallariaEventCollector kind 1). */
val CacheEntry.premiumLayout: View
    get() = frameRoot.requireViewById<View>(R.id.premiumLayout)

/** The dimmed background shown over the results for the premium notice (TallariaEventCollector kind 2). */
val CacheEntry.fondoOpacoPremium: View
    get() = frameRoot.requireViewById<View>(R.id.fondoOpacoPremium)
