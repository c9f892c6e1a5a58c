/*
 * Runs a line-based sign-in socket on fixed port 8081 and an HTTP server on the given port. Each
 * socket line is parsed as JSON after its first seven characters. A matching token and project id
 * gets errorCode 0 and joins the push recipients. Otherwise the reply is errorCode 1 and the
 * connection closes. Posts to /api/send and /upload are recorded in received, then answered 200
 * when signed in and 403 otherwise.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.*;

/** Stand-in for the chat server: sign-in and messages on port 8081, /api/send and /upload over HTTP. */
public class ChatServer {
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final List<PrintWriter> clients = new CopyOnWriteArrayList<>();
    private final String token;
    private final String projectId;

    public ChatServer(String token, String projectId, int httpPort) throws IOException {
        this.token = token;
        this.projectId = projectId;
        ServerSocket server = new ServerSocket(8081);
        new Thread(() -> accept(server)).start();
        HttpServer http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        http.createContext("/api/send", exchange -> receive(exchange,
                new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
        http.createContext("/upload", exchange -> receive(exchange, new JSONObject(parts(exchange))));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        ChatServer server = new ChatServer(args[0], args[1], Integer.parseInt(args[2]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            if (words.length == 2) {
                server.push(words[0], words[1]);
            }
        }
    }

    public void push(String conversationId, String text) {
        String line = "SCMessageUB " + new JSONObject().put("conversationId", conversationId).put("text", text);
        clients.forEach(client -> client.println(line));
    }

    private boolean signedIn(JSONObject data) {
        return token.equals(data.optString("token")) && projectId.equals(data.optString("projectId"));
    }

    private void accept(ServerSocket server) {
        try {
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
            for (String line; (line = in.readLine()) != null; ) {
                boolean ok = signedIn(new JSONObject(line.substring(7)));
                out.println(ok ? "SCInit {\"errorCode\":0}" : "SCInit {\"errorCode\":1,\"errorMessage\":\"Wrong token or project id\"}");
                if (!ok) {
                    break;
                }
                clients.add(out);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void receive(HttpExchange exchange, JSONObject data) throws IOException {
        System.out.println(exchange.getRequestURI() + " " + data);
        received.add(data);
        exchange.sendResponseHeaders(signedIn(data) ? 200 : 403, -1);
        exchange.close();
    }

    private static Map<String, String> parts(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int start = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (start > 0 && name.find()) {
                parts.put(name.group(1), part.substring(start + 4, part.length() - 2));
            }
        }
        return parts;
    }
}
