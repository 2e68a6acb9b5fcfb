// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor under the minified name
// Kk.HeaderReader: the values read from a class's kotlin.Metadata annotation. kotlin-reflect keeps
// its fields private, so the reader the app's visitor (app.core.MultiHandler) fills is this one.
package Kk;

public class HeaderReader {
    /** The metadata version ("mv"), as read. */
    public int[] version;

    /** The facade class of a multifile class part ("xs"). */
    public String multifileClassName;

    /** The serialized metadata ("d1"). */
    public String[] data;

    /** The metadata's string table ("d2"). */
    public String[] strings;
}
