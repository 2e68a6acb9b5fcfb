/*
 * Describes a session event as label text, a colour and a free-form JSON data object that the
 * typed setters fill with key-value pairs.
 */
package im.crisp.client.data;

import serialization.JsonKey;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class SessionEvent {
    /**
     * Starts empty and is never replaced, so setter calls accumulate; reusing a key overwrites its
     * earlier value.
     */
    @JsonKey("data")
    private final JsonObject data = new JsonObject();
    @JsonKey("text")
    private final String text;
    @JsonKey("color")
    private final Color color;

    /**
     * Each constant is serialized as its lowercase name, taken from its annotation.
     */
    public enum Color {
        @JsonKey("black")
        BLACK,
        @JsonKey("blue")
        BLUE,
        @JsonKey("brown")
        BROWN,
        @JsonKey("green")
        GREEN,
        @JsonKey("grey")
        GREY,
        @JsonKey("orange")
        ORANGE,
        @JsonKey("pink")
        PINK,
        @JsonKey("purple")
        PURPLE,
        @JsonKey("red")
        RED,
        @JsonKey("yellow")
        YELLOW
    }

    public SessionEvent(String text, Color color) {
        this.text = text;
        this.color = color;
    }

    public final void setBool(String key, boolean value) {
        this.data.add(key, new JsonPrimitive((Boolean) value));
    }

    public final void setInt(String key, int value) {
        this.data.add(key, new JsonPrimitive((Integer) value));
    }

    public final void setString(String key, String value) {
        // A null value is stored as JSON null, not skipped.
        this.data.addProperty(key, value);
    }
}
