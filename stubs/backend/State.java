// Stands in for the app's backend server (not available): the in-memory state of the local
// replacement server, seeded from the data files in stubs/backend/data/.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String ORDINARY = "ORDINARY";
    static final long DAY = 24L * 3600 * 1000;

    final SecureRandom random = new SecureRandom();
    final Map<String, Object> config = Json.map(Json.resource("config.json"));
    final Map<String, Object> version = Json.map(Json.resource("version.json"));
    final Map<String, Object> messages = Json.map(Json.resource("messages.json"));
    final List<Object> libraries = Json.list(Json.map(Json.resource("bearings.json")).get("libraries"));
    final List<Object> skus;
    final List<Object> activities;
    final List<Object> adverts = Json.list(Json.map(Json.resource("adverts.json")).get("adverts"));
    final List<Object> news = Json.list(Json.map(Json.resource("news.json")).get("news"));

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, Object[]> codes = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    int installCount;
    long anonymousOnlineSeconds;
    final List<Long> anonymousRecordings = new ArrayList<>();
    final List<Long> anonymousReportDownloads = new ArrayList<>();
    private long sequence;

    static final class User {
        String userNo, userName, phone, mail, salt, passwordHash;
        String realName = "", company = "", position = "", address = "", headPic = "", userLanguage = "zh";
        String memberLevel = ORDINARY;
        long levelEnd, createTime;
        int noiseAnalyzer, generateAnalysisReport;
        boolean loggedIn;
        long onlineSeconds;
        final List<Long> analyses = new ArrayList<>();
        final List<Long> recordings = new ArrayList<>();
        final List<Long> reportDownloads = new ArrayList<>();
        final Map<String, Map<String, Object>> motors = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> bearings = new LinkedHashMap<>();
    }

    static final class Order {
        String orderNo, userNo, skuNo, orderName, currency, totalAmount, discountAmount, payAmount;
        String orderStatus = "TO_BE_PAID", payMethod, paypalOrderId;
        int orderNumber, payAttempts;
        long createTime, expireTime;
    }

    State() {
        Map<String, Object> goods = Json.map(Json.resource("skus.json"));
        skus = Json.list(goods.get("skus"));
        activities = Json.list(goods.get("activities"));
        for (Object o : Json.list(Json.map(Json.resource("accounts.json")).get("accounts"))) {
            Map<String, Object> a = Json.map(o);
            User u = newUser(Json.str(a, "userName"), Json.str(a, "phone"), Json.str(a, "mail"), Json.str(a, "password"),
                    Json.str(a, "userLanguage"));
            u.realName = Json.str(a, "realName");
            u.company = Json.str(a, "company");
            u.position = Json.str(a, "position");
        }
    }

    // ---- helpers shared by the handlers ----

    static String time(long ms) {
        return ms <= 0 ? "" : TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }

    static long parseTime(String s) {
        return LocalDateTime.parse(s, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static long startOfDay(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).toLocalDate()
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A text in the request's language from a {"zh": ..., "en": ...} map (or a plain string). */
    static String text(Object value, String lang) {
        Map<String, Object> m = Json.map(value);
        if (m == null) {
            return value == null ? "" : String.valueOf(value);
        }
        Object t = m.get(lang);
        return t != null ? String.valueOf(t) : String.valueOf(m.values().iterator().next());
    }

    synchronized long next() {
        return ++sequence;
    }

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(User u, String password) {
        u.salt = token();
        u.passwordHash = hash(u.salt, password);
    }

    /** A new member with the trial level and benefits of config.json. */
    User newUser(String userName, String phone, String mail, String password, String language) {
        User u = new User();
        u.createTime = System.currentTimeMillis();
        u.userNo = "U" + (100000 + next());
        u.userName = userName;
        u.phone = phone == null || phone.isEmpty() ? null : phone;
        u.mail = mail == null || mail.isEmpty() ? null : mail.toLowerCase();
        u.userLanguage = language;
        setPassword(u, password);
        Map<String, Object> trial = Json.map(config.get("trial"));
        Map<String, Object> benefits = Json.map(trial.get("benefitMap"));
        u.memberLevel = Json.str(trial, "memberLevel");
        u.levelEnd = u.createTime + Json.integer(trial, "validDays", 0) * DAY;
        u.noiseAnalyzer = Json.integer(benefits, "noiseAnalyzer", 0);
        u.generateAnalysisReport = Json.integer(benefits, "generateAnalysisReport", 0);
        users.put(u.userNo, u);
        return u;
    }

    /** Finds an account by user name, phone or mail (case-insensitive for mail). */
    User findUser(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (account.equals(u.userName) || account.equals(u.phone) || account.equalsIgnoreCase(u.mail)) {
                return u;
            }
        }
        return null;
    }

    /** A level past its end time falls back to ordinary with no benefits. */
    void expire(User u) {
        if (!ORDINARY.equals(u.memberLevel) && u.levelEnd > 0 && u.levelEnd < System.currentTimeMillis()) {
            u.memberLevel = ORDINARY;
            u.levelEnd = 0;
            u.noiseAnalyzer = 0;
            u.generateAnalysisReport = 0;
        }
    }

    Map<String, Object> benefitMap(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("noiseAnalyzer", u.noiseAnalyzer);
        m.put("generateAnalysisReport", u.generateAnalysisReport);
        return m;
    }

    /** The user info record (YTDUserInfoModel's fields). */
    Map<String, Object> userInfo(User u) {
        expire(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userNo", u.userNo);
        m.put("userName", u.userName);
        m.put("accountType", u.phone != null ? "PHONE" : "MAIL");
        m.put("phone", u.phone == null ? "" : u.phone);
        m.put("mail", u.mail == null ? "" : u.mail);
        m.put("realName", u.realName);
        m.put("company", u.company);
        m.put("position", u.position);
        m.put("address", u.address);
        m.put("headPic", u.headPic);
        m.put("userLanguage", u.userLanguage);
        m.put("userStatus", "NORMAL");
        m.put("memberLevel", u.memberLevel);
        m.put("levelEndTime", time(u.levelEnd));
        m.put("levelEndTimeStamp", u.levelEnd <= 0 ? "" : String.valueOf(u.levelEnd));
        m.put("benefitMap", benefitMap(u));
        return m;
    }

    /** Analysis counts: today, each of the last 30 days (oldest first) and in total. */
    Map<String, Object> statistic(User u) {
        long today = startOfDay(System.currentTimeMillis());
        List<Integer> daily = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            daily.add(0);
        }
        for (long t : u.analyses) {
            long day = (today - startOfDay(t)) / DAY;
            if (day >= 0 && day < 30) {
                daily.set(29 - (int) day, daily.get(29 - (int) day) + 1);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentDayNum", daily.get(29));
        m.put("dailyNumList", daily);
        m.put("totalNum", u.analyses.size());
        return m;
    }

    /** Ends every session of a user (account deletion). */
    void dropSessions(String userNo) {
        sessions.values().removeIf(userNo::equals);
    }

    Map<String, Object> sku(String skuNo) {
        for (Object o : skus) {
            if (skuNo != null && skuNo.equals(Json.str(Json.map(o), "skuNo"))) {
                return Json.map(o);
            }
        }
        return null;
    }

    /** The running activity with this code, or null when there is none at this time. */
    Map<String, Object> activity(String code) {
        long now = System.currentTimeMillis();
        for (Object o : activities) {
            Map<String, Object> a = Json.map(o);
            if (a.get("activityCode").equals(code) && parseTime(Json.str(a, "startTime")) <= now
                    && now <= parseTime(Json.str(a, "endTime"))) {
                return a;
            }
        }
        return null;
    }
}
