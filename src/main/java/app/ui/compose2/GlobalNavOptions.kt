package app.ui.compose2

import androidx.navigation.NavOptions
import com.dalrivo.technologies.Draleto.R

/**
 * The navigation options the settings screens use for every screen they open: slide in from the
 * right, out to the left, and back the other way (as SettingsNavigationAction and ReportBugObserver
 * build them in place).
 */
fun globalNavOptions(): NavOptions =
    NavOptions.Builder()
        .setEnterAnim(R.anim.slide_in_right)
        .setExitAnim(R.anim.slide_out_left)
        .setPopEnterAnim(R.anim.slide_in_left)
        .setPopExitAnim(R.anim.slide_out_right)
        .build()
