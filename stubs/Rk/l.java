// Stand-in for kotlin-reflect's GeneratedMessageLite.ExtendableMessage as the minifier left it
// (Rk.l; kotlin-reflect is not on the class path): a metadata protobuf message with extension
// values. j is getExtension (null when the extension is not set) and T ProtoBufUtil's
// getExtensionOrNull.
package Rk;

import java.util.HashMap;
import java.util.Map;

public abstract class l {
    private final Map<Object, Object> extensions = new HashMap<>();

    /** getExtension(extension): the value set for extension, or null. */
    public Object j(Object extension) {
        return extensions.get(extension);
    }

    /** hasExtension(extension) */
    public boolean hasExtension(Object extension) {
        return extensions.containsKey(extension);
    }

    /** Sets the value of extension, as the message's builder does. */
    public void setExtension(Object extension, Object value) {
        extensions.put(extension, value);
    }

    /** ProtoBufUtil.getExtensionOrNull(proto, extension) */
    public static Object T(l proto, Object extension) {
        return proto.hasExtension(extension) ? proto.j(extension) : null;
    }
}
