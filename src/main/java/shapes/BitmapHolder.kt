package shapes

/** A drawn plan item's picture that the plan screen hands on (PlanItemEmitCoroutine emits it on PlannerViewModel.itemFlow). */
class BitmapHolder(val bitmap: android.graphics.Bitmap?)
