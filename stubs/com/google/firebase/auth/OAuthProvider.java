// Stand-in for com.google.firebase.auth.OAuthProvider (Firebase Auth is not served by Maven): an OAuth
// provider (e.g. "apple.com") with its scopes and custom parameters, built through newBuilder.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvider extends FederatedAuthProvider {
    private final String providerId;
    private final List<String> scopes;
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, List<String> scopes, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.scopes = scopes;
        this.customParameters = customParameters;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private final List<String> scopes = new ArrayList<>();
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public Builder addCustomParameter(String key, String value) {
            customParameters.put(key, value);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, new ArrayList<>(scopes), new HashMap<>(customParameters));
        }
    }
}
