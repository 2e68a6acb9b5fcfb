package alerts

import app.carousel.WheelItem

/** The row listener StepIndicatorView gives its adapter: a tap on a row does nothing. */
object AlertActionListener : (WheelItem) -> Unit {
    override fun invoke(item: WheelItem) = Unit
}
