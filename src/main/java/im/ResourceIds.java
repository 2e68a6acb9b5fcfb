/*
 * Holds a one-element integer array of resource identifiers, filled statically.
 */
package im;

public abstract class ResourceIds {
    public static final int[] ids;

    static {
        ids = new int[]{2130969225};
    }
}
