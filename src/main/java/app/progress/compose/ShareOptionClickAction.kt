/*
 * Runs one share option, chosen by kind, on the progress photo comparison. Kinds 0 to 3 set
 * loading through onCompleted(true), then start a coroutine on Dispatchers.IO that reports an
 * event name through onResult, waits 500 ms and captures the window area behind view. They then
 * save that capture as an image, clear loading with onCompleted(false) and use the result. Kind 0
 * shows a saved snackbar, 1 opens a share chooser, 2 sends to WhatsApp and 3 hands the image to
 * the Instagram helper. Kind 4 and every other kind hand the coroutine body to
 * shareToInstagramCoroutine and shareScreenshotCoroutine.
 */
package app.progress.compose

import app.calendar.week.ProgressActions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.calendar.WeightScreenCallbacks
import com.google.android.material.snackbar.Snackbar
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import share.ShareHelper
import app.ui.helpers2.AppUiHelpers
import app.ui.actions2.ViewUtils

/**
 * Kinds 0 to 4 each have their own branch, and any other value takes the else branch. That
 * includes the 5 that the secondary constructor sets.
 */
class ShareOptionClickAction(val onCompleted: WeightScreenCallbacks, val scope: CoroutineScope, val onResult: ProgressActions, val context: Context, val view: View, val kind: Int) : () -> Unit {

    // Variant for the "more" option, which reports the event before sharing
    constructor(onResult: ProgressActions, onCompleted: WeightScreenCallbacks, scope: CoroutineScope, context: Context, view: View) : this(onCompleted, scope, onResult, context, view, 5)

    /**
     * Returns as soon as the coroutine is launched, so the capture, the save and any snackbar or
     * activity start happen later.
     */
    override fun invoke() {
        val coroutineScope = scope
        when (kind) {
            0 -> {
                val ctx = context
                // Loading is set before the launch, and each early return and the normal end of
                // this coroutine set it back to false.
                onCompleted.invoke(true)
                coroutineScope.launch(Dispatchers.IO) {
                    onResult.invoke("saveImage")
                    // The capture happens at least 500 ms after the event is reported.
                    delay(500L)
                    // Without a component activity or window, nothing is captured: loading is
                    // cleared and the coroutine stops.
                    val findComponentActivity = AppUiHelpers.findComponentActivity(ctx) ?: run { onCompleted.invoke(false); return@launch }
                    val window = findComponentActivity.window ?: run { onCompleted.invoke(false); return@launch }
                    // The URI that saveBitmap returns is ignored here, so the success snackbar is
                    // shown whatever the save returns.
                    ViewUtils.saveBitmap(
                        ctx,
                        PhotoCompareComposables.captureWindowArea(
                            view,
                            window
                        )
                    )
                    onCompleted.invoke(false)
                    val string2 = ctx.getString(R.string.image_saved_successfully)
                    val dr_done =
                        R.drawable.ic_done
                    val onUndo: () -> Unit = {}
                    val marginBottom = 70
                    // Inflated with no parent, so the custom view is attached only when it is
                    // added to the snackbar layout below.
                    val view2 = LayoutInflater.from(ctx).inflate(
                        R.layout.custom_snackbar,
                        null as ViewGroup?
                    )
                    // The text is empty and -1 is Snackbar.LENGTH_SHORT. The message comes from
                    // the custom layout instead.
                    val snackbar = Snackbar.make(
                        view,
                        "",
                        -1
                    )
                    val snackbarLayout = snackbar.view as ViewGroup
                    // The default snackbar view is disabled, its background removed, its margins
                    // zeroed and its children cleared, so only the inflated layout is shown.
                    snackbarLayout.setEnabled(false)
                    snackbarLayout.setElevation(100.0f)
                    snackbarLayout.setBackground(null)
                    val params = snackbarLayout.getLayoutParams() as MarginLayoutParams
                    params.setMargins(0, 0, 0, 0)
                    snackbarLayout.setLayoutParams(params)
                    snackbarLayout.removeAllViews()
                    snackbarLayout.addView(view2)
                    // requireViewById throws if the id is missing. tvUndo uses findViewById
                    // instead, so it may be absent and is checked before use.
                    val tv = view2.requireViewById<TextView>(R.id.tvMessage)
                    val tvUndo =
                        view2.findViewById<TextView>(R.id.tvUndo)
                    val clUndo = view2.requireViewById<ConstraintLayout>(R.id.root)
                    tv.setText(string2)
                    view2.requireViewById<ImageView>(R.id.ivDone).setImageDrawable(
                        ContextCompat.getDrawable(
                            ctx,
                            dr_done
                        )
                    )
                    if (tvUndo != null) {
                        // 8 is View.GONE, so the undo text is hidden. Its listener still runs the
                        // empty onUndo and dismisses the snackbar.
                        tvUndo.setVisibility(8)
                        tvUndo.setOnClickListener(
                            UndoSnackbarClickListener(
                                onUndo, snackbar, 0
                            )
                        )
                    }
                    // Both the snackbar layout's params and the custom root's params get a bottom
                    // margin of 70 dp, converted to pixels by dpToPx.
                    params.setMargins(0, 0, 0, ViewUtils.dpToPx(marginBottom))
                    val rootParams =
                        clUndo.getLayoutParams() as FrameLayout.LayoutParams
                    // The cast requires the root's layout params to be FrameLayout.LayoutParams,
                    // or it throws.
                    rootParams.bottomMargin = ViewUtils.dpToPx(marginBottom)
                    clUndo.setLayoutParams(rootParams)
                    snackbar.show()
                }
            }

            1 -> {
                val ctx = context
                onCompleted.invoke(true)
                coroutineScope.launch(Dispatchers.IO) {
                    onResult.invoke("message")
                    delay(500)
                    val findComponentActivity = AppUiHelpers.findComponentActivity(ctx) ?: run { onCompleted.invoke(false); return@launch }
                    val window = findComponentActivity.window ?: run { onCompleted.invoke(false); return@launch }
                    val uri = ViewUtils.saveBitmap(
                        ctx,
                        PhotoCompareComposables.captureWindowArea(view, window)
                    )
                    onCompleted.invoke(false)
                    // A null URI means nothing was saved, so the share stops after loading has
                    // already been cleared.
                    if (uri == null) return@launch
                    val string = ctx.getString(R.string.share_journey)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("image/png")
                    intent.putExtra(
                        Intent.EXTRA_STREAM,
                        uri!!
                    )
                    intent.putExtra(Intent.EXTRA_TEXT, "")
                    // 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                    // the image stream.
                    intent.addFlags(1)
                    // The chooser is titled with the share_journey string and lists every app that
                    // accepts an image/png send.
                    ctx.startActivity(
                        Intent.createChooser(
                            intent,
                            string
                        )
                    )
                }
            }

            2 -> {
                val ctx = context
                onCompleted.invoke(true)
                coroutineScope.launch(Dispatchers.IO) {
                    onResult.invoke("whatsapp")
                    delay(500)
                    val activity = AppUiHelpers.findComponentActivity(ctx) ?: run { onCompleted.invoke(false); return@launch }
                    val window = activity.window ?: run { onCompleted.invoke(false); return@launch }
                    val bitmap = PhotoCompareComposables.captureWindowArea(view, window)
                    // In this branch, a failed save stops the share after loading is cleared.
                    val uri = ViewUtils.saveBitmap(ctx, bitmap)
                    onCompleted.invoke(false)
                    if (uri == null) return@launch
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("image/png")
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    Log.e("shareToWhatsApp", "shareToWhatsApp text ")
                    val text = ""
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    // Limits the intent to the WhatsApp package, so if it is not installed,
                    // startActivity throws ActivityNotFoundException and the first catch handles
                    // it.
                    intent.setPackage("com.whatsapp")
                    val applicationContext = activity.applicationContext
                    try {
                        // Mode 1 grants read access on the URI to that package directly, and the
                        // flag adds the same grant on the intent.
                        applicationContext.grantUriPermission("com.whatsapp", uri, 1)
                        intent.addFlags(1)
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        val string = applicationContext.getString(R.string.whatsapp_not_installed)
                        ViewUtils.showIconSnackbar(
                            activity,
                            view,
                            string,
                            R.drawable.ic_error
                        )
                        Log.e("shareToWhatsApp", "WhatsApp not installed", e)
                    } catch (e: SecurityException) {
                        val string = applicationContext.getString(R.string.error_occurred)
                        ViewUtils.showIconSnackbar(
                            activity,
                            view,
                            string,
                            R.drawable.ic_error
                        )
                        Log.e("shareToWhatsApp", "Permission error sharing URI: $uri", e)
                    } catch (e: Exception) {
                        val string = applicationContext.getString(R.string.error_occurred)
                        ViewUtils.showIconSnackbar(
                            activity,
                            view,
                            string,
                            R.drawable.ic_error
                        )
                        Log.e("shareToWhatsApp", "Failed to share to WhatsApp", e)
                    }
                }
            }

            3 -> {
                val ctx = context
                onCompleted.invoke(true)
                coroutineScope.launch(Dispatchers.IO) {
                    onResult.invoke("story")
                    delay(500L)
                    val findComponentActivity = AppUiHelpers.findComponentActivity(ctx) ?: run { onCompleted.invoke(false); return@launch }
                    val window = findComponentActivity.window ?: run { onCompleted.invoke(false); return@launch }
                    val uri = ViewUtils.saveBitmap(
                        ctx,
                        PhotoCompareComposables.captureWindowArea(
                            view,
                            window
                        )
                    )
                    onCompleted.invoke(false)
                    if (uri == null) return@launch
                    // The saved URI and the found activity go to the helper, which receives view
                    // for its own use.
                    ShareHelper.shareToInstagramActivity(view, findComponentActivity, uri)
                }
            }

            4 -> {
                val ctx = context
                onCompleted.invoke(true)
                // Nothing is reported through onResult here, because onResult, ctx, view and
                // onCompleted are handed to shareToInstagramCoroutine, which builds the coroutine
                // body.
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = shareToInstagramCoroutine(
                        onResult,
                        ctx,
                        view,
                        onCompleted
                    )
                )
            }

            else -> {
                val ctx = context
                // The "more" event is reported on the calling thread before loading is set and
                // before the coroutine starts.
                onResult.invoke("more")
                onCompleted.invoke(true)
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = shareScreenshotCoroutine(
                        ctx,
                        view,
                        onCompleted
                    )
                )
            }
        }
    }
}
