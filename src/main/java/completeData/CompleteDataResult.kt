package completeData

/**
 * A choice between two values: [whenTrue] when [flag] is set, else [whenFalse] (StateSetterCallback
 * kind 19 stores the chosen one).
 */
class CompleteDataResult(
    val flag: Boolean,
    val whenTrue: Any?,
    val whenFalse: Any?,
)
