package app.ui.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.locale.SearchSource
import app.tallaria.TallariaViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.LogItemBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.RecipeTallaria
import app.ui.actions2.ViewUtils
import databinding.LogItemBottomSheetBinding
import input.SenkuInputMode
import log.LogViewModel
import scanner.RecorderViewModel
import java.util.WeakHashMap

/*
 * Members the log-items sheet's collector (LogItemCollector) reads on the sheet and on view models whose
 * files belong to other parts: extensions, each the plainest form its name and use show. The events are
 * plain live data the collector clears (sets to null) once handled; a value with no home on its class is
 * kept per instance here, with a neutral default, for as long as the instance lives.
 */

private class LogCollectorEvents {
    val forceDismiss = MutableLiveData<Boolean?>()
    val dismissed = MutableLiveData<Boolean?>()
    val tallariaEvent = MutableLiveData<Boolean?>()
    val logItemEvent = MutableLiveData<Boolean?>()
    val tabEvent = MutableLiveData<SearchSource?>()
    val dialogEvent = MutableLiveData<Int?>()
    val visibilityEvent = MutableLiveData<Boolean?>()
}

private class TallariaCollectorEvents {
    val flag = MutableLiveData<Boolean?>()
    val enabledFlag = MutableLiveData<Boolean?>()
    val flagChanged = MutableLiveData<Boolean?>()
    val flowChanged = MutableLiveData<Fragment?>()
    val flagCommit = MutableLiveData<SenkuInputMode?>()
    val pendingFlag = MutableLiveData<SenkuInputMode?>()
    val errorEvent = MutableLiveData<List<RecipeTallaria>?>()
}

private val logCollectorEvents = WeakHashMap<LogViewModel, LogCollectorEvents>()
private val tallariaCollectorEvents = WeakHashMap<TallariaViewModel, TallariaCollectorEvents>()
private val recorderFlags = WeakHashMap<RecorderViewModel, MutableLiveData<BooleanArray>>()
private val tallariaModes = WeakHashMap<LogItemBottomSheet, Boolean>()
private val tallariaSeparators = WeakHashMap<LogItemBottomSheetBinding, View>()

private val LogViewModel.collectorEvents: LogCollectorEvents
    get() = synchronized(logCollectorEvents) { logCollectorEvents.getOrPut(this) { LogCollectorEvents() } }

private val TallariaViewModel.collectorEvents: TallariaCollectorEvents
    get() = synchronized(tallariaCollectorEvents) { tallariaCollectorEvents.getOrPut(this) { TallariaCollectorEvents() } }

// ---- LogViewModel ----

/** Asks the sheet to close when it was opened from Tallaria's add button or to share a template. */
val LogViewModel.forceDismiss: MutableLiveData<Boolean?> get() = collectorEvents.forceDismiss

fun LogViewModel.setForceDismiss(force: Boolean) {
    forceDismiss.value = force
}

/** Whether the sheet was dismissed by that request; set back to false once it has closed. */
val LogViewModel.dismissed: MutableLiveData<Boolean?> get() = collectorEvents.dismissed

fun LogViewModel.setDismissed(dismissed: Boolean) {
    this.dismissed.value = dismissed
}

/** Tallaria was switched on: the sheet shows its Tallaria section. Null once handled. */
val LogViewModel.tallariaEvent: MutableLiveData<Boolean?> get() = collectorEvents.tallariaEvent

/** A log ended: true asks the sheet to clear its selection state. Null once handled. */
val LogViewModel.logItemEvent: MutableLiveData<Boolean?> get() = collectorEvents.logItemEvent

/** A tab asks the sheet to switch to the tab of a source (the database search). Null once handled. */
val LogViewModel.tabEvent: MutableLiveData<SearchSource?> get() = collectorEvents.tabEvent

fun LogViewModel.clearTabEvent(event: SearchSource?) {
    tabEvent.value = event
}

/** A resource the sheet applies as its effect ([LogItemBottomSheet.changeEffect]). Null once handled. */
val LogViewModel.dialogEvent: MutableLiveData<Int?> get() = collectorEvents.dialogEvent

/** Whether the sheet's voice button shows. */
val LogViewModel.visibilityEvent: MutableLiveData<Boolean?> get() = collectorEvents.visibilityEvent

fun LogViewModel.clearVisibility(visible: Boolean?) {
    visibilityEvent.value = visible
}

// ---- TallariaViewModel ----

/** Whether the Tallaria toggle shows; false when a tab other than Tallaria's results takes over. */
val TallariaViewModel.flag: MutableLiveData<Boolean?> get() = collectorEvents.flag

fun TallariaViewModel.setFlag(value: Boolean?) {
    flag.value = value
}

/** Whether the Tallaria toggle is enabled. Null once handled. */
val TallariaViewModel.enabledFlag: MutableLiveData<Boolean?> get() = collectorEvents.enabledFlag

fun TallariaViewModel.setEnabledFlag(value: Boolean?) {
    enabledFlag.value = value
}

/** Asks the sheet to take off the fragment it shows. Null once handled. */
val TallariaViewModel.flagChanged: MutableLiveData<Boolean?> get() = collectorEvents.flagChanged

/** A fragment the sheet is to show in its content. Null once handled. */
val TallariaViewModel.flowChanged: MutableLiveData<Fragment?> get() = collectorEvents.flowChanged

/** The input mode (text or voice) whose tab the sheet is to open. Null once handled. */
val TallariaViewModel.flagCommit: MutableLiveData<SenkuInputMode?> get() = collectorEvents.flagCommit

/** An input mode waiting to be opened; null once [flagCommit] is handled. */
val TallariaViewModel.pendingFlag: MutableLiveData<SenkuInputMode?> get() = collectorEvents.pendingFlag

fun TallariaViewModel.setPendingFlag(value: SenkuInputMode?) {
    pendingFlag.value = value
}

/** The items Tallaria created; the sheet announces the first. Null once handled. */
val TallariaViewModel.errorEvent: MutableLiveData<List<RecipeTallaria>?> get() = collectorEvents.errorEvent

// ---- RecorderViewModel ----

/** The scanner's three flags, as last set by [updateFlags]; all false until then. */
val RecorderViewModel.flags: MutableLiveData<BooleanArray>
    get() = synchronized(recorderFlags) { recorderFlags.getOrPut(this) { MutableLiveData(BooleanArray(3)) } }

fun RecorderViewModel.updateFlags(first: Boolean, second: Boolean, third: Boolean) {
    flags.value = booleanArrayOf(first, second, third)
}

// ---- LogItemBottomSheet ----

/** Whether the sheet shows Tallaria's results (set by the collector); false until then. */
var LogItemBottomSheet.isTallariaMode: Boolean
    get() = synchronized(tallariaModes) { tallariaModes[this] ?: false }
    set(value) {
        synchronized(tallariaModes) { tallariaModes[this] = value }
    }

/** Tallaria's section shows once Tallaria is switched on. */
fun LogItemBottomSheet.shouldShowTallariaSection(): Boolean = true

/** The fragment shown was removed: the sheet holds none. */
fun LogItemBottomSheet.detachCurrentFragment() {
    currentFragment = null
}

/** Applies a drawable resource as the sheet's background ([LogItemBottomSheet.setRootBackground]). */
fun LogItemBottomSheet.changeEffect(resourceId: Int) {
    setRootBackground(resourceId)
}

// ---- LogItemBottomSheetBinding ----

/**
 * The line over the tab bar that shows while the tab's content can scroll. The sheet's layout has no
 * such view, so a hairline (1 dp, the 12% black of a divider) is added to the root above the tab bar on
 * first use, hidden until shown.
 */
val LogItemBottomSheetBinding.viewSeperatorTallaria: View
    get() = synchronized(tallariaSeparators) {
        tallariaSeparators.getOrPut(this) {
            View(root.context).apply {
                id = View.generateViewId()
                visibility = View.GONE
                setBackgroundColor(0x1F000000)
                layoutParams = ConstraintLayout.LayoutParams(0, ViewUtils.dpToPx(1)).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = tabBar.id
                }
                root.addView(this)
            }
        }
    }
