/*
 * Handles three kinds of observed result for the barcode fragment, chosen by kind: 0 shows a
 * snackbar message and clears the plan, 1 takes a User, and any other kind runs the
 * scan-confirmation counter. For that counter, each batch of scan results updates the fragment's
 * resultCache, keyed by raw value: a code of value type 5 or 7 gains a count, and a code of any
 * other type adds a miss to every other entry. When the current code's count reaches
 * requestCodeLimit, scanning pauses, the camera is unbound, the phone vibrates and a product
 * search starts, with its LiveData observed on the view lifecycle. Every branch returns Unit.
 */
package app.animation2

import androidx.camera.view.PreviewView
import app.common.AppUtils
import app.compose.util.observeLiveData
import app.observers.LiveDataObserver2
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.cameraBarcode.BarcodeFragment

class BarcodeResultHandler<T>(
    private val fragment: BarcodeFragment,
    private val kind: Int,
) : (T?) -> Any {

    override fun invoke(value: T?): Any {
        return when (kind) {
            0 -> {
                // A null message skips both the snackbar and the plan clearing.
                val title = value as String?
                fragment.also { frag ->
                    title?.let { message ->
                        println("showCusotomSnackBar")
                        // viewBinding!! throws if the view binding is already gone, so this path
                        // expects a live view.
                        frag.showSnackBar(
                            anchorView = frag.viewBinding!!.previewView as PreviewView,
                            message = message,
                        )
                        frag.mPlanViewmodel.clearPlan(null);
                    }
                }
                Unit
            }

            1 -> {
                val loadedUser = value as User?
                if (loadedUser != null) {
                    loadedUser.country
                }
                Unit
            }

            else -> {
                // The cast is non-null, so a null value fails here before any counting.
                val cachedResults = value as List<BarcodeScanResult>
                // Nothing is counted while search is paused, so batches that arrive after a
                // trigger are dropped until something clears the flag.
                fragment.also { frag ->
                    if (cachedResults.isNotEmpty() && !frag.isBarcodeSearchPaused) {
                        for (result in cachedResults) {
                            val resultRaw = result.source.rawValue();
                            val resultValueType = result.source
                            ViewUtils.logDebug(
                                frag,
                                resultValueType.valueType().toString(),
                                "valueType"
                            )
                            val type = result.source.valueType()
                            val map = frag.resultCache
                            when (type) {
                                5,7 -> {
                                    val resultDataBeforeAdded = map[resultRaw]
                                    // Asserts the raw value, so a code without one throws here
                                    // instead of being stored under a null key.
                                    resultRaw!!
                                    // For an existing entry the count rises by one, but only if
                                    // its count is already non-null. A new entry gets a fresh
                                    // ScanCounter that starts at count 1. For example, a code seen
                                    // in two frames holds count 2.
                                    if (resultDataBeforeAdded != null) {
                                        val count = resultDataBeforeAdded!!.count
                                        if (count != null) {
                                            map[resultRaw]!!.count = count + 1
                                        }
                                    } else {
                                        if (map[resultRaw] == null) {
                                            map[resultRaw] = ScanCounter()
                                        }
                                        map[resultRaw]?.count = 1
                                    }
                                    val resultDataAfterAdded = map[resultRaw]
                                    // misses!! requires every entry to carry a non-null miss
                                    // count, including one that was just created.
                                    val resultDataAfterAddedWrongs = map[resultRaw]?.misses!!
                                    val messageFormatted = "$resultRaw --> ${resultDataAfterAdded.toString()} -- wrong -> ${resultDataAfterAddedWrongs.toString()} -- numero de validaciones -> ${frag.requestCodeLimit}"
                                    ViewUtils.logDebug(frag, messageFormatted, "Count")
                                    val message1 =
                                        AppUtils.formatBoolean(
                                            "isBarcodeSearchPaused ",
                                            frag.isBarcodeSearchPaused
                                        )
                                    println(message1)
                                    // This breaks the result loop, not the when, so a later type 5
                                    // or 7 result in the same batch is still counted before this
                                    // check stops the loop.
                                    if (frag.isBarcodeSearchPaused) {
                                        break
                                    }
                                    // Only the current code's entry is checked against the limit,
                                    // and the search below uses the current result. With
                                    // requestCodeLimit 3, a code seen in three frames triggers it.
                                    for (scanData in map.values) {

                                        // Every path below ends in break, so the loop over
                                        // map.values never advances after map.clear() empties the
                                        // map it is iterating.
                                        if (scanData === resultDataAfterAdded && frag.requestCodeLimit <= scanData.count!!) {
                                            frag.isBarcodeSearchPaused = true
                                            if (!frag.isFromPlannerValue() && !frag.isFromLogItemValue()) {
                                                map.clear()
                                            }
                                            // Camera use cases are unbound before the search, so
                                            // no further frames arrive while the result is looked
                                            // up.
                                            frag.processCameraProvider.unbindAll()
                                            try {
                                                try {
                                                    ViewUtils.vibratePhone(
                                                        frag,
                                                        frag.sharedPreferences.vibrate()
                                                    )
                                                    println("vibratephone ${frag.isBarcodeSearchPaused}")
                                                    println("viewLifecycleOwner ${frag.viewLifecycleOwner}")
                                                    // Searches by the raw value and the fragment's
                                                    // searchByCountry setting; LiveDataObserver2
                                                    // receives the triggering result with type 2.
                                                    frag.barcodeViewModel.search(
                                                        resultValueType.rawValue().toString(),
                                                        frag.searchByCountry
                                                    ).observeLiveData(
                                                        frag.viewLifecycleOwner,
                                                        LiveDataObserver2(
                                                            view = frag,
                                                            value = result,
                                                            type = 2
                                                        )
                                                    )
                                                    break
                                                } catch (e: RuntimeException) {
                                                    // A runtime failure is reported as camera
                                                    // unavailable and clears the pause flag, so later
                                                    // batches are counted again.
                                                    ViewUtils.logDebug(
                                                        frag,
                                                        e.toString(),
                                                        "exceptiopn"
                                                    )
                                                    val cameraNotAvailable =
                                                        frag.getString(R.string.camera_not_available)
                                                    frag.showToasty(
                                                        message = cameraNotAvailable,
                                                    )
                                                    e.printStackTrace()
                                                    frag.isBarcodeSearchPaused = false
                                                    break
                                                } catch (e: Exception) {
                                                    // Any other exception also clears the pause flag and
                                                    // shows a generic error toast.
                                                    e.printStackTrace()
                                                    frag.isBarcodeSearchPaused = false
                                                    frag.showToasty(
                                                        message = "Ha ocurrido un error",
                                                    )
                                                    break
                                                }
                                            } catch (e: Throwable) {
                                                // Throwables that are not Exceptions only end the
                                                // loop, and the pause flag stays set.
                                                break
                                            }
                                        }


                                    }
                                }

                                else -> {
                                    // filterKeys copies the map but shares its ScanCounter
                                    // objects, so adding misses here changes the cache entries.
                                    // For example, with A and B cached, a result of another type
                                    // with raw value A adds one miss to B only, and no entry is
                                    // created.
                                    val updatedCache = map.filterKeys { it != resultRaw }
                                    updatedCache.forEach { (_, v2) ->
                                        v2.misses = v2.misses!! + 1;
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
