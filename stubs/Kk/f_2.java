// Stand-in for kotlin-reflect's ReadKotlinClassHeaderAnnotationVisitor under the minified name Kk.f_2
// (the library keeps its fields private; app.util3's readKotlinMetadata reads them): the values of a
// class's kotlin.Metadata annotation (or of the old per-kind annotations), filled by the argument
// visitors L6.c_2, A.d_2 and f6.f_2. Kk.HeaderReader is the same library class as app.core.MultiHandler
// sees it.
package Kk;

import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public class f_2 {
    /** Whether the old per-kind annotations (kotlin.jvm.internal.KotlinClass ...) are ignored. */
    public static final boolean i = "true".equals(System.getProperty("kotlin.ignore.old.metadata"));

    /** The old per-kind annotations and the kind each declares. */
    public static final Map<ClassId, KotlinClassHeader.Kind> j = new HashMap<>();

    static {
        j.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinClass")), KotlinClassHeader.Kind.CLASS);
        j.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinFileFacade")), KotlinClassHeader.Kind.FILE_FACADE);
        j.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClass")), KotlinClassHeader.Kind.MULTIFILE_CLASS);
        j.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinMultifileClassPart")), KotlinClassHeader.Kind.MULTIFILE_CLASS_PART);
        j.put(ClassId.topLevel(new FqName("kotlin.jvm.internal.KotlinSyntheticClass")), KotlinClassHeader.Kind.SYNTHETIC_CLASS);
    }

    /** The metadata version ("mv"). */
    public int[] a;
    /** The extra string ("xs"; the facade of a multifile part). */
    public String b;
    /** The extra flags ("xi"). */
    public int c;
    /** The serialized metadata ("d1"). */
    public String[] d;
    /** The metadata's string table ("d2"). */
    public String[] e;
    /** The metadata of an incompatible version, kept aside. */
    public String[] f;
    /** The kind of class ("k"). */
    public KotlinClassHeader.Kind g;
    /** The serialized IR ("b" of kotlin.jvm.internal.SerializedIr). */
    public String[] h;
}
