// Readable name the decompiled paywall code gives to two Compose bridges (package app.activityresult), in
// compiled form with the composer: runtime-livedata's observeAsState(initial) and activity-compose's
// rememberLauncherForActivityResult. Each hands on to the library.
package app.activityresult;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.livedata.LiveDataAdapterKt;
import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeBridges {
    private ComposeBridges() {
    }

    /** liveData.observeAsState(initial) */
    public static <R, T extends R> State<R> observeAsState(LiveData<T> liveData, R initial, Composer composer,
            int changed) {
        return LiveDataAdapterKt.observeAsState(liveData, initial, composer, changed);
    }

    /** rememberLauncherForActivityResult(contract, onResult) */
    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncher(ActivityResultContract<I, O> contract,
            Function1<? super O, Unit> onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
