// Stand-in for the backend's schedule service (v3_0/schedule/...): the users' schedules and
// medicine schedules (seeded from stubs/data/content.json, days counted from the start day) and
// the medicine-taking history that take/untake/delete change; the calendar and the day timeline
// are computed from them.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Schedules {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter TAKE_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** A care ("day", "term"), hospital or etc schedule. */
    private static final class Plain {
        int id, userId;
        String type, title, startTime, endTime, isPush;
        LocalDate start, end;
    }

    /** A medicine schedule: its days (show_days bit 0 = Monday ... bit 6 = Sunday), times, medicines. */
    private static final class Medicine {
        int id, userId, showDays;
        String title, isPush;
        LocalDate start, end;
        final Map<Integer, String> times = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> medicines = new LinkedHashMap<>();
    }

    private final List<Plain> plain = new ArrayList<>();
    private final List<Medicine> medicine = new ArrayList<>();
    /** Taken medicines, as "userId/optionTimeId/medicineId/date". */
    private final Set<String> taken = new LinkedHashSet<>();

    Schedules(JsonObject content, LocalDate today) {
        for (JsonElement e : content.getAsJsonArray("schedules")) {
            JsonObject o = e.getAsJsonObject();
            Plain p = new Plain();
            p.id = o.get("id").getAsInt();
            p.userId = o.get("user_id").getAsInt();
            p.type = o.get("schedule_type").getAsString();
            p.title = o.get("title").getAsString();
            p.start = today.plusDays(o.get("start_day").getAsInt());
            p.end = today.plusDays(o.get("end_day").getAsInt());
            p.startTime = o.get("start_time").getAsString();
            p.endTime = o.get("end_time").getAsString();
            p.isPush = o.get("is_push").isJsonNull() ? null : o.get("is_push").getAsString();
            plain.add(p);
        }
        for (JsonElement e : content.getAsJsonArray("medicine_schedules")) {
            JsonObject o = e.getAsJsonObject();
            Medicine m = new Medicine();
            m.id = o.get("id").getAsInt();
            m.userId = o.get("user_id").getAsInt();
            m.title = o.get("title").getAsString();
            m.start = today.plusDays(o.get("start_day").getAsInt());
            m.end = today.plusDays(o.get("end_day").getAsInt());
            m.showDays = o.get("show_days").getAsInt();
            m.isPush = o.get("is_push").getAsString();
            for (JsonElement t : o.getAsJsonArray("times")) {
                m.times.put(t.getAsJsonObject().get("com_option_time_id").getAsInt(), t.getAsJsonObject().get("time").getAsString());
            }
            for (JsonElement d : o.getAsJsonArray("medicines")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", d.getAsJsonObject().get("id").getAsInt());
                item.put("item_name", d.getAsJsonObject().get("item_name").getAsString());
                JsonElement image = d.getAsJsonObject().get("item_image");
                item.put("item_image", image.isJsonNull() ? null : image.getAsString());
                m.medicines.put((Integer) item.get("id"), item);
            }
            medicine.add(m);
        }
        for (JsonElement e : content.getAsJsonArray("medicine_history")) {
            JsonObject o = e.getAsJsonObject();
            taken.add(key(o.get("user_id").getAsInt(), o.get("com_option_time_id").getAsInt(),
                    o.get("medicine_id").getAsInt(), today.plusDays(o.get("day").getAsInt())));
        }
    }

    private static String key(int userId, int optionTimeId, int medicineId, LocalDate date) {
        return userId + "/" + optionTimeId + "/" + medicineId + "/" + date;
    }

    private static boolean active(Medicine m, LocalDate date) {
        return !date.isBefore(m.start) && !date.isAfter(m.end) && (m.showDays & (1 << (date.getDayOfWeek().getValue() - 1))) != 0;
    }

    /** The medicines of m taken at that time and day. */
    private List<Integer> takenIds(Medicine m, int optionTimeId, LocalDate date) {
        List<Integer> ids = new ArrayList<>();
        for (Integer id : m.medicines.keySet()) {
            if (taken.contains(key(m.userId, optionTimeId, id, date))) ids.add(id);
        }
        return ids;
    }

    /** Each day of the range with something on it, and the kinds on it ("day", "term", "hospital", "etc", "medicine", "history"); [] when none. */
    synchronized Object calendar(int userId, LocalDate from, LocalDate to) {
        Map<String, Object> days = new LinkedHashMap<>();
        for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
            Set<String> kinds = new LinkedHashSet<>();
            for (Plain p : plain) {
                if (p.userId == userId && !date.isBefore(p.start) && !date.isAfter(p.end)) kinds.add(p.type);
            }
            for (Medicine m : medicine) {
                if (m.userId != userId) continue;
                if (active(m, date)) kinds.add("medicine");
                else for (Integer time : m.times.keySet()) if (!takenIds(m, time, date).isEmpty()) kinds.add("history");
            }
            if (!kinds.isEmpty()) days.put(date.toString(), new ArrayList<>(kinds));
        }
        return days.isEmpty() ? List.of() : days;
    }

    /** The day's schedules and medicine times, each grouped under its time ([] when none). */
    synchronized Map<String, Object> timeline(int userId, LocalDate date) {
        Map<String, List<Object>> schedules = new TreeMap<>();
        for (Plain p : plain) {
            if (p.userId != userId || date.isBefore(p.start) || date.isAfter(p.end)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", p.id);
            item.put("schedule_type", p.type);
            item.put("title", p.title);
            item.put("schedule_start_time", p.startTime);
            item.put("schedule_end_time", p.endTime);
            item.put("day_diff", p.end.toEpochDay() - p.start.toEpochDay());
            item.put("is_push", p.isPush);
            schedules.computeIfAbsent(p.startTime, k -> new ArrayList<>()).add(item);
        }
        Map<String, List<Object>> medicines = new TreeMap<>();
        for (Medicine m : medicine) {
            if (m.userId != userId) continue;
            boolean active = active(m, date);
            for (Map.Entry<Integer, String> time : m.times.entrySet()) {
                List<Integer> takenIds = takenIds(m, time.getKey(), date);
                if (!active && takenIds.isEmpty()) continue;
                List<Map<String, Object>> info = new ArrayList<>();
                for (Map<String, Object> d : m.medicines.values()) {
                    if (!active && !takenIds.contains(d.get("id"))) continue;
                    Map<String, Object> row = new LinkedHashMap<>(d);
                    row.put("is_take", takenIds.contains(d.get("id")));
                    info.add(row);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", m.id);
                item.put("com_option_time_id", time.getKey());
                item.put("schedule_type", active ? "medicine" : "history");
                item.put("title", m.title);
                item.put("time", time.getValue());
                item.put("day_diff", m.end.toEpochDay() - m.start.toEpochDay());
                item.put("show_days", m.showDays);
                item.put("is_push", m.isPush);
                item.put("is_all_take", takenIds.size() == info.size());
                item.put("medicine_info", GSON.toJson(info));
                medicines.computeIfAbsent(time.getValue(), k -> new ArrayList<>()).add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("schedule", schedules.isEmpty() ? List.of() : schedules);
        data.put("medicine", medicines.isEmpty() ? List.of() : medicines);
        return data;
    }

    /**
     * Takes (remove false) the listed medicines of a medicine time at take_at, or takes them back /
     * deletes their history (remove true).
     */
    synchronized Map<String, Object> take(int userId, int optionTimeId, Map<String, String> body, boolean remove) {
        Medicine m = null;
        for (Medicine candidate : medicine) {
            if (candidate.userId == userId && candidate.times.containsKey(optionTimeId)) m = candidate;
        }
        if (m == null) throw new Backend.Reject(404, "복약 시간을 찾을 수 없습니다: " + optionTimeId);
        LocalDateTime takeAt;
        try {
            takeAt = LocalDateTime.parse(Backend.required(body, "take_at"), TAKE_AT);
        } catch (DateTimeParseException e) {
            throw new Backend.Reject(400, "take_at 형식이 올바르지 않습니다");
        }
        if (!takeAt.toLocalTime().equals(LocalTime.parse(m.times.get(optionTimeId)))) {
            throw new Backend.Reject(400, "take_at이 복약 시간과 다릅니다");
        }
        LocalDate date = takeAt.toLocalDate();
        if (!remove) {
            if (Backend.number(Backend.required(body, "com_schedule_id")) != m.id) throw new Backend.Reject(400, "com_schedule_id가 복약 시간과 맞지 않습니다");
            if (!active(m, date)) throw new Backend.Reject(400, "복약 일정에 없는 날입니다");
        }
        List<Integer> ids = new ArrayList<>();
        for (String id : Backend.required(body, "com_medicine_id").split(",")) {
            int medicineId = Backend.number(id.trim());
            String key = key(userId, optionTimeId, medicineId, date);
            if (!m.medicines.containsKey(medicineId)) throw new Backend.Reject(400, "복약 일정에 없는 약입니다: " + medicineId);
            if (remove != taken.contains(key)) {
                throw new Backend.Reject(remove ? 404 : 409, remove ? "복용 기록이 없습니다: " + medicineId : "이미 복용한 약입니다: " + medicineId);
            }
            ids.add(medicineId);
        }
        for (Integer id : ids) {
            if (remove) taken.remove(key(userId, optionTimeId, id, date));
            else taken.add(key(userId, optionTimeId, id, date));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("com_option_time_id", optionTimeId);
        data.put("take_at", takeAt.format(TAKE_AT));
        data.put(remove ? "removed" : "taken", ids);
        return data;
    }
}
