// Stand-in for kotlin-reflect's ValueParameterDescriptor (kotlin-reflect is not on the class path): a
// parameter of a function or constructor, with its name and position.
package descriptors;

public interface ValueParameterRef extends NamedDeclaration {
    /** The parameter's position in its function's parameter list. */
    int getIndex();
}
