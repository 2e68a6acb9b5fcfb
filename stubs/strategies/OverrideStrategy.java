// Stand-in for the OverridingStrategy kotlin-reflect's DescriptorResolverUtils hands to OverridingUtil
// (kotlin-reflect is not on the class path): fake overrides go into the result set; a member whose
// visibility can't be inferred is reported.
package strategies;

import java.util.LinkedHashSet;

import diagnostics.ErrorReporterRef;

public class OverrideStrategy {
    private final ErrorReporterRef errorReporter;
    private final LinkedHashSet<Object> result;
    private final boolean isStaticContext;

    public OverrideStrategy(ErrorReporterRef errorReporter, LinkedHashSet<Object> result, boolean isStaticContext) {
        this.errorReporter = errorReporter;
        this.result = result;
        this.isStaticContext = isStaticContext;
    }

    /** A member inherited without an override in the class. */
    public void addFakeOverride(Object fakeOverride) {
        result.add(fakeOverride);
    }

    /** The inherited member's visibility can't be inferred. */
    public void cannotInferVisibility(Object member) {
        errorReporter.reportCannotInferVisibility(member);
    }

    /** Static members override nothing, so only non-static members record what they override. */
    public boolean recordsOverridden() {
        return !isStaticContext;
    }
}
