// Stand-in for Firestore's wire value (com.google.firestore.v1.Value) under the minified name
// Vc.FirestoreValue (Firebase Firestore is not served by Maven; the document store in
// stubs/com/google/firebase/firestore keeps plain Java values, and of() wraps one). The accessors
// keep the names the decoding code calls; the value type cases are numbered as that code compares
// them (the position of the proto enum's entry plus one).
package Vc;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import Vb.BlobValue;
import Vb.GeoLocation;
import Vb.ProgressSync;
import ac.DatabaseId;

public final class FirestoreValue {
    public static final int NULL_VALUE = 1;
    public static final int BOOLEAN_VALUE = 2;
    public static final int INTEGER_VALUE = 3;
    public static final int DOUBLE_VALUE = 4;
    public static final int TIMESTAMP_VALUE = 5;
    public static final int STRING_VALUE = 6;
    public static final int BYTES_VALUE = 7;
    public static final int REFERENCE_VALUE = 8;
    public static final int GEO_POINT_VALUE = 9;
    public static final int ARRAY_VALUE = 10;
    public static final int MAP_VALUE = 11;
    public static final int VALUETYPE_NOT_SET = 12;

    private final int typeCase;
    private final Object value;

    private FirestoreValue(int typeCase, Object value) {
        this.typeCase = typeCase;
        this.value = value;
    }

    /** The wire value of a plain value as the document store keeps it. */
    public static FirestoreValue of(Object plain) {
        if (plain == null) return new FirestoreValue(NULL_VALUE, null);
        if (plain instanceof FirestoreValue) return (FirestoreValue) plain;
        if (plain instanceof Boolean) return new FirestoreValue(BOOLEAN_VALUE, plain);
        if (plain instanceof Long || plain instanceof Integer || plain instanceof Short || plain instanceof Byte) {
            return new FirestoreValue(INTEGER_VALUE, ((Number) plain).longValue());
        }
        if (plain instanceof Number) return new FirestoreValue(DOUBLE_VALUE, ((Number) plain).doubleValue());
        if (plain instanceof Timestamp) {
            Timestamp timestamp = (Timestamp) plain;
            return new FirestoreValue(TIMESTAMP_VALUE, new TimestampValue(timestamp.getSeconds(), timestamp.getNanoseconds()));
        }
        if (plain instanceof Date) {
            long millis = ((Date) plain).getTime();
            long seconds = Math.floorDiv(millis, 1000L);
            return new FirestoreValue(TIMESTAMP_VALUE, new TimestampValue(seconds, (int) (millis - seconds * 1000L) * 1000000));
        }
        if (plain instanceof String) return new FirestoreValue(STRING_VALUE, plain);
        if (plain instanceof byte[]) return new FirestoreValue(BYTES_VALUE, ((byte[]) plain).clone());
        if (plain instanceof BlobValue) return new FirestoreValue(BYTES_VALUE, ((BlobValue) plain).toBytes());
        if (plain instanceof DocumentReference) {
            DatabaseId id = DatabaseId.of(((DocumentReference) plain).getFirestore());
            return new FirestoreValue(REFERENCE_VALUE, "projects/" + id.projectId + "/databases/" + id.databaseId
                    + "/documents/" + ((DocumentReference) plain).getPath());
        }
        if (plain instanceof GeoLocation) {
            GeoLocation point = (GeoLocation) plain;
            return new FirestoreValue(GEO_POINT_VALUE, new LatLngValue(point.getLatitude(), point.getLongitude()));
        }
        if (plain instanceof ProgressSync) {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("__type__", "__vector__");
            List<Object> values = new ArrayList<>();
            for (double d : ((ProgressSync) plain).toArray()) values.add(d);
            fields.put("value", values);
            return of(fields);
        }
        if (plain instanceof List || plain instanceof Object[]) {
            List<?> items = plain instanceof List ? (List<?>) plain : java.util.Arrays.asList((Object[]) plain);
            List<FirestoreValue> values = new ArrayList<>();
            for (Object item : items) values.add(of(item));
            return new FirestoreValue(ARRAY_VALUE, new ArrayValue(values));
        }
        if (plain instanceof Map) {
            Map<String, FirestoreValue> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) plain).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), of(entry.getValue()));
            }
            return new FirestoreValue(MAP_VALUE, new MapValue(fields));
        }
        throw new IllegalArgumentException("Unsupported type: " + plain.getClass().getName());
    }

    public int valueTypeCase() {
        return typeCase;
    }

    public boolean booleanValue() {
        return typeCase == BOOLEAN_VALUE && (Boolean) value;
    }

    public long integerValue() {
        return typeCase == INTEGER_VALUE ? (Long) value : 0L;
    }

    public double doubleValue() {
        if (typeCase == DOUBLE_VALUE) return (Double) value;
        // Unlike the protobuf getter, which gives 0.0 whenever the value does not hold a double,
        // this stub also widens an integer value, so an integer 3 reads here as 3.0.
        return typeCase == INTEGER_VALUE ? ((Long) value).doubleValue() : 0.0;
    }

    public TimestampValue timestampValue() {
        return typeCase == TIMESTAMP_VALUE ? (TimestampValue) value : new TimestampValue(0L, 0);
    }

    public String stringValue() {
        return typeCase == STRING_VALUE ? (String) value : "";
    }

    public byte[] bytesValue() {
        return typeCase == BYTES_VALUE ? ((byte[]) value).clone() : new byte[0];
    }

    public String referenceValue() {
        return typeCase == REFERENCE_VALUE ? (String) value : "";
    }

    public LatLngValue geoPointValue() {
        return typeCase == GEO_POINT_VALUE ? (LatLngValue) value : new LatLngValue(0.0, 0.0);
    }

    public ArrayValue arrayValue() {
        return typeCase == ARRAY_VALUE ? (ArrayValue) value : new ArrayValue(Collections.<FirestoreValue>emptyList());
    }

    public MapValue mapValue() {
        return typeCase == MAP_VALUE ? (MapValue) value : new MapValue(Collections.<String, FirestoreValue>emptyMap());
    }

    /** A point in time; D() is its seconds and C() its nanoseconds (the protobuf getters' minified names). */
    public static final class TimestampValue {
        private final long seconds;
        private final int nanos;

        public TimestampValue(long seconds, int nanos) {
            this.seconds = seconds;
            this.nanos = nanos;
        }

        public long D() {
            return seconds;
        }

        public int C() {
            return nanos;
        }
    }

    /** A latitude and longitude. */
    public static final class LatLngValue {
        private final double latitude;
        private final double longitude;

        public LatLngValue(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double latitude() {
            return latitude;
        }

        public double longitude() {
            return longitude;
        }
    }

    /** The values of an array, in order. */
    public static final class ArrayValue {
        private final List<FirestoreValue> values;

        public ArrayValue(List<FirestoreValue> values) {
            this.values = Collections.unmodifiableList(new ArrayList<>(values));
        }

        public int valuesCount() {
            return values.size();
        }

        public List<FirestoreValue> valuesList() {
            return values;
        }
    }

    /** The fields of a map, by name. */
    public static final class MapValue {
        private final Map<String, FirestoreValue> fields;

        public MapValue(Map<String, FirestoreValue> fields) {
            this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
        }

        public Map<String, FirestoreValue> fields() {
            return fields;
        }
    }
}
