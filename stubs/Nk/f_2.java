// Stand-in for kotlin-reflect's NameResolver as the minifier left it (Nk.f_2; kotlin-reflect is not
// on the class path): the string and qualified-name tables of a class's Kotlin metadata.
package Nk;

public interface f_2 {
    String getString(int index);

    String getQualifiedClassName(int index);
}
