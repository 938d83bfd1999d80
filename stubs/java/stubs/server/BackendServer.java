/*
 * Every request goes through handle, which records the path in the shared REQUESTED_PATHS list,
 * matches it by exact name or by prefix, and answers through json, text or send, always closing
 * the exchange. An IllegalArgumentException becomes a 400 and any other failure a 500. The JSON
 * files are parsed again on each call to data, so answers follow edits without a restart, and URL
 * changes made to the parsed maps are never written back. media and episodes point stream URLs at
 * baseUrl under streams/, and streamNamed checks those paths against the same files before tone
 * builds the WAV. Parent passwords live only in this instance's memory.
 */
package stubs.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


/**
 * Stand-in for the app's backend API server (the service ApiServiceV2 declares), which can't be had
 * here. A plain HTTP server on 127.0.0.1 that computes each answer from the request and the JSON data
 * files in its data folder (stubs/data, read on every request), and serves the media and update APK
 * it names. Host, port and data folder come from stubs/server.properties. As the
 * stand-in for a licence server it always refuses: login answers 401 and activation 400, and it never
 * makes a key.
 *
 * Run from the project root: mvn -B -q compile exec:java -Dexec.mainClass=stubs.server.BackendServer
 * In a test: BackendServer server = BackendServer.start(18080); ... server.stop();
 */
public class BackendServer {

    private static final String SETTINGS = "stubs/server.properties";
    private static final ObjectMapper MAPPER = new ObjectMapper();
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int SAMPLE_RATE = 8000;
    private static final int TONE_SECONDS = 10;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final File dataDir;
    /** Paths asked of any server in this process, oldest first, so a test can see what the app fetched. */
    public static final List<String> REQUESTED_PATHS = Collections.synchronizedList(new ArrayList<>());
    /** Parent password per serial, empty until set. */
    private final Map<String, String> parentPasswords = new ConcurrentHashMap<>();

    private BackendServer(String host, int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        baseUrl = "http://" + host + ":" + server.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port, with host and data folder from the settings file. */
    public static BackendServer start(int port) throws IOException {
        Properties settings = settings();
        return new BackendServer(settings.getProperty("host"), port, new File(settings.getProperty("data")));
    }

    /** Starts the server on the given port with another data folder (a test's own data). */
    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(settings().getProperty("host"), port, dataDir);
    }

    /** Closes the port at once; requests under way are cut off. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The URL the server answers on, ending in "/". */
    public String getBaseUrl() {
        return baseUrl;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.parseInt(settings().getProperty("port")));
        System.out.println("Backend server listening on " + backend.getBaseUrl());
    }

    private static Properties settings() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(SETTINGS)) {
            settings.load(in);
        }
        return settings;
    }

    private Object data(String name) throws IOException {
        return MAPPER.readValue(new File(dataDir, name), Object.class);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value == null ? new LinkedHashMap<>() : (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Object>) value;
    }

    //region Dispatch

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            REQUESTED_PATHS.add(path);
            if (!"GET".equals(exchange.getRequestMethod())) {
                text(exchange, 405, "Method not allowed");
            } else if (path.equals("android/login")) {
                text(exchange, 401, "This device has no subscription");
            } else if (path.equals("android/activate")) {
                text(exchange, 400, "Code not found");
            } else if (path.equals("android/get-media")) {
                json(exchange, media());
            } else if (path.equals("android/get-seasons")) {
                seasons(exchange, query.get("seriesId"));
            } else if (path.equals("android/get-episodes")) {
                episodes(exchange, query.get("seasonId"));
            } else if (path.equals("android/get-parent-password")) {
                json(exchange, parentPasswords.getOrDefault(String.valueOf(query.get("serial")), ""));
            } else if (path.equals("android/update-parent-password")) {
                if (query.get("password") == null)
                    throw new IllegalArgumentException("password missing");
                parentPasswords.put(String.valueOf(query.get("serial")), query.get("password"));
                json(exchange, query.get("password"));
            } else if (path.startsWith("vod-info/") && map(data("vod-info.json")).containsKey(rest(path, "vod-info/"))) {
                json(exchange, map(data("vod-info.json")).get(rest(path, "vod-info/")));
            } else if (path.startsWith("epg-data/")) {
                epg(exchange, path, query);
            } else if (path.equals("apk-update-results/update")) {
                update(exchange, query.get("clientName"), query.get("clientVer"));
            } else if (path.startsWith("apk/") && apk(rest(path, "apk/")) != null) {
                send(exchange, 200, "application/vnd.android.package-archive", apk(rest(path, "apk/")));
            } else if (path.startsWith("streams/") && streamNamed(path)) {
                send(exchange, 200, "audio/wav", tone(path));
            } else {
                text(exchange, 404, "Not found");
            }
        } catch (IllegalArgumentException e) {
            text(exchange, 400, "Bad request: " + e.getMessage());
        } catch (Exception e) {
            text(exchange, 500, "Server error: " + e);
        } finally {
            exchange.close();
        }
    }

    private static String rest(String path, String prefix) {
        return path.substring(prefix.length());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null)
            return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    //endregion

    //region Catalogue

    /** The catalogue with each playable stream's URL pointing at this server. */
    private Object media() throws IOException {
        Map<String, Object> media = map(data("media.json"));
        for (Object bouquet : list(media.get("liveBouquets")))
            for (Object stream : list(map(bouquet).get("liveStreams")))
                map(stream).put("url", streamUrl("live", map(stream).get("id")));
        for (Object bouquet : list(media.get("vodBouquets")))
            for (Object stream : list(map(bouquet).get("vodStreams")))
                map(stream).put("url", streamUrl("vod", map(stream).get("id")));
        return media;
    }

    private String streamUrl(String kind, Object id) {
        return baseUrl + "streams/" + kind + "/" + id + ".wav";
    }

    private void seasons(HttpExchange exchange, String seriesId) throws IOException {
        Map<String, Object> seasons = map(data("seasons.json"));
        if (!seasons.containsKey(seriesId)) {
            text(exchange, 404, "Unknown series");
            return;
        }
        List<Object> answer = new ArrayList<>();
        for (Object season : list(seasons.get(seriesId))) {
            map(season).remove("episodes");
            answer.add(season);
        }
        json(exchange, answer);
    }

    private void episodes(HttpExchange exchange, String seasonId) throws IOException {
        for (Object series : map(data("seasons.json")).values()) {
            for (Object season : list(series)) {
                if (map(season).get("id").equals(seasonId)) {
                    List<Object> episodes = list(map(season).get("episodes"));
                    for (Object episode : episodes)
                        map(episode).put("url", streamUrl("episodes", map(episode).get("id")));
                    json(exchange, episodes);
                    return;
                }
            }
        }
        text(exchange, 404, "Unknown season");
    }

    //endregion

    //region Programme guide

    /**
     * The channel's programme list laid back to back from each midnight (server time zone) of the
     * days around today, the last one cut at the next midnight, so a programme is on at any moment.
     */
    private static List<Map<String, Object>> programmes(Map<String, Object> epg, String channel) {
        List<Object> list = list(map(epg.get("channels")).get(channel));
        List<Map<String, Object>> programmes = new ArrayList<>();
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = LocalDate.now(zone);
        DateTimeFormatter idFormat = DateTimeFormatter.ofPattern("yyyyMMddHHmm").withZone(zone);
        for (long d = -((Number) epg.get("daysBefore")).longValue(); d <= ((Number) epg.get("daysAfter")).longValue(); d++) {
            long time = today.plusDays(d).atStartOfDay(zone).toInstant().toEpochMilli();
            long midnight = today.plusDays(d + 1).atStartOfDay(zone).toInstant().toEpochMilli();
            for (int i = 0; time < midnight; i = (i + 1) % list.size()) {
                Map<String, Object> programme = map(list.get(i));
                long end = Math.min(time + ((Number) programme.get("minutes")).longValue() * 60000, midnight);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", channel + "-" + idFormat.format(Instant.ofEpochMilli(time)));
                entry.put("title", Base64.getEncoder().encodeToString(((String) programme.get("title")).getBytes(StandardCharsets.UTF_8)));
                entry.put("start", time);
                entry.put("end", end);
                entry.put("channelId", channel);
                programmes.add(entry);
                time = end;
            }
        }
        return programmes;
    }

    private void epg(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        Map<String, Object> epg = map(data("epg.json"));
        String[] parts = path.split("/", 3);
        if (parts.length < 3 || list(map(epg.get("channels")).get(parts[2])).isEmpty()) {
            text(exchange, 404, "Unknown channel");
            return;
        }
        List<Map<String, Object>> programmes = programmes(epg, parts[2]);
        switch (parts[1]) {
            case "get-time-range":
                // The first and the last day of the guide, each as its midnight.
                Map<String, Object> range = new LinkedHashMap<>();
                range.put("start", programmes.get(0).get("start"));
                range.put("end", LocalDate.now().plusDays(((Number) epg.get("daysAfter")).longValue())
                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
                json(exchange, range);
                return;
            case "get-from-date":
                // The programmes starting in the 24 hours from the given instant, sent as the app
                // does, e.g. 2024-05-01T22:00:00.000Z for a midnight two hours east of UTC. The app
                // zeroes the seconds of its midnight but not the milliseconds, so these are dropped.
                long from;
                try {
                    from = Instant.parse(query.get("from")).truncatedTo(ChronoUnit.SECONDS).toEpochMilli();
                } catch (Exception e) {
                    throw new IllegalArgumentException("from: " + query.get("from"));
                }
                List<Object> day = new ArrayList<>();
                for (Map<String, Object> programme : programmes) {
                    long start = (Long) programme.get("start");
                    if (start >= from && start < from + DAY)
                        day.add(programme);
                }
                json(exchange, day);
                return;
            case "get-minimal-epg":
                // Indexes count from the programme on now (0), negative ones back in time; the end
                // is exclusive and both are kept within the guide.
                int now = 0;
                long time = System.currentTimeMillis();
                while (now < programmes.size() - 1 && (Long) programmes.get(now).get("end") <= time)
                    now++;
                int startIndex = Math.max(0, Math.min(programmes.size(), now + intParam(query, "start_index")));
                int endIndex = Math.max(startIndex, Math.min(programmes.size(), now + intParam(query, "end_index")));
                json(exchange, new ArrayList<Object>(programmes.subList(startIndex, endIndex)));
                return;
            default:
                text(exchange, 404, "Not found");
        }
    }

    private static int intParam(Map<String, String> query, String name) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + ": " + query.get(name));
        }
    }

    //endregion

    //region Updates

    private void update(HttpExchange exchange, String clientName, String clientVer) throws IOException {
        Map<String, Object> latest = map(data("updates.json")).containsKey(clientName)
                ? map(map(data("updates.json")).get(clientName)) : null;
        boolean newer = latest != null && compareVersions((String) latest.get("version"), clientVer) > 0;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("updateExist", newer);
        result.put("forceUpdate", newer && Boolean.TRUE.equals(latest.get("forceUpdate")));
        if (newer) {
            result.put("whatsNew", latest.get("whatsNew"));
            result.put("apkUrl", baseUrl + "apk/" + clientName + "-" + latest.get("version") + ".apk");
        }
        json(exchange, result);
    }

    /** Compares dotted numeric versions part by part ("4.10" is newer than "4.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q)
                return Long.compare(p, q);
        }
        return 0;
    }

    private static long number(String part) {
        try {
            return part.trim().isEmpty() ? 0 : Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("version part: " + part);
        }
    }

    /** The APK of the version the data names for a client, "<clientName>-<version>.apk": a zip. */
    private byte[] apk(String name) throws IOException {
        for (Map.Entry<String, Object> client : map(data("updates.json")).entrySet()) {
            Map<String, Object> latest = map(client.getValue());
            if (name.equals(client.getKey() + "-" + latest.get("version") + ".apk")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("whats-new.txt"));
                    zip.write(String.valueOf(latest.get("whatsNew")).getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
                return bytes.toByteArray();
            }
        }
        return null;
    }

    //endregion

    //region Media

    /** streams/live|vod/<id>.wav for a catalogue stream, streams/episodes/<id>.wav for an episode. */
    private boolean streamNamed(String path) throws IOException {
        String[] parts = path.split("/");
        if (parts.length != 3 || !parts[2].endsWith(".wav"))
            return false;
        String id = parts[2].substring(0, parts[2].length() - 4);
        switch (parts[1]) {
            case "live":
                return hasId(map(data("media.json")).get("liveBouquets"), "liveStreams", id);
            case "vod":
                return hasId(map(data("media.json")).get("vodBouquets"), "vodStreams", id);
            case "episodes":
                for (Object series : map(data("seasons.json")).values())
                    if (hasId(series, "episodes", id))
                        return true;
                return false;
            default:
                return false;
        }
    }

    private static boolean hasId(Object groups, String field, String id) {
        for (Object group : list(groups))
            for (Object item : list(map(group).get(field)))
                if (id.equals(map(item).get("id")))
                    return true;
        return false;
    }

    /** A sine tone as 16-bit mono PCM WAV; its pitch follows from the path, so each stream differs. */
    private static byte[] tone(String path) {
        double frequency = 220 + Math.floorMod(path.hashCode(), 660);
        int samples = SAMPLE_RATE * TONE_SECONDS;
        byte[] wav = new byte[44 + samples * 2];
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++)
            b.putShort((short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 8000));
        return wav;
    }

    //endregion

    //region Answers

    private static void json(HttpExchange exchange, Object body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", MAPPER.writeValueAsBytes(body));
    }

    private static void text(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    //endregion
}
