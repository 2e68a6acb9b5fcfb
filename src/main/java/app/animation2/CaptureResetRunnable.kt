package app.animation2

import app.ui.actions2.setVisible

/**
 * The scanner's delayed capture steps, posted on its views (BarcodeClickListener posts kind 1 100 ms
 * after a photo is taken). Kind 1 hides the capture overlay again, so it shows only as a short flash;
 * nothing happens once the view is gone.
 */
class CaptureResetRunnable(
    private val fragment: BarcodeScanFragment,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> fragment.binding?.captureOverlay?.let { setVisible(it, false) }
        }
    }
}
