package app.ui.callbacks

import app.database.DatabaseViewModel
import app.pushnotification.sheet.HomeViewModel
import app.tallaria.TallariaViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow
import scanner.TextToFoodCameraFragment
import voice.VoiceFragment
import java.util.WeakHashMap

/*
 * Members the log-items sheet's observer callbacks (LogItemBottomSheetCallback, LogItemCollector) read
 * on the sheet and on view models whose files belong to other parts: extensions, each the plainest
 * form its name and use show. A value with no home on its view model is kept per instance here, with a
 * neutral default, for as long as the view model lives.
 */

private val clickTriggers = WeakHashMap<TallariaViewModel, MutableStateFlow<Boolean>>()
private val progressValues = WeakHashMap<DatabaseViewModel, MutableStateFlow<Double?>>()

/** A click on the Tallaria entry asks the Tallaria screen to act (true); false until the first click. */
val TallariaViewModel.clickTrigger: MutableStateFlow<Boolean>
    get() = synchronized(clickTriggers) { clickTriggers.getOrPut(this) { MutableStateFlow(false) } }

/** The navigator's progress handed to the database tab (null until one is posted). */
val DatabaseViewModel.progressValue: MutableStateFlow<Double?>
    get() = synchronized(progressValues) { progressValues.getOrPut(this) { MutableStateFlow(null) } }

/** The menu's events, under the name the log sheet observes them by. */
val HomeViewModel.menuEvents
    get() = menuEventsLiveData

/** The navigator's progress on the main screen's shared view model. */
val HomeViewModel.navigatorValue: MutableStateFlow<Double>
    get() = progressFlow

/** The scanner tab's fragment: the sheet's child fragment under the scanner tag, if it was added. */
val LogItemBottomSheet.scannerFragment: TextToFoodCameraFragment?
    get() = childFragmentManager.findFragmentByTag("SCANNER_FRAGMENT_TAG") as? TextToFoodCameraFragment

/** The Tallaria (log foods) tab's fragment: the sheet's child fragment under the Tallaria tag, if added. */
val LogItemBottomSheet.tallariaLogItemsFragment: TallariaLogItemsBottomSheet?
    get() = childFragmentManager.findFragmentByTag("TALLARIA_FRAGMENT_TAG") as? TallariaLogItemsBottomSheet

/** The sheet is in the voice flow: the voice tab's fragment is the one shown. */
val LogItemBottomSheet.isVoiceMode: Boolean
    get() = currentFragment is VoiceFragment
