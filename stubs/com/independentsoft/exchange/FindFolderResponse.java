// Stands in for the EWS client library's FindFolder answer, holding only the server's version.
package com.independentsoft.exchange;

public class FindFolderResponse {
    private final ServerVersionInfo serverVersionInfo;

    FindFolderResponse(ServerVersionInfo serverVersionInfo) {
        this.serverVersionInfo = serverVersionInfo;
    }

    public ServerVersionInfo getServerVersionInfo() {
        return serverVersionInfo;
    }

    public static class ServerVersionInfo {
        private final int majorVersion;

        ServerVersionInfo(int majorVersion) {
            this.majorVersion = majorVersion;
        }

        public int getMajorVersion() {
            return majorVersion;
        }
    }
}
