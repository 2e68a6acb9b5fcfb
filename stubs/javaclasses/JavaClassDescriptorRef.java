// Stand-in for kotlin-reflect's JavaClassDescriptor (the descriptor of a class loaded from Java;
// kotlin-reflect is not on the class path).
package javaclasses;

import classes.DescribedClass;

public interface JavaClassDescriptorRef extends DescribedClass {
}
