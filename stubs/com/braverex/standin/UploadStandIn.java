package com.braverex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's upload server, which cannot be reached from here: it keeps the backup
 * files (.bkm) and log files the app uploads. The app reaches it at the "upload_server_address"
 * setting (system property bms.upload.server, default http://127.0.0.1:8766).
 * <ul>
 * <li>POST /backup/upload, multipart with "file", "typebak" (sms, calllog, contact), "username"
 * and "password": keeps the file for that account and type, answers "result:1";</li>
 * <li>GET /backup/download?username=&amp;password=&amp;typebak=: the kept file, or 404;</li>
 * <li>any other multipart POST with a "file" part (the log upload): keeps it, answers
 * "result:1".</li>
 * </ul>
 * Start it with {@code java com.braverex.standin.UploadStandIn [port]} or {@link #start(int)}.
 */
public final class UploadStandIn {
    public static final int DEFAULT_PORT = 8766;

    private final HttpServer server;
    private final Map<String, byte[]> backups = new HashMap<String, byte[]>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private final List<byte[]> logs = new ArrayList<byte[]>();

    private UploadStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static UploadStandIn start(int port) throws IOException {
        UploadStandIn standIn = new UploadStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Upload stand-in on http://127.0.0.1:" + port);
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The kept backup of an account and type, or null. */
    public synchronized byte[] backupOf(String username, String type) {
        return backups.get(username + "/" + type);
    }

    public synchronized int logCount() {
        return logs.size();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if ("GET".equals(exchange.getRequestMethod()) && path.endsWith("/backup/download")) {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            body = download(query);
            if (body == null) {
                status = 404;
                body = "result:0".getBytes(StandardCharsets.UTF_8);
            }
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = parseMultipart(type, readAll(exchange.getRequestBody()));
            body = (upload(path, parts) ? "result:1" : "result:0").getBytes(StandardCharsets.UTF_8);
        } else {
            body = "result:0".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized byte[] download(Map<String, String> query) {
        String username = query.get("username");
        String stored = passwords.get(username);
        if (stored != null && !stored.equals(query.get("password"))) {
            return null;
        }
        return backups.get(username + "/" + query.get("typebak"));
    }

    private synchronized boolean upload(String path, Map<String, byte[]> parts) {
        byte[] file = parts.get("file");
        if (file == null) {
            return false;
        }
        if (path.endsWith("/backup/upload")) {
            String username = text(parts.get("username"));
            String password = text(parts.get("password"));
            String stored = passwords.get(username);
            if (username.length() == 0 || (stored != null && !stored.equals(password))) {
                return false;
            }
            passwords.put(username, password);
            backups.put(username + "/" + text(parts.get("typebak")), file);
            return true;
        }
        logs.add(file);
        return true;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> result = new HashMap<String, String>();
        if (raw == null) {
            return result;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                result.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    /** The parts of a multipart/form-data body, by name. */
    private static Map<String, byte[]> parseMultipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundaryValue = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        int semicolon = boundaryValue.indexOf(';');
        if (semicolon >= 0) {
            boundaryValue = boundaryValue.substring(0, semicolon);
        }
        byte[] boundary = ("--" + boundaryValue).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            if (next < 0 || headersStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                int dataStart = headersEnd + 4;
                int dataEnd = next - 2;
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                parts.put(name, data);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
