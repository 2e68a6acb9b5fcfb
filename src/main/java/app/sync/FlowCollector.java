/*
 * Firestore listener that turns each snapshot event into a TeamSnapshotTask. The task carries the
 * error, ProducerScope, TeamFacade, snapshot, key and item list, and is handed to wl.D_2.B with a
 * CoroutineScope obtained from wl.D_2.c on the IO dispatcher.
 */
package app.sync;

import java.util.ArrayList;
import kotlinx.coroutines.Dispatchers;

public final class FlowCollector implements com.google.firebase.firestore.EventListener {
    public final kotlinx.coroutines.channels.ProducerScope producerScope;
    public final TeamFacade teamFacade;
    public final String key;
    public final ArrayList items;

    public FlowCollector(kotlinx.coroutines.channels.ProducerScope producerScope, TeamFacade teamFacade, String key, ArrayList items) {
        this.producerScope = producerScope;
        this.teamFacade = teamFacade;
        this.key = key;
        this.items = items;
    }

    @Override
    public final void onEvent(Object obj, com.google.firebase.firestore.FirebaseFirestoreException error) {
        // A non-null event object of another type throws ClassCastException here, while null
        // passes through the cast to the task.
        com.google.firebase.firestore.QuerySnapshot snapshot = (com.google.firebase.firestore.QuerySnapshot) obj;
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = wl.N_2.a;
        kotlinx.coroutines.CoroutineScope ioScope = wl.D_2.c(Dispatchers.getIO());
        // The error and the snapshot reach the task without a null check, and every event passes
        // the same items list object.
        wl.D_2.B(ioScope, null, new TeamSnapshotTask(error, this.producerScope, this.teamFacade, snapshot, this.key, this.items, null), 3);
    }
}
