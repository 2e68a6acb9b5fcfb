// Stand-in for kotlin-reflect's error reporter of classes loaded from Java (kotlin-reflect is not on
// the class path).
package javareport;

import diagnostics.ErrorReporterRef;

public interface JavaErrorReporter extends ErrorReporterRef {
}
