package owners

/**
 * What app.animation2.FlowCollectorWrapper captures for its kinds above 5 (the combine transforms of a
 * screen or view model no file names): only passed to the transform.
 */
interface CombineOwner
