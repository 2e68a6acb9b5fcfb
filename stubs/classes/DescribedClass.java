// Stand-in for kotlin-reflect's ClassDescriptor (kotlin-reflect is not on the class path): a class with
// its name and constructors.
package classes;

import java.util.Collection;

import descriptors.FunctionDescriptorBase;
import descriptors.NamedDeclaration;

public interface DescribedClass extends NamedDeclaration {
    /** The class's constructors (getConstructors). */
    Collection<FunctionDescriptorBase> constructors();
}
