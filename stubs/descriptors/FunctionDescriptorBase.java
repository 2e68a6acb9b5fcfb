// Stand-in for kotlin-reflect's FunctionDescriptor (a function or constructor descriptor;
// kotlin-reflect is not on the class path).
package descriptors;

import java.util.List;

public interface FunctionDescriptorBase extends NamedDeclaration {
    /** The function's value parameters in order (getValueParameters). */
    List<ValueParameterRef> valueParameters();
}
