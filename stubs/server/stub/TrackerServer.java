// Stand-in for the accompany tracker socket.io server (utils/socket/SocketService,
// AccompanySocketManager, Type ACCOMPANY), one port serving the socket.io paths /accompany and
// /protector: accompanyRoom joins a job's room (answered by an ack and accompanyRes),
// accompanyTracker from one side of the room reaches the other side(s) as accompanyLocation, and
// action (page codes sent on /protector) is kept. A request on /protector is routed to the same
// server, marked with _via=protector.
package stub;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.HttpRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TrackerServer {

    private static final String PATH = "/accompany";
    private static final String OTHER_PATH = "/protector";

    private final SocketIOServer server;
    /** The last tracker report of each job, by side ("P" protector, "C" caregiver). */
    private final Map<Integer, Map<String, Map<String, Object>>> locations = new LinkedHashMap<>();
    private final List<Map<String, Object>> actions = new ArrayList<>();

    TrackerServer(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setContext(PATH);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addAfter(HTTP_AGGREGATOR, "pathRouter", new ChannelInboundHandlerAdapter() {
                    @Override
                    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
                        if (msg instanceof HttpRequest) {
                            HttpRequest request = (HttpRequest) msg;
                            String uri = request.uri();
                            if (uri.startsWith(OTHER_PATH + "/")) {
                                String rest = uri.substring(OTHER_PATH.length());
                                request.setUri(PATH + rest + (rest.contains("?") ? "&" : "?") + "_via=protector");
                            }
                        }
                        super.channelRead(ctx, msg);
                    }
                });
            }
        });
        server.addEventListener("accompanyRoom", Object.class, this::join);
        server.addEventListener("accompanyTracker", Object.class, this::track);
        server.addEventListener("action", Object.class, this::action);
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** The last accompanyTracker report of a job from each side. */
    public synchronized Map<String, Map<String, Object>> locations(int jobId) {
        return new LinkedHashMap<>(locations.getOrDefault(jobId, Map.of()));
    }

    /** The action events (page codes) received on /protector. */
    public synchronized List<Map<String, Object>> actions() {
        return new ArrayList<>(actions);
    }

    private static boolean onProtectorPath(SocketIOClient client) {
        return "protector".equals(client.getHandshakeData().getSingleUrlParam("_via"));
    }

    private static Map<String, Object> answer(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }

    private static Integer jobId(Object value) {
        if (value instanceof Number && ((Number) value).doubleValue() == ((Number) value).intValue() && ((Number) value).intValue() > 0) {
            return ((Number) value).intValue();
        }
        return null;
    }

    private void join(SocketIOClient client, Object data, AckRequest ack) {
        Integer jobId = jobId(data);
        Map<String, Object> answer;
        if (onProtectorPath(client)) {
            answer = answer(400, "accompanyRoom: " + PATH + " 경로에서만 받습니다");
        } else if (jobId == null) {
            answer = answer(400, "accompanyRoom: 작업 번호가 올바르지 않습니다: " + data);
        } else {
            client.joinRoom(room(jobId));
            answer = answer(200, "success");
            answer.put("job_id", jobId);
            answer.put("members", server.getRoomOperations(room(jobId)).getClients().size());
            client.sendEvent("accompanyRes", answer);
        }
        if (ack.isAckRequested()) ack.sendAckData(answer);
    }

    @SuppressWarnings("unchecked")
    private void track(SocketIOClient client, Object data, AckRequest ack) {
        Map<String, Object> answer;
        Map<String, Object> report = data instanceof Map ? (Map<String, Object>) data : null;
        Integer jobId = report == null ? null : jobId(report.get("id"));
        if (onProtectorPath(client) || report == null || jobId == null) {
            answer = answer(400, "accompanyTracker: 보고 형식이 올바르지 않습니다");
        } else if (!"P".equals(report.get("type")) && !"C".equals(report.get("type"))) {
            answer = answer(400, "accompanyTracker: type 값이 올바르지 않습니다");
        } else if (!(report.get("lat") instanceof Number) || !(report.get("lon") instanceof Number)
                || Math.abs(((Number) report.get("lat")).doubleValue()) > 90 || Math.abs(((Number) report.get("lon")).doubleValue()) > 180) {
            answer = answer(400, "accompanyTracker: 위치 값이 올바르지 않습니다");
        } else {
            synchronized (this) {
                locations.computeIfAbsent(jobId, id -> new LinkedHashMap<>()).put(report.get("type").toString(), new LinkedHashMap<>(report));
            }
            int others = 0;
            for (SocketIOClient member : server.getRoomOperations(room(jobId)).getClients()) {
                if (!member.getSessionId().equals(client.getSessionId())) {
                    member.sendEvent("accompanyLocation", report);
                    others++;
                }
            }
            answer = answer(200, "success");
            answer.put("delivered", others);
        }
        if (ack.isAckRequested()) ack.sendAckData(answer);
    }

    @SuppressWarnings("unchecked")
    private void action(SocketIOClient client, Object data, AckRequest ack) {
        Map<String, Object> answer;
        if (!onProtectorPath(client) || !(data instanceof Map) || ((Map<String, Object>) data).get("page_code") == null) {
            answer = answer(400, "action: " + OTHER_PATH + " 경로의 page_code가 필요합니다");
        } else {
            synchronized (this) {
                actions.add(new LinkedHashMap<>((Map<String, Object>) data));
            }
            answer = answer(200, "success");
        }
        if (ack.isAckRequested()) ack.sendAckData(answer);
    }

    private static String room(int jobId) {
        return "job-" + jobId;
    }
}
