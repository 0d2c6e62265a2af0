package com.braverex.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the maker's account, activation, licence, order and anti-theft report servers,
 * which cannot be reached from here. The app reaches it at the "server_address" setting (system
 * property bms.server, default http://127.0.0.1:8765). It answers form posts with "key:value"
 * lines:
 * <ul>
 * <li>phone check: "number" + "lag" issues a one-time code for the number (the real server texts
 * it; here GET /otp?number=... reads it back), "number" + "otp" checks it;</li>
 * <li>accounts: a registration ("username", "password", "customer_name", "email", "emei") is
 * kept, and /login (or a login's fields: "username", "password", "imei", "api_version" only)
 * answers from the kept accounts (optionally saved to a file); the account check
 * (a user name with the device's "imei" and "model" only, at the server's root) answers
 * "result:1" with the account's second number, e-mail and name when the number (with or without
 * its "+") has an account, "result:0" when not; a password change ("newpassword"), the mail of a
 * forgotten password's new one ("new_password", to the account's e-mail), the customer's
 * details ("mName", "address", "phone", "email"), the trusted (second) number ("emei"), whose
 * password may come hashed or in plain text, and a new e-mail are taken with the account's
 * current password only;</li>
 * <li>licence keys, licence checks and renewals are always refused ("result:0", "active:0"), and
 * /order keeps the order but it stays unpaid;</li>
 * <li>/antitheft/report keeps the reports it is sent (GET /antitheft/report lists them);</li>
 * <li>the update check ("username" and "api_version" only) answers "version:0": nothing new;</li>
 * <li>the device, account, statistics and daily reports (/device_info, /account_info, /statistics,
 * /daily_report) are kept ({@link #sentTo}); the licence state (/license_info) is kept and refused;</li>
 * <li>the spam rules it holds ({@link #holdRule}) are answered from the one after the app's
 * "id_spamlaw" on; an ad it holds ({@link #holdAd}) is answered for its "type_ad" unless the app's
 * "id_ad" is already that ad's, and its image for a GET ending "&amp;id=" and the ad's
 * "id_md5_img"; an empty post (the white list) gets an empty answer, as none is held.</li>
 * </ul>
 * Start it with {@code java com.braverex.standin.StandInServer [port] [accounts-file]} or
 * {@link #start(int, File)}.
 */
public final class StandInServer {
    public static final int DEFAULT_PORT = 8765;
    private static final List<String> ACCOUNT_CHECK_FIELDS = Arrays.asList("username", "imei", "model", "api_version");

    private final HttpServer server;
    private final File accountsFile;
    private final Properties accounts = new Properties();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
    private final List<Map<String, String>> reports = new ArrayList<Map<String, String>>();
    private final Map<String, List<Map<String, String>>> sent = new HashMap<String, List<Map<String, String>>>();
    private final List<String> rules = new ArrayList<String>();
    private final Map<String, Map<String, String>> ads = new HashMap<String, Map<String, String>>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();
    private final SecureRandom random = new SecureRandom();

    private StandInServer(int port, File accountsFile) throws IOException {
        this.accountsFile = accountsFile;
        if (accountsFile != null && accountsFile.isFile()) {
            try (InputStream in = new FileInputStream(accountsFile)) {
                accounts.load(in);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1:port; accountsFile (may be null) keeps the accounts. */
    public static StandInServer start(int port, File accountsFile) throws IOException {
        StandInServer standIn = new StandInServer(port, accountsFile);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The code last issued for number, or null. */
    public synchronized String codeFor(String number) {
        return codes.get(number);
    }

    public synchronized boolean hasAccount(String username) {
        return accounts.containsKey(username + ".password");
    }

    /** A detail kept with the account (name, email, address, phone, emei: the second number), or null. */
    public synchronized String accountDetail(String username, String field) {
        return accounts.getProperty(username + "." + field);
    }

    public synchronized List<Map<String, String>> getReports() {
        return new ArrayList<Map<String, String>>(reports);
    }

    public synchronized List<Map<String, String>> getOrders() {
        return new ArrayList<Map<String, String>>(orders);
    }

    /** The forms posted to the path (e.g. "/device_info"), oldest first. */
    public synchronized List<Map<String, String>> sentTo(String path) {
        List<Map<String, String>> forms = sent.get(path);
        return forms == null ? new ArrayList<Map<String, String>>() : new ArrayList<Map<String, String>>(forms);
    }

    /** A spam rule for the apps ("word", "--word", "blacklist:number", "--blacklist:number"). */
    public synchronized void holdRule(String rule) {
        rules.add(rule);
    }

    /**
     * An ad of the type (1 banner, 2 notice, 3 popup): its fields ("ad_id", "date_start",
     * "date_end", "time_start", "time_end", "frequency", "title", "content", "url", "id_md5_img")
     * and its image.
     */
    public synchronized void holdAd(int type, Map<String, String> fields, byte[] image) {
        ads.put(String.valueOf(type), fields);
        images.put(fields.get("id_md5_img"), image);
    }

    private synchronized byte[] imageFor(String path) {
        int at = path.lastIndexOf("&id=");
        return at < 0 ? null : images.get(path.substring(at + "&id=".length()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String answer;
        byte[] image = null;
        if ("GET".equals(exchange.getRequestMethod())) {
            image = imageFor(path);
            answer = answerGet(path, query);
        } else {
            Map<String, String> form = parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            answer = answerPost(path, form);
        }
        byte[] body = image != null ? image : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answerGet(String path, Map<String, String> query) {
        if (path.endsWith("/otp")) {
            String code = codes.get(query.get("number"));
            return code == null ? "result:0" : "result:1\notp:" + code;
        }
        if (path.endsWith("/antitheft/report")) {
            StringBuilder sb = new StringBuilder();
            for (Map<String, String> report : reports) {
                sb.append(report).append('\n');
            }
            return sb.toString();
        }
        return "result:0";
    }

    private synchronized String answerPost(String path, Map<String, String> form) throws IOException {
        String username = form.get("username");
        if (!sent.containsKey(path)) {
            sent.put(path, new ArrayList<Map<String, String>>());
        }
        sent.get(path).add(form);
        if ("/".equals(path) && username != null && form.containsKey("imei")
                && ACCOUNT_CHECK_FIELDS.containsAll(form.keySet())) {
            String account = accountOf(username);
            if (account == null) {
                return "result:0";
            }
            return "result:1\nemei:" + accounts.getProperty(account + ".emei", "")
                    + "\nemail:" + accounts.getProperty(account + ".email", "")
                    + "\ncustommer_name:" + accounts.getProperty(account + ".name", "");
        }
        if (path.endsWith("/device_info") || path.endsWith("/account_info")
                || path.endsWith("/statistics") || path.endsWith("/daily_report")) {
            return "result:1";
        }
        if (path.endsWith("/license_info")) {
            return "result:0";
        }
        if (form.containsKey("type_ad")) {
            Map<String, String> ad = ads.get(form.get("type_ad"));
            if (ad == null) {
                return "result:0";
            }
            if (ad.get("ad_id").equals(form.get("id_ad"))) {
                // the app has this ad already
                return "result:2";
            }
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, String> field : ad.entrySet()) {
                fields.append(fields.length() == 0 ? "" : "@@").append(field.getKey()).append(':').append(field.getValue());
            }
            return fields.toString();
        }
        if (form.containsKey("id_spamlaw")) {
            int from = Math.max(0, Integer.parseInt(form.get("id_spamlaw")));
            return from >= rules.size() ? "" : "spamlaw:result:" + String.join("||", rules.subList(from, rules.size()));
        }
        if (form.isEmpty()) {
            return "";
        }
        // The safe-box panel's password check posts the same fields as the login, to an address
        // the app keeps hidden.
        if (path.endsWith("/login") || username != null && form.containsKey("password")
                && form.containsKey("imei") && form.containsKey("api_version") && form.size() == 4) {
            String stored = accounts.getProperty(username + ".password");
            return stored != null && stored.equals(form.get("password")) ? "result:1" : "result:0";
        }
        if (path.endsWith("/order")) {
            orders.add(form);
            // The order is taken; nothing is paid, so no licence follows.
            return "result:1\npaid:0";
        }
        if (path.endsWith("/antitheft/report")) {
            reports.add(form);
            return "result:1";
        }
        if (form.containsKey("number") && form.containsKey("otp")) {
            String code = codes.get(normalize(form.get("number")));
            return code != null && code.equals(form.get("otp")) ? "result:1" : "result:0";
        }
        if (form.containsKey("number") && form.containsKey("lag")) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(normalize(form.get("number")), code);
            return "result:1";
        }
        if (form.containsKey("key")) {
            // Licence and activation keys: never accepted.
            return "result:0\nactive:0";
        }
        if (username != null && form.containsKey("mName")) {
            // The customer's details: kept with the account, with its password only.
            String stored = accounts.getProperty(username + ".password");
            if (stored == null || !stored.equals(form.get("password"))) {
                return "result:0";
            }
            accounts.setProperty(username + ".name", form.get("mName"));
            accounts.setProperty(username + ".address", String.valueOf(form.get("address")));
            accounts.setProperty(username + ".phone", String.valueOf(form.get("phone")));
            accounts.setProperty(username + ".email", String.valueOf(form.get("email")));
            saveAccounts();
            return "result:1";
        }
        if (username != null && form.containsKey("new_password")) {
            // A forgotten password's new one, mailed to the account's e-mail (not kept here).
            String stored = accounts.getProperty(username + ".password");
            String email = accounts.getProperty(username + ".email");
            boolean sent = stored != null && stored.equals(form.get("password"))
                    && email != null && email.equals(form.get("email"));
            return sent ? "result:1" : "result:0";
        }
        if (username != null && form.containsKey("newpassword")) {
            // A password change: only with the account's current password.
            String stored = accounts.getProperty(username + ".password");
            if (stored == null || !stored.equals(form.get("password"))) {
                return "result:0";
            }
            accounts.setProperty(username + ".password", form.get("newpassword"));
            saveAccounts();
            return "result:1";
        }
        if (username != null && form.containsKey("password")
                && (form.containsKey("customer_name") || form.containsKey("repassword"))) {
            if (hasAccount(username)) {
                return "result:2";
            }
            accounts.setProperty(username + ".password", form.get("password"));
            accounts.setProperty(username + ".name", String.valueOf(form.get("customer_name")));
            accounts.setProperty(username + ".email", String.valueOf(form.get("email")));
            if (form.get("emei") != null) {
                accounts.setProperty(username + ".emei", form.get("emei"));
            }
            saveAccounts();
            return "result:1";
        }
        if (username != null && (form.containsKey("emei") || form.containsKey("imei") && form.containsKey("email"))) {
            // The account's trusted (second) number ("emei") or, from the settings (with "imei"), a
            // new e-mail: changed with the account's password, which the settings send as kept
            // (hashed) and the anti-theft panel in plain text.
            String stored = accounts.getProperty(username + ".password");
            String password = String.valueOf(form.get("password"));
            if (stored == null || !(stored.equals(password) || stored.equals(kept(password)))) {
                return "result:0";
            }
            String field = form.containsKey("emei") ? "emei" : "email";
            accounts.setProperty(username + "." + field, form.get(field));
            saveAccounts();
            return "result:1";
        }
        if (username != null && form.containsKey("api_version") && form.size() == 2) {
            // The settings panel's update check (user name and api version only): nothing newer.
            return "version:0";
        }
        // Licence checks, renewals and anything else: refused.
        return "result:0";
    }

    /** The kept account of a number sent with or without its leading "+", or null. */
    private String accountOf(String username) {
        if (hasAccount(username)) {
            return username;
        }
        return hasAccount("+" + username) ? "+" + username : null;
    }

    /** A plain-text password as the app keeps it (salted MD5, hex), without the app's Android classes. */
    private static String kept(String password) throws IOException {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(("<salt_prefix>" + password + "<salt_suffix>").getBytes())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    /** Numbers are kept without a leading "+". */
    private static String normalize(String number) {
        return number != null && number.startsWith("+") ? number.substring(1) : number;
    }

    private void saveAccounts() throws IOException {
        if (accountsFile == null) {
            return;
        }
        try (OutputStream out = new FileOutputStream(accountsFile)) {
            accounts.store(out, "stand-in accounts");
        }
    }

    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<String, String>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File file = args.length > 1 ? new File(args[1]) : null;
        StandInServer standIn = start(port, file);
        System.out.println("Stand-in server on http://127.0.0.1:" + standIn.getPort());
    }
}
