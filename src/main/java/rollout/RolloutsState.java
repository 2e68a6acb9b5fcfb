/*
 * Value wrapper over a set of rollout assignments whose equality, hash and text all come from that
 * set.
 */
package rollout;

import java.util.HashSet;

public final class RolloutsState {
    /**
     * The caller's set is stored as given, so changing it later changes this object's equality and
     * hash.
     */
    public final HashSet rolloutAssignments;

    public RolloutsState(HashSet hashSet) {
        this.rolloutAssignments = hashSet;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments);
        }
        return false;
    }

    public final int hashCode() {
        // An empty HashSet hashes to 0, so an empty state hashes to 1000003.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("RolloutsState{rolloutAssignments=");
        builder.append(this.rolloutAssignments);
        builder.append("}");
        return builder.toString();
    }
}
