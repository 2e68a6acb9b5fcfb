// Stand-in for kotlin-reflect's ClassData (kotlin.reflect.jvm.internal.impl.serialization.deserialization;
// kotlin-reflect is not on the class path): the serialized metadata of one Kotlin class and where it
// was read from.
package classdata;

import names.ClassId;

public final class ClassData {
    private final ClassId classId;
    private final Object classProto;
    private final Object sourceElement;

    public ClassData(ClassId classId, Object classProto, Object sourceElement) {
        this.classId = classId;
        this.classProto = classProto;
        this.sourceElement = sourceElement;
    }

    public ClassId getClassId() {
        return classId;
    }

    /** The class's serialized metadata. */
    public Object getClassProto() {
        return classProto;
    }

    /** Where the metadata was read from (a class file, a package part). */
    public Object getSourceElement() {
        return sourceElement;
    }

    @Override
    public String toString() {
        return "ClassData(" + classId + ", " + sourceElement + ")";
    }
}
