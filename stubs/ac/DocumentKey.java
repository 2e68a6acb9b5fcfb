// The path of one document (ac.DocumentKey, a name the minified code left for Firestore's
// DocumentKey; Firestore is not served by Maven), read from a full resource name
// "projects/{project}/databases/{database}/documents/{path}".
package ac;

public final class DocumentKey {
    /** The document's path within its database, e.g. "Usuarios/u1". */
    public final String path;

    private DocumentKey(String path) {
        this.path = path;
    }

    public static DocumentKey fromName(String name) {
        ResourcePaths resourceName = ResourcePaths.fromString(name);
        app.util4.Assert.hardAssert(
                resourceName.segments.size() > 4 && resourceName.getSegment(0).equals("projects")
                        && resourceName.getSegment(2).equals("databases") && resourceName.getSegment(4).equals("documents"),
                "Tried to parse an invalid key: %s", resourceName);
        return new DocumentKey(resourceName.popFirst(5).canonicalString());
    }

    @Override
    public String toString() {
        return path;
    }
}
