package rollout;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * The static initializer runs once, at class initialization, registering RolloutEncoder.INSTANCE
 * for the base type and RolloutAssignment and building the JSON encoder kept in JSON_ENCODER.
 */
public abstract class RolloutEvent {
    public static final int REGISTRATION_MARKER;
    public static final DataEncoder JSON_ENCODER;

    static {
        REGISTRATION_MARKER = 0;
        JsonDataEncoderBuilder registryBuilder = new JsonDataEncoderBuilder();
        registryBuilder.registerEncoder(RolloutEvent.class, RolloutEncoder.INSTANCE);
        registryBuilder.registerEncoder(RolloutAssignment.class, RolloutEncoder.INSTANCE);
        JSON_ENCODER = registryBuilder.build();
    }

    /**
     * The encoder RolloutEvent registers for itself and RolloutAssignment: it writes an assignment's five
     * fields under their own names (rolloutId, variantId, parameterKey, parameterValue, templateVersion), in
     * the order RolloutAssignment declares and prints them.
     */
    public static final class RolloutEncoder implements ObjectEncoder<RolloutEvent> {
        public static final RolloutEncoder INSTANCE = new RolloutEncoder();

        private static final FieldDescriptor ROLLOUT_ID = FieldDescriptor.of("rolloutId");
        private static final FieldDescriptor VARIANT_ID = FieldDescriptor.of("variantId");
        private static final FieldDescriptor PARAMETER_KEY = FieldDescriptor.of("parameterKey");
        private static final FieldDescriptor PARAMETER_VALUE = FieldDescriptor.of("parameterValue");
        private static final FieldDescriptor TEMPLATE_VERSION = FieldDescriptor.of("templateVersion");

        private RolloutEncoder() {
        }

        @Override
        public void encode(RolloutEvent event, ObjectEncoderContext context) throws EncodingException, IOException {
            // RolloutAssignment is the only kind of event; any other one throws ClassCastException here.
            RolloutAssignment assignment = (RolloutAssignment) event;
            context.add(ROLLOUT_ID, assignment.rolloutId);
            context.add(VARIANT_ID, assignment.variantId);
            context.add(PARAMETER_KEY, assignment.parameterKey);
            context.add(PARAMETER_VALUE, assignment.parameterValue);
            context.add(TEMPLATE_VERSION, assignment.templateVersion);
        }
    }
}
