package app.sync;

import java.util.ArrayList;

/**
 * Forwards each snapshot and error, plus the captured key and items, into a new TeamSnapshotTask.
 */
public final class FlowCollector implements Vb.n_2 {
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
    public final void a(Object obj, Vb.x_2 error) {
        Vb.G_2 snapshot = (Vb.G_2) obj;
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = wl.N_2.a;
        Cl.c_2 ioScope = wl.D_2.c(El.d_2.d);
        // Every task receives the same items list instance.
        wl.D_2.B(ioScope, null, new TeamSnapshotTask(error, this.producerScope, this.teamFacade, snapshot, this.key, this.items, null), 3);
    }
}
