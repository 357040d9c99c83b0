// Stands in for the EWS client library's service: a SOAP FindFolder call that reads the server's major version.
package com.independentsoft.exchange;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Service {
    private static final Pattern MAJOR_VERSION = Pattern.compile("ServerVersionInfo\\b[^>]*\\bMajorVersion=\"(\\d+)\"");

    private final String url;
    private RequestServerVersion requestServerVersion;

    public Service(String url) {
        this.url = url;
    }

    public FindFolderResponse findFolder(StandardFolder folder) throws ServiceException {
        String request = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:m=\"http://schemas.microsoft.com/exchange/services/2006/messages\""
                + " xmlns:t=\"http://schemas.microsoft.com/exchange/services/2006/types\"><soap:Body>"
                + "<m:FindFolder Traversal=\"Shallow\"><m:FolderShape><t:BaseShape>IdOnly</t:BaseShape></m:FolderShape>"
                + "<m:ParentFolderIds><t:DistinguishedFolderId Id=\"" + folder.distinguishedId + "\"/></m:ParentFolderIds>"
                + "</m:FindFolder></soap:Body></soap:Envelope>";
        HttpResponse<String> response;
        try {
            response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url))
                    .header("Content-Type", "text/xml; charset=utf-8")
                    .POST(HttpRequest.BodyPublishers.ofString(request)).build(), HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException e) {
            throw new ServiceException(e.toString());
        }
        Matcher majorVersion = MAJOR_VERSION.matcher(response.body());
        if (response.statusCode() != 200 || !majorVersion.find()) {
            throw new ServiceException("No server version, status " + response.statusCode());
        }
        return new FindFolderResponse(new FindFolderResponse.ServerVersionInfo(Integer.parseInt(majorVersion.group(1))));
    }

    public RequestServerVersion getRequestServerVersion() {
        return requestServerVersion;
    }

    public void setRequestServerVersion(RequestServerVersion requestServerVersion) {
        this.requestServerVersion = requestServerVersion;
    }
}
