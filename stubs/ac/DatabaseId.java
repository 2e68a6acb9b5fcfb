// The project and database a Firestore instance reads (ac.DatabaseId, a name the minified code left
// for Firestore's DatabaseId; Firestore is not served by Maven). The local document store in
// stubs/com/google/firebase/firestore is one database, DEFAULT.
package ac;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Objects;

public final class DatabaseId {
    public static final DatabaseId DEFAULT = new DatabaseId("local", "(default)");

    public final String projectId;
    public final String databaseId;

    public DatabaseId(String projectId, String databaseId) {
        this.projectId = projectId;
        this.databaseId = databaseId;
    }

    /** The database [firestore] reads: the local store's one database. */
    public static DatabaseId of(FirebaseFirestore firestore) {
        return DEFAULT;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DatabaseId)) return false;
        DatabaseId that = (DatabaseId) other;
        return projectId.equals(that.projectId) && databaseId.equals(that.databaseId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(projectId, databaseId);
    }

    @Override
    public String toString() {
        return "DatabaseId(" + projectId + ", " + databaseId + ")";
    }
}
