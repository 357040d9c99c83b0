/*
 * Checks that the compatibility-mode flag is on by default and follows a per-domain setting.
 * Domain 42 is switched off by a system property, while domain 41 has no setting and stays on.
 */
package com.syratec.email.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class UtilitiesTest {
    @Test
    void compatibilityModeDefaultsToTrueAndFollowsTheDomainsFlag() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.syratec")) {
            System.setProperty("de.r14-compatibility-temp.42", "false");
            assertTrue(Utilities.isCompatibilityModeEnabled(41L));
            assertFalse(Utilities.isCompatibilityModeEnabled(42L));
        }
    }
}
