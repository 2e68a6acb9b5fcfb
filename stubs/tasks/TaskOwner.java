// Stand-in for the owner of a Play services task chain that the minified code left under
// tasks.TaskOwner: the object a success continuation belongs to. It names where a continuation's
// task came from; the continuation itself passes the task's result on.
package tasks;

public interface TaskOwner {
    /** A short name of the task chain, for logs. */
    String getTaskName();
}
