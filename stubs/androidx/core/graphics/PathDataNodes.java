// Builds AndroidX core's PathParser.PathDataNode, whose constructors the library keeps package-private,
// for the decompiled path parser that makes them (C2.d_2).
package androidx.core.graphics;

public final class PathDataNodes {
    private PathDataNodes() {
    }

    /** new PathDataNode(type, params) */
    public static PathParser.PathDataNode create(char type, float[] params) {
        return new PathParser.PathDataNode(type, params);
    }

    /** new PathDataNode(node), a copy */
    public static PathParser.PathDataNode copy(PathParser.PathDataNode node) {
        return new PathParser.PathDataNode(node);
    }
}
