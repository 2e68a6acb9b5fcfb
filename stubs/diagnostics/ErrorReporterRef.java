// Stand-in for kotlin-reflect's ErrorReporter (kotlin-reflect is not on the class path): where the
// descriptor resolver reports a class whose supertypes could not all be found and a member whose
// visibility could not be inferred.
package diagnostics;

import java.util.List;

import classes.DescribedClass;

public interface ErrorReporterRef {
    void reportIncompleteHierarchy(DescribedClass descriptor, List<String> unresolvedSuperClasses);

    void reportCannotInferVisibility(Object callableMemberDescriptor);
}
