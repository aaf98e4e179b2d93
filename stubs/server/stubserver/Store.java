/*
 * Store: the in-memory state of the stub backend (see StubServer) and every answer it gives.
 * Seeded from stubs/server/seed.json; each answer is computed from the state at the time of the
 * request. Methods return JSON objects as ordered maps with the field names the app's beans read.
 * Callers synchronize on the Store.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    static final String AVATAR_HOST = "http://rs.avatar-host.example:9883/";

    /** An account; roles "0"/"1" teacher (female/male), "2"/"3" student, "" not chosen yet. */
    static final class Account {
        String phone, password, uuid;
        String role = "", name = "", school = "", grade = "", class1 = "", schoolModel = "", studentNumber = "";
        List<Clazz> classes = new ArrayList<>();

        boolean student() { return role.equals("2") || role.equals("3"); }
        boolean teacher() { return role.equals("0") || role.equals("1"); }
    }

    static final class Clazz {
        String grade, class1;
        Clazz(String grade, String class1) { this.grade = grade; this.class1 = class1; }
    }

    static final class Friend { String name; int star, friendtype; }

    /** Homework for a class, due on days start <= d < end (or on start alone when start == end). */
    static final class Homework {
        String teacher, school, grade, class1;
        int mode, laps, minutes, speed;
        LocalDate start, end;

        boolean covers(LocalDate d) { return !d.isBefore(start) && (d.isBefore(end) || d.equals(start)); }
    }

    /** One exercise record: laps (cylinder_number), seconds (Length_of_time), movement_type 0 = homework. */
    record Rec(String phone, LocalDateTime at, int laps, int seconds, int speed, int type) {}

    // the seed file's shape
    static final class Seed {
        List<Account> accounts = List.of();
        List<SeedFriend> friends = List.of();
        List<SeedHomework> homework = List.of();
        List<SeedRecord> records = List.of();
        List<SeedPraise> praise = List.of();
        SeedUpdate update = new SeedUpdate();
    }
    static final class SeedFriend { String phone, friend, name = ""; int star, friendtype; }
    static final class SeedHomework {
        String teacher, school, grade, class1;
        int mode, cylinder_number, Length_of_time, speed, start_day, end_day;
    }
    static final class SeedRecord { String phone, time = "12:00:00"; int day, cylinder_number, Length_of_time, speed, movement_type; }
    static final class SeedPraise { String phone, praise_phonenum; int day; }
    static final class SeedUpdate { String ver = "1.0.0", url = ""; }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Map<String, Friend>> friends = new HashMap<>(); // owner -> friend phone -> friend
    private final List<Homework> homework = new ArrayList<>();
    private final List<Rec> records = new ArrayList<>();
    private final Set<String> praises = new HashSet<>();        // "from|to|yyyy/MM/dd"
    private final Map<String, String> codes = new HashMap<>();  // phone -> code not used yet
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>(); // phone -> uploaded avatar
    private final Map<String, String> devices = new HashMap<>(); // uuid -> phone
    private final SecureRandom random = new SecureRandom();
    private final SeedUpdate update;

    Store(Path seedFile) throws IOException {
        Seed seed;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(r, Seed.class);
        }
        LocalDate today = today();
        for (Account a : seed.accounts) {
            accounts.put(a.phone, a);
            if (a.uuid != null) devices.put(a.uuid, a.phone);
        }
        for (SeedFriend f : seed.friends) {
            Friend fr = new Friend();
            fr.name = f.name;
            fr.star = f.star;
            fr.friendtype = f.friendtype;
            friends.computeIfAbsent(f.phone, k -> new LinkedHashMap<>()).put(f.friend, fr);
        }
        for (SeedHomework s : seed.homework) {
            Homework h = new Homework();
            h.teacher = s.teacher;
            h.school = s.school != null ? s.school : accounts.get(s.teacher).school;
            h.grade = s.grade;
            h.class1 = s.class1;
            h.mode = s.mode;
            h.laps = s.cylinder_number;
            h.minutes = s.Length_of_time;
            h.speed = s.speed;
            h.start = today.plusDays(s.start_day);
            h.end = today.plusDays(s.end_day);
            homework.add(h);
        }
        for (SeedRecord s : seed.records) {
            records.add(new Rec(s.phone, today.plusDays(s.day).atTime(LocalTime.parse(s.time)),
                    s.cylinder_number, s.Length_of_time, s.speed, s.movement_type));
        }
        for (SeedPraise p : seed.praise) praises.add(p.phone + "|" + p.praise_phonenum + "|" + DAY.format(today.plusDays(p.day)));
        update = seed.update;
    }

    String lastCode(String phone) { return lastCodes.get(phone); }

    // ---- login and codes -------------------------------------------------------------------

    Map<String, Object> sendCode(String phone) {
        if (!phone.matches("\\d{11}")) return answer("2", "请输入正确的手机号码");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        lastCodes.put(phone, code);
        System.out.println("[sms] verification code for " + phone + ": " + code);
        return answer("0", "验证码已发送");
    }

    /** Login by code (password == null) or password reset. A code is good for one success. */
    Map<String, Object> checkCode(String phone, String code, String password) {
        if (!code.equals(codes.get(phone))) return answer("2", "验证码错误");
        Account a = accounts.get(phone);
        if (password != null) {
            if (a == null) return answer("3", "该手机号未注册");
            if (password.length() < 6) return answer("4", "密码至少6位");
            codes.remove(phone);
            a.password = password;
            return answer("0", "密码设置成功");
        }
        codes.remove(phone);
        if (a == null) {
            a = new Account();
            a.phone = phone;
            accounts.put(phone, a);
        }
        return a.role.isEmpty() ? answer("1", "请选择身份") : answer("0", "登录成功");
    }

    Map<String, Object> passwordLogin(String phone, String password) {
        Account a = accounts.get(phone);
        if (a == null) return answer("2", "该手机号未注册");
        if (a.password == null || !a.password.equals(password)) return answer("3", "密码错误");
        return a.role.isEmpty() ? answer("1", "请选择身份") : answer("0", "登录成功");
    }

    // ---- profile -------------------------------------------------------------------------

    Map<String, Object> userMsg(String phone) {
        Account a = accounts.get(phone);
        if (a == null) return answer("2", "用户不存在");
        Map<String, Object> m = answer("0", "");
        m.putAll(userInfo(a));
        m.put("subAccount", family(a).stream().map(this::userInfo).toList());
        return m;
    }

    Map<String, Object> setRole(String phone, String role, String schoolModel) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        if (!role.matches("[0-3]")) return answer("2", "身份参数错误");
        a.role = role;
        if (!schoolModel.isEmpty()) a.schoolModel = schoolModel;
        return answer("0", "设置成功");
    }

    Map<String, Object> setInformation(String phone, String school, String grade, String class1,
                                       String name, String studentNumber, String schoolModel) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        a.school = school;
        a.grade = grade;
        a.class1 = class1;
        a.name = name;
        a.studentNumber = studentNumber;
        if (!schoolModel.isEmpty()) a.schoolModel = schoolModel;
        return answer("0", "设置成功");
    }

    /** content: JSON {data:[{grade,class1}], counta, school}, URL-encoded once more by the app. */
    Map<String, Object> addClasses(String phone, String content) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        if (!content.trim().startsWith("{")) content = URLDecoder.decode(content, StandardCharsets.UTF_8);
        List<Clazz> list = new ArrayList<>();
        String school;
        try {
            JsonObject c = JsonParser.parseString(content).getAsJsonObject();
            for (JsonElement e : c.getAsJsonArray("data")) {
                JsonObject o = e.getAsJsonObject();
                list.add(new Clazz(o.get("grade").getAsString(), o.get("class1").getAsString()));
            }
            school = c.has("school") ? c.get("school").getAsString() : "";
        } catch (RuntimeException e) {
            return answer("2", "班级数据格式错误");
        }
        a.classes = list;
        if (!school.isEmpty()) a.school = school;
        return answer("0", "设置成功");
    }

    Map<String, Object> classes(String phone) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        List<Map<String, Object>> data = new ArrayList<>();
        for (Clazz c : a.classes) data.add(obj("grade", c.grade, "school", a.school, "class1", c.class1));
        Map<String, Object> m = answer("0", "");
        m.put("data", data);
        return m;
    }

    Map<String, Object> myStudents(String phone, String grade, String class1) {
        Account t = accounts.get(phone);
        if (t == null) return answer("3", "用户不存在");
        Map<String, Object> m = answer("0", "");
        m.put("data", students(t.school, grade, class1).stream()
                .sorted(Comparator.comparing((Account a) -> a.studentNumber).thenComparing(a -> a.phone))
                .map(this::userInfo).toList());
        return m;
    }

    // ---- sub-accounts --------------------------------------------------------------------

    Map<String, Object> addSubAccount(String phone, String role, String school, String grade, String class1,
                                      String name, String studentNumber, String schoolModel) {
        Account owner = accounts.get(phone);
        if (owner == null) return answer("3", "用户不存在");
        if (!role.matches("[0-3]")) return answer("2", "身份参数错误");
        if (name.isBlank()) return answer("4", "请填写姓名");
        List<Account> fam = family(owner);
        String head = fam.get(0).phone;
        int n = fam.stream().mapToInt(a -> a.phone.contains("_") ? Integer.parseInt(a.phone.substring(a.phone.indexOf('_') + 1)) : 0)
                .max().orElse(0) + 1;
        Account s = new Account();
        s.phone = head + "_" + n;
        s.role = role;
        s.school = school;
        s.grade = grade;
        s.class1 = class1;
        s.name = name;
        s.studentNumber = studentNumber;
        s.schoolModel = schoolModel;
        accounts.put(s.phone, s);
        Map<String, Object> m = answer("0", "添加成功");
        m.put("phonenum", s.phone);
        return m;
    }

    /**
     * ChangeUserActivity sends the sub-account's own phone as phonenum and its list position as
     * subAccount; delFriend sends the caller's phone and the friend's phone. Both are understood,
     * as is phonenum = main account with subAccount = a sub-account phone or a list position.
     */
    Map<String, Object> delSubAccount(String phone, String sub) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        Map<String, Friend> mine = friends.get(phone);
        if (mine != null && mine.remove(sub) != null) return answer("0", "删除好友成功");
        Account target = null;
        List<Account> fam = family(a);
        if (phone.contains("_")) target = a;
        else if (accounts.containsKey(sub) && sub.startsWith(phone + "_")) target = accounts.get(sub);
        else if (sub.matches("\\d{1,3}") && Integer.parseInt(sub) < fam.size()) target = fam.get(Integer.parseInt(sub));
        if (target == null || !target.phone.contains("_")) return answer("2", "子账号不存在");
        accounts.remove(target.phone);
        friends.remove(target.phone);
        for (Map<String, Friend> f : friends.values()) f.remove(target.phone);
        return answer("0", "删除成功");
    }

    // ---- friends and praise --------------------------------------------------------------

    Map<String, Object> addFriend(String phone, String friendPhone, String name, int star, int friendtype) {
        if (!accounts.containsKey(phone)) return answer("3", "用户不存在");
        if (!accounts.containsKey(friendPhone)) return answer("2", "该用户不存在");
        if (phone.equals(friendPhone)) return answer("4", "不能添加自己");
        Map<String, Friend> mine = friends.computeIfAbsent(phone, k -> new LinkedHashMap<>());
        Friend f = mine.get(friendPhone);
        boolean isNew = f == null;
        int stars = (int) mine.values().stream().filter(x -> x.star == 1).count();
        if (star == 1 && (isNew || f.star != 1) && stars >= 5) return answer("5", "星标好友最多5个");
        if (isNew) {
            f = new Friend();
            f.name = name;
            mine.put(friendPhone, f);
        }
        f.star = star;
        f.friendtype = friendtype;
        return answer("0", isNew ? "添加成功" : "修改成功");
    }

    /** The caller first, then the friends by today's laps; index = place among all of them by today's laps. */
    Map<String, Object> friendsList(String phone) {
        Account me = accounts.get(phone);
        if (me == null) return answer("3", "用户不存在");
        LocalDate today = today();
        Map<String, Friend> mine = friends.getOrDefault(phone, Map.of());
        List<Account> people = new ArrayList<>();
        for (String p : mine.keySet()) if (accounts.containsKey(p)) people.add(accounts.get(p));
        Comparator<Account> byToday = Comparator.comparingInt((Account a) -> -laps(recs(a.phone, today, today, false)))
                .thenComparing(a -> a.phone);
        people.sort(byToday);
        List<Account> all = new ArrayList<>(people);
        all.add(me);
        all.sort(byToday);
        List<Map<String, Object>> list = new ArrayList<>();
        people.add(0, me);
        for (Account a : people) {
            Friend f = a == me ? null : mine.get(a.phone);
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("Name", f != null && !f.name.isBlank() ? f.name : a.name);
            e.put("phoneNum", a.phone);
            e.put("face", picPath(a));
            e.put("star", f == null ? 0 : f.star);
            e.put("friendtype", f == null ? 0 : f.friendtype);
            e.put("index", all.indexOf(a));
            e.put("praise", praisesOf(a.phone, today, today));
            e.put("my_praise", praised(phone, a.phone, today) ? 1 : 0);
            List<Rec> t = recs(a.phone, today, today, false), y = recs(a.phone, today.minusDays(1), today.minusDays(1), false);
            e.put("skippingRope", obj("todayCount", laps(t), "todayTimeLong", seconds(t),
                    "yesterdayCount", laps(y), "yesterdayTimeLong", seconds(y)));
            list.add(e);
        }
        Map<String, Object> m = answer("0", "");
        m.put("count", list.size());
        m.put("myFriendList", list);
        return m;
    }

    /** Each found account with subAccount = its family (itself first), as FindFriendsByPhoneMapper and FindFriendsByContactsMapper read it. */
    Map<String, Object> findFriends(String phones) {
        List<Map<String, Object>> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String token : phones.split(",")) {
            String p = token.trim();
            if (!accounts.containsKey(p)) { // contacts may hold "+86 138-0000-0011"
                p = p.replaceAll("\\D", "");
                if (p.length() > 11) p = p.substring(p.length() - 11);
            }
            Account a = accounts.get(p);
            if (a == null || !seen.add(a.phone)) continue;
            Map<String, Object> u = userInfo(a);
            u.put("subAccount", family(a).stream().map(this::userInfo).toList());
            found.add(u);
        }
        Map<String, Object> m = answer("0", found.isEmpty() ? "没有找到用户" : "");
        m.put("FriendsList", found);
        return m;
    }

    Map<String, Object> praise(String phone, String target, String date, String praise) {
        LocalDate d = day(date);
        if (!accounts.containsKey(phone) || !accounts.containsKey(target)) return answer("3", "用户不存在");
        if (d == null) return answer("2", "日期格式错误");
        if (phone.equals(target)) return answer("4", "不能给自己点赞");
        String key = phone + "|" + target + "|" + DAY.format(d);
        if (praise.equals("1")) praises.add(key);
        else praises.remove(key);
        return answer("0", praise.equals("1") ? "点赞成功" : "取消点赞");
    }

    /** prise: 1 if the caller praised that person that day (the app toggles it), else 0. */
    Map<String, Object> checkPraise(String phone, String target, String date) {
        LocalDate d = day(date);
        if (!accounts.containsKey(target)) return answer("3", "用户不存在");
        if (d == null) return answer("2", "日期格式错误");
        Map<String, Object> m = answer("0", "");
        m.put("prise", praised(phone, target, d) ? 1 : 0);
        return m;
    }

    // ---- work and ranks ------------------------------------------------------------------

    /** Status "1" when the range holds no records (the screens treat it as "no data yet"). */
    Map<String, Object> submitWork(String phone, String start, String end) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        LocalDate from = day(start), to = day(end);
        if (from == null || to == null) return answer("2", "日期格式错误");
        List<Rec> recs = recs(phone, from, to, false);
        recs.sort(Comparator.comparing(Rec::at).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Rec r : recs) {
            Homework h = r.type() == 0 ? homeworkFor(a, r.at().toLocalDate()) : null;
            int wLaps = h == null ? 0 : h.laps, wSecs = targetSeconds(h), wSpeed = h == null ? 0 : h.speed;
            items.add(obj("start_date", DAY_TIME.format(r.at()), "cylinder_number", r.laps(),
                    "Length_of_time", r.seconds(), "speed", r.speed(), "movement_type", r.type(),
                    "work_cylinder_number", wLaps, "work_Length_of_time", wSecs, "work_speed", wSpeed,
                    "per_cylinder_number", per(h, wLaps, r.laps()), "per_Length_of_time", per(h, wSecs, r.seconds()),
                    "per_speed", per(h, wSpeed, r.speed())));
        }
        // homework rate: mean over the days with homework (up to today) of that day's lap percentage
        int homeworkDays = 0, perSum = 0;
        for (LocalDate d = from; !d.isAfter(to) && !d.isAfter(today()); d = d.plusDays(1)) {
            Homework h = homeworkFor(a, d);
            if (h == null) continue;
            homeworkDays++;
            perSum += per(h, h.laps, laps(recs(phone, d, d, true)));
        }
        Map<String, Object> m = recs.isEmpty() ? answer("1", "暂无运动数据") : answer("0", "");
        m.put("sum_cylinder_number", laps(recs));
        m.put("sum_Length_of_time", seconds(recs));
        m.put("sum_days", recs.stream().map(r -> r.at().toLocalDate()).distinct().count());
        m.put("average_speed", round1(avgSpeed(recs)));
        m.put("average_per", homeworkDays == 0 ? 0.0 : round1((double) perSum / homeworkDays));
        m.put("prise", praisesOf(phone, from, to));
        m.put("homeWorkCompletion", items);
        return m;
    }

    /** Today's homework of the student's class against the student's homework records of that day. */
    Map<String, Object> kanban(String date, String phone) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        LocalDate d = day(date);
        if (d == null) return answer("2", "日期格式错误");
        Homework h = homeworkFor(a, d);
        List<Rec> done = recs(phone, d, d, true);
        int laps = laps(done), secs = seconds(done), speed = (int) Math.round(avgSpeed(done));
        int wLaps = h == null ? 0 : h.laps, wSecs = targetSeconds(h), wSpeed = h == null ? 0 : h.speed;
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("lenght", laps);
        task.put("speed", speed);
        task.put("movement_time", secs);
        task.put("work_lenght", wLaps);
        task.put("work_speed", wSpeed);
        task.put("work_movement_time", wSecs);
        task.put("per_lenght", per(h, wLaps, laps));
        task.put("per_speed", per(h, wSpeed, speed));
        task.put("per_movement_time", per(h, wSecs, secs));
        task.put("task_status", finished(a, d) ? 1 : 0);
        task.put("count", done.size());
        task.put("movement_type", 0);
        Map<String, Object> m = answer("0", "");
        m.put("today_task", task);
        return m;
    }

    /**
     * This week's (Sunday..Saturday) laps of the students of the caller's school, ranked; only
     * students with laps this week are ranked. grade + class1 = a class, grade alone = a grade,
     * neither = the school.
     */
    Map<String, Object> rankWeek(String class1, String grade, String phone, int start, int count) {
        Account me = accounts.get(phone);
        if (me == null) return answer("3", "用户不存在");
        List<Account> ranked = ranked(me.school, grade, grade.isEmpty() ? "" : class1);
        LocalDate from = weekStart(), to = from.plusDays(6), today = today();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = Math.max(0, start); i < ranked.size() && (count <= 0 || rows.size() < count); i++) {
            Account a = ranked.get(i);
            List<Rec> week = recs(a.phone, from, to, false);
            rows.add(obj("rank", i + 1, "name", a.name, "phoneNum", a.phone, "role", a.role, "grade", a.grade,
                    "class1", a.class1, "cylinder_number", laps(week), "Length_of_time", seconds(week),
                    "speed", (int) Math.round(avgSpeed(week)), "img_url", picPath(a),
                    "praise", praisesOf(a.phone, today, today), "my_praise", praised(phone, a.phone, today) ? 1 : 0));
        }
        Map<String, Object> m = answer("0", "");
        m.put("myRankClass1", rankOf(me, ranked(me.school, me.grade, me.class1)));
        m.put("myRankGrade", rankOf(me, ranked(me.school, me.grade, "")));
        m.put("myRankSchool", rankOf(me, ranked(me.school, "", "")));
        m.put("myClinder_number", laps(recs(phone, from, to, false)));
        m.put("img_url", picPath(me));
        m.put("PersonalMsg", rows);
        return m;
    }

    // ---- homework ------------------------------------------------------------------------

    Map<String, Object> publishHomework(String phone, String mode, String laps, String minutes, String speed,
                                        String start, String end, String school, String grade, String class1) {
        Account t = accounts.get(phone);
        if (t == null) return answer("3", "用户不存在");
        if (!t.teacher()) return answer("2", "只有老师可以布置作业");
        if (!laps.matches("\\d{1,6}") || Integer.parseInt(laps) <= 0) return answer("4", "请输入正确的圈数");
        LocalDate from = day(start), to = day(end);
        if (from == null || to == null || to.isBefore(from)) return answer("5", "日期格式错误");
        String sch = school.isEmpty() ? t.school : school;
        if (!sch.equals(t.school) || t.classes.stream().noneMatch(c -> c.grade.equals(grade) && c.class1.equals(class1)))
            return answer("6", "不是您的班级");
        Homework h = new Homework();
        h.teacher = phone;
        h.school = sch;
        h.grade = grade;
        h.class1 = class1;
        h.mode = "1".equals(mode) ? 1 : 0;
        h.laps = Integer.parseInt(laps);
        h.minutes = toInt(minutes, 0);
        h.speed = toInt(speed, 0);
        h.start = from;
        h.end = to;
        homework.add(h);
        return answer("0", "作业发布成功");
    }

    Map<String, Object> publishedHomework(String phone, String start, String end) {
        if (!accounts.containsKey(phone)) return answer("3", "用户不存在");
        LocalDate from = day(start), to = day(end);
        if (from == null || to == null) return answer("2", "日期格式错误");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Homework> mine = new ArrayList<>();
        for (int i = homework.size() - 1; i >= 0; i--) mine.add(homework.get(i)); // newest published first
        mine.sort(Comparator.comparing((Homework h) -> h.start).reversed());
        for (Homework h : mine) {
            if (!h.teacher.equals(phone) || h.start.isAfter(to) || h.end.isBefore(from)) continue;
            list.add(obj("cylinder_number", h.laps, "Length_of_time", h.minutes, "model", h.mode, "Grade", h.grade,
                    "class1", h.class1, "start_date", DAY.format(h.start), "end_date", DAY.format(h.end)));
        }
        Map<String, Object> m = answer("0", "");
        m.put("class1", list);
        m.put("counta", list.size());
        return m;
    }

    // ---- device, update, images ----------------------------------------------------------

    Map<String, Object> bindUuid(String phone, String uuid) {
        Account a = accounts.get(phone);
        if (a == null) return answer("3", "用户不存在");
        if (uuid.isBlank()) return answer("2", "无效的设备码");
        String owner = devices.get(uuid);
        if (owner != null && !owner.equals(phone)) return answer("4", "该设备已被其他账号绑定");
        if (a.uuid != null) devices.remove(a.uuid);
        a.uuid = uuid;
        devices.put(uuid, phone);
        return answer("0", "绑定成功");
    }

    Map<String, Object> update() {
        Map<String, Object> m = answer("0", "");
        m.put("ver", update.ver);
        m.put("url", update.url);
        return m;
    }

    Map<String, Object> storeImage(String phone, byte[] png) {
        if (!accounts.containsKey(phone)) return answer("3", "用户不存在");
        if (png.length == 0) return answer("2", "没有收到图片");
        images.put(phone, png);
        return answer("0", "上传成功");
    }

    byte[] image(String phone) { return images.get(phone); }

    // ---- helpers -------------------------------------------------------------------------

    static Map<String, Object> answer(String status, String remarks) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("remarks", remarks);
        return m;
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The UserInfo fields the app reads; img_url and facePath are loaded as they are, so they are full URLs. */
    private Map<String, Object> userInfo(Account a) {
        String url = AVATAR_HOST + "pic/" + enc(schoolModel(a)) + "/" + enc(a.school) + "/" + a.phone + ".png";
        return obj("role", a.role, "name", a.name, "school", a.school, "grade", a.grade, "class1", a.class1,
                "phoneNum", a.phone, "sex", a.role.isEmpty() ? "" : (a.role.equals("1") || a.role.equals("3") ? "1" : "0"),
                "studentNumber", a.studentNumber, "schoolModel", a.schoolModel, "img_url", url, "facePath", url,
                "todayHomeWorkFinish", finished(a, today()) ? 1 : 0);
    }

    /** Relative avatar path for rank rows and friends (the app URL-encodes it onto the avatar host). */
    private static String picPath(Account a) { return "pic/" + schoolModel(a) + "/" + a.school + "/" + a.phone + ".png"; }

    private static String schoolModel(Account a) { return a.schoolModel.isEmpty() ? "小学" : a.schoolModel; }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /** The main account (phone before "_") first, then its sub-accounts by number. */
    private List<Account> family(Account a) {
        String head = a.phone.contains("_") ? a.phone.substring(0, a.phone.indexOf('_')) : a.phone;
        List<Account> fam = new ArrayList<>();
        if (accounts.containsKey(head)) fam.add(accounts.get(head));
        accounts.values().stream().filter(x -> x.phone.startsWith(head + "_"))
                .sorted(Comparator.comparingInt(x -> toInt(x.phone.substring(head.length() + 1), 0)))
                .forEach(fam::add);
        if (fam.isEmpty()) fam.add(a);
        return fam;
    }

    private List<Account> students(String school, String grade, String class1) {
        return accounts.values().stream().filter(a -> a.student() && a.school.equals(school)
                && (grade.isEmpty() || a.grade.equals(grade)) && (class1.isEmpty() || a.class1.equals(class1))).toList();
    }

    /** Students with laps this week, most laps first. */
    private List<Account> ranked(String school, String grade, String class1) {
        LocalDate from = weekStart(), to = from.plusDays(6);
        List<Account> list = new ArrayList<>();
        for (Account a : students(school, grade, class1)) if (laps(recs(a.phone, from, to, false)) > 0) list.add(a);
        list.sort(Comparator.comparingInt((Account a) -> -laps(recs(a.phone, from, to, false))).thenComparing(a -> a.phone));
        return list;
    }

    /** 1-based place in a ranking, -1 when not in it (teachers, students without laps this week). */
    private static int rankOf(Account a, List<Account> ranked) {
        int i = ranked.indexOf(a);
        return i < 0 ? -1 : i + 1;
    }

    /** The newest homework of the student's class due that day, or null. */
    private Homework homeworkFor(Account a, LocalDate d) {
        if (!a.student()) return null;
        Homework found = null;
        for (Homework h : homework)
            if (h.school.equals(a.school) && h.grade.equals(a.grade) && h.class1.equals(a.class1) && h.covers(d)) found = h;
        return found;
    }

    private boolean finished(Account a, LocalDate d) {
        Homework h = homeworkFor(a, d);
        return h != null && laps(recs(a.phone, d, d, true)) >= h.laps;
    }

    /** A timed homework (mode 1) asks for its minutes; an untimed one has no time target. */
    private static int targetSeconds(Homework h) { return h == null || h.mode == 0 ? 0 : h.minutes * 60; }

    /** Percentage of a target reached, at most 100; a zero target is met by doing anything; no homework = 0. */
    private static int per(Homework h, int target, int done) {
        if (h == null) return 0;
        if (target <= 0) return done > 0 ? 100 : 0;
        return Math.min(100, done * 100 / target);
    }

    private List<Rec> recs(String phone, LocalDate from, LocalDate to, boolean homeworkOnly) {
        List<Rec> list = new ArrayList<>();
        for (Rec r : records) {
            LocalDate d = r.at().toLocalDate();
            if (r.phone().equals(phone) && !d.isBefore(from) && !d.isAfter(to) && (!homeworkOnly || r.type() == 0)) list.add(r);
        }
        return list;
    }

    private static int laps(List<Rec> l) { return l.stream().mapToInt(Rec::laps).sum(); }

    private static int seconds(List<Rec> l) { return l.stream().mapToInt(Rec::seconds).sum(); }

    private static double avgSpeed(List<Rec> l) { return l.stream().mapToInt(Rec::speed).average().orElse(0); }

    private static double round1(double v) { return Math.round(v * 10) / 10.0; }

    private int praisesOf(String phone, LocalDate from, LocalDate to) {
        int n = 0;
        for (String p : praises) {
            String[] f = p.split("\\|");
            LocalDate d = LocalDate.parse(f[2], DAY);
            if (f[1].equals(phone) && !d.isBefore(from) && !d.isAfter(to)) n++;
        }
        return n;
    }

    private boolean praised(String from, String to, LocalDate d) { return praises.contains(from + "|" + to + "|" + DAY.format(d)); }

    static LocalDate today() { return LocalDate.now(); }

    private static LocalDate weekStart() {
        LocalDate t = today();
        return t.minusDays(t.getDayOfWeek().getValue() % 7); // Sunday, as the app's week charts
    }

    /** "yyyy/MM/dd" (also "yyyy-MM-dd", a time part is ignored), or null. */
    static LocalDate day(String s) {
        try {
            String d = s.trim().split(" ")[0].replace('-', '/');
            return LocalDate.parse(d, DateTimeFormatter.ofPattern("yyyy/M/d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
