/*
 * Runs a loopback HTTP server whose single context hands every request to handle. Paths under
 * /images/ are read straight from the class path. Everything else is parsed as a form body and
 * answered by answer while holding this object's lock, and answer checks the ticket before it
 * dispatches on the path. The accounts, tickets, codes, results and wrong-answer books live only
 * in the maps below, so stopping the server loses them. lastSmsCode and expireTickets are hooks
 * for tests and are not api paths.
 */
package com.lorriro.tiku.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * STAND-IN SERVER (not the product's backend, which can't be had): a small question-bank server
 * written from the app's callers (its models, api services and entity beans), for tests and local
 * runs. Every api path is a form POST answered with {"return_code", "return_desc", "return_data"}.
 * It hands out tickets with an expiry (api/token) and refuses any other request without a valid
 * one with code 5; keeps accounts (mobile, password, account and student ids, profile) whose SMS
 * codes it prints to stdout instead of sending; serves the categories, banks, periods and
 * questions of the seed file standin/seed.json (stubs/server/data); scores answer sheets, records
 * results and wrong answers per student, and serves the seed's images (GET images/NAME) as the
 * placeholder PNGs beside it. All state is in memory.
 *
 * Paths (form fields → return_data); every one but api/token also takes ticket, and student_id
 * names the logged-in student:
 * api/token → ticket, expireTime (ms) · api/index [student_id] → status (profile flag), data
 * [key, value, image, width, height, user_count, issue_count] · api/sms/register, api/sms/password
 * mobile → expireTime (s) · api/account/register mobile, password, code → accountId, studentId ·
 * api/account/login mobile, password → accountId, studentId · api/account/password mobile, code,
 * password → accountId, studentId · api/student/info → PersonalInfoBean · api/student/update name,
 * graduate_school, detail_major, graduate_year → {} · api/feedback email, text → {} · api/exam/list
 * category_id → data [exam_id, title, banner, user_count, issue_count] · api/exam/issues exam_id →
 * header, data [issue_id, sort, up_datetime, count, status] · api/exam/subjects issue_id, exam_id →
 * header [exam_id, title, issue_id, exam_time], data [subject_id, sort, problem, answer] ·
 * api/exam/submit issue_id, exam_id, time, data (the answer sheet, see submit) → user_exam_id ·
 * api/exam/result user_exam_id → header, data [subject_wrong, exam_score, exam_id, issue_id,
 * exam_time, all_right, exam_wrong] · api/exam/analysis user_exam_id, tag (1 all, 2 wrong) → rst
 * [sort, subject_id, answer_right, answer_user, problem, answer, analyse] · api/fault/categories →
 * data [key, value] · api/fault/exams category_id → like api/exam/list · api/fault/issues exam_id
 * → like api/exam/issues · api/fault/list category_id, exam_id, issue_id (empty: any) → data
 * [FaultsBean.DataEntity] · api/fault/detail subject_id → FaultDetailBean · api/fault/delete
 * subject_id → {}. Refusals: 5 bad or expired ticket, 10 bad field, 11 mobile registered, 12 not
 * registered, 13 wrong password, 14 wrong code, 15 expired code, 20 not logged in, 21 not found,
 * 22 period not open yet, 23 previous period not done.
 *
 * In a test: {@code StandInServer server = StandInServer.start();} (a free 127.0.0.1 port; sets
 * the tiku.server.url property the app's RetrofitClient reads). Alone: {@link #main}.
 */
public class StandInServer {

    /**
     * The system property the app's RetrofitClient takes its server address from.
     */
    public static final String URL_PROPERTY = "tiku.server.url";

    private static final long TICKET_LIFE_MS = 2 * 60 * 60 * 1000L;
    private static final int CODE_LIFE_S = 5 * 60;
    private static final String RESOURCES = "/standin/";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final String url;
    private final Seed seed;

    private final Map<String, Long> tickets = new HashMap<>();
    private final Map<String, Account> accountsByMobile = new HashMap<>();
    private final Map<String, Account> accountsByStudent = new HashMap<>();
    /**
     * purpose + ":" + mobile → the code last sent for it.
     */
    private final Map<String, SmsCode> codes = new HashMap<>();
    /**
     * mobile → the last code sent to it, as the SMS stand-in's outbox.
     */
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, Result> results = new LinkedHashMap<>();
    /**
     * student id → subject id → the last wrong answer to that question.
     */
    private final Map<String, Map<String, Fault>> faults = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    /**
     * One counter serves account ids, student ids and user_exam_ids. register takes two values in
     * a row, so the first account gets accountId 1001 and studentId 1002, and a submit after it
     * gets user_exam_id 1003.
     */
    private int nextId = 1001;

    private StandInServer(int port) throws IOException {
        seed = Seed.load(gson);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * Starts a server on a free 127.0.0.1 port and points the app at it (the tiku.server.url
     * property).
     */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        System.setProperty(URL_PROPERTY, server.url);
        return server;
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * The last SMS code sent to a mobile number, or null.
     */
    public synchronized String lastSmsCode(String mobile) {
        return outbox.get(mobile);
    }

    /**
     * Makes every ticket handed out so far expired, as if their time had run out.
     */
    public synchronized void expireTickets() {
        for (Map.Entry<String, Long> entry : tickets.entrySet()) {
            // Setting an expiry to 0 makes it earlier than the current time, so those tickets are
            // refused with code 5 "ticket已过期" rather than as unknown.
            entry.setValue(0L);
        }
    }

    /**
     * Runs the server alone: {@code [port]}, by default 8686, the port of the app's
     * tiku_server_url setting.
     */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Stand-in question-bank server at " + server.url() + " (Ctrl-C stops it)");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                serveImage(exchange, path.substring("/images/".length()));
                return;
            }
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            Object answer;
            // The maps are plain HashMaps, so all api work runs under this monitor, the same one
            // the synchronized test hooks use. Image serving stays outside the lock because it
            // reads only the class path.
            synchronized (this) {
                answer = answer(path.substring(1), form);
            }
            byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private void serveImage(HttpExchange exchange, String name) throws IOException {
        // A name containing "/" gets a 404, so only files directly under images/ are served.
        byte[] png = name.contains("/") ? null : Seed.resource("images/" + name);
        if (png == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("return_code", 0);
        answer.put("return_desc", "成功");
        answer.put("return_data", data);
        return answer;
    }

    private static Map<String, Object> refuse(int code, String desc) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("return_code", code);
        answer.put("return_desc", desc);
        answer.put("return_data", null);
        return answer;
    }

    /**
     * Thrown by a check to answer with a refusal.
     */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- API

    private Object answer(String path, Map<String, String> f) {
        if (path.equals("api/token")) {
            return token();
        }
        // A request with no ticket field looks up null, which no ticket maps to, so it is refused
        // with code 5.
        Long expiry = tickets.get(f.get("ticket"));
        if (expiry == null) {
            return refuse(5, "ticket无效");
        }
        if (expiry < System.currentTimeMillis()) {
            return refuse(5, "ticket已过期");
        }
        try {
            switch (path) {
                case "api/index": return index(f);
                case "api/account/login": return login(f);
                case "api/sms/register": return sendCode(f, "register");
                case "api/sms/password": return sendCode(f, "password");
                case "api/account/register": return register(f);
                case "api/account/password": return resetPassword(f);
                case "api/student/info": return personalInfo(f);
                case "api/student/update": return updateInfo(f);
                case "api/feedback": return feedback(f);
                case "api/exam/list": return banks(f);
                case "api/exam/issues": return periods(f);
                case "api/exam/subjects": return questions(f);
                case "api/exam/submit": return submit(f);
                case "api/exam/result": return result(f);
                case "api/exam/analysis": return analysis(f);
                case "api/fault/categories": return faultCategories(f);
                case "api/fault/exams": return faultBanks(f);
                case "api/fault/issues": return faultPeriods(f);
                case "api/fault/list": return faultList(f);
                case "api/fault/detail": return faultDetail(f);
                case "api/fault/delete": return deleteFault(f);
                default: return refuse(404, "没有这个接口");
            }
        } catch (Refusal r) {
            return refuse(r.code, r.getMessage());
        }
    }

    private Object token() {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        long expireTime = System.currentTimeMillis() + TICKET_LIFE_MS;
        tickets.put(ticket, expireTime);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ticket", ticket);
        data.put("expireTime", expireTime);
        return ok(data);
    }

    // ---- accounts

    private Object login(Map<String, String> f) {
        Account account = accountsByMobile.get(value(f, "mobile"));
        if (account == null) {
            throw new Refusal(12, "该手机号未注册");
        }
        if (!account.password.equals(value(f, "password"))) {
            throw new Refusal(13, "密码错误");
        }
        return ok(loginData(account));
    }

    private Object sendCode(Map<String, String> f, String purpose) {
        String mobile = checkMobile(f);
        boolean registered = accountsByMobile.containsKey(mobile);
        if (purpose.equals("register") && registered) {
            throw new Refusal(11, "该手机号已注册");
        }
        if (purpose.equals("password") && !registered) {
            throw new Refusal(12, "该手机号未注册");
        }
        // %06d keeps leading zeros, so a draw of 4821 becomes "004821".
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, new SmsCode(code, System.currentTimeMillis() + CODE_LIFE_S * 1000L));
        outbox.put(mobile, code);
        System.out.println("[SMS stand-in] to " + mobile + ": 您的验证码是" + code + "，" + CODE_LIFE_S / 60 + "分钟内有效。");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("expireTime", CODE_LIFE_S);
        return ok(data);
    }

    private Object register(Map<String, String> f) {
        String mobile = checkMobile(f);
        if (accountsByMobile.containsKey(mobile)) {
            throw new Refusal(11, "该手机号已注册");
        }
        // The password is checked before the code, so a bad password (code 10) leaves the SMS code
        // unused and still valid.
        String password = checkPassword(f);
        useCode("register", mobile, value(f, "code"));
        Account account = new Account();
        account.mobile = mobile;
        account.password = password;
        account.accountId = String.valueOf(nextId++);
        account.studentId = String.valueOf(nextId++);
        accountsByMobile.put(mobile, account);
        accountsByStudent.put(account.studentId, account);
        return ok(loginData(account));
    }

    private Object resetPassword(Map<String, String> f) {
        String mobile = checkMobile(f);
        Account account = accountsByMobile.get(mobile);
        if (account == null) {
            throw new Refusal(12, "该手机号未注册");
        }
        String password = checkPassword(f);
        useCode("password", mobile, value(f, "code"));
        account.password = password;
        return ok(loginData(account));
    }

    private static Map<String, Object> loginData(Account account) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("accountId", account.accountId);
        data.put("studentId", account.studentId);
        return data;
    }

    private static String checkMobile(Map<String, String> f) {
        String mobile = value(f, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal(10, "请输入正确的手机号");
        }
        return mobile;
    }

    private static String checkPassword(Map<String, String> f) {
        String password = value(f, "password");
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            throw new Refusal(10, "密码须为6-16位字母或数字");
        }
        return password;
    }

    /**
     * A code is good once, for its purpose, until it expires; a newer code replaces it.
     */
    private void useCode(String purpose, String mobile, String code) {
        // Codes are keyed by purpose and mobile, so a register code cannot reset a password. A
        // wrong code (14) is reported before an expired one (15). A code is removed only when it
        // is used successfully, so wrong guesses can be retried until it expires.
        SmsCode sent = codes.get(purpose + ":" + mobile);
        if (sent == null || !sent.code.equals(code)) {
            throw new Refusal(14, "验证码错误");
        }
        if (sent.expiresAt < System.currentTimeMillis()) {
            throw new Refusal(15, "验证码已过期，请重新获取");
        }
        codes.remove(purpose + ":" + mobile);
    }

    // ---- the student

    /**
     * The logged-in student named by student_id, or null when there is none.
     */
    private Account studentOrNull(Map<String, String> f) {
        return accountsByStudent.get(value(f, "student_id"));
    }

    private Account student(Map<String, String> f) {
        Account student = studentOrNull(f);
        if (student == null) {
            throw new Refusal(20, "请先登录");
        }
        return student;
    }

    private Object personalInfo(Map<String, String> f) {
        Account s = student(f);
        int answered = 0;
        int wrong = 0;
        for (Result r : results.values()) {
            if (r.studentId.equals(s.studentId)) {
                answered += r.period.questions.size();
                wrong += r.wrong.size();
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("student_id", s.studentId);
        data.put("student_name", s.name);
        data.put("graduate_school", s.school);
        data.put("detail_major", s.major);
        data.put("graduate_year", s.graduateYear);
        data.put("ids_count", String.valueOf(answered));
        data.put("ids_wrong", String.valueOf(wrong));
        // Nothing answered yields "" instead of dividing by zero. For example, 3 answered with 1
        // wrong gives fraction(2, 3) = "0.6667".
        data.put("ids_rate", answered == 0 ? "" : fraction(answered - wrong, answered));
        return ok(data);
    }

    private Object updateInfo(Map<String, String> f) {
        Account s = student(f);
        if (value(f, "name").trim().isEmpty()) {
            throw new Refusal(10, "请填写姓名");
        }
        s.name = value(f, "name").trim();
        s.school = value(f, "graduate_school").trim();
        s.major = value(f, "detail_major").trim();
        s.graduateYear = value(f, "graduate_year").trim();
        s.hasProfile = true;
        return ok(new LinkedHashMap<>());
    }

    private Object feedback(Map<String, String> f) {
        String text = value(f, "text").trim();
        if (text.isEmpty()) {
            throw new Refusal(10, "请填写反馈内容");
        }
        String entry = now() + " [" + value(f, "email") + "] " + text;
        feedback.add(entry);
        System.out.println("[feedback] " + entry);
        return ok(new LinkedHashMap<>());
    }

    // ---- categories, banks, periods

    private Object index(Map<String, String> f) {
        Account s = studentOrNull(f);
        List<Object> list = new ArrayList<>();
        for (Seed.Category c : seed.categories) {
            int done = 0;
            int total = 0;
            for (Seed.Bank b : c.banks) {
                done += doneCount(s, b);
                total += b.periods.size();
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("key", c.key);
            item.put("value", c.value);
            item.put("image", imageUrl(c.image));
            int[] size = Seed.pngSize(c.image);
            item.put("width", String.valueOf(size[0]));
            item.put("height", String.valueOf(size[1]));
            item.put("user_count", String.valueOf(done));
            item.put("issue_count", String.valueOf(total));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", s != null && s.hasProfile ? "1" : "0");
        data.put("data", list);
        return ok(data);
    }

    private Object banks(Map<String, String> f) {
        Account s = studentOrNull(f);
        Seed.Category c = seed.category(value(f, "category_id"));
        List<Object> list = new ArrayList<>();
        for (Seed.Bank b : c.banks) {
            list.add(bankItem(b, s));
        }
        return ok(dataOf(list));
    }

    private Map<String, Object> bankItem(Seed.Bank b, Account s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("exam_id", b.exam_id);
        item.put("title", b.title);
        item.put("banner", imageUrl(b.banner));
        item.put("user_count", String.valueOf(doneCount(s, b)));
        item.put("issue_count", String.valueOf(b.periods.size()));
        return item;
    }

    private Object periods(Map<String, String> f) {
        Account s = studentOrNull(f);
        Seed.Bank b = seed.bank(value(f, "exam_id"));
        List<Object> list = new ArrayList<>();
        for (Seed.Period p : b.periods) {
            list.add(periodItem(p, s));
        }
        return ok(periodData(b, list));
    }

    private Map<String, Object> periodItem(Seed.Period p, Account s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("issue_id", p.issue_id);
        item.put("sort", String.valueOf(p.sort));
        item.put("up_datetime", p.open);
        item.put("count", String.valueOf(p.questions.size()));
        item.put("status", status(p, s));
        return item;
    }

    private static Map<String, Object> periodData(Seed.Bank b, List<Object> list) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("exam_id", b.exam_id);
        header.put("title", b.title);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("header", header);
        data.put("data", list);
        return data;
    }

    /**
     * "0" not open yet (its date is ahead), "2" done by the student, "1" open (the first period,
     * or the one after a done one), "3" locked until the one before it is done.
     */
    private String status(Seed.Period p, Account s) {
        if (LocalDate.parse(p.open).isAfter(LocalDate.now())) {
            return "0";
        }
        if (isDone(s, p)) {
            return "2";
        }
        int i = p.bank.periods.indexOf(p);
        // With periods A, B, C and only A done, A gives "2", B gives "1" and C gives "3". Periods
        // whose date is still ahead give "0" before anything else is checked.
        return i == 0 || isDone(s, p.bank.periods.get(i - 1)) ? "1" : "3";
    }

    private boolean isDone(Account s, Seed.Period p) {
        if (s == null) return false;
        for (Result r : results.values()) {
            if (r.studentId.equals(s.studentId) && r.period == p) return true;
        }
        return false;
    }

    private int doneCount(Account s, Seed.Bank b) {
        int done = 0;
        for (Seed.Period p : b.periods) {
            if (isDone(s, p)) done++;
        }
        return done;
    }

    // ---- answering

    private Object questions(Map<String, String> f) {
        Seed.Period p = period(f);
        if (LocalDate.parse(p.open).isAfter(LocalDate.now())) {
            throw new Refusal(22, "此期暂未开启");
        }
        List<Object> list = new ArrayList<>();
        for (Seed.Question q : p.questions) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("subject_id", q.subject_id);
            item.put("sort", String.valueOf(q.sort));
            item.put("problem", textAndImages(q.title, q.image));
            item.put("answer", q.options);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("header", header(p));
        data.put("data", list);
        return ok(data);
    }

    /**
     * The answer sheet (data) is a JSON array of {"subject_id", "answer"}; a question missing
     * from it, or answered "", counts as wrong. time is the seconds used.
     */
    private Object submit(Map<String, String> f) {
        Account s = student(f);
        Seed.Period p = period(f);
        String status = status(p, s);
        if (status.equals("0")) {
            throw new Refusal(22, "此期暂未开启");
        }
        if (status.equals("3")) {
            throw new Refusal(23, "请先完成上一期");
        }
        int time;
        try {
            time = Integer.parseInt(value(f, "time").trim());
        } catch (NumberFormatException e) {
            throw new Refusal(10, "用时不正确");
        }
        Map<String, String> answers = new HashMap<>();
        try {
            for (JsonElement e : new JsonParser().parse(value(f, "data")).getAsJsonArray()) {
                JsonElement answer = e.getAsJsonObject().get("answer");
                answers.put(e.getAsJsonObject().get("subject_id").getAsString(),
                        answer == null || answer.isJsonNull() ? "" : answer.getAsString());
            }
        } catch (RuntimeException e) {
            throw new Refusal(10, "答题卡格式不正确");
        }
        Result r = new Result();
        r.userExamId = String.valueOf(nextId++);
        r.studentId = s.studentId;
        r.period = p;
        r.time = time;
        r.createTime = now();
        Map<String, Fault> book = faults.computeIfAbsent(s.studentId, k -> new LinkedHashMap<>());
        for (Seed.Question q : p.questions) {
            String answer = answers.containsKey(q.subject_id) ? answers.get(q.subject_id) : "";
            r.answers.put(q.subject_id, answer);
            // The answer must equal right exactly, so "a" is wrong when right is "A", and so is a
            // missing answer recorded as "".
            if (!answer.equals(q.right)) {
                r.wrong.add(q.sort);
                Fault fault = new Fault();
                fault.question = q;
                fault.userExamId = r.userExamId;
                fault.createTime = r.createTime;
                // Removing before putting moves a repeated subject to the end of the
                // LinkedHashMap, so the book stays ordered by the latest wrong answer. A later
                // correct answer leaves an existing fault in place.
                book.remove(q.subject_id);
                book.put(q.subject_id, fault);
            }
        }
        results.put(r.userExamId, r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_exam_id", r.userExamId);
        return ok(data);
    }

    private Object result(Map<String, String> f) {
        Result r = ownResult(f);
        int total = r.period.questions.size();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subject_wrong", String.valueOf(r.wrong.size()));
        data.put("exam_score", fraction(total - r.wrong.size(), total));
        data.put("exam_id", r.period.bank.exam_id);
        data.put("issue_id", r.period.issue_id);
        data.put("exam_time", String.valueOf(r.time));
        data.put("all_right", r.wrong.isEmpty() ? "1" : "0");
        data.put("exam_wrong", r.wrong);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("header", header(r.period));
        answer.put("data", data);
        return ok(answer);
    }

    /**
     * tag "1" every question of the sheet, "2" only the wrong ones.
     */
    private Object analysis(Map<String, String> f) {
        Result r = ownResult(f);
        boolean wrongOnly = value(f, "tag").equals("2");
        List<Object> list = new ArrayList<>();
        for (Seed.Question q : r.period.questions) {
            // wrong holds each question's 1-based position (sort), so it is matched against
            // q.sort, not against subject_id.
            if (wrongOnly && !r.wrong.contains(q.sort)) continue;
            Map<String, Object> item = questionDetail(q);
            item.put("sort", String.valueOf(q.sort));
            item.put("answer_user", r.answers.get(q.subject_id));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("rst", list);
        return ok(data);
    }

    private Result ownResult(Map<String, String> f) {
        Account s = student(f);
        Result r = results.get(value(f, "user_exam_id"));
        if (r == null || !r.studentId.equals(s.studentId)) {
            throw new Refusal(21, "没有这次答题记录");
        }
        return r;
    }

    private Seed.Period period(Map<String, String> f) {
        Seed.Period p = seed.period(value(f, "issue_id"));
        if (!p.bank.exam_id.equals(value(f, "exam_id"))) {
            throw new Refusal(21, "题库中没有这一期");
        }
        return p;
    }

    private static Map<String, Object> header(Seed.Period p) {
        Map<String, Object> header = new LinkedHashMap<>();
        header.put("exam_id", p.bank.exam_id);
        header.put("title", p.bank.title + " 第" + p.sort + "期");
        header.put("issue_id", p.issue_id);
        header.put("exam_time", String.valueOf(p.bank.exam_time));
        return header;
    }

    private Map<String, Object> questionDetail(Seed.Question q) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("subject_id", q.subject_id);
        item.put("answer_right", q.right);
        item.put("problem", textAndImages(q.title, q.image));
        item.put("answer", q.options);
        item.put("analyse", textAndImages(q.analysis, q.analysis_image));
        return item;
    }

    private Map<String, Object> textAndImages(String title, List<String> images) {
        List<Object> list = new ArrayList<>();
        if (images != null) {
            for (String name : images) {
                int[] size = Seed.pngSize(name);
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("width", String.valueOf(size[0]));
                image.put("height", String.valueOf(size[1]));
                image.put("url", imageUrl(name));
                list.add(image);
            }
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("image", list);
        return item;
    }

    // ---- faults

    private List<Fault> faultsOf(Account s) {
        Map<String, Fault> book = faults.get(s.studentId);
        return book == null ? new ArrayList<>() : new ArrayList<>(book.values());
    }

    private Object faultCategories(Map<String, String> f) {
        List<Fault> list = faultsOf(student(f));
        List<Object> data = new ArrayList<>();
        for (Seed.Category c : seed.categories) {
            for (Fault fault : list) {
                if (fault.question.period.bank.category == c) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("key", c.key);
                    item.put("value", c.value);
                    data.add(item);
                    break;
                }
            }
        }
        return ok(dataOf(data));
    }

    private Object faultBanks(Map<String, String> f) {
        Account s = student(f);
        List<Fault> list = faultsOf(s);
        List<Object> data = new ArrayList<>();
        for (Seed.Bank b : seed.category(value(f, "category_id")).banks) {
            for (Fault fault : list) {
                if (fault.question.period.bank == b) {
                    data.add(bankItem(b, s));
                    break;
                }
            }
        }
        return ok(dataOf(data));
    }

    private Object faultPeriods(Map<String, String> f) {
        Account s = student(f);
        List<Fault> list = faultsOf(s);
        Seed.Bank b = seed.bank(value(f, "exam_id"));
        List<Object> data = new ArrayList<>();
        for (Seed.Period p : b.periods) {
            for (Fault fault : list) {
                if (fault.question.period == p) {
                    data.add(periodItem(p, s));
                    break;
                }
            }
        }
        return ok(periodData(b, data));
    }

    /**
     * category_id, exam_id and issue_id narrow the list when not empty.
     */
    private Object faultList(Map<String, String> f) {
        String categoryId = value(f, "category_id");
        String examId = value(f, "exam_id");
        String issueId = value(f, "issue_id");
        List<Object> data = new ArrayList<>();
        for (Fault fault : faultsOf(student(f))) {
            Seed.Question q = fault.question;
            if (!categoryId.isEmpty() && !q.period.bank.category.key.equals(categoryId)) continue;
            if (!examId.isEmpty() && !q.period.bank.exam_id.equals(examId)) continue;
            if (!issueId.isEmpty() && !q.period.issue_id.equals(issueId)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("user_exam_id", fault.userExamId);
            item.put("sort", String.valueOf(q.sort));
            item.put("exam_id", q.period.bank.exam_id);
            item.put("category_id", q.period.bank.category.key);
            item.put("category", q.period.bank.category.value);
            item.put("exam_title", q.period.bank.title);
            item.put("subject_id", q.subject_id);
            item.put("create_time", fault.createTime);
            item.put("issue_id", q.period.issue_id);
            item.put("issue_sort", String.valueOf(q.period.sort));
            data.add(item);
        }
        return ok(dataOf(data));
    }

    private Object faultDetail(Map<String, String> f) {
        return ok(questionDetail(seed.question(value(f, "subject_id"))));
    }

    private Object deleteFault(Map<String, String> f) {
        Map<String, Fault> book = faults.get(student(f).studentId);
        if (book == null || book.remove(value(f, "subject_id")) == null) {
            throw new Refusal(21, "没有这道错题");
        }
        return ok(new LinkedHashMap<>());
    }

    // ---- helpers

    private static String value(Map<String, String> f, String key) {
        String value = f.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, Object> dataOf(List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return data;
    }

    /**
     * part / whole to four places, without trailing zeros: "0.6667", "1", "0".
     */
    private static String fraction(int part, int whole) {
        return BigDecimal.valueOf(part).divide(BigDecimal.valueOf(whole), 4, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    private String imageUrl(String name) {
        return url + "images/" + name;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- state

    private static class Account {
        String mobile;
        String password;
        String accountId;
        String studentId;
        String name = "";
        String school = "";
        String major = "";
        String graduateYear = "";
        boolean hasProfile;
    }

    private static class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static class Result {
        String userExamId;
        String studentId;
        Seed.Period period;
        /**
         * subject id → the letter given, "" for none.
         */
        final Map<String, String> answers = new HashMap<>();
        /**
         * The numbers of the questions answered wrong.
         */
        final List<Integer> wrong = new ArrayList<>();
        int time;
        String createTime;
    }

    private static class Fault {
        Seed.Question question;
        String userExamId;
        String createTime;
    }

    /**
     * The seed file's categories → banks → periods → questions, with links back up.
     */
    static class Seed {
        List<Category> categories;

        static class Category {
            String key;
            String value;
            String image;
            List<Bank> banks;
        }

        static class Bank {
            String exam_id;
            String title;
            String banner;
            /**
             * Seconds a period of this bank is meant to take.
             */
            int exam_time;
            List<Period> periods;
            transient Category category;
        }

        static class Period {
            String issue_id;
            int sort;
            /**
             * The day it opens, yyyy-MM-dd.
             */
            String open;
            List<Question> questions;
            transient Bank bank;
        }

        static class Question {
            String subject_id;
            String title;
            List<String> image;
            /**
             * Letter → text, two to five of A–E.
             */
            LinkedHashMap<String, String> options;
            String right;
            String analysis;
            List<String> analysis_image;
            transient Period period;
            transient int sort;
        }

        static Seed load(Gson gson) throws IOException {
            Seed seed;
            try (InputStream in = StandInServer.class.getResourceAsStream(RESOURCES + "seed.json")) {
                if (in == null) {
                    throw new IOException("standin/seed.json is not on the class path");
                }
                seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            }
            // Gson fills only the downward lists from the JSON and skips the transient fields. The
            // links back up and each question's sort are set here, and the lookups, fault filters
            // and status depend on them.
            for (Category c : seed.categories) {
                for (Bank b : c.banks) {
                    b.category = c;
                    for (Period p : b.periods) {
                        p.bank = b;
                        for (Question q : p.questions) {
                            q.period = p;
                            // Question does not override equals, so indexOf finds this very object
                            // and gives its 1-based place in the period.
                            q.sort = p.questions.indexOf(q) + 1;
                        }
                    }
                }
            }
            return seed;
        }

        Category category(String key) {
            for (Category c : categories) {
                if (c.key.equals(key)) return c;
            }
            throw new Refusal(21, "没有这个分类");
        }

        Bank bank(String examId) {
            for (Category c : categories) {
                for (Bank b : c.banks) {
                    if (b.exam_id.equals(examId)) return b;
                }
            }
            throw new Refusal(21, "没有这个题库");
        }

        Period period(String issueId) {
            for (Category c : categories) {
                for (Bank b : c.banks) {
                    for (Period p : b.periods) {
                        if (p.issue_id.equals(issueId)) return p;
                    }
                }
            }
            throw new Refusal(21, "没有这一期");
        }

        Question question(String subjectId) {
            for (Category c : categories) {
                for (Bank b : c.banks) {
                    for (Period p : b.periods) {
                        for (Question q : p.questions) {
                            if (q.subject_id.equals(subjectId)) return q;
                        }
                    }
                }
            }
            throw new Refusal(21, "没有这道题");
        }

        /**
         * A file beside the seed, or null.
         */
        static byte[] resource(String name) throws IOException {
            try (InputStream in = StandInServer.class.getResourceAsStream(RESOURCES + name)) {
                return in == null ? null : readBytes(in);
            }
        }

        /**
         * Width and height from a PNG's header; 0, 0 when the file is missing.
         */
        static int[] pngSize(String name) {
            try {
                byte[] png = resource("images/" + name);
                if (png == null || png.length < 24) return new int[]{0, 0};
                // A PNG's 8-byte signature plus the IHDR chunk's length and type fill bytes 0 to
                // 15. Width and height are therefore the big-endian ints at 16 and 20, which
                // readInt assembles with the sign bits masked off.
                return new int[]{readInt(png, 16), readInt(png, 20)};
            } catch (IOException e) {
                return new int[]{0, 0};
            }
        }

        private static int readInt(byte[] b, int at) {
            return (b[at] & 0xff) << 24 | (b[at + 1] & 0xff) << 16 | (b[at + 2] & 0xff) << 8 | (b[at + 3] & 0xff);
        }
    }
}
