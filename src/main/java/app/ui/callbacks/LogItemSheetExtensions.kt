package app.ui.callbacks

import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaLogItemsBottomSheet
import kotlinx.coroutines.flow.MutableStateFlow
import scanner.TextToFoodCameraFragment
import voice.VoiceFragment

/*
 * Members the log-items sheet's observer callbacks (LogItemBottomSheetCallback, LogItemCollector) read
 * on the sheet and on the main screen's view model under other names: extensions, each the plainest
 * form its name and use show.
 */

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
