package diet

/**
 * A diet change to apply again; [perform] runs it ([DispatchRunnable][app.dispatch.DispatchRunnable]
 * kind 10 posts it).
 */
abstract class DietRedoTask {
    /** Applies the change again. */
    abstract fun redo()

    companion object {
        @JvmStatic
        fun perform(task: DietRedoTask) {
            task.redo()
        }
    }
}
