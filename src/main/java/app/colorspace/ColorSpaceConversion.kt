package app.colorspace

import com.facebook.appevents.ClampUtils
import kotlin.jvm.internal.Lambda

/**
 * A one-argument Double function whose bounds come from colorSpace.min and colorSpace.max; the
 * arity 1 given to Lambda matches invoke.
 */
class ColorSpaceConversion_(
    @JvmField val colorSpace: TransferColorSpace,
    @JvmField val mode: Int
) : Lambda<Double>(1), Function1<Double, Double> {

    // Mode 0 clamps the value before the transfer, any other mode clamps the transfer's result.
    override fun invoke(value: Double): Double {
        return if (mode == 0) {
            colorSpace.inputTransfer.transform(ClampUtils.clamp(value, colorSpace.min, colorSpace.max))
        } else {
            ClampUtils.clamp(colorSpace.outputTransfer.transform(value), colorSpace.min, colorSpace.max)
        }
    }
}
