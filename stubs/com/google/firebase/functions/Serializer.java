// Stand-in for com.google.firebase.functions.Serializer (Firebase Functions is not served by Maven):
// turns the JSON of a callable's reply into Java values the way the library does. Objects become
// maps, arrays lists and JSON null null; an object tagged "@type" as a wrapped 64-bit integer
// becomes a Long.
package com.google.firebase.functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Serializer {
    static final String LONG_TYPE = "type.googleapis.com/google.protobuf.Int64Value";
    static final String UNSIGNED_LONG_TYPE = "type.googleapis.com/google.protobuf.UInt64Value";

    public Object decode(Object obj) {
        if (obj == null || obj == JSONObject.NULL) {
            return null;
        }
        if (obj instanceof JSONObject) {
            JSONObject object = (JSONObject) obj;
            if (object.has("@type")) {
                String type = object.optString("@type");
                String value = object.optString("value");
                if (LONG_TYPE.equals(type)) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Invalid Long format:" + value);
                    }
                } else if (UNSIGNED_LONG_TYPE.equals(type)) {
                    try {
                        return Long.parseUnsignedLong(value);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Invalid Long format:" + value);
                    }
                }
            }
            Map<String, Object> result = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, decode(object.opt(key)));
            }
            return result;
        }
        if (obj instanceof JSONArray) {
            JSONArray array = (JSONArray) obj;
            List<Object> result = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                result.add(decode(array.opt(i)));
            }
            return result;
        }
        return obj;
    }

    public Object encode(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if (obj instanceof Long) {
            JSONObject wrapped = new JSONObject();
            try {
                wrapped.put("@type", LONG_TYPE);
                wrapped.put("value", obj.toString());
            } catch (JSONException e) {
                throw new RuntimeException("Error encoding Long.", e);
            }
            return wrapped;
        }
        if (obj instanceof Map) {
            JSONObject result = new JSONObject();
            try {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                    if (!(entry.getKey() instanceof String)) {
                        throw new IllegalArgumentException("Object keys must be strings.");
                    }
                    result.put((String) entry.getKey(), encode(entry.getValue()));
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            return result;
        }
        if (obj instanceof List) {
            JSONArray result = new JSONArray();
            for (Object item : (List<?>) obj) {
                result.put(encode(item));
            }
            return result;
        }
        // Any other value is returned unchanged here, where the library passes through only
        // numbers, strings, booleans and JSON values and throws IllegalArgumentException for
        // anything else.
        return obj;
    }
}
