/*
 * Data holder for a job title and role, each mapped to a JSON key.
 */
package im.crisp.client.data;

import serialization.JsonKey;

public final class Employment {
    @JsonKey("title")
    public String title;
    @JsonKey("role")
    public String role;

    public Employment(String title, String role) {
        this.title = title;
        this.role = role;
    }
}
