/*
 * Dispatches results observed by BarcodeScanFragment by type: 0 shows snackbar messages, 2 turns
 * lists of scanned barcodes into a food lookup, 3 and 4 switch between scan and edit layouts, and
 * types outside 0 to 4 open the bottom sheet. The barcode path counts reads per code in
 * resultCache and starts a lookup once a code reaches maxItems reads. It sets isPaused so later
 * results are dropped until a failed lookup or other code clears the flag. The lookup's result
 * goes to LiveDataObserver2 together with the matching item.
 */
package app.animation2

import android.os.Bundle
import android.util.Log
import app.observers.LiveDataObserver2
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import app.sync.DraletoEventLogger
import app.ui.actions2.ViewUtils.logMessage
import app.ui.actions2.ViewUtils.observeLiveData
import app.ui.actions2.ViewUtils.showToast
import app.ui.actions2.ViewUtils.vibratePhone
import bottomsheets.GeassBottomSheet as BottomSheetFragment

class BarcodeResultHandler2(
    private val fragment: BarcodeScanFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        val thisRef = fragment
        when (type) {
            0 -> {
                (result as String?)?.let { message ->
                    println("showCusotomSnackBar")
                    showCustomSnackBar(thisRef, thisRef.binding!!.snackbarHost, message, 2131232784)
                    // Clearing the message afterwards keeps the same snackbar from showing again.
                    // A null message skips both steps.
                    thisRef.mPlanViewmodel.setSnackbarMessage(null)
                }
                return
            }
            1 -> {
                val user = result as User?
                user?.country
                return
            }
            2 -> {
                (result as List<BarcodeItem>).takeIf { barcodeItems ->
                    barcodeItems.isNotEmpty() && !thisRef.isPaused &&
                            thisRef.sharedPreferences.isBarcodeScannerEnabled() && !thisRef.isHidden &&
                            (!thisRef.foodViewModel.isCapturing || thisRef.isBarcodeModeActive()) &&
                            !thisRef.isPaused
                } ?: return

                for (item in result) {
                    val rawValue = item.barcode.rawValue
                    val barcodeValue = item.barcode
                    Log.d("URLLINKBARCODE", "values ${barcodeValue.format}")
                    val formatCode = barcodeValue.format
                    val countsMap = thisRef.resultCache
                    if (formatCode == 5) {
                        // Count how often this code was read; a lookup starts once it reaches maxItems
                        Log.d("URLLINKBARCODE", "rawValue $rawValue")
                        // The first read of a code creates its entry with count 1 and each later
                        // read adds one. For example, a code seen twice has count 2.
                        val currentCount = countsMap[rawValue]?.count
                        if (currentCount != null) {
                            countsMap[rawValue!!]!!.count = currentCount + 1
                        } else {
                            if (countsMap[rawValue!!] == null) {
                                countsMap[rawValue] = BarcodeCount()
                            }
                            countsMap[rawValue]?.count = 1
                        }
                        val count = countsMap[rawValue].toString()
                        val valids = countsMap[rawValue]?.wrongCount!!.toString()
                        val max = thisRef.maxItems
                        logMessage(thisRef, "$rawValue --> $count -- wrong -> $valids -- numero de validaciones -> $max", "Count")
                        println("isBarcodeSearchPaused ${thisRef.isPaused}")
                        // Once paused, this returns from invoke, so the remaining items in the
                        // list are not examined.
                        if (thisRef.isPaused)
                            return
                        // The threshold is checked on the current item's cached entry, and the
                        // lookup below uses the current item. With maxItems 3, the third read of a code
                        // triggers it.
                        for (countBarcode in countsMap.values) {
                            if (countBarcode === countsMap[rawValue] && max <= countBarcode.count) {
                                thisRef.isPaused = true
                                // The cache is cleared only when there is no torch support and the
                                // layout is not compact. Otherwise the counts survive the lookup.
                                if (!thisRef.isTorchSupported() && !thisRef.isCompactLayout()) {
                                    countsMap.clear()
                                }
                                thisRef.processCameraProvider?.unbindAll()
                                val pendingItems = thisRef.pendingItems
                                try {
                                    // A code that fails the GTIN check gets a check digit. When
                                    // that works, the correction is logged and the raw code is
                                    // added to pendingItems, so later reads skip this step. The
                                    // lookup below still uses the code as read.
                                    if (!pendingItems.contains(rawValue)) {
                                        if (!rawValue.isValidGtin()) {
                                            Log.d("URLLINKBARCODE", "NOT valid correctGtin $rawValue")
                                            val correctGtin = rawValue.appendCheckDigit()
                                            correctGtin?.let { code ->
                                                thisRef.draletoAnalyticManager.logBarcodeGtinCorrected(rawValue, code)
                                                pendingItems.add(rawValue)
                                            }
                                            Log.d("URLLINKBARCODE", "correcting GTIN $correctGtin")
                                        } else {
                                            Log.d("URLLINKBARCODE", "valid correctGtin $rawValue")
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                try {
                                    // If anything from the vibration to starting the lookup
                                    // throws, both handlers show a toast and reset isPaused, so
                                    // the next result can trigger a lookup again.
                                    vibratePhone(thisRef, thisRef.sharedPreferences.isScanFeedbackEnabled())
                                    println("vibratephone ${thisRef.isPaused}")
                                    println("viewLifecycleOwner ${thisRef.viewLifecycleOwner}")
                                    val liveData1 = thisRef.barcodeViewModel.getFoodByBarcode(barcodeValue.rawValue.toString(), false)
                                    observeLiveData(liveData1, thisRef.viewLifecycleOwner,
                                        LiveDataObserver2(this.fragment, item, 1)
                                    )
                                } catch (e: RuntimeException) {
                                    logMessage(thisRef, e.toString(), "exceptiopn")
                                    val genericError = thisRef.getString(2132019848)
                                    showToast(thisRef, genericError)
                                    e.printStackTrace()
                                    thisRef.isPaused = false
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    thisRef.isPaused = false
                                    DraletoEventLogger.getInstance().logException(e)
                                    showToast(thisRef, "Ha ocurrido un error")
                                }
                                // Only the current code's entry passes the identity check, so the
                                // loop stops after one lookup.
                                break
                            }
                        }
                    } else {
                        // A read of any other format counts as a miss for every other cached code,
                        // raising each one's wrongCount by one. The filtered map holds the same
                        // entry objects, so the change lands in resultCache.
                        val filteredMap = countsMap.filterKeys { it != rawValue } as HashMap<String, BarcodeCount>
                        for (value in filteredMap.values) {
                            value.wrongCount = value.wrongCount + 1
                        }
                    }
                }
                return
            }
            3 -> {
                thisRef.barcodeViewModel.setLoading(false)
                thisRef.draletoAnalyticManager.logGeassTapSwitch("geass", thisRef.searchViewModel.fragmentSource, thisRef.mUserViewModel!!.isPremium)
                thisRef.showScanModeLayout()
                return
            }
            4 -> {
                thisRef.barcodeViewModel.setLoading(true)
                thisRef.draletoAnalyticManager.logGeassTapSwitch("barcode", thisRef.searchViewModel.fragmentSource, thisRef.mUserViewModel!!.isPremium)
                thisRef.showEditModeLayout()
                return
            }
        }


        // Only types outside 0 to 4 reach this point. They log the info tap and open the bottom
        // sheet with empty arguments.
        val premium = thisRef.mUserViewModel!!.isPremium
        thisRef.draletoAnalyticManager.setGeassTapInfo( thisRef.searchViewModel.fragmentSource, premium)
        BottomSheetFragment().apply {
            arguments = Bundle()
        }.show(thisRef.parentFragmentManager, "")
        return



    }
}
