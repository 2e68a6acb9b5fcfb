// Stand-in for kotlin-reflect's ClassDataFinder (kotlin-reflect is not on the class path): finds the
// serialized metadata of a class by its id, or null.
package classdata;

import names.ClassId;

public interface ClassDataFinder {
    ClassData findClassData(ClassId classId);
}
