// Stand-in for kotlin-reflect's CollectStringArrayAnnotationVisitor under the minified name
// Kk.StringArrayCollector (the library's class is private to its header reader): collects the
// strings of one array argument of kotlin.Metadata and, at its end, hands them back to the visitor
// that asked for it as a String[] under the argument's name ("data" for mode 0, "strings" for
// mode 1).
package Kk;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public class StringArrayCollector implements KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor {
    private final KotlinJvmBinaryClass.AnnotationArgumentVisitor owner;
    private final int mode;
    private final List<String> strings = new ArrayList<>();

    public StringArrayCollector(KotlinJvmBinaryClass.AnnotationArgumentVisitor owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void visit(Object value) {
        if (value instanceof String) {
            strings.add((String) value);
        }
    }

    @Override
    public void visitEnum(ClassId enumClassId, Name enumEntryName) {
    }

    @Override
    public void visitClassLiteral(ClassLiteralValue classLiteralValue) {
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId) {
        return null;
    }

    @Override
    public void visitEnd() {
        owner.visit(Name.identifier(mode == 0 ? "data" : "strings"), strings.toArray(new String[0]));
    }
}
