// Stands in for the Email service and an Exchange EWS endpoint, in memory on localhost.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static final Pattern EMAIL_PATH = Pattern.compile("/domains/[^/]+/(inbound-)?emails/([^/]+)(/.*)?");

    private final int exchangeMajorVersion;
    private final Map<String, StringBuilder> logs = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();
    private String baseUrl;

    public StandInServer(int exchangeMajorVersion) {
        this.exchangeMajorVersion = exchangeMajorVersion;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new StandInServer(15).start(8089));
    }

    public String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public String log(String emailId) {
        StringBuilder log = logs.get(emailId);
        return log == null ? null : log.toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String line = method + " " + path + " " + (contentType == null ? "" : contentType) + " " + body + "\n";
        System.out.print(line);
        Matcher email = EMAIL_PATH.matcher(path);
        if (method.equals("POST") && path.equals("/ews")) {
            respond(exchange, 200, "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header>"
                    + "<ServerVersionInfo MajorVersion=\"" + exchangeMajorVersion + "\"/></soap:Header></soap:Envelope>");
        } else if (method.equals("POST") && path.matches("/domains/[^/]+/inbound-emails")) {
            String id = String.valueOf(lastId.incrementAndGet());
            logs.put(id, new StringBuilder(body + "\n"));
            respond(exchange, 201, "{\"id\":\"" + id + "\"}");
        } else if (email.matches() && logs.containsKey(email.group(2))) {
            String id = email.group(2);
            logs.get(id).append(line);
            if (method.equals("DELETE") && email.group(3) == null) {
                logs.remove(id);
                respond(exchange, 204, "");
            } else if (method.equals("POST") && "/attachments".equals(email.group(3))) {
                respond(exchange, 201, "{\"uploadUri\":\"" + baseUrl + path.substring(1) + "/" + lastId.incrementAndGet() + "\"}");
            } else {
                respond(exchange, 200, "{\"id\":\"" + id + "\"}");
            }
        } else {
            respond(exchange, 404, "");
        }
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
