// Stand-in for Firestore's value encoder/decoder (Firebase Firestore is not served by Maven): turns
// what the app writes (maps, lists, numbers, dates, beans, Kotlin data classes) into stored document
// values, and stored values back into the app's classes for toObject().
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataConverter {
    private DataConverter() {}

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, t, c) ->
                    json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
                            ? new Date(json.getAsLong()) : null)
            .registerTypeAdapter(Timestamp.class, (JsonDeserializer<Timestamp>) (json, t, c) ->
                    json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
                            ? new Timestamp(new Date(json.getAsLong())) : null)
            .create();

    /** Encodes a value the app writes into the stored form. */
    static Object encode(Object value) {
        return encode(value, new IdentityHashMap<>(), 0);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> encodeDocument(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid document data: " + data);
        }
        return (Map<String, Object>) encoded;
    }

    private static Object encode(Object value, IdentityHashMap<Object, Boolean> seen, int depth) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof FieldValue || value instanceof Timestamp
                || value instanceof DocumentReference || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        // BigDecimal and other unusual Number types become doubles here; the real mapper throws
        // for them.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        // The real mapper throws for a Character; here it becomes a string.
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // The limit here is 32; the real mapper allows nesting up to depth 500.
        if (depth > 32 || seen.containsKey(value)) {
            throw new IllegalArgumentException("Could not serialize object: too deep or cyclic");
        }
        seen.put(value, Boolean.TRUE);
        try {
            if (value instanceof Map) {
                Map<String, Object> out = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    // Non-string keys are turned into strings here; the real mapper throws for
                    // them.
                    out.put(String.valueOf(e.getKey()), encode(e.getValue(), seen, depth + 1));
                }
                return out;
            }
            if (value instanceof Collection) {
                List<Object> out = new ArrayList<>();
                for (Object o : (Collection<?>) value) out.add(encode(o, seen, depth + 1));
                return out;
            }
            // The real mapper rejects arrays; here they become lists.
            if (value.getClass().isArray()) {
                List<Object> out = new ArrayList<>();
                int n = java.lang.reflect.Array.getLength(value);
                for (int i = 0; i < n; i++) out.add(encode(java.lang.reflect.Array.get(value, i), seen, depth + 1));
                return out;
            }
            return encodeBean(value, seen, depth);
        } finally {
            seen.remove(value);
        }
    }

    /** A bean is written as its public getters and public fields, like the real class mapper. */
    private static Map<String, Object> encodeBean(Object bean, IdentityHashMap<Object, Boolean> seen, int depth) {
        // @Exclude and @PropertyName are not read, unlike the real mapper, and a throwing getter
        // is dropped rather than failing the write.
        Map<String, Object> out = new LinkedHashMap<>();
        for (Method m : bean.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                    || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) {
                continue;
            }
            String name = m.getName();
            String prop;
            if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")) {
                prop = decapitalize(name.substring(3));
            } else if (name.startsWith("is") && name.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                prop = decapitalize(name.substring(2));
            } else {
                continue;
            }
            if (prop.contains("$")) continue;
            try {
                out.put(prop, encode(m.invoke(bean), seen, depth + 1));
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                // a getter that throws is left out of the document
            }
        }
        for (Field f : bean.getClass().getFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || out.containsKey(f.getName())) continue;
            try {
                out.put(f.getName(), encode(f.get(bean), seen, depth + 1));
            } catch (IllegalAccessException ignored) {
            }
        }
        return out;
    }

    private static String decapitalize(String s) {
        if (s.length() > 1 && Character.isUpperCase(s.charAt(1)) && Character.isUpperCase(s.charAt(0))) return s;
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    @SuppressWarnings("unchecked")
    static <T> T decode(Object stored, Class<T> type) {
        if (stored == null) return null;
        if (type.isInstance(stored) && !(stored instanceof Map) && !(stored instanceof List)) return (T) stored;
        // Goes through Gson, which fills fields directly rather than calling setters as the real
        // mapper does.
        return GSON.fromJson(toJson(stored), type);
    }

    private static JsonElement toJson(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        // Only milliseconds survive this step, so a Timestamp read back through toObject loses its
        // nanoseconds.
        if (v instanceof Timestamp) return new JsonPrimitive(((Timestamp) v).toDate().getTime());
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof DocumentReference) return new JsonPrimitive(((DocumentReference) v).getPath());
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), toJson(e.getValue()));
            return o;
        }
        if (v instanceof List) {
            com.google.gson.JsonArray a = new com.google.gson.JsonArray();
            for (Object o : (List<?>) v) a.add(toJson(o));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    @SuppressWarnings("unchecked")
    static <T> T deepCopy(T value) {
        if (value instanceof Map) {
            Map<String, Object> out = new java.util.HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) out.put(e.getKey(), deepCopy(e.getValue()));
            return (T) out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(deepCopy(o));
            return (T) out;
        }
        return value;
    }

    /** Orders values the way Firestore does across types: null, booleans, numbers, timestamps, strings, rest. */
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        switch (ra) {
            case 1: return Boolean.compare((Boolean) a, (Boolean) b);
            case 2: return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3: return ((Timestamp) a).compareTo((Timestamp) b);
            case 4: return ((String) a).compareTo((String) b);
            case 0: return 0;
            // Arrays, maps, references and other values are ordered by their string form here, not
            // by Firestore's per-type rules.
            default: return String.valueOf(a).compareTo(String.valueOf(b));
        }
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Timestamp) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    static boolean valueEquals(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a == null ? b == null : a.equals(b);
    }
}
