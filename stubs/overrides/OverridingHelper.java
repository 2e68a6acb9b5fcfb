// Stand-in for kotlin-reflect's OverridingUtil (kotlin-reflect is not on the class path): matches the
// members a class inherits with the members it declares and hands every resulting fake override and
// conflict to the strategy.
package overrides;

import java.util.Collection;

import classes.DescribedClass;
import names.DescriptorName;
import strategies.OverrideStrategy;

public interface OverridingHelper {
    void generateOverrides(DescriptorName name, Collection<?> membersFromSupertypes, Collection<?> membersFromCurrent,
            DescribedClass current, OverrideStrategy strategy);
}
