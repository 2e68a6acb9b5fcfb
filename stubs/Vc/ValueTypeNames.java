// The names of Firestore's value type cases (Vc.ValueTypeNames, a name the minified code left for
// the proto enum's toString), numbered as Vc.FirestoreValue numbers them.
package Vc;

public final class ValueTypeNames {
    private ValueTypeNames() {
    }

    public static String nameOf(int typeCase) {
        switch (typeCase) {
            case FirestoreValue.NULL_VALUE: return "NULL_VALUE";
            case FirestoreValue.BOOLEAN_VALUE: return "BOOLEAN_VALUE";
            case FirestoreValue.INTEGER_VALUE: return "INTEGER_VALUE";
            case FirestoreValue.DOUBLE_VALUE: return "DOUBLE_VALUE";
            case FirestoreValue.TIMESTAMP_VALUE: return "TIMESTAMP_VALUE";
            case FirestoreValue.STRING_VALUE: return "STRING_VALUE";
            case FirestoreValue.BYTES_VALUE: return "BYTES_VALUE";
            case FirestoreValue.REFERENCE_VALUE: return "REFERENCE_VALUE";
            case FirestoreValue.GEO_POINT_VALUE: return "GEO_POINT_VALUE";
            case FirestoreValue.ARRAY_VALUE: return "ARRAY_VALUE";
            case FirestoreValue.MAP_VALUE: return "MAP_VALUE";
            case FirestoreValue.VALUETYPE_NOT_SET: return "VALUETYPE_NOT_SET";
            default: return "null";
        }
    }
}
