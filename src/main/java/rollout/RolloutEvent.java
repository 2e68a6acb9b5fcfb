package rollout;

import com.google.firebase.encoders.config.EncoderConfig;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * The static initializer runs once, at class initialization, registering RolloutEncoder.INSTANCE
 * for the base type and RolloutAssignment.
 */
public abstract class RolloutEvent {
    public static final int REGISTRATION_MARKER;

    static {
        REGISTRATION_MARKER = 0;
        EncoderConfig registryBuilder = new JsonDataEncoderBuilder();
        registryBuilder.registerEncoder(RolloutEvent.class, RolloutEncoder.INSTANCE);
        registryBuilder.registerEncoder(RolloutAssignment.class, RolloutEncoder.INSTANCE);
    }
}
