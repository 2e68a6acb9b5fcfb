// Stand-in for kotlin-reflect's Named (a declaration descriptor with a name; kotlin-reflect is not on
// the class path).
package descriptors;

import names.DescriptorName;

public interface NamedDeclaration {
    DescriptorName getName();
}
