package rollout;

import encoder.EncoderRegistry;

import json.RegistryBuilder;

/**
 * The static initializer runs once, at class initialization, registering RolloutEncoder.INSTANCE
 * for the base type and RolloutAssignment.
 */
public abstract class RolloutEvent {
    public static final int REGISTRATION_MARKER;

    static {
        REGISTRATION_MARKER = 0;
        EncoderRegistry registryBuilder = new RegistryBuilder();
        registryBuilder.registerEncoder(RolloutEvent.class, RolloutEncoder.INSTANCE);
        registryBuilder.registerEncoder(RolloutAssignment.class, RolloutEncoder.INSTANCE);
    }
}
