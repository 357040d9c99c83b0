/*
 * Picks the Exchange request version for a service by asking the server itself. A folder lookup on
 * the mailbox root returns server version info, and its major version chooses one of three request
 * versions. The service is changed in place, so every request made on it afterwards uses the
 * chosen version.
 */
package com.syratec.email.util;

import com.independentsoft.exchange.FindFolderResponse;
import com.independentsoft.exchange.RequestServerVersion;
import com.independentsoft.exchange.Service;
import com.independentsoft.exchange.ServiceException;
import com.independentsoft.exchange.StandardFolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class IDSUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(IDSUtils.class);

    private IDSUtils() {
    }

    public static void setExchangeVersion(Service service) {
        try {
            FindFolderResponse response = service.findFolder(StandardFolder.MAILBOX_ROOT);
            // Pick the request version from the server's major version; older servers fall back to 2010 SP2
            if (response.getServerVersionInfo().getMajorVersion() >= 16) {
                service.setRequestServerVersion(RequestServerVersion.EXCHANGE_2016);
            } else if (response.getServerVersionInfo().getMajorVersion() == 15) {
                service.setRequestServerVersion(RequestServerVersion.EXCHANGE_2013_SP1);
            } else {
                service.setRequestServerVersion(RequestServerVersion.EXCHANGE_2010_SP2);
            }
        } catch (ServiceException e) {
            // A failed lookup leaves the service on the same 2010 SP2 version as the last branch.
            LOGGER.error("Error while setting service version", e);
            service.setRequestServerVersion(RequestServerVersion.EXCHANGE_2010_SP2);
        }
    }
}
