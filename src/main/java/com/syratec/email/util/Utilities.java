/*
 * Helpers shared by the Retrofit clients: a per-domain feature-flag check, and two ways to turn a
 * Response into a result. checkResponse gives a boolean, and returnResponseBody gives the body or
 * null. Both treat any 2xx code as success. On other codes they log the status and, at debug
 * level, the error body.
 */
package com.syratec.email.util;

import com.syratec.foundation.SccAppContextUtil;
import com.syratec.foundation.featuremanager.FeatureManager;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public final class Utilities {

    private static final Logger log = LoggerFactory.getLogger(Utilities.class);

    private static final String COEXISTENCE_FLAG = "de.r14-compatibility-temp";

    /**
     * Fetched once when the class is initialised and reused by every call.
     */
    private static FeatureManager featureManager = SccAppContextUtil.getService(FeatureManager.class);

    private Utilities() {
    }

    public static boolean isCompatibilityModeEnabled(final Long domainId) {
        return featureManager.isEnabled(COEXISTENCE_FLAG, domainId, true);
    }

    private static void logResponse(final Response<?> response) throws IOException {
        log.error("Response code is: {}", response.code());
        // string() consumes the error body, and it is read only when debug logging is on. A read
        // failure is logged here and rethrown, then logged again by the caller before it
        // propagates.
        if (log.isDebugEnabled() && response.errorBody() != null) {
            try {
                log.debug("Response body is {}", response.errorBody().string());
            } catch (IOException e) {
                log.error(e.getMessage(), e);
                throw e;
            }
        }
    }

    public static boolean checkResponse(final Response<?> response) throws IOException {
        try {
            if (response.isSuccessful()) {
                return true;
            }
            logResponse(response);
        } catch (IOException e) {
            log.debug("On failure {}", e.getMessage());
            throw e;
        }
        return false;
    }

    public static <T> T returnResponseBody(final Response<T> response) throws IOException {
        try {
            if (response.isSuccessful()) {
                // A successful answer can still have a null body, so a null result alone does not
                // show whether the call failed.
                return response.body();
            }
            logResponse(response);
        } catch (IOException e) {
            log.debug("On failure {}", e.getMessage());
            throw e;
        }
        return null;
    }
}
