// Firestore's order of value types (ac.ValueOrder, a name the minified code left for Values.typeOrder;
// Firestore is not served by Maven): null, boolean, number, timestamp, server timestamp, string,
// bytes, reference, geo point, array, vector, map.
package ac;

import Vc.FirestoreValue;
import b4.ServerTimestamps;

public final class ValueOrder {
    private ValueOrder() {
    }

    public static int typeOrder(FirestoreValue value) {
        switch (value.valueTypeCase()) {
            case FirestoreValue.NULL_VALUE: return 0;
            case FirestoreValue.BOOLEAN_VALUE: return 1;
            case FirestoreValue.INTEGER_VALUE:
            case FirestoreValue.DOUBLE_VALUE: return 2;
            case FirestoreValue.TIMESTAMP_VALUE: return 3;
            case FirestoreValue.STRING_VALUE: return 5;
            case FirestoreValue.BYTES_VALUE: return 6;
            case FirestoreValue.REFERENCE_VALUE: return 7;
            case FirestoreValue.GEO_POINT_VALUE: return 8;
            case FirestoreValue.ARRAY_VALUE: return 9;
            case FirestoreValue.MAP_VALUE:
                if (ServerTimestamps.isServerTimestamp(value)) return 4;
                FirestoreValue type = value.mapValue().fields().get("__type__");
                if (type != null && "__vector__".equals(type.stringValue())) return 10;
                return 11;
            default:
                throw new IllegalArgumentException("Invalid value type: " + value.valueTypeCase());
        }
    }
}
