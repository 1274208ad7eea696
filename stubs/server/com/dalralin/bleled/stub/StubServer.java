// Stand-in for the shequ backend the app talks to (IShequService, base URL .../api/). A small HTTP
// server on 127.0.0.1 for tests and local runs; its endpoints are in Api.java, its state in
// Store.java, its seed data in seed.json beside this file.
//
// Protocol: every endpoint is a POST under /api/. The request carries one field "r" (form field,
// or multipart part named "r" with file parts "uploadfile" / "uploadfile[]"): the parameter map as
// JSON, encoded with the app's own RetrofitHelper.encryptParams(IShequService.API_KEY, ...). The
// answer is the JSON {"code": int, "msg": String, "data": ...} encoded the same way; code 200
// (BaseResponse.CODE_SUCCESS) is success, any other code is an error the app turns into an
// ApiException.
//
// Error codes:
//   103  bad or missing access token (a call that needs a login got "TEMP", none, or a stale one)
//   201  phone_check: no user has this phone (the app then offers sign-up)
//   202  signup: the phone is already registered
//   203..205  phone_check: the account is stopped (seed user 15 has 204)
//   253  phone_check / signup: wrong verification code
//   300  the product (ad, company) is gone: deleted, unknown, or hidden from others
//   400  bad request: missing/invalid parameter, not the owner, not a member of the room
//
// Login rules:
//   - phone_verify makes a random 6-digit code for the phone, keeps it (lastCode(phone)) and prints
//     it to the console. A code stays valid until the next phone_verify for that phone.
//   - phone_check with that code logs in: a new access token is issued (the previous one stops
//     working) and the sent dev_token is remembered as the user's device.
//   - phone_check for a stopped account answers its stop code (203..205) before any other check.
//   - phone_check with "000000" (what the app sends for auto-login and right after sign-up) logs in
//     without a code when: a user has this phone, the sent user_uid is his, he holds a live session
//     (signup opens one; logout and leave end it) and the sent dev_token is the one of his last
//     login (any dev_token right after sign-up, before his first login).
//   - logout drops the token and the device; leave forgets the user with his posts and rooms.
//   - access_token "TEMP" (what the app sends when logged out) is a guest: lists and details work,
//     everything that needs a user answers 103.
//
// Other rules: pages are 20 items, page numbers 0-based; lists are newest first. Uploaded files are
// kept in memory and served at /files/<name>; seed images ("seed_*.png") are plain colour squares
// drawn on request. Notices, FAQ entries and the appinfo links are served as small HTML pages
// (/notice/N, /faq/N, /page/NAME; /page/share?target_type=..&target_uid=.. links into the app).
// Products, ads and companies take the area of their writer.
// New ads are approved at once (admin_status "yes"); seed ad 3 still waits for approval.
//
// Start: main(port) (default 8080; 0 picks a free port); tests: new StubServer().start(0), then
// baseUrl() for the app's "bleled.api.base" system property, stop() at the end.
package com.dalralin.bleled.stub;

import com.dalralin.bleled.data.remote.shequ.BaseResponse;
import com.dalralin.bleled.data.remote.shequ.IShequService;
import com.dalralin.bleled.util.arch.network.RetrofitHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {
    private final Gson gson = new Gson();
    private final Store store = Store.load();
    private final Api api = new Api(store, this);
    private final Map<String, Map<String, String>> lastParams = new HashMap<>();
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: " + server.baseUrl() + "api/  (app: -D" + RetrofitHelper.PROP_API_BASE
                + "=" + server.baseUrl() + ")");
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/"; the API is under api/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The verification code last made for this phone, or null. */
    public synchronized String lastCode(String phone) {
        return store.codes.get(phone);
    }

    /** The decoded parameters of the last call to this path (e.g. "home", "user/signup"), or null. */
    public synchronized Map<String, String> lastParams(String path) {
        return lastParams.get(path);
    }

    /** The bytes of an uploaded file, or null. */
    public synchronized byte[] file(String name) {
        Store.Upload u = store.files.get(name);
        return u == null ? null : u.bytes;
    }

    public synchronized Set<String> fileNames() {
        return new TreeSet<>(store.files.keySet());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                byte[] body = readAll(ex.getRequestBody());
                String answer = call(path.substring("/api/".length()), ex.getRequestHeaders().getFirst("Content-Type"), body);
                if (answer == null) send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
            } else {
                String html = page(path, ex.getRequestURI().getRawQuery());
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Decodes one API call, runs it and returns the encoded answer (null for an unknown path). */
    private synchronized String call(String path, String contentType, byte[] body) {
        if (!api.has(path)) return null;
        String r = null;
        List<String> uploads = new ArrayList<>();
        if (contentType != null && contentType.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) throw new IllegalArgumentException("multipart without boundary");
            for (Part part : multipart(body, m.group(1))) {
                if (part.filename != null && part.name.startsWith("uploadfile")) uploads.add(keep(part));
                else if ("r".equals(part.name)) r = new String(part.bytes, StandardCharsets.UTF_8);
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("r"))
                    r = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        Map<String, String> params = new HashMap<>();
        if (r != null) {
            Map<String, String> decoded = gson.fromJson(RetrofitHelper.decrypt(IShequService.API_KEY, r),
                    new TypeToken<Map<String, String>>() {}.getType());
            if (decoded != null) params.putAll(decoded);
        }
        lastParams.put(path, params);
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object data = api.call(path, params, uploads);
            answer.put("code", BaseResponse.CODE_SUCCESS);
            answer.put("msg", "");
            answer.put("data", data);
        } catch (Api.Fail f) {
            answer.put("code", f.code);
            answer.put("msg", f.getMessage());
        }
        return RetrofitHelper.encrypt(IShequService.API_KEY, gson.toJson(answer));
    }

    private String keep(Part part) {
        Store.Upload u = new Store.Upload();
        u.name = store.newUid() + "_" + part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        u.contentType = part.contentType;
        u.bytes = part.bytes;
        store.files.put(u.name, u);
        return u.name;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Upload u;
        synchronized (this) {
            u = store.files.get(name);
        }
        if (u != null) send(ex, 200, u.contentType != null ? u.contentType : "application/octet-stream", u.bytes);
        else if (name.startsWith("seed_")) send(ex, 200, "image/png", square(name));
        else send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
    }

    /** A plain square in a colour taken from the name: the placeholder for seed images. */
    private static byte[] square(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The HTML of a notice, a FAQ entry or one of the appinfo links; null if there is none. */
    private synchronized String page(String path, String query) {
        String[] seg = path.split("/");
        if (seg.length != 3) return null;
        String title, body;
        if (seg[1].equals("notice") || seg[1].equals("faq")) {
            int uid;
            try { uid = Integer.parseInt(seg[2]); } catch (NumberFormatException e) { return null; }
            Store.Notice n = seg[1].equals("notice") ? store.notice(uid) : null;
            Store.Faq f = seg[1].equals("faq") ? store.faq(uid) : null;
            if (n == null && f == null) return null;
            title = n != null ? n.title : f.title;
            body = n != null ? n.body : f.body;
        } else if (seg[1].equals("page") && seg[2].equals("share")) {
            return sharePage(query);
        } else if (seg[1].equals("page")) {
            title = seg[2];
            body = "Stub page \"" + seg[2] + "\" of the local test server.";
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3><p>" + esc(body).replace("\n", "<br>") + "</p></body></html>";
    }

    /**
     * The share landing page (share_url?target_type=..&target_uid=..): a link that starts the app
     * with INTENT_DATA = {"target_type": .., "target_uid": ..}, as an intent: URI the way browsers
     * start apps (SplashActivity answers the bleled://share link).
     */
    private String sharePage(String query) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        Map<String, String> target = new LinkedHashMap<>();
        target.put("target_type", params.get("target_type"));
        target.put("target_uid", params.get("target_uid"));
        String data = URLEncoder.encode(gson.toJson(target), StandardCharsets.UTF_8).replace("+", "%20");
        String link = "intent://share#Intent;scheme=bleled;package=com.dalralin.bleled;S.INTENT_DATA=" + data + ";end";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>share</title></head><body><a href=\""
                + esc(link) + "\">Open in the app</a></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static class Part {
        String name, filename, contentType;
        byte[] bytes;
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, blank, start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring("content-type:".length()).trim();
                }
            }
            part.bytes = Arrays.copyOfRange(body, headEnd + blank.length, next - 2);
            if (part.name != null) parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
