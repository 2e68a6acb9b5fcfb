package Pg

/**
 * Progress readings the minifier merged: [kind] 28 is the AI records banner's usage bar
 * (Q7.AppHelpers.AiRecordsBanner): the share of the AI tracking tries still left (Yd.h_2).
 */
class f0_2(
    private val usage: Lazy<*>,
    private val kind: Int,
) : () -> Float {
    override fun invoke(): Float = when (kind) {
        28 -> ((usage.value as Yd.h_2).a().toFloat() / Yd.h_2.TOTAL).coerceIn(0f, 1f)
        else -> throw IllegalArgumentException("f0_2: no progress $kind")
    }
}
