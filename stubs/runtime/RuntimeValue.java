// Readable name the decompiled Compose code gives to the runtime's snapshot mutation policies
// (package runtime).
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class RuntimeValue {
    private RuntimeValue() {
    }

    /** structuralEqualityPolicy() */
    @SuppressWarnings("rawtypes")
    public static final SnapshotMutationPolicy STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();
}
