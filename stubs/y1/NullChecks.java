// Firestore's null check (y1.NullChecks, a name the minified code left for its Preconditions).
package y1;

public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T requireNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
