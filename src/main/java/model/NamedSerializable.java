/*
 * A Serializable base whose subclasses must supply a String id and a name.
 */
package model;

import java.io.Serializable;

public abstract class NamedSerializable implements Serializable {
    public abstract String getId();

    public abstract String getName();
}
