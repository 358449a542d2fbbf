/*
 * Stand-in for the account server, which this project can't have: one small in-memory HTTP server
 * (JDK HttpServer and Gson) that does the work of each request the account centre's presenters
 * send. An SMS code is printed on the console, standing in for the phone; tests read it with
 * lastCode(). A one-click login token stands in for the carrier's: oneClickToken(phone) issues one.
 * The pay backend records paid orders through /pay/order. Tests move its clock on with passTime().
 * Tests start it in-process on a free port; main() starts it for the program's start.
 */
package com.ralbetec.android.account.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AccountServer {

    static final String OK = "0";
    static final String FAIL = "3000";
    static final String PARAMETER = "3001";
    static final String UN_LOGIN = "3002";
    static final String NEED_BIND_PHONE = "3004";
    static final String EQUIPMENT_LIMIT = "3005";
    /** devices an account may be logged in on at once */
    static final int MAX_DEVICES = 3;
    static final String NEW_USER_COUPON = "新人优惠券";
    static final String VIP_SKU_PREFIX = "vip_";
    static final long VIP_MONTH_MILLIS = 30L * 24 * 3600 * 1000;
    static final long COUPON_DAYS_MILLIS = 7L * 24 * 3600 * 1000;
    /** the goods on sale: sku, name, price in yuan */
    static final String[][] GOODS = {{"vip_month", "月度会员", "30"}, {"camera_magic", "魔法相机贴纸", "6"}, {"camera_free", "免费相框", "0"}};
    static final List<String> BANNED_WORDS = Arrays.asList("傻瓜", "笨蛋", "混蛋");

    /** a failed request: its code and message go back to the app */
    static class Refused extends RuntimeException {
        final String code;

        Refused(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class Account {
        long accountID;
        String phone;
        String password;
        String nickName = "";
        String avatarUrl = "";
        int sex;
        int isCodeCreate;
        final List<Map<String, Object>> babies = new ArrayList<>();
        /** vipType, vipStartTime, vipEndTime of each entry */
        final List<long[]> vips = new ArrayList<>();
        /** login type (7 Huawei, 11 Xiaomi) to {unionId, nickname} */
        final Map<Integer, String[]> third = new HashMap<>();
        /** skus of the goods bought */
        final List<String> goods = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();
        Object restConfig;
    }

    static class Session {
        final long accountID;
        final String device;

        Session(long accountID, String device) {
            this.accountID = accountID;
            this.device = device;
        }
    }

    /** what one request hands a handler */
    static class Call {
        Map<String, Object> body;
        String device;
        String sign;
        long accountID;
    }

    interface Handler {
        Object handle(Call call);
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** "type:phone" to the code last sent for it */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** account to its phone's code that passed sms/check */
    private final Map<Long, String> verifiedCaptchas = new HashMap<>();
    private final Map<String, String> oneClickTokens = new HashMap<>();
    private long nextAccountId = 10001;
    private long nextBabyId = 1;
    private long nextCouponId = 1;
    /** how far tests have moved the clock on */
    private long clockOffset;
    private int latestVersionCode = 1;
    private String latestVersionName = "1.0";
    private HttpServer http;

    public static AccountServer start(int port) throws IOException {
        AccountServer server = new AccountServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        AccountServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("account server on " + server.getHost());
    }

    public String getHost() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** the code last sent to a phone, as the phone would show it */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** the carrier's one-click token for a phone */
    public synchronized String oneClickToken(String phone) {
        String token = UUID.randomUUID().toString();
        oneClickTokens.put(token, phone);
        return token;
    }

    /** a new version of the app is out */
    public synchronized void setLatestVersion(int versionCode, String versionName) {
        latestVersionCode = versionCode;
        latestVersionName = versionName;
    }

    /** a purchase of the account with this phone, as the pay backend records it */
    public synchronized void addPurchase(String phone, String sku) {
        purchase(byPhone(phone), sku);
    }

    /** time passes on the server's clock */
    public synchronized void passTime(long millis) {
        clockOffset += millis;
    }

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** a bought good; a VIP good adds a month to the account's VIP, from its end while it runs, else from now */
    private void purchase(Account account, String sku) {
        account.goods.add(sku);
        if (sku.startsWith(VIP_SKU_PREFIX)) {
            if (account.vips.isEmpty()) {
                account.vips.add(new long[]{1, 0, 0});
            }
            long[] vip = account.vips.get(0);
            long now = now();
            if (vip[2] < now) {
                vip[1] = now;
                vip[2] = now;
            }
            vip[2] += VIP_MONTH_MILLIS;
        }
    }

    private AccountServer() {
        handlers.put("/sms/send", this::sendSms);
        handlers.put("/sms/check", call -> {
            Account account = session(call);
            useCode("account", account.phone, text(call, "code"));
            verifiedCaptchas.put(account.accountID, text(call, "code"));
            return null;
        });
        handlers.put("/login/password", call -> {
            String phone = text(call, "phone");
            String code = (String) call.body.get("code");
            Account account = byPhone(phone);
            if (code != null && !code.isEmpty()) {
                useCode("login", phone, code);
            } else if (account == null || account.password == null || !account.password.equals(text(call, "password"))) {
                throw new Refused(FAIL, "账号或密码错误");
            }
            if (account == null) {
                throw new Refused(FAIL, "账号不存在");
            }
            return login(account, call);
        });
        handlers.put("/login/sms", call -> {
            String phone = text(call, "phone");
            useCode("login", phone, text(call, "code"));
            return login(byPhoneOrRegister(phone), call);
        });
        handlers.put("/login/sign", call -> {
            Session shared = sessions.get(text(call, "sign"));
            if (shared == null || shared.accountID != number(call, "accountId")) {
                throw new Refused(UN_LOGIN, "登录已失效，请重新登录");
            }
            return login(accounts.get(shared.accountID), call);
        });
        handlers.put("/login/one", call -> {
            String phone = oneClickTokens.remove(text(call, "token"));
            if (phone == null) {
                throw new Refused(FAIL, "一键登录失败，请使用其他方式登录");
            }
            return login(byPhoneOrRegister(phone), call);
        });
        handlers.put("/login/auto", call -> user(session(call), call.sign));
        handlers.put("/login/huawei", call -> thirdLogin(7, call));
        handlers.put("/login/xiaomi", call -> thirdLogin(11, call));
        handlers.put("/logout", call -> {
            sessions.remove(call.sign);
            return null;
        });
        handlers.put("/keyword/check", call -> {
            String content = text(call, "content");
            for (String word : BANNED_WORDS) {
                if (content.contains(word)) {
                    throw new Refused(FAIL, "内容包含敏感词，请修改");
                }
            }
            return null;
        });
        handlers.put("/baby/list", call -> session(call).babies);
        handlers.put("/baby/add", call -> {
            Map<String, Object> baby = new HashMap<>();
            baby.put("babyID", nextBabyId++);
            Account account = session(call);
            account.babies.add(baby);
            return setBaby(baby, call, account);
        });
        handlers.put("/baby/modify", call -> {
            Account account = session(call);
            for (Map<String, Object> baby : account.babies) {
                if (((Number) baby.get("babyID")).longValue() == number(call, "babyId")) {
                    return setBaby(baby, call, account);
                }
            }
            throw new Refused(FAIL, "宝宝不存在");
        });
        handlers.put("/phone/change", call -> {
            Account account = session(call);
            String token = verifiedCaptchas.get(account.accountID);
            if (token == null || !token.equals(text(call, "token"))) {
                throw new Refused(FAIL, "请先验证原手机号");
            }
            String phone = text(call, "phone");
            if (byPhone(phone) != null) {
                throw new Refused(FAIL, "该手机号已注册");
            }
            useCode("update", phone, text(call, "code"));
            verifiedCaptchas.remove(account.accountID);
            account.phone = phone;
            return user(account, call.sign);
        });
        handlers.put("/password/setup", call -> {
            Account account = session(call);
            if (account.password != null) {
                throw new Refused(FAIL, "已设置过密码");
            }
            account.password = password(call, "password");
            return user(account, call.sign);
        });
        handlers.put("/password/modify", call -> {
            Account account = session(call);
            if (account.password == null || !account.password.equals(text(call, "oldPassword"))) {
                throw new Refused(FAIL, "当前密码错误");
            }
            account.password = password(call, "newPassword");
            return user(account, call.sign);
        });
        handlers.put("/password/reset", call -> {
            String phone = text(call, "phone");
            String password = password(call, "password");
            useCode("reset", phone, text(call, "code"));
            byPhone(phone).password = password;
            return null;
        });
        handlers.put("/third/bind", call -> {
            Account account = session(call);
            int type = (int) number(call, "loginType");
            String unionId = text(call, "unionId");
            text(call, "accessToken");
            Account owner = byThird(type, unionId);
            if (owner != null && owner != account) {
                throw new Refused(FAIL, "该账号已绑定其他手机号");
            }
            String nickname = (String) call.body.get("nickname");
            account.third.put(type, new String[]{unionId, nickname});
            return nickname;
        });
        handlers.put("/third/unbind", call -> {
            if (session(call).third.remove((int) number(call, "loginType")) == null) {
                throw new Refused(FAIL, "未绑定该账号");
            }
            return null;
        });
        handlers.put("/app/version", call -> {
            Map<String, Object> version = new HashMap<>();
            version.put("versionCode", latestVersionCode);
            version.put("versionName", latestVersionName);
            return version;
        });
        handlers.put("/vip/goods", call -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String sku : session(call).goods) {
                Map<String, Object> order = new HashMap<>();
                order.put("sku", sku);
                goods.add(order);
            }
            return goods;
        });
        handlers.put("/rest/config", call -> session(call).restConfig);
        handlers.put("/rest/config/post", call -> {
            session(call).restConfig = call.body;
            return null;
        });
        handlers.put("/coupon/gain", call -> {
            Account account = session(call);
            for (Map<String, Object> coupon : account.coupons) {
                if (NEW_USER_COUPON.equals(coupon.get("name"))) {
                    throw new Refused(FAIL, "已领取过该优惠券");
                }
            }
            Map<String, Object> coupon = new HashMap<>();
            coupon.put("id", nextCouponId++);
            coupon.put("name", NEW_USER_COUPON);
            coupon.put("amount", "5");
            coupon.put("expireTime", now() + COUPON_DAYS_MILLIS);
            coupon.put("used", false);
            account.coupons.add(coupon);
            return null;
        });
        handlers.put("/coupon/list", call -> {
            long pageType = number(call, "pageType");
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> coupon : session(call).coupons) {
                boolean expired = ((Number) coupon.get("expireTime")).longValue() < now();
                long type = Boolean.TRUE.equals(coupon.get("used")) ? 1 : expired ? 2 : 0;
                if (type == pageType) {
                    page.add(coupon);
                }
            }
            return page;
        });
        handlers.put("/goods", call -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (String[] good : GOODS) {
                Map<String, Object> sku = new HashMap<>();
                sku.put("sku", good[0]);
                sku.put("name", good[1]);
                sku.put("price", good[2]);
                goods.add(sku);
            }
            return goods;
        });
        handlers.put("/inAppOrder/sync", call -> {
            Account account = byPhone(text(call, "phone"));
            if (account == null) {
                throw new Refused(FAIL, "账号不存在");
            }
            for (Object sku : (List<?>) call.body.get("goodIdents")) {
                if (!isFree(sku.toString())) {
                    throw new Refused(FAIL, "该商品需要付费");
                }
                account.goods.add(sku.toString());
            }
            return null;
        });
        handlers.put("/pay/order", call -> {
            Account account = accounts.get(Long.parseLong(text(call, "accountId")));
            if (account == null) {
                throw new Refused(FAIL, "账号不存在");
            }
            purchase(account, text(call, "sku"));
            return null;
        });
        handlers.put("/third/info", call -> {
            Map<String, String> info = new HashMap<>();
            for (Map.Entry<Integer, String[]> e : session(call).third.entrySet()) {
                info.put(String.valueOf(e.getKey()), e.getValue()[1]);
            }
            return info;
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new HashMap<>();
        try {
            Call call = new Call();
            call.body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            if (call.body == null) {
                call.body = new HashMap<>();
            }
            String device = exchange.getRequestHeaders().getFirst("device");
            call.device = device == null ? "" : device;
            call.sign = exchange.getRequestHeaders().getFirst("sign");
            String id = exchange.getRequestHeaders().getFirst("accountID");
            call.accountID = id == null ? 0 : Long.parseLong(id);
            Handler handler = handlers.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Object data;
            synchronized (this) {
                data = handler.handle(call);
            }
            reply.put("code", OK);
            reply.put("msg", "");
            reply.put("data", data);
        } catch (Refused refused) {
            reply.put("code", refused.code);
            reply.put("msg", refused.getMessage());
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isFree(String sku) {
        for (String[] good : GOODS) {
            if (good[0].equals(sku)) {
                return "0".equals(good[2]);
            }
        }
        return false;
    }

    private Object sendSms(Call call) {
        String type = text(call, "type");
        String phone;
        if ("account".equals(type)) {
            phone = session(call).phone;
        } else {
            phone = text(call, "phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Refused(PARAMETER, "请输入正确的手机号");
            }
            if ("update".equals(type)) {
                session(call);
                if (byPhone(phone) != null) {
                    throw new Refused(FAIL, "该手机号已注册");
                }
            } else if ("reset".equals(type) && byPhone(phone) == null) {
                throw new Refused(FAIL, "该手机号未注册");
            } else if (!"login".equals(type) && !"reset".equals(type)) {
                throw new Refused(PARAMETER, "参数不能为空，请检查");
            }
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        lastCodes.put(phone, code);
        System.out.println("[account server] SMS to " + phone + ": " + code);
        return null;
    }

    private void useCode(String type, String phone, String code) {
        if (!code.equals(codes.get(type + ":" + phone))) {
            throw new Refused(FAIL, "验证码错误");
        }
        codes.remove(type + ":" + phone);
    }

    private Object thirdLogin(int type, Call call) {
        String unionId = text(call, "unionId");
        text(call, "accessToken");
        Account account = byThird(type, unionId);
        if (account == null) {
            throw new Refused(NEED_BIND_PHONE, "请绑定手机号");
        }
        return login(account, call);
    }

    /** a new session on the caller's device, replacing the account's earlier one there */
    private Object login(Account account, Call call) {
        List<String> devices = new ArrayList<>();
        sessions.values().removeIf(s -> s.accountID == account.accountID && s.device.equals(call.device));
        for (Session s : sessions.values()) {
            if (s.accountID == account.accountID && !devices.contains(s.device)) {
                devices.add(s.device);
            }
        }
        if (devices.size() >= MAX_DEVICES) {
            throw new Refused(EQUIPMENT_LIMIT, "登录设备已达上限");
        }
        String sign = UUID.randomUUID().toString();
        sessions.put(sign, new Session(account.accountID, call.device));
        return user(account, sign);
    }

    private Account session(Call call) {
        Session session = call.sign == null ? null : sessions.get(call.sign);
        if (session == null || session.accountID != call.accountID) {
            throw new Refused(UN_LOGIN, "请登录之后再操作");
        }
        return accounts.get(session.accountID);
    }

    private Map<String, Object> user(Account account, String sign) {
        Map<String, Object> user = new HashMap<>();
        user.put("accountID", account.accountID);
        user.put("shareSign", sign);
        user.put("shareSignType", "sign");
        user.put("phone", account.phone);
        user.put("nickName", account.nickName);
        user.put("avatarUrl", account.avatarUrl);
        user.put("sex", account.sex);
        user.put("isPassword", account.password == null ? 0 : 1);
        user.put("isPayVip", account.vips.isEmpty() ? 0 : 1);
        user.put("isCodeCreate", account.isCodeCreate);
        List<Map<String, Object>> vipTypeList = new ArrayList<>();
        for (long[] vip : account.vips) {
            Map<String, Object> entry = new HashMap<>();
            entry.put("vipType", vip[0]);
            entry.put("vipStartTime", vip[1]);
            entry.put("vipEndTime", vip[2]);
            entry.put("vipExpiry", now() > vip[2] ? 1 : 0);
            vipTypeList.add(entry);
        }
        user.put("vipTypeList", vipTypeList);
        return user;
    }

    private List<Map<String, Object>> setBaby(Map<String, Object> baby, Call call, Account account) {
        baby.put("birthday", number(call, "birthday"));
        baby.put("nickName", call.body.get("nickName"));
        baby.put("sex", number(call, "sex"));
        return account.babies;
    }

    private Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (phone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    private Account byPhoneOrRegister(String phone) {
        Account account = byPhone(phone);
        if (account == null) {
            account = new Account();
            account.accountID = nextAccountId++;
            account.phone = phone;
            account.isCodeCreate = 1;
            accounts.put(account.accountID, account);
        }
        return account;
    }

    private Account byThird(int type, String unionId) {
        for (Account account : accounts.values()) {
            String[] bound = account.third.get(type);
            if (bound != null && bound[0].equals(unionId)) {
                return account;
            }
        }
        return null;
    }

    private static String text(Call call, String key) {
        Object value = call.body.get(key);
        if (value == null || value.toString().isEmpty()) {
            throw new Refused(PARAMETER, "参数不能为空，请检查");
        }
        return value.toString();
    }

    private static long number(Call call, String key) {
        Object value = call.body.get(key);
        if (!(value instanceof Number)) {
            throw new Refused(PARAMETER, "参数不能为空，请检查");
        }
        return ((Number) value).longValue();
    }

    private static String password(Call call, String key) {
        String password = text(call, key);
        if (password.length() < 6 || password.length() > 16) {
            throw new Refused(PARAMETER, "密码为6-16位");
        }
        return password;
    }
}
