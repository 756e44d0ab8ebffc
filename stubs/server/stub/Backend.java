// Stand-in for the app's REST backend: every endpoint of data/api/*Service.kt (v3_0/...), the same
// work under the older paths of lib/network/retrofit/RetrofitService.java (v2/...), and the
// event-gathering upload (event/ptr), and the image hosts' placeholder images. It checks what the app sends (UserType and User-Agent
// headers, the bearer token issued by the social login, signed POSTs: htime, hkey = sha256(htime +
// body) and User-Content-Type, bodies AES-encrypted with the user id, card data RSA-encrypted with
// the key of common/user/key), keeps its state in memory and answers in the app's models' shapes:
// {code, data, message}, an error as a non-200 code with data null.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** An answer with a non-200 code: the app reads code and message, data is null. */
    static final class Reject extends RuntimeException {
        final int code;

        Reject(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Which of the app's fixed headers a route gets: UserType:protector, and User-Agent AppANDROID/<version>. */
    private enum Headers { APP, USER_TYPE, NONE }

    private interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Headers headers;
        final Handler handler;

        Route(String method, String pattern, Headers headers, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.headers = headers;
            this.handler = handler;
        }
    }

    private static final class Request {
        final HttpExchange exchange;
        final List<String> vars = new ArrayList<>();
        final byte[] body;
        boolean v2;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                        return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    }
                }
            }
            throw new Reject(400, name + " 값이 없습니다");
        }
    }

    private static final DateTimeFormatter CREATED_AT = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern SOCIAL_TYPES = Pattern.compile("kakao|naver|facebook");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Crypto crypto = new Crypto();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;
    private final JsonObject content;
    private final LocalDate today = LocalDate.now();
    private final Schedules schedules;
    final String base;

    private final Map<Integer, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
    private final List<Map<String, Object>> payments = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> locations = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, Object>> uploads = Collections.synchronizedList(new ArrayList<>());

    Backend(JsonObject content, int port) throws IOException {
        this.content = content;
        this.schedules = new Schedules(content, today);
        for (JsonElement user : content.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("id").getAsInt(), user.getAsJsonObject().deepCopy());
        }
        for (String v : new String[] {"v3_0", "v2"}) {
            route("GET", v + "/common/device/uuid/{}", Headers.APP, this::deviceUuid);
            route("GET", v + "/common/version/android/protector/{}/{}", Headers.APP, this::version);
            route("GET", v + "/common/version/android/protector/{}/{}/{}", Headers.APP, this::version);
            route("GET", v + "/common/user/key", Headers.APP, r -> {
                user(r, true);
                return crypto.publicKey();
            });
            route("POST", v + "/common/push/key", Headers.APP, this::pushKey);
            route("POST", v + "/common/device-log", Headers.APP, this::deviceLog);
            route("POST", v + "/pg/easy/request", Headers.APP, this::payment);
        }
        route("POST", "v2/protector/social/{}", Headers.NONE, this::social);
        route("POST", "v3_0/protector/social/{}", Headers.APP, this::social);
        route("POST", "v3_0/hospital/payment/pg/easy/request", Headers.APP, this::payment);
        route("POST", "v3_0/location", Headers.APP, this::location);
        route("GET", "v3_0/my-page", Headers.APP, this::myPage);
        route("POST", "v3_0/protector/location-agree", Headers.APP, this::locationAgree);
        route("GET", "v3_0/main-top-image", Headers.APP, this::home);
        route("GET", "v3_0/community", Headers.APP, this::community);
        route("GET", "v3_0/community/info", Headers.APP, r -> communityList(r, "info"));
        route("GET", "v3_0/community/qna/main-list", Headers.APP, r -> communityList(r, "qna"));
        route("GET", "v3_0/schedule/calendar", Headers.APP, this::calendar);
        route("GET", "v3_0/schedule/timeline", Headers.APP, r -> schedules.timeline(userId(r), date(r.query("date"))));
        route("POST", "v3_0/schedule/history/{}", Headers.APP, r -> take(r, false));
        route("POST", "v3_0/schedule/history/delete/{}", Headers.APP, r -> take(r, true));
        route("GET", "mypage/count_info", Headers.USER_TYPE, this::storeCount);
        route("GET", "biz/{}", Headers.APP, this::biz);
        route("POST", "event/ptr", Headers.NONE, this::eventUpload);

        base = "http://127.0.0.1:" + port;
        // Idle connections stay open longer (600 s) than OkHttp keeps them in its pool (5 min), so
        // the app never reuses one that this server has closed (the JDK's default is 30 s). Read
        // once per JVM, when its first HttpServer starts.
        System.setProperty("sun.net.httpserver.idleInterval", "600");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, run -> {
            Thread thread = new Thread(run, "stub-backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    private void route(String method, String pattern, Headers headers, Handler handler) {
        routes.add(new Route(method, pattern, headers, handler));
    }

    // ---- state, for the tests ----

    /** What the backend knows of a device (registered, app_version, adid, push_token, user_id, logs), or null. */
    public synchronized Map<String, Object> device(String deviceId) {
        Map<String, Object> device = devices.get(deviceId);
        return device == null ? null : new LinkedHashMap<>(device);
    }

    public List<Map<String, Object>> payments() {
        return new ArrayList<>(payments);
    }

    public List<Map<String, Object>> locations() {
        return new ArrayList<>(locations);
    }

    public List<Map<String, Object>> uploads() {
        return new ArrayList<>(uploads);
    }

    // ---- plumbing ----

    /**
     * The image hosts that the app names (protector.server takes their place too): a placeholder
     * image, one solid colour each, for every image path of content.json, kept under the path that
     * the app asks for (S3 bucket folder, or the root for images.example).
     */
    private static final Path IMAGES = Paths.get("stubs/data/images").toAbsolutePath().normalize();

    /** Answers a GET of a held image; false for any other request. */
    private static boolean serveImage(HttpExchange exchange) throws IOException {
        Path file = IMAGES.resolve(percentDecode(exchange.getRequestURI().getRawPath()).replaceFirst("^/+", "")).normalize();
        if (!exchange.getRequestMethod().equals("GET") || !file.startsWith(IMAGES) || !Files.isRegularFile(file)) return false;
        byte[] bytes = Files.readAllBytes(file);
        // Every image goes out as image/png, a fixed value, whatever the file; an S3 bucket
        // answers with the Content-Type stored with each object.
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        return true;
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (serveImage(exchange)) return;
        int status = 200;
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Request request = new Request(exchange);
            String[] raw = exchange.getRequestURI().getRawPath().replaceFirst("^/+", "").split("/");
            Route found = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                if (route.pattern.length != raw.length) continue;
                List<String> vars = new ArrayList<>();
                boolean match = true;
                for (int i = 0; i < raw.length && match; i++) {
                    String segment = percentDecode(raw[i]);
                    if (route.pattern[i].equals("{}")) vars.add(segment);
                    else match = route.pattern[i].equals(segment);
                }
                if (!match) continue;
                pathKnown = true;
                if (route.method.equals(exchange.getRequestMethod())) {
                    found = route;
                    request.vars.addAll(vars);
                    break;
                }
            }
            if (found == null) {
                status = pathKnown ? 405 : 404;
                answer.put("code", status);
                answer.put("data", null);
                answer.put("message", pathKnown ? "method not allowed" : "not found");
            } else {
                request.v2 = raw[0].equals("v2");
                checkHeaders(request, found.headers);
                Object data = found.handler.handle(request);
                answer.put("code", 200);
                answer.put("data", data);
                answer.put("message", "success");
            }
        } catch (Reject reject) {
            answer.put("code", reject.code);
            answer.put("data", null);
            answer.put("message", reject.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer.put("code", 500);
            answer.put("data", null);
            answer.put("message", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** %XX escapes only ('+' stays '+', as in a path). */
    private static String percentDecode(String segment) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < segment.length(); i++) {
            char c = segment.charAt(i);
            if (c == '%' && i + 2 < segment.length()) {
                out.write(Integer.parseInt(segment.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void checkHeaders(Request request, Headers headers) {
        if (headers == Headers.NONE) return;
        if (!"protector".equals(request.header("UserType"))) throw new Reject(400, "UserType 헤더가 올바르지 않습니다");
        String agent = request.header("User-Agent");
        if (headers == Headers.APP && (agent == null || !agent.matches("AppANDROID/\\d+(\\.\\d+)*"))) {
            throw new Reject(400, "User-Agent 헤더가 올바르지 않습니다");
        }
    }

    static String required(Map<String, String> fields, String name) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) throw new Reject(400, name + " 값이 없습니다");
        return value.trim();
    }

    /** A whole number, also as the app's JSON round trips write it ("15.0"). */
    static int number(String value) {
        try {
            double d = Double.parseDouble(value);
            if (d != Math.rint(d) || Math.abs(d) > Integer.MAX_VALUE) throw new NumberFormatException(value);
            return (int) d;
        } catch (NumberFormatException e) {
            throw new Reject(400, "숫자가 아닙니다: " + value);
        }
    }

    private static String base64Text(String value) {
        try {
            String text = new String(Base64.getMimeDecoder().decode(value), StandardCharsets.UTF_8);
            if (text.trim().isEmpty()) throw new IllegalArgumentException();
            return text;
        } catch (IllegalArgumentException e) {
            throw new Reject(400, "Base64 값이 올바르지 않습니다");
        }
    }

    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value);
        } catch (DateTimeParseException e) {
            throw new Reject(400, "날짜 형식이 올바르지 않습니다: " + value);
        }
    }

    /** The signed-in user of the bearer token; null for no token when not required. */
    private JsonObject user(Request request, boolean required) {
        String authorization = request.header("Authorization");
        if (authorization == null || authorization.trim().isEmpty()) {
            if (required) throw new Reject(401, "로그인이 필요합니다");
            return null;
        }
        Integer id = authorization.startsWith("Bearer ") ? tokens.get(authorization.substring(7)) : null;
        if (id == null) throw new Reject(401, "인증 정보가 올바르지 않습니다");
        return users.get(id);
    }

    private int userId(Request request) {
        return user(request, true).get("id").getAsInt();
    }

    /**
     * The fields of a signed, AES-encrypted body: keys without the user's prefix (the first 8
     * characters of the token and "_"), values RSA-decrypted where the app encrypted them.
     */
    private Map<String, String> fields(Request request, String aesKey) {
        String text = request.text();
        if (!request.v2) {
            if (!Crypto.md5("aes").equals(request.header("User-Content-Type"))) throw new Reject(400, "User-Content-Type 헤더가 올바르지 않습니다");
            long htime;
            try {
                htime = Long.parseLong(String.valueOf(request.header("htime")));
            } catch (NumberFormatException e) {
                throw new Reject(400, "htime 헤더가 올바르지 않습니다");
            }
            if (Math.abs(System.currentTimeMillis() - htime) > 10 * 60 * 1000) throw new Reject(400, "htime이 만료되었습니다");
            if (!Crypto.sha256(request.header("htime") + text).equals(request.header("hkey"))) throw new Reject(400, "hkey가 본문과 맞지 않습니다");
        }
        String plain = Crypto.aesDecrypt(aesKey, text);
        if (plain == null) throw new Reject(400, "본문을 복호화할 수 없습니다");
        JsonObject json = object(plain);
        String authorization = String.valueOf(request.header("Authorization"));
        String prefix = authorization.length() >= 15 ? authorization.substring(7, 15) + "_" : null;
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement element = entry.getValue();
            String value = element.isJsonNull() ? null : element.isJsonPrimitive() ? element.getAsString() : element.toString();
            String decrypted = value == null ? null : crypto.rsaDecrypt(value);
            String key = prefix != null && entry.getKey().startsWith(prefix) ? entry.getKey().substring(prefix.length()) : entry.getKey();
            fields.put(key, decrypted != null ? decrypted : value);
        }
        return fields;
    }

    private static JsonObject object(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new Reject(400, "JSON 객체가 아닙니다");
        }
    }

    private Map<String, Object> device(String deviceId, boolean register) {
        Map<String, Object> device = devices.computeIfAbsent(deviceId, id -> {
            Map<String, Object> created = new LinkedHashMap<>();
            created.put("registered", false);
            created.put("logs", new ArrayList<String>());
            return created;
        });
        if (register) device.put("registered", true);
        return device;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    // ---- common: device, version, key, push token, device log ----

    private synchronized Object deviceUuid(Request request) {
        String deviceId = base64Text(request.vars.get(0)).trim();
        device(deviceId, true);
        return map("device_uuid", deviceId);
    }

    private synchronized Object version(Request request) {
        String version = request.vars.get(0);
        if (!version.matches("\\d+(\\.\\d+)*")) throw new Reject(400, "버전 형식이 올바르지 않습니다: " + version);
        user(request, false);
        Map<String, Object> device = device(request.vars.get(1), false);
        device.put("app_version", version);
        if (request.vars.size() > 2) device.put("adid", request.vars.get(2));
        JsonObject versions = content.getAsJsonObject("app_version");
        return map("last_version", versions.get("last_version").getAsString(),
                "flag", compareVersions(version, versions.get("min_version").getAsString()) < 0);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private synchronized Object pushKey(Request request) {
        JsonObject user = user(request, true);
        Map<String, String> fields = fields(request, user.get("id").getAsString());
        if (!"android".equals(fields.get("agent"))) throw new Reject(400, "agent 값이 올바르지 않습니다");
        Map<String, Object> device = device(required(fields, "deviceUUID"), false);
        device.put("push_token", required(fields, "pushToken"));
        device.put("user_id", user.get("id").getAsInt());
        return map("device_uuid", fields.get("deviceUUID"));
    }

    @SuppressWarnings("unchecked")
    private synchronized Object deviceLog(Request request) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (Part part : multipart(request)) parts.put(part.name, part.body);
        if (!parts.containsKey("id") || parts.get("id").length == 0) throw new Reject(400, "id 값이 없습니다");
        if (!parts.containsKey("log") || parts.get("log").length == 0) throw new Reject(400, "log 파일이 없습니다");
        Map<String, Object> device = device(new String(parts.get("id"), StandardCharsets.UTF_8), false);
        ((List<String>) device.get("logs")).add(new String(parts.get("log"), StandardCharsets.UTF_8));
        return null;
    }

    // ---- payment ----

    private Object payment(Request request) {
        JsonObject user = user(request, true);
        String token = request.header("Authorization").substring(7);
        Map<String, String> fields = fields(request, user.get("id").getAsString());
        String card = crypto.rsaDecrypt(rawCard(request, user, token));
        if (card == null) throw new Reject(400, "카드 정보를 복호화할 수 없습니다");
        JsonObject cardData = object(card);
        String cardNumber = cardData.has("cardno") ? cardData.get("cardno").getAsString() : "";
        if (!cardNumber.matches("\\d{14,16}") || !luhn(cardNumber)) throw new Reject(400, "카드 번호가 올바르지 않습니다");
        YearMonth expiry;
        try {
            expiry = YearMonth.of(number(cardData.get("expyear").getAsString()), number(cardData.get("expmon").getAsString()));
        } catch (java.time.DateTimeException e) {
            throw new Reject(400, "카드 유효기간이 올바르지 않습니다");
        }
        if (!cardData.get("expdt").getAsString().equals(String.format("%02d%02d", expiry.getYear() % 100, expiry.getMonthValue()))) {
            throw new Reject(400, "카드 유효기간이 올바르지 않습니다");
        }
        if (expiry.isBefore(YearMonth.now())) throw new Reject(400, "유효기간이 지난 카드입니다");
        String orderNumber = required(fields, "ordernumber");
        if (!orderNumber.matches("\\d+")) throw new Reject(400, "주문 번호가 올바르지 않습니다");
        required(fields, "ordername");
        required(fields, "goodname");
        if (!required(fields, "phoneno").replace("-", "").matches("0\\d{8,10}")) throw new Reject(400, "전화번호가 올바르지 않습니다");
        if (!EMAIL.matcher(required(fields, "email")).matches()) throw new Reject(400, "이메일 형식이 올바르지 않습니다");
        int amount = number(required(fields, "amount"));
        if (amount <= 0) throw new Reject(400, "결제 금액이 올바르지 않습니다");
        String installment = required(fields, "installment");
        if (!installment.matches("00|0[2-9]|1[0-2]")) throw new Reject(400, "할부 개월 수가 올바르지 않습니다");
        if (!installment.equals("00") && amount < 50000) throw new Reject(400, "할부는 50,000원 이상 결제할 때만 가능합니다");
        if (fields.containsKey("ptr_job_id")) number(fields.get("ptr_job_id"));
        synchronized (payments) {
            for (Map<String, Object> payment : payments) {
                if (orderNumber.equals(payment.get("ordernumber")) && payment.get("approval") != null) throw new Reject(409, "이미 결제된 주문입니다");
            }
            String approval = Billing.charge(orderNumber, amount, cardNumber, installment);
            payments.add(map("user_id", user.get("id").getAsInt(), "ordernumber", orderNumber, "amount", amount,
                    "installment", installment, "email", fields.get("email"), "approval", approval));
            if (approval == null) throw new Reject(402, "결제가 승인되지 않았습니다");
            return map("result_url", "/pg/easy/result/" + approval);
        }
    }

    /** The card value as the app sends it: RSA-encrypted, under the key "<first 8 of the token>_card". */
    private String rawCard(Request request, JsonObject user, String token) {
        JsonObject json = object(Crypto.aesDecrypt(user.get("id").getAsString(), request.text()));
        JsonElement raw = json.get(token.substring(0, Math.min(8, token.length())) + "_card");
        if (raw == null) throw new Reject(400, "카드 정보가 없습니다");
        return raw.getAsString();
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    // ---- user: social login, my page, location agreement, location use ----

    private synchronized Object social(Request request) {
        String key = base64Text(request.vars.get(0)).trim();
        Map<String, String> fields = fields(request, key);
        String type = required(fields, "social_type");
        String socialId = required(fields, "social_id");
        if (!SOCIAL_TYPES.matcher(type).matches()) throw new Reject(400, "social_type 값이 올바르지 않습니다");
        if (!key.equals(socialId + type)) throw new Reject(400, "키가 계정과 맞지 않습니다");
        JsonObject user = null;
        for (JsonObject candidate : users.values()) {
            if (type.equals(candidate.get("social_type").getAsString()) && socialId.equals(candidate.get("social_id").getAsString())) user = candidate;
        }
        if (user == null) {
            // A new member: no phone yet (the app then opens the sign-up page), nothing used yet.
            user = gson.toJsonTree(map("id", Collections.max(users.keySet()) + 1, "social_type", type, "social_id", socialId,
                    "name", fields.getOrDefault("name", ""), "email", fields.getOrDefault("email", ""), "phone", "",
                    "birthdate", "", "gender", "", "is_push", 0, "marketing_agree", 0, "personal_agree", 0,
                    "new_alarm", false, "is_password_change", false, "amount", 0, "point", 0, "job_count", 0,
                    "pay_agent_count", 0, "companion_count", 0, "housekeeper_count", 0, "payment_count", 0,
                    "is_app_bank", false, "check_guid", "N", "check_virtual", "N", "funeral_service_count", "0",
                    "location_agree", 0, "cart_count", 0, "order_count", 0)).getAsJsonObject();
            users.put(user.get("id").getAsInt(), user);
        }
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), user.get("id").getAsInt());
        return map("user", map("id", user.get("id").getAsInt(), "phone", user.get("phone").getAsString(), "name", user.get("name").getAsString()),
                "access_token", token.toString(), "token_type", "Bearer", "penalty", map());
    }

    private static final String[] MY_PAGE = {"id", "birthdate", "gender", "social_type", "name", "email", "phone", "is_push",
            "marketing_agree", "personal_agree", "new_alarm", "is_password_change", "amount", "point", "job_count",
            "pay_agent_count", "companion_count", "housekeeper_count", "payment_count", "is_app_bank", "check_guid",
            "check_virtual", "funeral_service_count"};

    private synchronized Object myPage(Request request) {
        JsonObject user = user(request, true);
        JsonObject data = new JsonObject();
        for (String field : MY_PAGE) data.add(field.equals("social_type") ? "type_social" : field, user.get(field));
        return data;
    }

    private synchronized Object locationAgree(Request request) {
        JsonObject user = user(request, true);
        String agree = required(fields(request, user.get("id").getAsString()), "location_agree");
        if (!agree.matches("[01]")) throw new Reject(400, "location_agree 값이 올바르지 않습니다");
        user.addProperty("location_agree", Integer.parseInt(agree));
        return map("location_agree", Integer.parseInt(agree));
    }

    private Object location(Request request) {
        JsonObject user = user(request, true);
        Map<String, String> fields = fields(request, user.get("id").getAsString());
        if (!"android".equals(fields.get("device_type"))) throw new Reject(400, "device_type 값이 올바르지 않습니다");
        locations.add(map("user_id", user.get("id").getAsInt(), "service_info", required(fields, "service_info"), "device_type", "android"));
        return null;
    }

    // ---- home and community (content of stubs/data/content.json) ----

    private synchronized Object home(Request request) {
        JsonObject user = user(request, false);
        JsonObject home = content.getAsJsonObject("home");
        List<JsonObject> top = new ArrayList<>();
        for (JsonElement banner : home.getAsJsonArray("top")) {
            JsonObject copy = banner.getAsJsonObject().deepCopy();
            JsonElement membersOnly = copy.remove("members_only");
            if (user != null || membersOnly == null || !membersOnly.getAsBoolean()) top.add(copy);
        }
        return map("top", top, "popup", home.get("popup"), "svc_banner", home.get("svc_banner"),
                "location_agree", user == null ? 0 : user.get("location_agree").getAsInt());
    }

    private List<JsonObject> items(String kind, Integer category, String... fields) {
        Map<Integer, String> names = new LinkedHashMap<>();
        for (JsonElement c : content.getAsJsonObject("community").getAsJsonArray(kind + "_categories")) {
            names.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject().get("category_name").getAsString());
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : content.getAsJsonObject("community").getAsJsonArray(kind)) {
            JsonObject source = e.getAsJsonObject();
            if (category != null && source.get("category_id").getAsInt() != category) continue;
            int daysAgo = source.get("days_ago").getAsInt();
            JsonObject item = new JsonObject();
            for (String field : fields) {
                switch (field) {
                    case "category_name": item.addProperty(field, names.get(source.get("category_id").getAsInt())); break;
                    case "created_at": item.addProperty(field, today.minusDays(daysAgo).format(CREATED_AT)); break;
                    case "days_ago": item.addProperty(field, daysAgo); break;
                    default: item.add(field, source.get(field));
                }
            }
            items.add(item);
        }
        items.sort(Comparator.comparingInt(item -> item.has("days_ago") ? item.get("days_ago").getAsInt() : 0));
        return items;
    }

    private static final String[] INFO = {"id", "category_id", "category_name", "type", "title", "thumbnail", "created_at"};
    private static final String[] QNA = {"id", "category_id", "category_name", "title", "comments_count", "views", "created_at"};

    /** The week's most read (created in the last 7 days, by views), at most five. */
    private List<JsonObject> popular(String kind, String[] fields) {
        String[] withViews = Arrays.copyOf(fields, fields.length + 2);
        withViews[fields.length] = "views";
        withViews[fields.length + 1] = "days_ago";
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : items(kind, null, withViews)) {
            if (item.get("days_ago").getAsInt() < 7) items.add(item);
        }
        items.sort(Comparator.comparingInt((JsonObject item) -> item.get("views").getAsInt()).reversed());
        List<JsonObject> top = new ArrayList<>(items.subList(0, Math.min(5, items.size())));
        for (JsonObject item : top) {
            item.remove("days_ago");
            if (!Arrays.asList(fields).contains("views")) item.remove("views");
        }
        return top;
    }

    private Object community(Request request) {
        JsonObject community = content.getAsJsonObject("community");
        return map("guidebook", community.get("guidebook"),
                "popular_list", map("qna_list", popular("qna", QNA), "info_list", popular("info", INFO)),
                "valuable_tag_list", community.get("info_categories"),
                "qna_tag_list", community.get("qna_categories"),
                "banner_list", community.get("banners"));
    }

    private Object communityList(Request request, String kind) {
        user(request, false);
        int category = number(request.query("category"));
        boolean known = false;
        for (JsonElement c : content.getAsJsonObject("community").getAsJsonArray(kind + "_categories")) {
            known |= c.getAsJsonObject().get("id").getAsInt() == category;
        }
        if (!known) throw new Reject(404, "카테고리를 찾을 수 없습니다: " + category);
        String[] fields = kind.equals("info") ? INFO : QNA;
        String[] withAge = Arrays.copyOf(fields, fields.length + 1);
        withAge[fields.length] = "days_ago";
        List<JsonObject> list = items(kind, category, withAge);
        for (JsonObject item : list) item.remove("days_ago");
        return map("list", list);
    }

    // ---- schedule ----

    private Object calendar(Request request) {
        int userId = userId(request);
        String[] range = request.query("date_range").split("~");
        if (range.length != 2) throw new Reject(400, "date_range 형식이 올바르지 않습니다");
        LocalDate from = date(range[0]), to = date(range[1]);
        if (to.isBefore(from) || to.toEpochDay() - from.toEpochDay() > 62) throw new Reject(400, "date_range 범위가 올바르지 않습니다");
        return map("calendar", schedules.calendar(userId, from, to));
    }

    private Object take(Request request, boolean remove) {
        JsonObject user = user(request, true);
        int optionTimeId = number(request.vars.get(0));
        return schedules.take(user.get("id").getAsInt(), optionTimeId, fields(request, user.get("id").getAsString()), remove);
    }

    // ---- store ----

    private synchronized Object storeCount(Request request) {
        String token = request.query("token");
        for (JsonObject user : users.values()) {
            if (Crypto.md5("belravik" + user.get("id").getAsString()).equals(token)) {
                return map("cart_count", user.get("cart_count").getAsInt(), "order_count", user.get("order_count").getAsInt());
            }
        }
        throw new Reject(401, "회원 정보를 찾을 수 없습니다");
    }

    private Object biz(Request request) {
        JsonObject user = user(request, true);
        JsonElement link = content.getAsJsonObject("store").get(request.vars.get(0));
        if (link == null) throw new Reject(404, "스토어 주소를 찾을 수 없습니다: " + request.vars.get(0));
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        String sso = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        return map("url", link.getAsString() + (link.getAsString().contains("?") ? "&" : "?") + "sso_token=" + sso
                + "&member=" + Crypto.md5("belravik" + user.get("id").getAsString()));
    }

    // ---- event gathering upload ----

    private Object eventUpload(Request request) {
        List<Part> parts = multipart(request);
        if (parts.isEmpty()) throw new Reject(400, "파일이 없습니다");
        List<short[]> touches = new ArrayList<>();
        List<Short> scrolls = new ArrayList<>();
        for (Part part : parts) {
            int size = part.name.equals("hrf") ? 4 : part.name.equals("hsf") ? 2 : 0;
            if (size == 0 || part.filename == null || !part.filename.endsWith("." + part.name)) {
                throw new Reject(400, "알 수 없는 파일입니다: " + part.name + " " + part.filename);
            }
            if (part.body.length == 0 || part.body.length % size != 0) throw new Reject(400, "파일 길이가 올바르지 않습니다: " + part.filename);
            ByteBuffer buffer = ByteBuffer.wrap(part.body);
            while (buffer.hasRemaining()) {
                if (size == 4) touches.add(new short[] {buffer.getShort(), buffer.getShort()});
                else scrolls.add(buffer.getShort());
            }
        }
        uploads.add(map("touches", touches, "scrolls", scrolls));
        return map("touches", touches.size(), "scrolls", scrolls.size());
    }

    private static final class Part {
        String name, filename;
        byte[] body;
    }

    private static List<Part> multipart(Request request) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(request.header("Content-Type")));
        if (!request.header("Content-Type").startsWith("multipart/") || !boundary.find()) throw new Reject(400, "multipart 요청이 아닙니다");
        byte[] delimiter = ("\r\n--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[request.body.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(request.body, 0, body, 2, request.body.length);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) throw new Reject(400, "multipart 본문이 끝나지 않았습니다");
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) throw new Reject(400, "multipart 머리글이 올바르지 않습니다");
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher name = Pattern.compile("(?<!\\w)name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            part.name = name.find() ? name.group(1) : "";
            part.filename = filename.find() ? filename.group(1) : null;
            part.body = Arrays.copyOfRange(body, headerEnd + 4, next);
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
