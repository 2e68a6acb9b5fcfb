package app.pushnotification.sheet

import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity

/**
 * The main screen's observer of a shared-plan answer (kind 11, ViewAction kind 8): once the shared
 * plan opened from a link is loaded, the menu goes to the plan tab, as it does for other links
 * (navigateToHome; a reading: no file tells more).
 */
class SheetObserver(private val activity: MenuActivity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.navigateToHome()
    }
}
