// Stand-in for the Crisp SDK's JSON field-name annotation (im.crisp:crisp-sdk is not served by Maven;
// R8 moved the annotation into this package): names the JSON key of a field or enum constant of the
// Crisp data classes (im.crisp.client.data.*).
package serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonKey {
    String value();
}
