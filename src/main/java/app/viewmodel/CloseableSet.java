/*
 * Set of closeables whose closeAll is attached to each view model HiltViewModelFactory creates;
 * closeAll may run only on the main thread.
 */
package app.viewmodel;

import threading.AppContextProvider;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import unnamed.LogFormatter;

public final class CloseableSet {
   public final HashSet closeables = new HashSet();

   public final void closeAll() {
      // The main looper's thread is looked up once and cached in AppContextProvider.mainThread;
      // any other calling thread gets IllegalStateException.
      if (AppContextProvider.mainThread == null) {
         AppContextProvider.mainThread = Looper.getMainLooper().getThread();
      }

      if (Thread.currentThread() != AppContextProvider.mainThread) {
         throw new IllegalStateException("Must be called on the Main thread.");
      } else {
         Iterator iterator = this.closeables.iterator();

         if (iterator.hasNext()) {
            throw LogFormatter.errorFor(iterator);
         }
      }
   }
}
