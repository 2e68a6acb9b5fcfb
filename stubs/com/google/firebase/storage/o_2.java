// Stand-in for Firebase Storage's TaskListenerImpl.OnRaise as the minifier left it
// (com.google.firebase.storage.o_2; its one method raise became a): hands a task's snapshot to one
// of the listeners registered on the task.
package com.google.firebase.storage;

public interface o_2 {
    void a(Object listener, UploadTask.TaskSnapshot snapshot);
}
