// Stand-in for the app's server: the endpoints of ApiInterface and the state they share, kept in memory by the server stand-in (ApiServer).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * One method per endpoint. Every reply is made from the state; the keys are those that the app's
 * beans read (field = getter name without "get", first letter lower-cased).
 */
class Api {
    static final int CODE_ERROR = 1;
    /** the token sent belongs to no user (the app has no code of its own for this) */
    static final int CODE_TOKEN = 10001;
    /** Constants.ORDER_NO_MONEY: the balance is too small */
    static final int CODE_NO_MONEY = 10106;
    static final int PAGE_SIZE = 10;
    /** the endpoints that find the user by the token sent */
    static final Set<String> TOKEN_ENDPOINTS = new HashSet<>(Arrays.asList(
            "upload",
            "user/bind",
            "user/profile",
            "user/role/switch",
            "user/buddy/home",
            "user/my/comments",
            "coacher/apply",
            "coacher/vcards",
            "coacher/config",
            "coacher/received",
            "coacher/product/match",
            "coacher/product/catch",
            "coacher/order/last",
            "coacher/order/start",
            "coacher/order/done",
            "coacher/order/completed",
            "coacher/order/free",
            "player/publish",
            "player/publish/confirm",
            "player/publish/detail",
            "player/publish/last",
            "player/publish/drop",
            "player/publish/done",
            "order/cancel",
            "order",
            "order/detail",
            "comments/publish",
            "complain/publish",
            "cash/remain",
            "cash/checklist",
            "pay/withdraw"));

    static class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static class FileData {
        final String type;
        final byte[] bytes;

        FileData(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static class Payment {
        final String prepayid;
        final String userid;
        /** for a tip: the coach it goes to; null for a recharge */
        final String touid;
        final BigDecimal amount;
        boolean paid;

        Payment(String prepayid, String userid, String touid, BigDecimal amount) {
            this.prepayid = prepayid;
            this.userid = userid;
            this.touid = touid;
            this.amount = amount;
        }
    }

    private final String base;
    private final SecureRandom random = new SecureRandom();
    private RefData ref;

    final Map<String, String> codes = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Req> reqs = new LinkedHashMap<>();
    final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, FileData> uploads = new HashMap<>();
    private final List<Map<String, String>> complaints = new ArrayList<>();
    private int nextUserId;
    private int nextReqId;
    private int nextCommentId;
    private int nextCardId;
    private int nextFileId;
    String latestVersion;
    String latestDownUrl;
    int latestIsupdate;
    String latestUpdateinfo;

    Api(String base) {
        this.base = base;
        reset();
    }

    void reset() {
        ref = new RefData();
        codes.clear();
        users.clear();
        tokens.clear();
        reqs.clear();
        payments.clear();
        uploads.clear();
        complaints.clear();
        nextUserId = 10001;
        nextReqId = 1;
        nextCommentId = 1;
        nextCardId = 1;
        nextFileId = 1;
        JsonObject latest = ref.root.getAsJsonObject("latest_version");
        latestVersion = latest.get("version").getAsString();
        latestDownUrl = latest.get("down_url").getAsString();
        latestIsupdate = latest.get("isupdate").getAsInt();
        latestUpdateinfo = latest.get("updateinfo").getAsString();
    }

    /**
     * Answers one endpoint, or null if there is no such endpoint.
     */
    Reply call(String endpoint, Map<String, String> f) {
        switch (endpoint) {
            case "sms/send":
                return smsSend(f);
            case "user/login":
                return login(f);
            case "user/login/sns":
                return snsLogin(f);
            case "base/paramters":
                return ok(ref.paramters(s(f, "name"), base));
            case "help/verchecking":
                return verchecking(f);
            case "help/cnotice":
                return ok(ref.root.get("notices"));
            case "help/questions":
                return ok(ref.root.get("questions"));
            case "pay/charge":
                return charge(f);
            case "pay/reward":
                return reward(f);
            default:
                break;
        }
        if (!TOKEN_ENDPOINTS.contains(endpoint)) {
            return null;
        }
        User me = tokens.get(s(f, "token"));
        if (me == null) {
            return err(CODE_TOKEN, "登录已失效，请重新登录");
        }
        if (f.containsKey("os")) {
            me.os = s(f, "os");
        }
        switch (endpoint) {
            case "upload":
                return upload(me, f);
            case "user/bind":
                return bind(me, f);
            case "user/profile":
                return profile(me, f);
            case "user/role/switch":
                return switchRole(me, f);
            case "user/buddy/home":
                return buddyHome(f);
            case "user/my/comments":
                return myComments(me);
            case "coacher/apply":
                return apply(me, f);
            case "coacher/vcards":
                return vcards(me, f);
            case "coacher/config":
                return config(me, f);
            case "coacher/received":
                return received(me, f);
            case "coacher/product/match":
                return match(me);
            case "coacher/product/catch":
                return catchOrder(me, f);
            case "coacher/order/last":
                return coachLast(me);
            case "coacher/order/start":
                return start(me, f);
            case "coacher/order/done":
                return done(me, f);
            case "coacher/order/completed":
                return completed(me, f);
            case "coacher/order/free":
                return free(me, f);
            case "player/publish":
                return publish(me, f);
            case "player/publish/confirm":
                return confirm(me, f);
            case "player/publish/detail":
                return publishDetail(me, f);
            case "player/publish/last":
                return publishLast(me);
            case "player/publish/drop":
                return drop(me, f);
            case "player/publish/done":
                return publishDone(me, f);
            case "order/cancel":
                return cancel(me, f);
            case "order":
                return orderList(me, f);
            case "order/detail":
                return orderDetail(me, f);
            case "comments/publish":
                return comment(me, f);
            case "complain/publish":
                return complain(me, f);
            case "cash/remain":
                return cashRemain(me);
            case "cash/checklist":
                return checklist(me, f);
            case "pay/withdraw":
                return withdraw(me, f);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- sign-in and profile

    private Reply smsSend(Map<String, String> f) {
        String mobile = s(f, "mobile");
        if (!mobile.matches("1\\d{10}")) {
            return err(CODE_ERROR, "请输入正确的手机号");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        // No SMS goes to the number. The code is only printed to standard output and kept in
        // codes, where checkCode compares it and removes it on the first match.
        System.out.println("[ApiServer] 短信验证码 " + mobile + ": " + code);
        return ok(null);
    }

    private Reply checkCode(String mobile, String code) {
        String sent = codes.get(mobile);
        if (sent == null) {
            return err(CODE_ERROR, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            return err(CODE_ERROR, "验证码错误");
        }
        codes.remove(mobile);
        return null;
    }

    private Reply login(Map<String, String> f) {
        String mobile = s(f, "mobile");
        Reply bad = checkCode(mobile, s(f, "code"));
        if (bad != null) {
            return bad;
        }
        User u = userByMobile(mobile);
        if (u == null) {
            u = newUser(f);
            u.mobile = mobile;
        }
        signIn(u);
        return ok(loginJson(u));
    }

    /**
     * The platform's user info as the share SDK gives it: the platform's user id (uid, openid or
     * unionid; usertype, when sent, tells the platforms apart), and name, gender and icon, which a
     * new user starts with.
     */
    private Reply snsLogin(Map<String, String> f) {
        String uid = first(f, "uid", "openid", "unionid");
        if (uid.isEmpty()) {
            return err(CODE_ERROR, "第三方登录信息不完整");
        }
        String key = s(f, "usertype") + ":" + uid;
        User u = null;
        for (User each : users.values()) {
            if (key.equals(each.snsKey)) {
                u = each;
            }
        }
        if (u == null) {
            u = newUser(f);
            u.snsKey = key;
            u.nickname = first(f, "name", "screen_name", "nickname");
            u.avatar = first(f, "iconurl", "profile_image_url", "headimgurl");
            String gender = first(f, "gender", "sex");
            u.sex = "男".equals(gender) || "1".equals(gender) || "m".equals(gender) ? "1"
                    : "女".equals(gender) || "2".equals(gender) || "f".equals(gender) ? "-1" : "";
            u.perfected = !u.nickname.isEmpty();
        }
        signIn(u);
        return ok(loginJson(u));
    }

    private Reply bind(User me, Map<String, String> f) {
        String mobile = s(f, "mobile");
        Reply bad = checkCode(mobile, s(f, "code"));
        if (bad != null) {
            return bad;
        }
        User owner = userByMobile(mobile);
        if (owner != null && owner != me) {
            return err(CODE_ERROR, "该手机号已绑定其他账号");
        }
        me.mobile = mobile;
        return ok(loginJson(me));
    }

    /**
     * user/profile: with updating "1" it saves the fields sent non-empty (nickname, avatar, sex, rcode, role)
     * and answers the user; with a userid of another user it answers that user's public profile;
     * otherwise it answers the user.
     */
    private Reply profile(User me, Map<String, String> f) {
        if ("1".equals(s(f, "updating"))) {
            if (f.containsKey("role")) {
                Reply bad = setRole(me, s(f, "role"));
                if (bad != null) {
                    return bad;
                }
            }
            String sex = s(f, "sex");
            if (!sex.isEmpty() && !"1".equals(sex) && !"-1".equals(sex)) {
                return err(CODE_ERROR, "请选择性别");
            }
            if (!s(f, "nickname").trim().isEmpty()) {
                me.nickname = s(f, "nickname").trim();
                me.perfected = true;
            }
            if (!sex.isEmpty()) {
                me.sex = sex;
                me.perfected = true;
            }
            if (!s(f, "avatar").isEmpty()) {
                me.avatar = s(f, "avatar");
                me.perfected = true;
            }
            if (!s(f, "rcode").isEmpty()) {
                me.rcode = s(f, "rcode");
            }
            return ok(loginJson(me));
        }
        String userid = s(f, "userid");
        if (!userid.isEmpty() && !userid.equals(me.id)) {
            User other = users.get(userid);
            if (other == null) {
                return err(CODE_ERROR, "用户不存在");
            }
            return ok(publicJson(other));
        }
        return ok(loginJson(me));
    }

    private Reply switchRole(User me, Map<String, String> f) {
        Reply bad = setRole(me, s(f, "role"));
        return bad != null ? bad : ok(loginJson(me));
    }

    private Reply setRole(User me, String role) {
        if (!"1".equals(role) && !"2".equals(role)) {
            return err(CODE_ERROR, "角色不正确");
        }
        if ("2".equals(role) && !"2".equals(me.enabled)) {
            return err(CODE_ERROR, "您还不是认证战狼，请先申请认证");
        }
        me.role = role;
        return null;
    }

    /**
     * user/buddy/home: another user's page. No userid (a request that no coach has taken yet has
     * none) answers no profile.
     */
    private Reply buddyHome(Map<String, String> f) {
        String userid = s(f, "userid");
        Map<String, Object> data = new LinkedHashMap<>();
        if (userid.isEmpty()) {
            return ok(data);
        }
        User u = users.get(userid);
        if (u == null) {
            return err(CODE_ERROR, "用户不存在");
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("im_username", u.imUsername);
        p.put("avatar", u.avatar);
        p.put("orders", count(u, true));
        p.put("score", score(u, "score"));
        p.put("userid", u.id);
        p.put("nickname", u.nickname);
        p.put("phase_desc", u.phaseDesc);
        p.put("os", u.os);
        p.put("role", u.role);
        p.put("wins", wins(u));
        p.put("comments", String.valueOf(commentsOf(u).size()));
        data.put("profile", p);
        return ok(data);
    }

    private Reply upload(User me, Map<String, String> f) {
        String blob = s(f, "Fileblob");
        int comma = blob.indexOf(',');
        if (blob.startsWith("data:") && comma > 0) {
            blob = blob.substring(comma + 1);
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(blob);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            return err(CODE_ERROR, "图片上传失败");
        }
        String type = "image/jpeg";
        String ext = ".jpg";
        if (bytes.length > 4 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            type = "image/png";
            ext = ".png";
        } else if (bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            type = "image/gif";
            ext = ".gif";
        }
        String name = "upload/" + me.id + "-" + (nextFileId++) + ext;
        uploads.put(name, new FileData(type, bytes));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("url", base + "files/" + name);
        return ok(data);
    }

    FileData file(String name) {
        if (name.startsWith("icons/phase-") && name.endsWith(".png")) {
            try {
                byte[] png = ref.groupIcon(Integer.parseInt(name.substring("icons/phase-".length(), name.length() - 4)));
                return png == null ? null : new FileData("image/png", png);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return uploads.get(name);
    }

    private Reply verchecking(Map<String, String> f) {
        if (compareVersions(latestVersion, s(f, "app_version")) <= 0) {
            return err(CODE_ERROR, "");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isupdate", latestIsupdate);
        data.put("down_url", latestDownUrl.contains("://") ? latestDownUrl : base + latestDownUrl);
        data.put("updateinfo", latestUpdateinfo);
        return ok(data);
    }

    // ---------------------------------------------------------------- coach

    private Reply apply(User me, Map<String, String> f) {
        if ("1".equals(me.enabled)) {
            return err(CODE_ERROR, "您的申请正在审核中");
        }
        if ("2".equals(me.enabled)) {
            return err(CODE_ERROR, "您已通过认证");
        }
        int serverid = i(f, "serverid");
        int phaseid = i(f, "phaseid");
        if (ref.item("servers", serverid) == null || ref.phase(phaseid) == null) {
            return err(CODE_ERROR, "请选择区服和段位");
        }
        if (s(f, "phase_pics").isEmpty() || s(f, "idcard_pics").isEmpty()) {
            return err(CODE_ERROR, "请上传段位截图和身份证照片");
        }
        Map<String, String> a = new LinkedHashMap<>();
        a.put("serverid", String.valueOf(serverid));
        a.put("phaseid", String.valueOf(phaseid));
        a.put("idcard_pics", s(f, "idcard_pics"));
        a.put("phase_pics", s(f, "phase_pics"));
        a.put("server_name", ref.name("servers", serverid));
        a.put("phase_name", ref.phaseName(phaseid));
        me.application = a;
        me.enabled = "1";
        return ok(a);
    }

    boolean review(String userid, boolean pass) {
        User u = users.get(userid);
        if (u == null || u.application == null || !"1".equals(u.enabled)) {
            return false;
        }
        u.enabled = pass ? "2" : "-1";
        if (pass) {
            u.phaseDesc = u.application.get("phase_name");
        }
        return true;
    }

    /**
     * coacher/vcards: id "" and vcards "" list the cards; vcards "delete" deletes card id; vcards
     * a JSON object (serverid, phaseid, betters, account) adds a card, or edits card id. Every
     * form answers the list.
     */
    private Reply vcards(User me, Map<String, String> f) {
        String id = s(f, "id");
        String vcards = s(f, "vcards");
        Map<String, Object> card = null;
        for (Map<String, Object> each : me.cards) {
            if (String.valueOf(each.get("id")).equals(id)) {
                card = each;
            }
        }
        if ("delete".equals(vcards)) {
            if (card == null) {
                return err(CODE_ERROR, "名片不存在");
            }
            me.cards.remove(card);
        } else if (!vcards.isEmpty()) {
            JsonObject in;
            try {
                in = new JsonParser().parse(vcards).getAsJsonObject();
            } catch (RuntimeException e) {
                return err(CODE_ERROR, "名片信息不正确");
            }
            int serverid = jsonInt(in, "serverid");
            int phaseid = jsonInt(in, "phaseid");
            String account = jsonString(in, "account");
            String betters = jsonString(in, "betters");
            if (account.isEmpty()) {
                return err(CODE_ERROR, "请输入游戏ID");
            }
            if (ref.item("servers", serverid) == null || ref.phase(phaseid) == null) {
                return err(CODE_ERROR, "请选择区服和段位");
            }
            if (betters.isEmpty()) {
                return err(CODE_ERROR, "请选择擅长定位");
            }
            if (card == null) {
                if (!id.isEmpty()) {
                    return err(CODE_ERROR, "名片不存在");
                }
                card = new LinkedHashMap<>();
                card.put("id", nextCardId++);
                me.cards.add(card);
            }
            card.put("serverid", serverid);
            card.put("server_name", ref.name("servers", serverid));
            card.put("phaseid", phaseid);
            card.put("phase_name", ref.phaseName(phaseid));
            card.put("account", account);
            card.put("betters", betters);
        }
        return ok(new ArrayList<>(me.cards));
    }

    /**
     * coacher/config: configs "" answers the coach's settings (all ranks, every mode, win-or-lose
     * orders taken, until set); a JSON object with sections "1" and "2" saves them.
     */
    private Reply config(User me, Map<String, String> f) {
        if (me.config == null) {
            me.config = new LinkedHashMap<>();
            for (String section : new String[]{"1", "2"}) {
                Map<String, String> c = new LinkedHashMap<>();
                c.put("serverid", section);
                c.put("phaseids", ref.allPhaseIds());
                c.put("modeid", "2");
                c.put("nocare", "1");
                me.config.put(section, c);
            }
        }
        String configs = s(f, "configs");
        if (!configs.isEmpty()) {
            Map<String, Map<String, String>> saved = new LinkedHashMap<>();
            try {
                JsonObject in = new JsonParser().parse(configs).getAsJsonObject();
                for (String section : new String[]{"1", "2"}) {
                    JsonObject c = in.has(section) ? in.getAsJsonObject(section) : in.getAsJsonObject("_$" + section);
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("serverid", section);
                    String phaseids = jsonString(c, "phaseids");
                    for (String phaseid : phaseids.split(",")) {
                        if (ref.phase(Integer.parseInt(phaseid.trim())) == null) {
                            return err(CODE_ERROR, "段位不正确");
                        }
                    }
                    m.put("phaseids", phaseids);
                    m.put("modeid", "2".equals(jsonString(c, "modeid")) ? "2" : "1");
                    m.put("nocare", "1".equals(jsonString(c, "nocare")) ? "1" : "0");
                    saved.put(section, m);
                }
            } catch (RuntimeException e) {
                return err(CODE_ERROR, "接单设置不正确");
            }
            me.config = saved;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("1", me.config.get("1"));
        data.put("2", me.config.get("2"));
        return ok(data);
    }

    private Reply received(User me, Map<String, String> f) {
        if (!"2".equals(me.enabled)) {
            return err(CODE_ERROR, "您还没有认证");
        }
        me.receiving = "1".equals(s(f, "received"));
        return new Reply(0, me.receiving ? "已开始接单" : "已停止接单", null);
    }

    /**
     * coacher/product/match: the waiting requests that this coach may take, newest first: those
     * that chose this coach, and those for any coach that fit the coach's settings (server, rank,
     * and win-or-lose orders only if taken).
     */
    private Reply match(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Req r : newestFirst()) {
            if (!"1".equals(r.status) || r.playerId.equals(me.id)) {
                continue;
            }
            boolean fits;
            if ("0".equals(r.targetCoachId)) {
                Map<String, String> c = me.config == null ? null : me.config.get(String.valueOf(r.serverid));
                fits = me.config == null || c != null
                        && ("," + c.get("phaseids").replace(" ", "") + ",").contains("," + r.phaseid + ",")
                        && (!"1".equals(r.nocare) || "1".equals(c.get("nocare")));
            } else {
                fits = r.targetCoachId.equals(me.id);
            }
            if (fits) {
                User player = users.get(r.playerId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("productid", r.id);
                m.put("coacherid", r.targetCoachId);
                m.put("nocare", r.nocare);
                m.put("innings", String.valueOf(r.innings));
                m.put("amount", money(r.amount));
                m.put("server_name", ref.name("servers", r.serverid));
                m.put("mode_name", ref.name("modes", r.modeid));
                m.put("phase_name", ref.phaseName(r.phaseid));
                m.put("phase_icon", ref.phaseIcon(base, r.phaseid));
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("nickname", player.nickname);
                p.put("avatar", player.avatar);
                m.put("player", p);
                list.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    private Reply catchOrder(User me, Map<String, String> f) {
        if (!"2".equals(me.enabled)) {
            return err(CODE_ERROR, "您还没有认证");
        }
        Req r = reqs.get(s(f, "productid"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"1".equals(r.status)) {
            return err(CODE_ERROR, "手慢了，订单已被抢");
        }
        if (r.playerId.equals(me.id)) {
            return err(CODE_ERROR, "不能接自己的订单");
        }
        if (!"0".equals(r.targetCoachId) && !r.targetCoachId.equals(me.id)) {
            return err(CODE_ERROR, "该订单已指定其他战狼");
        }
        for (Req each : reqs.values()) {
            if (me.id.equals(each.coachId) && each.coachActive()) {
                return err(CODE_ERROR, "您还有未完成的订单");
            }
        }
        r.coachId = me.id;
        r.status = "10";
        return ok(orderJson(r, true, true, false));
    }

    /**
     * coacher/order/last: jump "2" with the coach's current order; else jump "1" while taking
     * orders, "0" otherwise, with status "90" once after a player cancelled the coach's order.
     */
    private Reply coachLast(User me) {
        for (Req r : newestFirst()) {
            if (me.id.equals(r.coachId) && r.coachActive()) {
                Map<String, Object> data = orderJson(r, false, true, false);
                data.put("jump", "2");
                return ok(data);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("jump", me.receiving ? "1" : "0");
        for (Req r : reqs.values()) {
            if (me.id.equals(r.coachId) && "90".equals(r.status) && !r.coachNotified) {
                r.coachNotified = true;
                data.put("orderid", r.id);
                data.put("status", r.status);
            }
        }
        return ok(data);
    }

    private Reply start(User me, Map<String, String> f) {
        Req r = coachOrder(me, s(f, "orderid"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"20".equals(r.status)) {
            return err(CODE_ERROR, "10".equals(r.status) ? "玩家还没有准备" : "订单当前不能开始");
        }
        r.status = "30";
        return ok(orderJson(r, true, false, false));
    }

    private Reply done(User me, Map<String, String> f) {
        Req r = coachOrder(me, s(f, "orderid"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"30".equals(r.status)) {
            return err(CODE_ERROR, "游戏还没有开始");
        }
        r.status = "40";
        return ok(orderJson(r, true, false, false));
    }

    /**
     * coacher/order/completed: results is a JSON list of {"wined": "1" win | "0" draw | "-1"
     * loss}, one a round played. A round earns its price, except a lost round of an order that
     * counts wins, which goes back to the player like an unplayed round.
     */
    private Reply completed(User me, Map<String, String> f) {
        Req r = coachOrder(me, s(f, "orderid"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"40".equals(r.status)) {
            return err(CODE_ERROR, "游戏还没有结束");
        }
        List<String[]> results = new ArrayList<>();
        BigDecimal earned = BigDecimal.ZERO.setScale(2);
        BigDecimal back = BigDecimal.ZERO.setScale(2);
        try {
            JsonArray in = new JsonParser().parse(s(f, "results")).getAsJsonArray();
            if (in.size() == 0 || in.size() > r.innings) {
                return err(CODE_ERROR, "请选择游戏结果");
            }
            for (JsonElement e : in) {
                String wined = jsonString(e.getAsJsonObject(), "wined");
                if (!"1".equals(wined) && !"0".equals(wined) && !"-1".equals(wined)) {
                    return err(CODE_ERROR, "请选择游戏结果");
                }
                boolean paid = "1".equals(r.nocare) || !"-1".equals(wined);
                BigDecimal earning = paid ? r.price : BigDecimal.ZERO.setScale(2);
                results.add(new String[]{wined, money(earning)});
                earned = earned.add(earning);
                if (!paid) {
                    back = back.add(r.price);
                }
            }
            back = back.add(r.price.multiply(new BigDecimal(r.innings - in.size())));
        } catch (RuntimeException e) {
            return err(CODE_ERROR, "请选择游戏结果");
        }
        r.results = results;
        r.status = "100";
        String now = now();
        if (earned.signum() > 0) {
            me.book(earned, "订单收入", now);
        }
        if (back.signum() > 0) {
            users.get(r.playerId).book(back, "订单退款", now);
            r.payed = r.payed.subtract(back);
        }
        return ok(orderJson(r, true, true, false));
    }

    /**
     * coacher/order/free: the coach waives a completed order; what the player paid goes back to
     * the player from the coach's balance.
     */
    private Reply free(User me, Map<String, String> f) {
        Req r = coachOrder(me, s(f, "id"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"100".equals(r.status)) {
            return err(CODE_ERROR, "订单完成后才能免单");
        }
        if (me.balance.compareTo(r.payed) < 0) {
            return err(CODE_ERROR, "余额不足，无法免单");
        }
        String now = now();
        if (r.payed.signum() > 0) {
            me.book(r.payed.negate(), "订单免单", now);
            users.get(r.playerId).book(r.payed, "订单免单退款", now);
        }
        r.payed = BigDecimal.ZERO.setScale(2);
        r.status = "99";
        r.closeDesc = "已免单";
        return new Reply(0, "免单成功", null);
    }

    // ---------------------------------------------------------------- player

    private Reply publish(User me, Map<String, String> f) {
        for (Req r : reqs.values()) {
            if (r.playerId.equals(me.id) && r.playerActive()) {
                return err(CODE_ERROR, "您还有未完成的订单");
            }
        }
        int serverid = i(f, "serverid");
        int phaseid = i(f, "phaseid");
        int modeid = i(f, "modeid");
        int innings = i(f, "innings");
        if (ref.item("servers", serverid) == null) {
            return err(CODE_ERROR, "请选择游戏区服");
        }
        if (ref.phase(phaseid) == null) {
            return err(CODE_ERROR, "请选择段位");
        }
        if (ref.item("modes", modeid) == null) {
            return err(CODE_ERROR, "请选择游戏模式");
        }
        if (innings < 1) {
            return err(CODE_ERROR, "请选择局数");
        }
        String target = s(f, "coacherid");
        if (target.isEmpty() || "0".equals(target)) {
            target = "0";
        } else {
            User coach = users.get(target);
            if (coach == null || !"2".equals(coach.enabled) || coach == me) {
                return err(CODE_ERROR, "该战狼不存在");
            }
        }
        String nocare = "1".equals(s(f, "nocare")) ? "1" : "0";
        BigDecimal price = ((JsonElement) ref.phase(phaseid).get("price")).getAsBigDecimal();
        if ("1".equals(nocare)) {
            price = price.multiply(new BigDecimal("0.7"));
        }
        price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
        String gameid = s(f, "gameid");
        if (!ref.hasGame(gameid)) {
            return err(CODE_ERROR, "请选择游戏");
        }
        Req r = new Req(String.valueOf(nextReqId++), me.id, target, gameid, serverid, phaseid, modeid,
                innings, nocare, price, System.currentTimeMillis());
        if (me.balance.compareTo(r.amount) < 0) {
            nextReqId--;
            return err(CODE_NO_MONEY, "余额不足，请先充值");
        }
        reqs.put(r.id, r);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("productid", r.id);
        return ok(data);
    }

    /**
     * player/publish/confirm: confirm "1" (ready) pays the order from the balance, "-1" takes the
     * readiness and the payment back.
     */
    private Reply confirm(User me, Map<String, String> f) {
        Req r = playerReq(me, s(f, "productid"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        String confirm = s(f, "confirm");
        if ("1".equals(confirm)) {
            if (!"10".equals(r.status)) {
                return err(CODE_ERROR, "1".equals(r.status) ? "还没有战狼接单" : "订单当前不能准备");
            }
            if (me.balance.compareTo(r.amount) < 0) {
                return err(CODE_NO_MONEY, "余额不足，请先充值");
            }
            me.book(r.amount.negate(), "订单支付", now());
            r.payed = r.payed.add(r.amount);
            r.status = "20";
        } else if ("-1".equals(confirm)) {
            if (!"20".equals(r.status)) {
                return err(CODE_ERROR, "订单当前不能取消准备");
            }
            me.book(r.payed, "取消准备退款", now());
            r.payed = BigDecimal.ZERO.setScale(2);
            r.status = "10";
        } else {
            return err(CODE_ERROR, "参数错误");
        }
        return ok(null);
    }

    private Reply publishDetail(User me, Map<String, String> f) {
        Req r = reqs.get(s(f, "productid"));
        if (r == null || !r.playerId.equals(me.id) && !me.id.equals(r.coachId)) {
            return err(CODE_ERROR, "订单不存在");
        }
        return ok(requestJson(r));
    }

    /**
     * player/publish/last: the player's request in progress (waiting, grabbed, ready or playing),
     * or no data.
     */
    private Reply publishLast(User me) {
        for (Req r : newestFirst()) {
            if (r.playerId.equals(me.id) && r.playerActive()) {
                return ok(requestJson(r));
            }
        }
        return ok(null);
    }

    private Reply drop(User me, Map<String, String> f) {
        Req r = playerReq(me, s(f, "productid"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"1".equals(r.status)) {
            return err(CODE_ERROR, "战狼已接单，请走取消订单");
        }
        r.status = "99";
        r.closeDesc = "已撤销";
        return new Reply(0, "订单已取消", null);
    }

    /**
     * /player/publish/done: the player stops a game in progress, accepting the result (asking
     * "1") or asking for an explanation (asking "2", with a reason kid, content and images); the
     * coach then submits the rounds played.
     */
    private Reply publishDone(User me, Map<String, String> f) {
        Req r = playerReq(me, s(f, "id"));
        if (r == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"30".equals(r.status)) {
            return err(CODE_ERROR, "游戏不在进行中");
        }
        Map<String, String> stop = new LinkedHashMap<>();
        stop.put("asking", s(f, "asking").isEmpty() ? "1" : s(f, "asking"));
        stop.put("kid", s(f, "kid"));
        stop.put("content", s(f, "content"));
        stop.put("images", s(f, "images"));
        r.stop = stop;
        r.status = "40";
        return ok(null);
    }

    /**
     * order/cancel: by the player, a request not yet playing (waiting: withdrawn, else status 90,
     * paid money back); by the coach, an order not yet playing (status 99, the player's money
     * back).
     */
    private Reply cancel(User me, Map<String, String> f) {
        Req r = reqs.get(s(f, "id"));
        if (r == null || !r.playerId.equals(me.id) && !me.id.equals(r.coachId)) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (!"1".equals(r.status) && !"10".equals(r.status) && !"20".equals(r.status)) {
            return err(CODE_ERROR, "30".equals(r.status) || "40".equals(r.status) ? "游戏已开始，不能取消" : "订单已结束");
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("by", me.id);
        c.put("kid", s(f, "kid"));
        c.put("content", s(f, "content"));
        r.cancel = c;
        if (r.payed.signum() > 0) {
            users.get(r.playerId).book(r.payed, "取消订单退款", now());
            r.payed = BigDecimal.ZERO.setScale(2);
        }
        if (r.playerId.equals(me.id)) {
            if ("1".equals(r.status)) {
                r.status = "99";
                r.closeDesc = "已撤销";
            } else {
                r.status = "90";
            }
        } else {
            r.status = "99";
            r.closeDesc = "战狼已取消";
        }
        return ok(null);
    }

    // ---------------------------------------------------------------- orders, comments, complaints

    /**
     * order: the orders (requests a coach took) of the user's current role, newest first, page by
     * page.
     */
    private Reply orderList(User me, Map<String, String> f) {
        boolean coach = "2".equals(me.role);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Req r : newestFirst()) {
            if (coach ? me.id.equals(r.coachId) : r.playerId.equals(me.id) && r.coachId != null) {
                all.add(orderJson(r, true, false, false));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", page(all, i(f, "page")));
        return ok(data);
    }

    private Reply orderDetail(User me, Map<String, String> f) {
        Req r = reqs.get(s(f, "orderid"));
        if (r == null || !r.playerId.equals(me.id) && !me.id.equals(r.coachId)) {
            return err(CODE_ERROR, "订单不存在");
        }
        return ok(orderJson(r, true, true, true));
    }

    private Reply comment(User me, Map<String, String> f) {
        Req r = playerReq(me, s(f, "objid"));
        if (r == null || r.coachId == null) {
            return err(CODE_ERROR, "订单不存在");
        }
        if (r.results == null) {
            return err(CODE_ERROR, "订单完成后才能评价");
        }
        if (r.comment != null) {
            return err(CODE_ERROR, "您已评价过该订单");
        }
        float attitude;
        float efficiency;
        float services;
        try {
            attitude = Float.parseFloat(s(f, "attitude"));
            efficiency = Float.parseFloat(s(f, "efficiency"));
            services = Float.parseFloat(s(f, "services"));
        } catch (NumberFormatException e) {
            return err(CODE_ERROR, "请给战狼评分");
        }
        if (attitude < 0 || attitude > 5 || efficiency < 0 || efficiency > 5 || services < 0 || services > 5) {
            return err(CODE_ERROR, "请给战狼评分");
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("id", String.valueOf(nextCommentId++));
        c.put("attitude", oneDecimal(attitude));
        c.put("efficiency", oneDecimal(efficiency));
        c.put("services", oneDecimal(services));
        c.put("score", oneDecimal((attitude + efficiency + services) / 3));
        c.put("content", s(f, "content"));
        c.put("ctime_desc", now().substring(0, 10));
        r.comment = c;
        return ok(orderJson(r, true, false, false));
    }

    /**
     * user/my/comments: the comments that players left on the user's orders, newest first.
     */
    private Reply myComments(User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Req r : newestFirst()) {
            if (me.id.equals(r.coachId) && r.comment != null) {
                User player = users.get(r.playerId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("score", r.comment.get("score"));
                m.put("content", r.comment.get("content"));
                m.put("avatar", player.avatar);
                m.put("nickname", player.nickname);
                m.put("ctime_desc", r.comment.get("ctime_desc"));
                list.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        return ok(data);
    }

    private Reply complain(User me, Map<String, String> f) {
        if (!users.containsKey(s(f, "touid"))) {
            return err(CODE_ERROR, "用户不存在");
        }
        if (s(f, "kids").isEmpty()) {
            return err(CODE_ERROR, "请选择投诉原因");
        }
        Map<String, String> c = new LinkedHashMap<>();
        c.put("fromuid", me.id);
        c.put("touid", s(f, "touid"));
        c.put("kids", s(f, "kids"));
        c.put("content", s(f, "content"));
        c.put("ctime", now());
        complaints.add(c);
        return ok(null);
    }

    // ---------------------------------------------------------------- wallet

    private Reply cashRemain(User me) {
        BigDecimal income = BigDecimal.ZERO.setScale(2);
        BigDecimal payout = BigDecimal.ZERO.setScale(2);
        for (User.Record record : me.records) {
            if (record.amount.signum() > 0) {
                income = income.add(record.amount);
            } else {
                payout = payout.subtract(record.amount);
            }
        }
        BigDecimal freezed = BigDecimal.ZERO.setScale(2);
        for (Req r : reqs.values()) {
            if (r.playerId.equals(me.id) && r.coachActive()) {
                freezed = freezed.add(r.payed);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userid", me.id);
        data.put("income_total", money(income));
        data.put("payout_total", money(payout));
        data.put("amount_remain", money(me.balance));
        data.put("amount_freezed", money(freezed));
        return ok(data);
    }

    private Reply checklist(User me, Map<String, String> f) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int n = me.records.size() - 1; n >= 0; n--) {
            all.add(me.records.get(n).toJson());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(all.size()));
        data.put("list", page(all, i(f, "page")));
        return ok(data);
    }

    /**
     * pay/charge: opens an unpaid WeChat payment for the buyer and answers its pay parameters. It
     * stays unpaid: payment is billing, which only the payment service settles, and the stand-in has none.
     */
    private Reply charge(Map<String, String> f) {
        User buyer = users.get(s(f, "buyerid"));
        if (buyer == null) {
            return err(CODE_ERROR, "用户不存在");
        }
        if (!"wxpay".equals(s(f, "channel"))) {
            return err(CODE_ERROR, "不支持的支付方式");
        }
        BigDecimal amount = amount(f);
        if (amount == null) {
            return err(CODE_ERROR, "请输入正确的金额");
        }
        return ok(openPayment(buyer.id, null, amount));
    }

    /**
     * pay/reward: rewardby 1 tips the coach from the balance, 2 opens an unpaid WeChat payment.
     */
    private Reply reward(Map<String, String> f) {
        User from = users.get(s(f, "fromuid"));
        User to = users.get(s(f, "touid"));
        if (from == null || to == null || from == to) {
            return err(CODE_ERROR, "用户不存在");
        }
        BigDecimal amount = amount(f);
        if (amount == null) {
            return err(CODE_ERROR, "请输入正确的金额");
        }
        if ("1".equals(s(f, "rewardby"))) {
            if (from.balance.compareTo(amount) < 0) {
                return err(CODE_NO_MONEY, "余额不足，请先充值");
            }
            String now = now();
            from.book(amount.negate(), "打赏战狼", now);
            to.book(amount, "收到打赏", now);
            return new Reply(0, "打赏成功", money(from.balance));
        }
        if ("2".equals(s(f, "rewardby")) && "wxpay".equals(s(f, "channel"))) {
            return ok(openPayment(from.id, to.id, amount));
        }
        return err(CODE_ERROR, "不支持的支付方式");
    }

    private Reply withdraw(User me, Map<String, String> f) {
        BigDecimal amount = amount(f);
        if (amount == null) {
            return err(CODE_ERROR, "请输入正确的金额");
        }
        if (s(f, "openid").isEmpty()) {
            return err(CODE_ERROR, "请先完成微信授权");
        }
        if (me.balance.compareTo(amount) < 0) {
            return err(CODE_ERROR, "余额不足");
        }
        // The withdrawal only lowers the balance through book. No money is sent to WeChat, and
        // openid is only checked for being non-empty.
        me.book(amount.negate(), "提现到微信", now());
        return ok(null);
    }

    private Map<String, Object> openPayment(String userid, String touid, BigDecimal amount) {
        JsonObject wx = ref.root.getAsJsonObject("wechat_pay");
        // The prepayid is made here from the current time and random hex rather than obtained from
        // WeChat Pay. The payment it names exists only in payments, and nothing in this class ever
        // sets its paid to true.
        String prepayid = "wx" + now().replaceAll("[^0-9]", "") + hex(8);
        payments.put(prepayid, new Payment(prepayid, userid, touid, amount));
        Map<String, String> p = new TreeMap<>();
        p.put("appid", wx.get("appid").getAsString());
        p.put("noncestr", hex(16));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", wx.get("partnerid").getAsString());
        p.put("prepayid", prepayid);
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sign = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sign.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sign.append("key=").append(wx.get("key").getAsString());
        Map<String, Object> data = new LinkedHashMap<>(p);
        data.put("timestamp", Long.parseLong(p.get("timestamp")));
        data.put("sign", md5(sign.toString()).toUpperCase());
        return data;
    }

    // ---------------------------------------------------------------- replies

    /** LoginBean: the user as the user sees it. firsted 1 until the profile has been saved once. */
    private Map<String, Object> loginJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", u.token);
        m.put("im_username", u.imUsername);
        m.put("im_password", u.imPassword);
        m.putAll(publicJson(u));
        m.put("mobile", u.mobile);
        m.put("firsted", u.perfected ? 0 : 1);
        return m;
    }

    /** LoginBean as another user sees it: no token, chat password or mobile. */
    private Map<String, Object> publicJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("im_username", u.imUsername);
        m.put("avatar", u.avatar);
        m.put("userid", u.id);
        m.put("nickname", u.nickname);
        m.put("score", score(u, "score"));
        m.put("role", u.role);
        m.put("orders", count(u, true));
        m.put("products", count(u, false));
        m.put("comments", String.valueOf(commentsOf(u).size()));
        m.put("wins", wins(u));
        m.put("fight", fight(u));
        m.put("phase_desc", u.phaseDesc);
        m.put("attitude", score(u, "attitude"));
        m.put("efficiency", score(u, "efficiency"));
        m.put("services", score(u, "services"));
        m.put("sex", u.sex);
        m.put("os", u.os);
        m.put("enabled", u.enabled);
        return m;
    }

    /** XuQiuBean: a request as the player's home page reads it; the coach, once one took it or was chosen. */
    private Map<String, Object> requestJson(Req r) {
        User player = users.get(r.playerId);
        String coachId = r.coachId != null ? r.coachId : "0".equals(r.targetCoachId) ? null : r.targetCoachId;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("productid", r.id);
        m.put("status", r.status);
        m.put("ctime", time(r.ctime));
        m.put("server_name", ref.name("servers", r.serverid));
        m.put("phase_name", ref.phaseName(r.phaseid));
        m.put("mode_name", ref.name("modes", r.modeid));
        m.put("amount", money(r.amount));
        m.put("innings", String.valueOf(r.innings));
        m.put("nocare", r.nocare);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("nickname", player.nickname);
        p.put("avatar", player.avatar);
        p.put("sex", player.sex);
        m.put("player", p);
        Map<String, Object> c = new LinkedHashMap<>();
        if (coachId != null) {
            User coach = users.get(coachId);
            c.put("userid", coach.id);
            c.put("nickname", coach.nickname);
            c.put("avatar", coach.avatar);
            c.put("sex", coach.sex);
            c.put("score", score(coach, "score"));
            c.put("comments", String.valueOf(commentsOf(coach).size()));
            c.put("wins", wins(coach));
            c.put("phase_desc", coach.phaseDesc);
        }
        m.put("coacher", c);
        return m;
    }

    /**
     * An order as the order screens read it: with order, what OrderBean reads; with last, what
     * LastOrderBean reads; with coach, what CoachOrderBean reads (each endpoint gives what its
     * readers read).
     */
    private Map<String, Object> orderJson(Req r, boolean order, boolean last, boolean coach) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderid", r.id);
        m.put("status", r.status);
        if (order || coach) {
            m.put("status_desc", statusDesc(r));
            m.put("amount_payed", money(r.payed));
        }
        User player = users.get(r.playerId);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("userid", player.id);
        p.put("nickname", player.nickname);
        p.put("avatar", player.avatar);
        p.put("sex", player.sex);
        if (coach) {
            p.put("products", count(player, false));
        }
        m.put("player", p);
        if (order || last) {
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("server_name", ref.name("servers", r.serverid));
            product.put("phase_name", ref.phaseName(r.phaseid));
            product.put("mode_name", ref.name("modes", r.modeid));
            if (order) {
                product.put("price", money(r.price));
            }
            if (last) {
                product.put("amount", money(r.amount));
            }
            product.put("innings", String.valueOf(r.innings));
            product.put("nocare", r.nocare);
            m.put("product", product);
        }
        if (order) {
            m.put("productid", r.id);
            m.put("ctime", time(r.ctime));
            Map<String, Object> c = new LinkedHashMap<>();
            if (r.coachId != null) {
                User u = users.get(r.coachId);
                c.put("userid", u.id);
                c.put("nickname", u.nickname);
                c.put("avatar", u.avatar);
                c.put("sex", u.sex);
                c.put("score", score(u, "score"));
                c.put("phase_desc", u.phaseDesc);
                c.put("orders", count(u, true));
            }
            m.put("coacher", c);
            Map<String, Object> comment = null;
            if (r.comment != null) {
                comment = new LinkedHashMap<>();
                comment.put("id", r.comment.get("id"));
                comment.put("score", r.comment.get("score"));
                comment.put("content", r.comment.get("content"));
            }
            m.put("comment", comment);
        }
        if (order || coach) {
            List<Map<String, Object>> matches = new ArrayList<>();
            for (String[] round : r.matches()) {
                Map<String, Object> match = new LinkedHashMap<>();
                match.put("earning", round[1]);
                match.put("wined", round[0]);
                matches.add(match);
            }
            m.put("matches", matches);
        }
        return m;
    }

    private static String statusDesc(Req r) {
        switch (r.status) {
            case "1": return "等待接单";
            case "10": return "等待玩家准备";
            case "20": return "玩家已准备";
            case "30": return "游戏中";
            case "40": return "等待提交结果";
            case "100": return "已完成";
            case "90": return "玩家已取消";
            default: return r.closeDesc;
        }
    }

    // ---------------------------------------------------------------- figures

    /** Completed orders: as the coach (orders) or as the player (products). */
    private String count(User u, boolean asCoach) {
        int n = 0;
        for (Req r : reqs.values()) {
            if (r.results != null && (asCoach ? u.id.equals(r.coachId) : u.id.equals(r.playerId))) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private List<Map<String, String>> commentsOf(User u) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Req r : reqs.values()) {
            if (u.id.equals(r.coachId) && r.comment != null) {
                list.add(r.comment);
            }
        }
        return list;
    }

    /** The average of a rating over the comments the user got, "0.0" with none. */
    private String score(User u, String key) {
        List<Map<String, String>> list = commentsOf(u);
        float sum = 0;
        for (Map<String, String> c : list) {
            sum += Float.parseFloat(c.get(key));
        }
        return oneDecimal(list.isEmpty() ? 0 : sum / list.size());
    }

    /** Rounds won, in percent of the rounds played in the user's orders. */
    private String wins(User u) {
        int won = 0;
        int played = 0;
        for (Req r : reqs.values()) {
            if (u.id.equals(r.coachId) || u.id.equals(r.playerId)) {
                for (String[] round : r.matches()) {
                    played++;
                    if ("1".equals(round[0])) {
                        won++;
                    }
                }
            }
        }
        return String.valueOf(played == 0 ? 0 : Math.round(won * 100f / played));
    }

    /** Rounds played as a coach. */
    private String fight(User u) {
        int played = 0;
        for (Req r : reqs.values()) {
            if (u.id.equals(r.coachId)) {
                played += r.matches().size();
            }
        }
        return String.valueOf(played);
    }

    // ---------------------------------------------------------------- helpers

    private User newUser(Map<String, String> f) {
        User u = new User(String.valueOf(nextUserId++));
        u.imUsername = "zl" + u.id;
        u.imPassword = hex(8);
        u.os = s(f, "os");
        users.put(u.id, u);
        return u;
    }

    private void signIn(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
        }
        u.token = hex(16);
        tokens.put(u.token, u);
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private Req playerReq(User me, String id) {
        Req r = reqs.get(id);
        return r != null && r.playerId.equals(me.id) ? r : null;
    }

    private Req coachOrder(User me, String id) {
        Req r = reqs.get(id);
        return r != null && me.id.equals(r.coachId) ? r : null;
    }

    private List<Req> newestFirst() {
        List<Req> list = new ArrayList<>(reqs.values());
        Collections.reverse(list);
        return list;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page, 1) * PAGE_SIZE - PAGE_SIZE;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    private static BigDecimal amount(Map<String, String> f) {
        try {
            BigDecimal amount = new BigDecimal(s(f, "amount").trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
            return amount.signum() > 0 ? amount : null;
        } catch (NumberFormatException | ArithmeticException e) {
            return null;
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int d = Integer.compare(part(x, n), part(y, n));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int n) {
        try {
            return n < parts.length ? Integer.parseInt(parts[n].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String s(Map<String, String> f, String key) {
        String value = f.get(key);
        return value == null ? "" : value;
    }

    private static String first(Map<String, String> f, String... keys) {
        for (String key : keys) {
            if (!s(f, key).isEmpty()) {
                return s(f, key);
            }
        }
        return "";
    }

    private static int i(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(s(f, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String jsonString(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int jsonInt(JsonObject o, String key) {
        try {
            return Integer.parseInt(jsonString(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String oneDecimal(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.US, "%02x", x));
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format(Locale.US, "%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply ok(Object data) {
        return new Reply(0, "", data);
    }

    private static Reply err(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
