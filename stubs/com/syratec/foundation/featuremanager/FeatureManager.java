// Stands in for the maker's feature manager: reads a per-domain flag from the Spring property <flag>.<domainId>.
package com.syratec.foundation.featuremanager;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class FeatureManager {
    private final Environment environment;

    public FeatureManager(Environment environment) {
        this.environment = environment;
    }

    public boolean isEnabled(String flag, Long domainId, boolean defaultValue) {
        return environment.getProperty(flag + "." + domainId, Boolean.class, defaultValue);
    }
}
