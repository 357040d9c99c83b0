/*
 * Checks that IDSUtils.setExchangeVersion sets a Service's request version from the major version
 * its server reports. A major version of 16 gives Exchange 2016, 15 gives 2013 SP1, and 14 gives
 * 2010 SP2. A server that cannot be reached also gives 2010 SP2.
 */
package com.syratec.email.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.independentsoft.exchange.RequestServerVersion;
import com.independentsoft.exchange.Service;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

class IDSUtilsTest {
    private static RequestServerVersion versionChosenFor(String url) {
        Service service = new Service(url);
        IDSUtils.setExchangeVersion(service);
        return service.getRequestServerVersion();
    }

    @Test
    void picksTheRequestVersionFromTheServersMajorVersion() throws IOException {
        // start(0) binds a free port and returns a base URL ending in a slash, so appending ews
        // targets the /ews path that the StandInServer answers with its major version.
        assertEquals(RequestServerVersion.EXCHANGE_2016, versionChosenFor(new StandInServer(16).start(0) + "ews"));
        assertEquals(RequestServerVersion.EXCHANGE_2013_SP1, versionChosenFor(new StandInServer(15).start(0) + "ews"));
        assertEquals(RequestServerVersion.EXCHANGE_2010_SP2, versionChosenFor(new StandInServer(14).start(0) + "ews"));
    }

    @Test
    void unreachableServerFallsBackTo2010Sp2() {
        assertEquals(RequestServerVersion.EXCHANGE_2010_SP2, versionChosenFor("http://localhost:1/ews"));
    }
}
