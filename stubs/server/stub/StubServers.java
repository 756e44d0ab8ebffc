// Starts the stand-ins for the app's servers on 127.0.0.1: the REST backend (Backend) on port P,
// the event-log socket.io server (EventLogServer) on P + 1 and the tracker socket.io server
// (TrackerServer) on P + 2, and points the app at them (JVM property protector.server, read once
// by Constants). It also gives the SNS sign-in stand-ins (stubs/sdk) the account of
// stubs/data/content.json, so that their sign-in reaches the backend's social login.
package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.ThreadLocalRandom;

public final class StubServers {

    /** The data file, relative to the working directory (the Maven base dir). */
    public static final String CONTENT = "stubs/data/content.json";

    private static StubServers running;

    public final String base;
    public final Backend backend;
    public final EventLogServer eventLog;
    public final TrackerServer tracker;

    private StubServers(String base, Backend backend, EventLogServer eventLog, TrackerServer tracker) {
        this.base = base;
        this.backend = backend;
        this.eventLog = eventLog;
        this.tracker = tracker;
    }

    /**
     * Starts the servers once; later calls return the running ones. The state lives in this
     * class's static field, so each class loader (each Robolectric sandbox) that calls start gets
     * its own servers, and sets protector.server to them before its Constants is first read.
     */
    public static synchronized StubServers start() {
        if (running != null) return running;
        JsonObject content;
        try (Reader reader = Files.newBufferedReader(Paths.get(CONTENT), StandardCharsets.UTF_8)) {
            content = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in servers: cannot read " + CONTENT + " (run from the project's base dir)", e);
        }
        RuntimeException last = null;
        for (int attempt = 0; attempt < 10 && running == null; attempt++) {
            int port = ThreadLocalRandom.current().nextInt(20000, 60000);
            if (!free(port) || !free(port + 1) || !free(port + 2)) continue;
            Backend backend = null;
            EventLogServer eventLog = null;
            try {
                backend = new Backend(content, port);
                eventLog = new EventLogServer(port + 1);
                running = new StubServers(backend.base, backend, eventLog, new TrackerServer(port + 2));
            } catch (IOException | RuntimeException e) {
                last = e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
                if (eventLog != null) eventLog.stop();
                if (backend != null) backend.stop();
            }
        }
        if (running == null) throw new IllegalStateException("stand-in servers: no three free ports", last);
        System.setProperty("protector.server", running.base);
        JsonObject account = content.getAsJsonObject("sns_account");
        for (String field : new String[] {"id", "email", "name"}) {
            if (System.getProperty("stub.sns." + field) == null) System.setProperty("stub.sns." + field, account.get(field).getAsString());
        }
        return running;
    }

    private static boolean free(int port) {
        try (ServerSocket socket = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"))) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
