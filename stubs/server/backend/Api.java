/*
 * Replacement for the app's backend server, which cannot be had: the state (tables of JSON rows,
 * seeded from stubs/server/backend/seed.json relative to the working directory, else backend/seed.json
 * on the class path) and one handler per path, each answer computed from that state.
 */
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

final class Api {
    static final String BASE = "http://appservice.example/files/";
    static final Map<String, List<JSONObject>> T = new HashMap<>();
    static final Map<String, Long> CANCELS = new HashMap<>();
    static final Map<String, Route> ROUTES = new HashMap<>();
    static final String[] RESUME = {"student_name", "nickname", "icon", "gender", "height", "province", "city", "area",
            "school", "phone", "qq", "email", "year_birth", "enrollment_date", "work_experience", "job_intention", "self_introduction"};

    interface Route {
        Object run(Req r) throws Exception;
    }

    /** The fields of one request; absent fields read as "". */
    static final class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static synchronized void load() {
        try {
            Path p = Path.of("stubs/server/backend/seed.json");
            String text;
            if (Files.isRegularFile(p)) text = Files.readString(p, UTF_8);
            else try (InputStream in = Api.class.getResourceAsStream("/backend/seed.json")) {
                text = new String(in.readAllBytes(), UTF_8);
            }
            JSONObject seed = new JSONObject(text);
            for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String k = it.next();
                JSONArray a = seed.optJSONArray(k);
                if (a == null) continue;
                List<JSONObject> rows = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) rows.add(a.optJSONObject(i));
                T.put(k, rows);
                for (JSONObject o : rows) {
                    if (o.has("day")) o.put("time", date(o.optInt("day")) + (o.has("hm") ? " " + o.optString("hm") : ""));
                    if (k.equals("jobs")) {
                        o.put("release_time", date(o.optInt("release"))).put("deadline_time", date(o.optInt("deadline")))
                                .put("work_start", date(o.optInt("start"))).put("work_end", date(o.optInt("end")))
                                .put("work_time", o.optString("work_start") + "至" + o.optString("work_end") + " " + o.optString("hours", "09:00-17:00"));
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("cannot read the seed data", e);
        }
    }

    // ---- helpers

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return o;
    }

    static JSONObject key(int k) {
        return o("key", k);
    }

    static String date(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    static String today() {
        return date(0);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static boolean eq(JSONObject o, String k, Object v) {
        return o.has(k) && o.optString(k).equals(String.valueOf(v));
    }

    /** Rows of table t whose fields equal the given key/value pairs (compared as text). */
    static List<JSONObject> all(String t, Object... kv) {
        List<JSONObject> out = new ArrayList<>();
        next:
        for (JSONObject o : T.get(t)) {
            for (int i = 0; i < kv.length; i += 2) if (!eq(o, (String) kv[i], kv[i + 1])) continue next;
            out.add(o);
        }
        return out;
    }

    static JSONObject one(String t, Object... kv) {
        List<JSONObject> l = all(t, kv);
        return l.isEmpty() ? null : l.get(0);
    }

    static boolean remove(String t, Object... kv) {
        return T.get(t).removeAll(all(t, kv));
    }

    static JSONObject add(String t, JSONObject row) throws JSONException {
        int id = 0;
        for (JSONObject o : T.get(t)) id = Math.max(id, o.optInt("id"));
        T.get(t).add(o("id", id + 1, "time", now()));
        JSONObject n = T.get(t).get(T.get(t).size() - 1);
        for (Iterator<String> it = row.keys(); it.hasNext(); ) {
            String k = it.next();
            n.put(k, row.opt(k));
        }
        return n;
    }

    static String url(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : BASE + name;
    }

    static String norm(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    static boolean sameCity(String a, String b) {
        return b.isEmpty() || norm(a).equals(norm(b));
    }

    /** An empty filter takes all; else the value must be one of the comma-joined items. */
    static boolean in(String filter, String value) {
        return filter.isEmpty() || Arrays.asList(filter.split("\\s*,\\s*")).contains(value);
    }

    static <E> List<E> page(List<E> l, Req r) {
        int from = Math.max(0, r.i("start_num"));
        return from >= l.size() ? Collections.emptyList() : l.subList(from, Math.min(l.size(), from + 10));
    }

    static <E> List<E> newest(List<E> l) {
        Collections.reverse(l);
        return l;
    }

    static JSONObject stu(String id) {
        return id.isEmpty() ? null : one("students", "id", id);
    }

    /** A student by login phone, or by the resume phone the app stores after a resume save. */
    static JSONObject account(String a) {
        JSONObject s = a.isEmpty() ? null : one("students", "account", a);
        return s != null || a.isEmpty() ? s : one("students", "phone", a);
    }

    static JSONObject job(String id) {
        return id.isEmpty() ? null : one("jobs", "id", id);
    }

    static JSONObject company(Object id) {
        return one("companies", "id", id);
    }

    static boolean certified(JSONObject company) {
        return company != null && company.optInt("authentication") == 2;
    }

    static boolean ended(JSONObject j) {
        return today().compareTo(j.optString("work_end")) > 0;
    }

    static boolean started(JSONObject j) {
        return today().compareTo(j.optString("work_start")) >= 0;
    }

    static List<JSONObject> enrolled(JSONObject j) {
        return newest(all("enrolments", "parttime_id", j.opt("id")));
    }

    static int admitted(JSONObject j) {
        return all("enrolments", "parttime_id", j.opt("id"), "admission", 1).size();
    }

    /** 1 = enrolment closed: deadline passed or all places taken. */
    static int status(JSONObject j) {
        return today().compareTo(j.optString("deadline_time")) > 0 || admitted(j) >= j.optInt("number") ? 1 : 0;
    }

    static double distance(JSONObject j, double lat, double lng) {
        double p = Math.PI / 180, a = Math.sin((j.optDouble("lat") - lat) * p / 2), b = Math.sin((j.optDouble("lng") - lng) * p / 2);
        double h = a * a + Math.cos(lat * p) * Math.cos(j.optDouble("lat") * p) * b * b;
        return Math.round(12742 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    /** The job-row shape of the lists (JobListParser), with distance when a position is given. */
    static JSONObject row(JSONObject j, double[] at) throws JSONException {
        JSONObject c = company(j.opt("company_id"));
        JSONObject o = o("id", j.optInt("id"), "title", j.optString("title"), "type", j.optString("type"),
                "wage", j.optString("wage"), "wage_unit", j.optString("wage_unit"), "count", enrolled(j).size(),
                "number", j.optInt("number"), "area", j.optString("area"), "address", j.optString("address"),
                "release_time", j.optString("release_time"), "status", status(j), "company_auth", certified(c) ? 1 : 0,
                "company_name", c == null ? "" : c.optString("name"));
        if (at != null) o.put("distance", distance(j, at[0], at[1]));
        return o;
    }

    /** {"<key>":[rows]}, or the body null for an empty list (the app tests length < 10). */
    static Object list(String key, List<JSONObject> rows) {
        return rows.isEmpty() ? null : o(key, new JSONArray(rows));
    }

    static Object jobs(List<JSONObject> l, double[] at) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject j : l) rows.add(row(j, at));
        return list("job_list", rows);
    }

    static final Comparator<JSONObject> NEWEST = Comparator.comparing((JSONObject j) -> j.optString("release_time"))
            .thenComparing(j -> j.optInt("id")).reversed();

    static boolean complete(JSONObject s) {
        for (String k : new String[]{"nickname", "height", "province", "school", "phone"}) if (s.optString(k).isEmpty()) return false;
        return !s.optString("nickname").equals("新用户");
    }

    static int finished(JSONObject s) {
        int n = 0;
        for (JSONObject e : all("enrolments", "student_id", s.opt("id"), "admission", 1)) if (ended(job(e.optString("parttime_id")))) n++;
        return n;
    }

    /** 0 enrolled (not yet working), 1 working, 2 finished, -1 none of them (ended, never admitted). */
    static int stage(JSONObject e, JSONObject j) {
        boolean in = e.optInt("admission") == 1;
        return ended(j) ? (in ? 2 : -1) : in && started(j) ? 1 : 0;
    }

    static Object work(Req r, int stage) {
        JSONObject s = stu(r.s("student_id"));
        if (s == null) return key(0);
        JSONArray data = new JSONArray();
        for (JSONObject e : newest(all("enrolments", "student_id", s.opt("id")))) {
            JSONObject j = job(e.optString("parttime_id"));
            if (stage(e, j) == stage) data.put(o("id", j.optInt("id"), "title", j.optString("title"), "release_time", j.optString("release_time"),
                    "number", j.optInt("number"), "area", j.optString("area"), "wage", j.optString("wage"), "wage_unit", j.optString("wage_unit"),
                    "type", j.optString("type"), "count", enrolled(j).size(), "admission", e.optInt("admission"), "pay", e.optInt("pay")));
        }
        return data.length() == 0 ? key(0) : o("key", 1, "data", data);
    }

    static int star(JSONObject c) {
        List<JSONObject> ev = all("evaluations", "company_id", c.opt("id"));
        if (ev.isEmpty()) return c.optInt("star");
        double sum = 0;
        for (JSONObject e : ev) sum += (e.optInt("star_one") + e.optInt("star_two") + e.optInt("star_three")) / 3.0;
        return (int) Math.round(sum / ev.size());
    }

    static int cmpVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String upload(String prefix, Req r, String part) {
        String name = r.s(part), ext = name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
        name = prefix + System.currentTimeMillis() + ext;
        synchronized (BackendServer.UPLOADS) {
            BackendServer.UPLOADS.put(name, r.files.get(part));
        }
        return name;
    }

    /** HTML pages: the user agreement and the job page of the share link; null for other paths. */
    static Object page(String path, Req r) {
        if (path.endsWith("/Home/Index/user_agreement"))
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h2>用户协议</h2>"
                    + "<p>欢迎使用本应用。注册即表示你同意：如实填写个人信息；遵守兼职单位的工作安排；不发布违法或不实信息。</p>"
                    + "<p>我们仅为学生与用人单位提供信息服务，报名、录用与结算以双方约定为准。</p></body></html>";
        if (!path.endsWith("/Home/Index/job_details")) return null;
        synchronized (Api.class) {
            JSONObject j = job(r.s("parttime_id"));
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>兼职详情</title></head><body>" + (j == null ? "<p>该兼职不存在</p>"
                    : "<h2>" + j.optString("title") + "</h2><p>" + j.optString("wage") + j.optString("wage_unit") + " · " + j.optString("city")
                    + j.optString("area") + "</p><p>" + j.optString("work_time") + "</p><p>" + j.optString("work_content") + "</p>") + "</body></html>";
        }
    }

    // ---- routes, by the last path segment (prefix /index.php/Home/Student/ unless noted)

    static {
        ROUTES.put("login", r -> {
            JSONObject s = account(r.s("account"));
            if (s == null || r.s("password").isEmpty() || !s.optString("password").equals(r.s("password"))) return key(0);
            return o("key", 1, "id", s.optString("id"), "student_name", s.optString("student_name"), "city", s.optString("city"),
                    "school", s.optString("school"), "nickname", s.optString("nickname"), "icon", url(s.optString("icon")), "gender", s.optString("gender"));
        });
        ROUTES.put("register", r -> {
            if (r.s("account").isEmpty() || r.s("password").isEmpty()) return key(0);
            if (account(r.s("account")) != null) return key(2);
            JSONObject city = null;
            for (JSONObject c : T.get("cities")) if (!r.s("city").isEmpty() && sameCity(c.optString("city"), r.s("city"))) city = c;
            JSONObject s = add("students", o("account", r.s("account"), "password", r.s("password"), "gender", 0, "star", 0, "icon", ""));
            for (String k : RESUME) if (!s.has(k)) s.put(k, "");
            s.put("nickname", "新用户").put("school", r.s("school")).put("city", r.s("city")).put("phone", r.s("account"))
                    .put("province", city == null ? "" : city.optString("province")).put("payment_account", "").put("device_id", r.s("device_id"));
            return key(1);
        });
        ROUTES.put("check_account", r -> key(account(r.s("account")) == null ? 0 : 1));
        ROUTES.put("modify_password", r -> {
            JSONObject s = account(r.s("account"));
            if (s == null || r.s("password").isEmpty()) return key(0);
            if (!r.s("old_password").isEmpty() && !r.s("old_password").equals(s.optString("password"))) return key(2);
            s.put("password", r.s("password"));
            return key(1);
        });
        ROUTES.put("school", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject c : T.get("cities")) {
                if (!sameCity(c.optString("city"), r.s("city"))) continue;
                JSONArray names = c.optJSONArray("schools");
                for (int i = 0; i < names.length(); i++) a.put(o("school", names.optString(i)));
            }
            return a.length() == 0 ? key(0) : o("key", 1, "school", a);
        });
        ROUTES.put("read_resume", r -> {
            JSONObject s = stu(r.s("id"));
            if (s == null) return key(0);
            JSONObject o = key(1);
            for (String k : RESUME) o.put(k, k.equals("gender") ? s.optInt(k) : k.equals("icon") ? url(s.optString(k)) : s.optString(k));
            return o;
        });
        ROUTES.put("revise_resume", r -> {
            JSONObject s = stu(r.s("id"));
            if (s == null) return key(0);
            JSONObject v = one("verifications", "student_id", s.opt("id"));
            for (String k : RESUME) if (!k.equals("icon") && !k.equals("gender")) s.put(k, r.s(k));
            if (v != null) s.put("student_name", v.optString("student_name"));
            if (!r.s("gender").isEmpty()) s.put("gender", r.i("gender"));
            return key(1);
        });
        ROUTES.put("check_student_info", r -> {
            JSONObject s = stu(r.s("student_id"));
            return key(s != null && complete(s) ? 1 : 0);
        });
        ROUTES.put("job_list", r -> {
            int show = r.i("show_type");
            String title = r.s("title");
            double[] at = show == 4 ? new double[]{r.d("lat"), r.d("lng")} : null;
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject j : T.get("jobs")) {
                if (ended(j) || at == null && !sameCity(j.optString("city"), r.s("city"))) continue;
                if (show == 1 && title.isEmpty() && j.optInt("recommended") != 1 || show == 2 && !certified(company(j.opt("company_id")))
                        || show == 3 && today().compareTo(j.optString("deadline_time")) > 0 || !j.optString("title").contains(title)) continue;
                if (in(r.s("type"), j.optString("type")) && in(r.s("time_lable"), j.optString("time_label"))
                        && in(r.s("area"), j.optString("area")) && in(r.s("settlement_method"), j.optString("settlement_method"))) l.add(j);
            }
            l.sort(show == 3 ? Comparator.comparing((JSONObject j) -> j.optString("deadline_time")).thenComparing(NEWEST)
                    : at != null ? Comparator.comparingDouble((JSONObject j) -> distance(j, at[0], at[1])) : NEWEST);
            return jobs(page(l, r), at);
        });
        ROUTES.put("advertisement", r -> {
            List<JSONObject> ads = new ArrayList<>();
            for (JSONObject a : all("ads")) {
                if (!sameCity(a.optString("city"), r.s("city")) || r.s("city").isEmpty()) continue;
                JSONObject o = o("advertisement_type", a.optString("advertisement_type"), "city", a.optString("city"),
                        "photo", url(a.optString("photo")), "content", a.optString("content"));
                if (a.has("id")) o.put("id", a.optInt("id"));
                ads.add(o);
            }
            return list("ad", ads);
        });
        ROUTES.put("checkversion", r -> { // /index.php/Admin/Common/checkversion
            JSONObject best = null;
            for (JSONObject v : all("versions", "app_id", r.s("app_id").isEmpty() ? "1" : r.s("app_id")))
                if (best == null || cmpVersion(v.optString("version"), best.optString("version")) > 0) best = v;
            return best == null || cmpVersion(best.optString("version"), r.s("id")) <= 0 ? key(0)
                    : o("key", 1, "url", url(best.optString("url")), "version_id", best.optString("version_id"));
        });
        ROUTES.put("job_detail", r -> {
            JSONObject j = job(r.s("partime_id").isEmpty() ? r.s("parttime_id") : r.s("partime_id")), s = stu(r.s("student_id"));
            if (j == null) return null;
            JSONObject c = company(j.opt("company_id")), mine = s == null ? null : one("enrolments", "student_id", s.opt("id"), "parttime_id", j.opt("id"));
            JSONArray students = new JSONArray();
            for (JSONObject e : enrolled(j)) {
                JSONObject u = stu(e.optString("student_id"));
                students.put(o("student_id", u.optInt("id"), "student_icon", url(u.optString("icon"))));
            }
            return o("id", j.optInt("id"), "company_name", c.optString("name"), "company_id", c.optInt("id"), "title", j.optString("title"),
                    "work_time", j.optString("work_time"), "release_time", j.optString("release_time"), "deadline_time", j.optString("deadline_time"),
                    "number", j.optInt("number"), "wage", j.optString("wage"), "wage_unit", j.optString("wage_unit"), "type", j.optString("type"),
                    "contact_person", j.optString("contact_person", c.optString("contact_person")),
                    "contact_phone", j.optString("contact_phone", c.optString("contact_phone")), "phone_inquiry", j.optInt("phone_inquiry", 1),
                    "address", j.optString("address"), "work_content", j.optString("work_content"), "gender", j.optInt("gender"),
                    "enroll_number", students.length(), "admission_number", admitted(j), "is_authed", certified(c) ? 2 : 0,
                    "end", ended(j) ? 1 : 0, "status", status(j),
                    "enroll_status", mine != null && stage(mine, j) == 0 ? 1 : 0,
                    "collect_status", s != null && one("collected_jobs", "student_id", s.opt("id"), "parttime_id", j.opt("id")) != null ? 1 : 0,
                    "students", students);
        });
        ROUTES.put("message_board_info", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : all("messages", "parttime_id", r.s("id")))
                rows.add(o("release_time", m.optString("time"), "release_id", m.optInt("release_id"), "release_name", m.optString("release_name"),
                        "content", m.optString("content"), "type", m.optInt("type")));
            return list("message", rows);
        });
        ROUTES.put("release_message", r -> {
            JSONObject j = job(r.s("parttime_id")), s = stu(r.s("release_id"));
            if (j == null || r.s("content").isEmpty()) return key(0);
            add("messages", o("parttime_id", j.optInt("id"), "release_id", r.i("release_id"), "release_name",
                    r.s("release_name").isEmpty() && s != null ? s.optString("nickname") : r.s("release_name"), "content", r.s("content"), "type", r.i("type")));
            return key(1);
        });
        ROUTES.put("job_enroll", r -> {
            JSONObject j = job(r.s("parttime_id")), s = stu(r.s("student_id"));
            if (j == null || s == null) return key(0);
            Long cancelled = CANCELS.get(s.optInt("id") + ":" + j.optInt("id"));
            if (one("enrolments", "student_id", s.opt("id"), "parttime_id", j.opt("id")) != null
                    || cancelled != null && System.currentTimeMillis() - cancelled < 30 * 60_000L) return key(2);
            int g = j.optInt("gender");
            if (ended(j) || status(j) == 1 || g == 1 && s.optInt("gender") != 0 || g == 2 && s.optInt("gender") != 1) return key(0);
            add("enrolments", o("student_id", s.optInt("id"), "parttime_id", j.optInt("id"), "admission", 0, "pay", 0));
            return key(1);
        });
        ROUTES.put("cancle_enrolled_job", r -> {
            JSONObject j = job(r.s("parttime_id")), s = stu(r.s("student_id"));
            JSONObject e = j == null || s == null ? null : one("enrolments", "student_id", s.opt("id"), "parttime_id", j.opt("id"));
            if (e == null || stage(e, j) != 0) return key(0);
            remove("enrolments", "student_id", s.opt("id"), "parttime_id", j.opt("id"));
            CANCELS.put(s.optInt("id") + ":" + j.optInt("id"), System.currentTimeMillis());
            return key(1);
        });
        ROUTES.put("enrolled_job", r -> work(r, 0));
        ROUTES.put("job_working", r -> work(r, 1));
        ROUTES.put("enrolled_finished_job", r -> work(r, 2));
        ROUTES.put("enrolled_student", r -> {
            JSONObject j = job(r.s("parttime_id"));
            List<JSONObject> rows = new ArrayList<>();
            if (j != null) for (JSONObject e : enrolled(j)) {
                JSONObject u = stu(e.optString("student_id"));
                rows.add(o("student_id", u.optString("id"), "icon", url(u.optString("icon")), "nick", u.optString("nickname"), "school", u.optString("school")));
            }
            return list("students", page(rows, r));
        });
        ROUTES.put("collection_job", r -> {
            JSONObject j = job(r.s("parttime_id")), s = stu(r.s("student_id"));
            if (j == null || s == null) return key(0);
            if (one("collected_jobs", "student_id", s.opt("id"), "parttime_id", j.opt("id")) == null)
                add("collected_jobs", o("student_id", s.optInt("id"), "parttime_id", j.optInt("id"), "title", r.s("parttime_title"),
                        "wage", r.s("wage"), "work_time", r.s("release_time")));
            return key(1);
        });
        ROUTES.put("collect_job_list", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : newest(all("collected_jobs", "student_id", r.s("student_id")))) l.add(job(c.optString("parttime_id")));
            return jobs(page(l, r), null);
        });
        ROUTES.put("collect_parttime_remove", r -> key(remove("collected_jobs", "student_id", r.s("student_id"), "parttime_id", r.s("parttime_id")) ? 1 : 0));
        ROUTES.put("collect_company", r -> {
            JSONObject c = company(r.s("company_id")), s = stu(r.s("student_id"));
            if (c == null || s == null) return key(0);
            if (one("collected_companies", "student_id", s.opt("id"), "company_id", c.opt("id")) == null)
                add("collected_companies", o("student_id", s.optInt("id"), "company_id", c.optInt("id")));
            return key(1);
        });
        ROUTES.put("is_collect_company", r -> key(one("collected_companies", "student_id", r.s("student_id"), "company_id", r.s("company_id")) == null ? 0 : 1));
        ROUTES.put("collect_company_list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject k : newest(all("collected_companies", "student_id", r.s("student_id")))) {
                JSONObject c = company(k.opt("company_id"));
                rows.add(o("company_name", c.optString("name"), "company_id", c.optString("id"), "logo", url(c.optString("logo")),
                        "authentication", c.optInt("authentication")));
            }
            return list("company_list", page(rows, r));
        });
        ROUTES.put("collect_company_remove", r -> key(remove("collected_companies", "student_id", r.s("student_id"), "company_id", r.s("company_id")) ? 1 : 0));
        ROUTES.put("company_info", r -> {
            JSONObject c = company(r.s("company_id"));
            return c == null ? null : o("company_info", o("company_name", c.optString("name"), "authentication", c.optInt("authentication"),
                    "brief", c.optString("brief"), "address", c.optString("address"), "logo", url(c.optString("logo")), "star", star(c)));
        });
        ROUTES.put("company_history_job", r -> {
            List<JSONObject> l = all("jobs", "company_id", r.s("company_id"));
            l.sort(NEWEST);
            return jobs(page(l, r), null);
        });
        ROUTES.put("evaluate_company", r -> {
            JSONObject j = job(r.s("parttime_id")), s = stu(r.s("student_id"));
            if (j == null || s == null || one("evaluations", "student_id", s.opt("id"), "parttime_id", j.opt("id")) != null) return key(0);
            for (String k : new String[]{"star_one", "star_two", "star_three"}) if (r.i(k) < 0 || r.i(k) > 5) return key(0);
            add("evaluations", o("student_id", s.optInt("id"), "company_id", j.optInt("company_id"), "parttime_id", j.optInt("id"),
                    "star_one", r.i("star_one"), "star_two", r.i("star_two"), "star_three", r.i("star_three"), "content", r.s("content")));
            return key(1);
        });
        ROUTES.put("is_evaluated", r -> {
            JSONObject e = one("evaluations", "student_id", r.s("student_id"), "parttime_id", r.s("parttime_id"));
            return e == null ? key(0) : o("key", 1, "star_one", e.optInt("star_one"), "star_two", e.optInt("star_two"), "star_three", e.optInt("star_three"));
        });
        ROUTES.put("push_job", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject j : T.get("jobs")) if (j.optInt("pushed") == 1 && !ended(j) && sameCity(j.optString("city"), r.s("city"))) l.add(j);
            l.sort(NEWEST.reversed());
            Object out = jobs(l, null);
            return out == null ? null : ((JSONObject) out).put("company_name", "").put("status", 0).put("company_auth", 0);
        });
        ROUTES.put("talent_list", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject s : T.get("students")) if (sameCity(s.optString("city"), r.s("city"))) l.add(s);
            l.sort(Comparator.comparingInt((JSONObject s) -> -finished(s)).thenComparingInt(s -> -s.optInt("star")).thenComparingInt(s -> s.optInt("id")));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject s : l) rows.add(o("id", s.optString("id"), "nickname", s.optString("nickname"), "school", s.optString("school"),
                    "count", String.valueOf(finished(s)), "star", String.valueOf(s.optInt("star")), "icon", url(s.optString("icon"))));
            return list("student_list", rows);
        });
        ROUTES.put("roast_list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : newest(new ArrayList<>(T.get("roasts")))) {
                JSONObject u = stu(t.optString("student_id"));
                if (sameCity(t.optString("city"), r.s("city"))) rows.add(o("id", t.optString("id"), "icon", url(u.optString("icon")),
                        "nickname", u.optString("nickname"), "release_time", t.optString("time"), "content", t.optString("content"),
                        "praise", String.valueOf(t.optInt("praise")), "total", String.valueOf(all("replies", "roast_id", t.opt("id")).size())));
            }
            return list("data", page(rows, r));
        });
        ROUTES.put("roast_detail", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : newest(all("replies", "roast_id", r.s("roast_id")))) {
                JSONObject u = stu(c.optString("student_id"));
                rows.add(o("content", c.optString("content"), "student_icon", url(u.optString("icon")), "student_name", u.optString("nickname"),
                        "eva_time", c.optString("time")));
            }
            return list("data", page(rows, r));
        });
        ROUTES.put("praise", r -> {
            JSONObject t = one("roasts", "id", r.s("roast_id")), s = stu(r.s("student_id"));
            if (t == null) return key(0);
            JSONArray likes = t.optJSONArray("likes");
            if (s != null) {
                for (int i = 0; i < likes.length(); i++) if (likes.optInt(i) == s.optInt("id")) return key(0);
                likes.put(s.optInt("id"));
            }
            t.put("praise", t.optInt("praise") + 1);
            return o("key", 1, "praise", t.optInt("praise"));
        });
        ROUTES.put("release_roast", r -> {
            JSONObject s = stu(r.s("student_id"));
            if (s == null) return key(20);
            if (r.s("content").isEmpty() || r.s("content").length() > 200) return key(0);
            add("roasts", o("student_id", s.optInt("id"), "city", r.s("city").isEmpty() ? s.optString("city") : r.s("city"),
                    "content", r.s("content"), "praise", 0, "likes", new JSONArray()));
            return key(1);
        });
        ROUTES.put("roast_evaluate", r -> {
            JSONObject s = stu(r.s("student_id"));
            if (s == null) return key(20);
            if (one("roasts", "id", r.s("roast_id")) == null || r.s("content").isEmpty() || r.s("content").length() > 200) return key(0);
            add("replies", o("roast_id", r.i("roast_id"), "student_id", s.optInt("id"), "content", r.s("content")));
            return key(1);
        });
        ROUTES.put("bind_wechat", r -> {
            JSONObject s = stu(r.s("student_id"));
            String acc = r.s("payment_account");
            if (s == null || acc.isEmpty()) return o("key", 0, "wechat", "");
            JSONObject other = one("students", "payment_account", acc);
            if (other != null && other != s) return o("key", 2, "wechat", "");
            s.put("payment_account", acc);
            return o("key", 1, "wechat", acc);
        });
        ROUTES.put("check_in", r -> {
            JSONObject j = job(r.s("parttime_id")), s = stu(r.s("student_id"));
            JSONObject e = j == null || s == null ? null : one("enrolments", "student_id", s.opt("id"), "parttime_id", j.opt("id"));
            if (e == null || stage(e, j) != 1) return key(0);
            for (JSONObject c : all("checkins", "student_id", s.opt("id"), "parttime_id", j.opt("id"))) if (c.optString("time").startsWith(today())) return key(2);
            add("checkins", o("student_id", s.optInt("id"), "parttime_id", j.optInt("id"), "time", today()));
            return key(1);
        });
        ROUTES.put("total_income", r -> {
            JSONObject s = stu(r.s("student_id"));
            if (s == null) return o("key", 0, "wechat", "", "wage", 0);
            int sum = 0;
            for (JSONObject c : all("checkins", "student_id", s.opt("id"))) sum += job(c.optString("parttime_id")).optInt("wage");
            return o("key", 1, "wechat", s.optString("payment_account"), "wage", sum);
        });
        ROUTES.put("income_detail", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : newest(all("checkins", "student_id", r.s("student_id")))) {
                JSONObject j = job(c.optString("parttime_id"));
                rows.add(o("id", c.optInt("id"), "title", j.optString("title"), "type", j.optString("type"), "work_time", c.optString("time"),
                        "wage", j.optInt("wage"), "wage_unit", j.optString("wage_unit")));
            }
            return list("detail", page(rows, r));
        });
        ROUTES.put("upload_logo", r -> {
            JSONObject s = stu(r.s("student_id"));
            if (s == null || r.files.get("uploadedfile") == null) return key(0);
            s.put("icon", upload("avatar_" + s.optInt("id") + "_", r, "uploadedfile"));
            return o("key", 1, "image", url(s.optString("icon")));
        });
        ROUTES.put("vertify", r -> {
            JSONObject s = stu(r.s("id"));
            if (s == null || r.files.get("picture") == null) return key(0);
            for (String k : new String[]{"name", "register_date", "phone_number", "id_number"}) if (r.s(k).isEmpty()) return key(0);
            remove("verifications", "student_id", s.opt("id"));
            add("verifications", o("student_id", s.optInt("id"), "student_name", r.s("name"), "enrollment_date", r.s("register_date"),
                    "phone", r.s("phone_number"), "id_number", r.s("id_number"), "id_photo", upload("id_" + s.optInt("id") + "_", r, "picture"), "certification", "0"));
            return key(1);
        });
        ROUTES.put("read_vertify", r -> {
            JSONObject s = stu(r.s("id"));
            if (s == null) return key(0);
            JSONObject v = one("verifications", "student_id", s.opt("id"));
            return v == null ? key(2) : o("key", 1, "student_name", v.optString("student_name"), "enrollment_date", v.optString("enrollment_date"),
                    "phone", v.optString("phone"), "id_number", v.optString("id_number"), "id_photo", url(v.optString("id_photo")),
                    "certification", v.optString("certification"));
        });
        ROUTES.put("suggestion", r -> {
            if (r.s("content").isEmpty()) return key(0);
            add("feedback", o("student_id", r.s("student_id"), "content", r.s("content"), "email", r.s("email")));
            return key(1);
        });
    }
}
