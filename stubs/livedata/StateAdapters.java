// Readable name the decompiled Compose code gives to Compose's LiveData adapter (LiveDataAdapterKt), StateFlow collection
// and activity-compose's rememberLauncherForActivityResult (package livedata), called in compiled form.
package livedata;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Static bridges passing LiveData, StateFlow and activity-result calls to their libraries in
 * compiled form.
 */
public final class StateAdapters {
    private StateAdapters() {
    }

    /** liveData.observeAsState() */
    public static State observe(LiveData liveData, Composer composer) {
        // Always passes 8 as the changed flags, since this overload takes none from its caller.
        return LiveDataAdapterKt.observeAsState(liveData, composer, 8);
    }

    /** stateFlow.collectAsState() */
    public static State observe(StateFlow flow, Composer composer) {
        return T0.t_2.p(flow, composer, 8);
    }

    /** liveData.observeAsState(initial) */
    @SuppressWarnings("unchecked")
    public static State observeWithInitial(LiveData liveData, Object initial, Composer composer, int changed) {
        return LiveDataAdapterKt.observeAsState(liveData, initial, composer, changed);
    }

    /** rememberLauncherForActivityResult(contract, onResult) */
    @SuppressWarnings("unchecked")
    public static ManagedActivityResultLauncher rememberLauncher(ActivityResultContract contract, Function1 onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
