package snapshotrecords;

import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Stand-in seam for Compose runtime's internal StateRecord.next (not public API): Kotlin code of another
 * module can't reach the internal setter, Java calls it under its compiled name. Used by the copy of the
 * snapshot long state (app/state/ParcelableLongState.kt) to chain its second record.
 */
public final class StateRecordChain {
    private StateRecordChain() {
    }

    public static void setNext(StateRecord record, StateRecord next) {
        record.setNext$runtime(next);
    }
}
