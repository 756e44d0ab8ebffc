// Stand-in for the event-log socket.io server (utils/socket/EventGatheringSocketManager, Type
// EVENT_LOG: path /socket.io/ptr): ptr_init names the connection's device; ptr_event_view and
// ptr_event_click are kept under that device (events that arrive before ptr_init wait for it).
// Each event is acknowledged with {code, message, count}.
package stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class EventLogServer {

    private final SocketIOServer server;
    /** Events by device id. */
    private final Map<String, List<Map<String, Object>>> devices = new LinkedHashMap<>();
    /** The device of each connection, and the events of connections not yet initialised. */
    private final Map<UUID, String> sessions = new LinkedHashMap<>();
    private final Map<UUID, List<Map<String, Object>>> pending = new LinkedHashMap<>();

    EventLogServer(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setContext("/socket.io/ptr");
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        server = new SocketIOServer(config);
        server.addEventListener("ptr_init", Object.class, (client, data, ack) -> receive(client, "ptr_init", data, ack, "device_id", "app_version", "device_model"));
        server.addEventListener("ptr_event_view", Object.class, (client, data, ack) -> receive(client, "ptr_event_view", data, ack, "page_code"));
        server.addEventListener("ptr_event_click", Object.class, (client, data, ack) -> receive(client, "ptr_event_click", data, ack, "button_id"));
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** The events kept for a device, each with its "event" name, in the order they came. */
    public synchronized List<Map<String, Object>> events(String deviceId) {
        return new ArrayList<>(devices.getOrDefault(deviceId, List.of()));
    }

    @SuppressWarnings("unchecked")
    private synchronized void receive(SocketIOClient client, String name, Object data, AckRequest ack, String... required) {
        String error = null;
        if (!(data instanceof Map)) {
            error = name + ": JSON 객체가 아닙니다";
        } else {
            for (String field : required) {
                Object value = ((Map<String, Object>) data).get(field);
                if (value == null || value.toString().isEmpty()) error = name + ": " + field + " 값이 없습니다";
            }
            if (!(((Map<String, Object>) data).get("occur_at") instanceof Number)) error = name + ": occur_at 값이 없습니다";
            Object pageCode = ((Map<String, Object>) data).get("page_code");
            if (pageCode != null && !pageCode.toString().matches("P-[A-Z]{5}")) error = name + ": page_code 형식이 올바르지 않습니다";
        }
        int count = 0;
        if (error == null) {
            Map<String, Object> event = new LinkedHashMap<>((Map<String, Object>) data);
            event.put("event", name);
            UUID session = client.getSessionId();
            if (name.equals("ptr_init")) {
                String deviceId = event.get("device_id").toString();
                sessions.put(session, deviceId);
                List<Map<String, Object>> events = devices.computeIfAbsent(deviceId, id -> new ArrayList<>());
                events.add(event);
                List<Map<String, Object>> waiting = pending.remove(session);
                if (waiting != null) events.addAll(waiting);
                count = events.size();
            } else if (sessions.containsKey(session)) {
                List<Map<String, Object>> events = devices.get(sessions.get(session));
                events.add(event);
                count = events.size();
            } else {
                pending.computeIfAbsent(session, id -> new ArrayList<>()).add(event);
                count = pending.get(session).size();
            }
        }
        if (ack.isAckRequested()) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", error == null ? 200 : 400);
            answer.put("message", error == null ? "success" : error);
            answer.put("count", count);
            ack.sendAckData(answer);
        }
    }
}
