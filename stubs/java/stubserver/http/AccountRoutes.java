/*
 * Stand-in HTTP server for the app's services: account, message, watch-list, order/subscription
 * and miscellaneous zfxf-api / zfxf-order / zfxf-upload / zfxf-video-box endpoints, plus the
 * plugin vip/pick/* copies of the watch-list calls and the bare "tcp" check.
 */
package stubserver.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.http.StubHttpServer.ApiError;
import stubserver.http.StubHttpServer.Call;
import stubserver.http.StubHttpServer.Route;

import static stubserver.http.StubHttpServer.m;
import static stubserver.http.StubHttpServer.page;

/** Accounts, tokens, SMS codes, watch-list groups, messages, subscriptions and the rest. */
class AccountRoutes {

    /**
     * The owning server: every change here ends with srv.saved(), and the release data, home
     * pop-up, uploads map, event log, base url and token, refresh and SMS lifetimes are all read
     * from it.
     */
    private final StubHttpServer srv;
    /**
     * Shared mutable state (users keyed by phone, sessions keyed by token, SMS codes keyed by
     * phone); most reads and writes below run inside synchronized (st), so that monitor is the
     * lock these handlers share.
     */
    private final StubState st;
    /**
     * Fixed content read without locking: assistants, advisers, products, product and feedback
     * categories, messages, stocks, and the image base url ct.img that uploaded and panel picture
     * urls start with.
     */
    private final StubContent ct;
    /**
     * One SecureRandom feeds both the 24-byte session tokens and the six-digit SMS codes.
     */
    private final SecureRandom random = new SecureRandom();

    /**
     * Only caches the server's state and content; no route exists until register is called with
     * the server's route map.
     */
    AccountRoutes(StubHttpServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.ct = srv.content;
    }

    void register(Map<String, Route> r) {
        // ---- sign-in
        r.put("user/code", this::sendCode);
        // Ignores any phone in the request: the code always goes to the signed-in user's own
        // phone, with sign and smsType defaulting to 1.
        r.put("user/user_code", this::sendCodeLoggedIn);
        r.put("user/verify_code", this::verifyCode);
        r.put("user/login", this::login);
        r.put("user/other_login", this::otherLogin);
        // One-click login always fails with a 500 whose message points to code login.
        r.put("user/ym_login", c -> {
            throw new ApiError(500, "一键登录不可用，请使用验证码登录");
        });
        r.put("user/set_pwd", this::setPassword);
        r.put("user/reset_pwd", this::resetPassword);
        r.put("user/reftoken", this::refreshToken);
        r.put("user/logout", this::logout);
        // Settings' "退出登录" and the account screen both send it, then only sign out locally:
        // it ends the session on the server; the account stays (it can sign in again).
        r.put("user/clear", this::logout);
        r.put("auth/tourist", this::touristToken);
        // MVP pages [A] (UserService on api/): the code-login page asks for an SMS code by phone
        r.put("user/sendLoginCode", c -> {
            // Phones must be "1" plus ten digits; see isPhone.
            String phone = c.need("phone", "手机号");
            if (!isPhone(phone)) throw new ApiError(400, "手机号格式错误");
            // Stored under the phone with sign 0 and smsType 1; because codes are kept one per
            // phone, a later user/code or user/sendLoginCode for the same phone replaces this
            // code.
            issueCode(phone, 0, 1);
            return null;
        });
        // ... and signs in with it (a new phone gets an account: isRegister "1" sends it on to set a password)
        r.put("user/loginByCode", c -> {
            String phone = c.need("phone", "手机号");
            if (!isPhone(phone)) throw new ApiError(400, "手机号格式错误");
            // Consuming the code marks it used, so a second user/loginByCode with the same code
            // fails at checkCode.
            checkCode(phone, c.str("code"), true);
            StubState.User u = userByPhone(phone);
            // A phone with no account gets one here; created becomes isRegister "1", which the
            // comment above ties to the password step.
            boolean created = u == null;
            if (created) u = createUser(phone);
            // deviceToken defaults to "" when the request has none; it is kept on the session and
            // carried into refreshed sessions.
            StubState.Session s = issue(u.userId, c.str("deviceToken", ""));
            srv.saved();
            // The id goes out as a string here, while user/login answers userId as a number.
            return m("id", String.valueOf(u.userId), "name", u.userName, "avatar", u.avatar, "token", s.token,
                    "identityType", "0", "isRegister", created ? "1" : "0");
        });
        // ... the signed-in user sets a password (the register page: RC4 hex under its key) ...
        r.put("user/postUserRaw", c -> {
            StubState.User u = c.requireUser();
            // The hex is decoded to plain text before it is stored, so u.password holds the same
            // plain form that user/login compares directly.
            String pwd = rc4Hex("PASSWORD_KEY", c.need("password", "密码"));
            synchronized (st) {
                u.password = pwd;
            }
            srv.saved();
            return null;
        });
        // ... and the password page signs in with phone and password (RC4 hex under its key)
        r.put("user/bindCodeLogin", c -> {
            // No code is needed here: a known phone with a stored password and a matching decoded
            // password signs in.
            StubState.User u = userByPhone(c.need("phone", "手机号"));
            if (u == null) throw new ApiError(400, "账号不存在");
            if (u.password == null) throw new ApiError(400, "尚未设置密码，请使用验证码登录");
            // The incoming hex is decoded and compared to the stored plain text; hex of odd length
            // or with non-hex digits fails inside rc4Hex with its own 400 before any comparison.
            if (!u.password.equals(rc4Hex("PASSWORD_KEY_PLACEHOLDER", c.need("password", "密码")))) {
                throw new ApiError(400, "账号或密码错误");
            }
            // Every successful sign-in path ends by issuing a fresh session and calling saved(),
            // since issue changes st.sessions.
            StubState.Session s = issue(u.userId, c.str("deviceToken", ""));
            srv.saved();
            return m("id", String.valueOf(u.userId), "name", u.userName, "avatar", u.avatar, "token", s.token,
                    "identityType", "0");
        });
        // ---- profile
        r.put("user/info", c -> userInfo(c.requireUser()));
        r.put("user/update_info", this::updateInfo);
        r.put("user/bind_wx", this::bindWx);
        r.put("user/bind_phone", this::bindPhone);
        r.put("user/risk", c -> {
            // The answer is the same fixed not-yet-assessed record for every signed-in user.
            StubState.User u = c.requireUser();
            return m("content", "尚未完成风险测评", "idCard", "", "isAuth", 0, "isRisk", 0, "realName", "",
                    "type", "", "suggest", "", "title", "风险测评");
        });
        r.put("user/all_service_info", c -> {
            // Gives state 0 and two empty lists to every signed-in user.
            c.requireUser();
            return m("state", 0, "inviteInfo", new ArrayList<>(), "serviceInfo", new ArrayList<>());
        });
        // [A] chat (UserService on api/): the signed-in user's customer-service assistant, one of the
        // stand-in's assistants by user id; customerRongId is the assistant's chat (RongCloud) id
        r.put("user/getServiceInfo", c -> {
            StubState.User u = c.requireUser();
            // The assistant is picked by userId modulo the number of assistants: with three
            // assistants, user 7 gets index 1 and user 9 index 0; an empty assistants list would
            // make % throw ArithmeticException.
            String[] a = ct.assistants.get(u.userId % ct.assistants.size());
            return m("customerServiceId", a[0], "customerServiceName", a[1], "customerServiceAvatar", ct.img + "assistant_" + a[0] + ".png",
                    "customerRongId", "cs" + a[0]);
        });
        r.put("user/invite_info", c -> {
            StubState.User u = c.requireUser();
            // Every field is blank except userPhone, which mask turns from 13812345678 into
            // 138****5678.
            return m("avatar", "", "corpUserid", "", "externalPosition", "", "name", "", "oldName", "",
                    "phone", "", "position", "", "qrCode", "", "state", 0, "userPhone", mask(u.phone));
        });
        // About's check: the release app_upgrade/version/new offers, for an app older than it
        r.put("user/app_add_upload_url", c -> {
            // srv.release is read as [0] version, [1] upgrade type (parsed as int in upgrade), [2]
            // content and [3] download url; it may be null.
            String[] rel = srv.release;
            // With no release, or when the caller's version is not older than rel[0], update is 0
            // and the version echoed back is the caller's own.
            boolean newer = rel != null && olderVersion(c.str("version", ""), rel[0]);
            // The MD5 is computed over the release APK bytes on every request that gets an update.
            return m("update", newer ? 1 : 0, "appUrl", newer ? rel[3] : "", "version", newer ? rel[0] : c.str("version", ""),
                    "MD5", newer ? StubHttpServer.md5(StubHttpServer.releaseApk(rel[0])) : "");
        });
        r.put("app_upgrade/version/new", this::upgrade);
        // The H5 chat's X5 core: a system WebView below Chrome 80 (or a listed device) gets the core
        // file this server hands out (stub-files/x5core.tbs) with its MD5
        r.put("app_root_level/detail", c -> m("md5", StubHttpServer.md5(StubHttpServer.x5Core()), "minVersion", 80,
                "url", srv.baseUrl() + "stub-files/x5core.tbs", "list", List.of(m("id", 1, "minVersion", 90, "apiLevel", 29,
                        "phoneType", "HUAWEI", "phoneModel", "ELE-AL00", "ctime", "2024-01-19 14:54:42", "remark", ""))));
        r.put("a_app_event_log/add", c -> {
            // The counter lives in st under its lock; the text line, "event deviceToken" such as
            // "open abc", goes to the server's event log. No sign-in is needed.
            synchronized (st) {
                st.eventLogCount++;
            }
            srv.eventLog.add(c.str("event", "") + " " + c.str("deviceToken", ""));
            return null;
        });
        r.put("configuration/confirm", c -> {
            // Kept as "phoneIdentification/param"; upgrade checks the same form with the pop-up's
            // id, so confirming hides that pop-up for that device only. The set is a field of this
            // object, not part of st, and no saved() follows.
            confirmedPopups.add(c.str("phoneIdentification", "") + "/" + c.str("param", ""));
            return null;
        });
        r.put("dict/key_open", this::keyOpen);
        // Answers null data to any caller, signed in or not.
        r.put("tcp", c -> null);
        // Splash: UrlConstant names this path but no caller in the repo reads it, so the shape
        // here is the stand-in's own: the service is open (closure 0, no notice). The boot ad is
        // ServiceRoutes'.
        r.put("basic/closure", c -> m("closure", 0, "message", ""));
        // ---- feedback, uploads, devices
        r.put("suggest/category_list", c -> {
            // Rows follow the map's iteration order; ids are numbers here but strings in
            // user/getFeedbacks.
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, String> e : ct.feedbackCategories.entrySet()) {
                l.add(m("id", e.getKey(), "suggestTitle", e.getValue(), "isChecked", false));
            }
            return l;
        });
        r.put("suggest/add", this::feedback);
        // MVP feedback page [A] (UserService on api/): the same categories
        r.put("user/getFeedbacks", c -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, String> e : ct.feedbackCategories.entrySet()) {
                l.add(m("id", String.valueOf(e.getKey()), "suggestTitle", e.getValue()));
            }
            return l;
        });
        r.put("upload/file", this::upload);
        // [A]'s file server (HostConfig.local): the account page's avatar reads url, the feedback page its list of urls
        r.put("fileserver/api/v1/upload", c -> m("url", keep(c.upload)));
        // One url per uploaded file, in upload order; a zero-length file fails the whole call,
        // though files before it are already in srv.uploads by then.
        r.put("fileserver/api/v1/mutil_upload", c -> {
            List<String> urls = new ArrayList<>();
            for (byte[] file : c.files) urls.add(keep(file));
            return m("url", urls);
        });
        // Binding replaces any box already bound; unbinding needs the same deviceId that is bound.
        r.put("device/config/bind", c -> bindBox(c, true));
        r.put("device/config/unbind", c -> bindBox(c, false));
        // Answers null when the user has no box bound.
        r.put("device/config/detail", c -> {
            StubState.User u = c.requireUser();
            if (u.speakerBoxId == null) return null;
            return m("id", u.userId, "deviceId", u.speakerBoxId, "userId", String.valueOf(u.userId), "userName", u.userName,
                    "deviceStatus", 0, "mobile", mask(u.phone));
        });
        // ---- panels on the "me" page
        r.put("panel/user_list", this::panelList);
        r.put("panel/update_list", this::panelEditList);
        r.put("panel/update", this::panelUpdate);
        // ---- IM sessions (kept from the socket stand-in's writes and calls) / calls (not available)
        r.put("im_session/session_list", c -> page(sessionRows(c.requireUser()), c, 20));
        r.put("im_session/remove", c -> {
            StubState.User u = c.requireUser();
            synchronized (st) {
                // Only the session id is recorded as removed; imSession takes it out of
                // removedSessions on the next message from that contact, so the session returns
                // with its old unread count plus one. An absent id records 0.
                u.removedSessions.add(c.integer("id", 0));
            }
            srv.saved();
            return true;
        });
        // Both call-start and call-info paths share this route: the user lookup runs first, then a
        // 500 error is always thrown.
        Route noCall = c -> {
            c.requireUser();
            throw new ApiError(500, "通话服务暂不可用");
        };
        r.put("ai_voice/call_by_app", noCall);
        r.put("ai_voice/call_info_app", noCall);
        // Hang-up succeeds with null data, since no call can have started.
        r.put("ai_voice/hang_up_app", c -> {
            c.requireUser();
            return null;
        });
        // ---- messages
        r.put("message/list", this::messageList);
        // MVP system-message page [A] (UserService on api/): its msgType 1 is the system list (0 here)
        r.put("user/getMessagePage", c -> messageList(c, c.integer("msgType", 1) == 1 ? 0 : 1));
        // messageCount also folds in the IM sessions' unread totals.
        r.put("message/message_count", this::messageCount);
        r.put("message/message_type", this::messageTypes);
        // With messageId the single message is marked read; without it, all messages of msgType
        // (default 0) and optional msgChildType.
        r.put("message/read", c -> messageRead(c, c.integer("msgType", 0)));
        // MVP system-message page [A] (UserService on api/): a row's messageId read, or with only msgType (1 its system list) all of that type
        r.put("user/submitUserRegister", c -> messageRead(c, c.integer("msgType", 1) == 1 ? 0 : 1));
        r.put("message/read_all", c -> {
            StubState.User u = c.requireUser();
            synchronized (st) {
                // Marks every message the user can see read, system, subscription and pushed
                // alike.
                for (StubContent.Message msg : messagesOf(u)) u.readMessages.add(msg.id);
            }
            srv.saved();
            // The market module reads these answers as BaseResponse<Any>: data must be there.
            return true;
        });
        // ---- orders and subscriptions
        r.put("product/version_buy", this::versionBuy);
        // Answers 0 for every request, with no user lookup.
        r.put("product/is_buy", c -> 0);
        r.put("product/sub", this::productSub);
        r.put("product/sub_list", this::productSubList);
        r.put("fund/info", c -> {
            c.requireUser();
            // Fixed zero balances for every signed-in user.
            return m("balance", "0.00", "freezeBalance", "0.00", "withdrawMoney", "0.00");
        });
        r.put("agreement/user_agreement_list", c -> {
            c.requireUser();
            // Always an empty page, with 10 passed to page.
            return page(new ArrayList<>(), c, 10);
        });
        // ---- watch list (and the plugin copies)
        r.put("concern_stock/group_list", this::groupList);
        // Each watch-list handler is bound under two paths; the pairs below behave identically.
        r.put("vip/pick/group/list", this::groupList);
        r.put("concern_stock/add_group", this::addGroup);
        r.put("vip/pick/group/add", this::addGroup);
        r.put("concern_stock/del_group", this::delGroup);
        r.put("vip/pick/group/delete", this::delGroup);
        r.put("concern_stock/update_group", this::updateGroup);
        r.put("vip/pick/group/update", this::updateGroup);
        r.put("concern_stock/sort_group", this::sortGroup);
        r.put("vip/pick/group/sort", this::sortGroup);
        r.put("concern_stock/add_stock_batch", this::addStocks);
        r.put("vip/pick/batch/add", this::addStocks);
        r.put("concern_stock/cancal_stock_batch", this::removeStocks);
        r.put("vip/pick/batch/del", this::removeStocks);
        r.put("concern_stock/edit_stock_batch", this::editStocks);
        r.put("vip/pick/batch/update", this::editStocks);
        r.put("concern_stock/add_stock_batch_group", this::addStocksToGroups);
        r.put("vip/pick/batch/addToGroups", this::addStocksToGroups);
        r.put("concern_stock/stock_list_page", this::stockListPage);
        r.put("vip/pick/detail/page", this::stockListPage);
        // the [A] watch-list (its MarketService / UserService on api/): the default group; a stock is named
        // "code.codeType" (target), add and remove are the same request (market/submitMarketRequest)
        r.put("market/getConcernStocks", this::mvpConcernStocks);
        r.put("market/getMarketCount", c -> {
            // c.user() can be null when nobody is signed in, which gives 0 instead of an error.
            StubState.User u = c.user();
            synchronized (st) {
                // Only the default group is checked, and the target's suffix after the first dot
                // is dropped first: "600519.4353" checks "600519".
                return u != null && defaultGroup(u).codes.contains(mvpCode(c.str("target", ""))) ? 1 : 0;
            }
        });
        // Toggles: a code already in the default group is removed from every group, otherwise it
        // is put at the top of the default group only.
        r.put("market/submitMarketRequest", c -> {
            StubState.User u = c.requireUser();
            String code = mvpCode(c.need("target", "股票代码"));
            synchronized (st) {
                StubState.Group g = defaultGroup(u);
                if (g.codes.contains(code)) {
                    for (StubState.Group x : u.groups) x.codes.remove(code);
                } else {
                    addTo(g, java.util.Collections.singletonList(code));
                }
            }
            srv.saved();
            return true;
        });
        // Makes the app's list the whole watch list: codes are stripped of their suffix,
        // duplicates dropped keeping first position, and an empty stockList empties every group.
        r.put("user/submitUserSync", c -> {
            StubState.User u = c.requireUser();
            List<String> kept = new ArrayList<>();
            for (String t : c.list("stockList")) kept.add(mvpCode(t));
            synchronized (st) {
                StubState.Group g = defaultGroup(u);
                // Other groups keep only codes in the list: group A [a, b] with a list [b, c]
                // becomes [b], and the default group becomes [b, c].
                for (StubState.Group x : u.groups) {
                    if (x != g) x.codes.retainAll(kept);
                }
                g.codes.clear();
                g.codes.addAll(new LinkedHashSet<>(kept));
            }
            srv.saved();
            return true;
        });
        r.put("concern_stock/is_concern", this::isConcern);
        r.put("vip/pick/follow", this::isConcern);
        // MVP account page [A] (UserService on api/): the signed-in user (the page masks the phone itself)
        r.put("user/getUserInfo", c -> {
            StubState.User u = c.requireUser();
            // isSetPwd and bindwx are strings "0"/"1" here, where user/info sends numbers.
            return m("id", String.valueOf(u.userId), "name", u.userName, "avatar", u.avatar, "level", 0, "levelLabel", "普通用户",
                    "isSetPwd", u.password == null ? "0" : "1", "phone", u.phone, "bindwx", u.bindWx == null ? "0" : "1",
                    "levelExpire", "");
        });
        // MVP refund page [A] (UserService on api/): refunds of the user's orders; nothing is ever sold here
        r.put("user/getRefunds", c -> {
            // Always an empty list for a signed-in user.
            c.requireUser();
            return new ArrayList<>();
        });
        // MVP refund form [A]: a refund of one of the user's orders; nothing is ever sold here, so no order is found
        r.put("user/submitUserSettings", c -> {
            c.requireUser();
            // A missing orderNo gets its own error before the always-thrown order-not-found 400.
            c.need("orderNo", "订单");
            throw new ApiError(400, "未找到该订单");
        });
        // MVP account pages [A]: the nickname page sends name, the account page avatar
        r.put("user/submitUserDelete", this::updateInfo);
        // MVP feedback page [A]: its category is sugesstTitleId, its pictures img
        r.put("user/submitUserFeedbackBase", this::feedback);
        // MVP account page [A]: logout ends the session
        r.put("user/submitUserBase", this::logout);
        // MVP forgot password [A]: the code page checks the phone's code (kept for the next step) ...
        r.put("user/submitUserReset", c -> {
            // Checks without consuming, so the same code stays valid for user/submitUserExtra
            // until it expires.
            String phone = c.need("phone", "手机号");
            if (userByPhone(phone) == null) throw new ApiError(400, "该手机号未注册");
            checkCode(phone, c.str("code"), false);
            return null;
        });
        // ... and the new-password page sets the password with it (RC4 hex under its key)
        r.put("user/submitUserExtra", c -> {
            String phone = c.need("phone", "手机号");
            StubState.User u = userByPhone(phone);
            if (u == null) throw new ApiError(400, "该手机号未注册");
            // The password is decoded before the code is checked, so malformed hex fails first and
            // leaves the code unused.
            String pwd = rc4Hex("YOUR_SECRET_KEY", c.need("password", "密码"));
            // This step consumes the code, so the new-password page can succeed once per code.
            checkCode(phone, c.str("code"), true);
            synchronized (st) {
                u.password = pwd;
            }
            srv.saved();
            return null;
        });
    }

    // ------------------------------------------------------------------ sign-in

    /** The plain text of an RC4-under-key lower-case hex string (the old pages' password form). */
    private static String rc4Hex(String key, String hex) {
        // Accepts only an even number of hex digits of either case; an empty string passes and
        // decodes to an empty password.
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) throw new ApiError(400, "密码格式错误");
        // Key scheduling: the 256-entry box starts as 0..255 and is permuted by the key bytes, the
        // key repeating every k.length bytes.
        byte[] k = key.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) box[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + box[i] + (k[i % k.length] & 0xFF)) & 0xFF;
            int t = box[i]; box[i] = box[j]; box[j] = t;
        }
        // Each output byte is one hex pair, so "0a1b" gives two bytes.
        byte[] out = new byte[hex.length() / 2];
        // Keystream generation: i steps by one, j follows the box, the two entries swap, and the
        // box entry at their sum is XORed onto the byte; the same steps that produced the hex undo
        // it.
        for (int n = 0, i = 0, j = 0; n < out.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + box[i]) & 0xFF;
            int t = box[i]; box[i] = box[j]; box[j] = t;
            out[n] = (byte) (Integer.parseInt(hex.substring(2 * n, 2 * n + 2), 16) ^ box[(box[i] + box[j]) & 0xFF]);
        }
        // The bytes are read as UTF-8; sequences that are not valid UTF-8 become replacement
        // characters rather than an error.
        return new String(out, java.nio.charset.StandardCharsets.UTF_8);
    }

    private static boolean isPhone(String s) {
        // Exactly eleven digits starting with 1: 13812345678 passes, 1381234567 and 23812345678 do
        // not; null is rejected.
        return s != null && s.matches("1\\d{10}");
    }

    private String newToken() {
        // 24 random bytes become 48 lower-case hex characters; %02x on a negative byte gives its
        // unsigned form, so -1 prints "ff".
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /**
     * The session expires the token lifetime after issue; refreshToken still accepts it for a
     * refresh window beyond that.
     */
    private StubState.Session issue(int userId, String deviceToken) {
        StubState.Session s = new StubState.Session();
        s.token = newToken();
        s.userId = userId;
        s.issued = System.currentTimeMillis();
        s.expires = s.issued + srv.getTokenLifetimeMillis();
        s.deviceToken = deviceToken;
        synchronized (st) {
            // Drop sessions that can no longer be refreshed.
            long cut = System.currentTimeMillis() - srv.getRefreshWindowMillis();
            st.sessions.values().removeIf(x -> x.expires < cut);
            st.sessions.put(s.token, s);
        }
        return s;
    }

    /**
     * One code per phone: a new code replaces the old one, used flag and all. sign and smsType are
     * stored as given and printed in the log.
     */
    private String issueCode(String phone, int sign, int smsType) {
        StubState.SmsCode c = new StubState.SmsCode();
        c.phone = phone;
        // %06d keeps leading zeros, so 4521 becomes "004521".
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.sign = sign;
        c.smsType = smsType;
        c.expires = System.currentTimeMillis() + srv.getSmsLifetimeMillis();
        synchronized (st) {
            st.smsCodes.put(phone, c);
        }
        srv.saved();
        // The code is written to the server log, where it can be read to complete a sign-in.
        srv.log("SMS code for " + phone + ": " + c.code + " (sign " + sign + ", smsType " + smsType + ")");
        return c.code;
    }

    /** Checks a code; consumes it when asked. */
    private void checkCode(String phone, String code, boolean consume) {
        // Checks run in order: blank code, no code or already used, expired, mismatch; each gives
        // its own 400.
        if (code == null || code.trim().isEmpty()) throw new ApiError(400, "验证码不能为空");
        synchronized (st) {
            StubState.SmsCode c = st.smsCodes.get(phone);
            if (c == null || c.used) throw new ApiError(400, "请先获取验证码");
            if (c.expires < System.currentTimeMillis()) throw new ApiError(400, "验证码已过期，请重新获取");
            // The sent code is trimmed before comparing, so " 004521 " matches "004521".
            if (!c.code.equals(code.trim())) throw new ApiError(400, "验证码错误");
            if (consume) c.used = true;
        }
        // Only consuming changes state, so only then is saved() needed.
        if (consume) srv.saved();
    }

    private Object sendCode(Call c) {
        String phone = c.need("account", "手机号");
        if (!isPhone(phone)) throw new ApiError(400, "手机号格式错误");
        // sign 1 needs an existing account for the phone; any other sign sends to any well-formed
        // phone.
        int sign = c.integer("sign", 0);
        if (sign == 1 && userByPhone(phone) == null) throw new ApiError(400, "该手机号未注册");
        issueCode(phone, sign, c.integer("smsType", 1));
        return null;
    }

    private Object sendCodeLoggedIn(Call c) {
        StubState.User u = c.requireUser();
        issueCode(u.phone, c.integer("sign", 1), c.integer("smsType", 1));
        return null;
    }

    private Object verifyCode(Call c) {
        String phone = c.need("account", "手机号");
        // A phone containing "*", as mask produces, stands for the signed-in user's own phone, so
        // the app can send back the masked number it was shown.
        if (phone.contains("*")) {
            StubState.User u = c.requireUser();
            phone = u.phone;
        }
        // Verifying never consumes; the code remains usable for the next step.
        checkCode(phone, c.str("code"), false);
        return null;
    }

    /**
     * Looks up the users map, which is keyed by phone, under the st lock.
     */
    StubState.User userByPhone(String phone) {
        synchronized (st) {
            return st.users.get(phone);
        }
    }

    private Object login(Call c) {
        // loginType defaults to 1, password login.
        int type = c.integer("loginType", 1);
        String deviceToken = c.str("deviceToken", "");
        String phone = c.str("account", "").trim();
        StubState.User u;
        boolean created = false;
        if (type == 1) {
            if (phone.isEmpty()) throw new ApiError(400, "手机号不能为空");
            String pwd = c.need("password", "密码");
            u = userByPhone(phone);
            if (u == null) throw new ApiError(400, "账号不存在");
            if (u.password == null) throw new ApiError(400, "尚未设置密码，请使用验证码登录");
            // The password is compared as sent with the stored plain text, with no hex decoding,
            // unlike user/bindCodeLogin.
            if (!u.password.equals(pwd)) throw new ApiError(400, "账号或密码错误");
        } else if (type == 3 || type == 4) {
            String otherId = c.need("otherId", "第三方账号");
            u = userByOtherId(type, otherId);
            if (u == null) {
                if (!isPhone(phone)) throw new ApiError(400, "请先绑定手机号");
                checkCode(phone, c.str("code"), true);
                u = userByPhone(phone);
                // An unknown phone gets a new account, which isRes reports as "1".
                if (u == null) {
                    u = createUser(phone);
                    created = true;
                }
                synchronized (st) {
                    // The otherId is stored under its type ("3" or "4"), replacing any id of that
                    // type already linked to this account.
                    u.otherIds.put(String.valueOf(type), otherId);
                }
            }
        } else {
            // Every other loginType is SMS-code login, creating the account for a new phone.
            if (phone.isEmpty()) throw new ApiError(400, "手机号不能为空");
            if (!isPhone(phone)) throw new ApiError(400, "手机号格式错误");
            checkCode(phone, c.str("code"), true);
            u = userByPhone(phone);
            if (u == null) {
                u = createUser(phone);
                created = true;
            }
        }
        StubState.Session s = issue(u.userId, deviceToken);
        srv.saved();
        // userId goes out as a number here; isRes is "1" only when this call created the account.
        return m("token", s.token, "userId", u.userId, "userName", u.userName, "avatar", u.avatar,
                "identityType", 0, "isRes", created ? "1" : "0");
    }

    /**
     * Linear scan of all users; if two users held the same id, the first in the map's order would
     * win.
     */
    private StubState.User userByOtherId(int type, String otherId) {
        synchronized (st) {
            for (StubState.User u : st.users.values()) {
                if (otherId.equals(u.otherIds.get(String.valueOf(type)))) return u;
            }
        }
        return null;
    }

    /**
     * Callers look the phone up first; this only builds and stores the account.
     */
    private StubState.User createUser(String phone) {
        StubState.User u = new StubState.User();
        synchronized (st) {
            u.userId = (int) st.newId();
            u.phone = phone;
            // The name is a fixed prefix plus the phone's last four digits: 13812345678 gives the
            // suffix 5678.
            u.userName = "用户" + phone.substring(phone.length() - 4);
            u.created = System.currentTimeMillis();
            // Every account starts with the default group, id 0, that the watch-list code relies
            // on.
            u.groups.add(new StubState.Group(0, "自选"));
            st.users.put(phone, u);
        }
        srv.log("new user " + u.userId + " for " + phone);
        return u;
    }

    private Object otherLogin(Call c) {
        String otherId = c.need("otherId", "第三方账号");
        // Answers 1 when the otherId is linked under loginType (default 3), otherwise 0.
        return userByOtherId(c.integer("loginType", 3), otherId) == null ? 0 : 1;
    }

    private Object setPassword(Call c) {
        StubState.User u = c.requireUser();
        // Stored as sent, in plain form, with no code or old-password check.
        String pwd = c.need("password", "密码");
        synchronized (st) {
            u.password = pwd;
        }
        srv.saved();
        return null;
    }

    private Object resetPassword(Call c) {
        String phone = c.need("account", "手机号");
        String pwd = c.need("password", "密码");
        // A masked account stands for the signed-in user's phone, as in verifyCode.
        if (phone.contains("*")) phone = c.requireUser().phone;
        StubState.User u = userByPhone(phone);
        if (u == null) throw new ApiError(400, "该手机号未注册");
        // Consumes the code, so a reset needs a fresh code each time.
        checkCode(phone, c.str("code"), true);
        synchronized (st) {
            u.password = pwd;
        }
        srv.saved();
        return null;
    }

    private Object refreshToken(Call c) {
        // No token and an unknown token fail with the same 501 error.
        if (c.token.isEmpty()) throw new ApiError(501, "登录已失效，请重新登录");
        StubState.Session old;
        synchronized (st) {
            old = st.sessions.get(c.token);
        }
        long now = System.currentTimeMillis();
        // Refreshable until the refresh window after expiry has passed; a revoked session never
        // is. With a one-hour window, a token that expired ten minutes ago still refreshes.
        if (old == null || old.revoked || old.expires + srv.getRefreshWindowMillis() < now) {
            throw new ApiError(501, "登录已失效，请重新登录");
        }
        // userId 0 marks tourist sessions from touristToken, which refresh without any user
        // lookup.
        if (old.userId != 0 && srv.userById(old.userId) == null) throw new ApiError(501, "账号不存在");
        // The new session keeps the old device token; the old one is revoked only after, so a
        // second refresh with the old token fails as revoked.
        StubState.Session s = issue(old.userId, old.deviceToken);
        synchronized (st) {
            old.revoked = true;
        }
        srv.saved();
        // The data is the bare new token string.
        return s.token;
    }

    private Object logout(Call c) {
        c.requireUser();
        synchronized (st) {
            // Only the token of this request is revoked; the user's other sessions stay valid.
            StubState.Session s = st.sessions.get(c.token);
            if (s != null) s.revoked = true;
        }
        srv.saved();
        return null;
    }

    private Object touristToken(Call c) {
        // Tourist sessions carry userId 0 and need no sign-in.
        StubState.Session s = issue(0, c.str("deviceToken", ""));
        srv.saved();
        return s.token;
    }

    // ------------------------------------------------------------------ profile

    static String mask(String phone) {
        // null and values shorter than 7 come back unchanged; otherwise the first three and last
        // four characters frame "****", so for seven digits "1234567" every digit still shows:
        // "123****4567".
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private Map<String, Object> userInfo(StubState.User u) {
        int products;
        synchronized (st) {
            // The product count is read under the lock; the other fields are read as they stand.
            products = u.subscribedProducts.size();
        }
        // userNo is the id padded to eight digits: 42 gives "00000042".
        return m("avatar", u.avatar, "bindwx", u.bindWx == null ? 0 : 1, "groupExpire", "", "groupId", 0,
                "groupName", "普通用户", "isCertification", 0, "isRisk", 0, "isSetPwd", u.password == null ? 0 : 1,
                "phone", mask(u.phone), "productCount", products, "userId", u.userId, "userName", u.userName,
                "userNo", String.format("%08d", u.userId));
    }

    private Object updateInfo(Call c) {
        StubState.User u = c.requireUser();
        // updateType 1 sets the name, 2 the avatar, 0 whichever is non-empty.
        int type = c.integer("updateType", 0);
        String name = c.str("name");
        String avatar = c.str("avatar");
        synchronized (st) {
            if (type == 1 || (type == 0 && name != null && !name.isEmpty())) {
                // Names are trimmed, must not be blank and may have at most 16 characters (UTF-16
                // units).
                if (name == null || name.trim().isEmpty()) throw new ApiError(400, "昵称不能为空");
                if (name.trim().length() > 16) throw new ApiError(400, "昵称不能超过16个字");
                u.userName = name.trim();
            }
            if (type == 2 || (type == 0 && avatar != null && !avatar.isEmpty())) {
                if (avatar == null || avatar.trim().isEmpty()) throw new ApiError(400, "头像不能为空");
                u.avatar = avatar.trim();
            }
        }
        srv.saved();
        // Answers the whole user record, with the phone masked, after the change.
        return userInfo(u);
    }

    private Object bindWx(Call c) {
        StubState.User u = c.requireUser();
        String otherId = c.need("otherId", "微信账号");
        synchronized (st) {
            // WeChat is third-party type 3, so binding fills both bindWx and otherIds["3"];
            // user/login type 3 with the same id then finds this user. Rebinding to the same user
            // is allowed.
            StubState.User other = userByOtherId(3, otherId);
            if (other != null && other != u) throw new ApiError(400, "该微信已绑定其他账号");
            u.bindWx = otherId;
            u.otherIds.put("3", otherId);
        }
        srv.saved();
        return null;
    }

    private Object bindPhone(Call c) {
        StubState.User u = c.requireUser();
        String phone = c.need("account", "手机号");
        if (!isPhone(phone)) throw new ApiError(400, "手机号格式错误");
        // The code must have been sent to the new phone, and it is consumed.
        checkCode(phone, c.str("code"), true);
        synchronized (st) {
            // The users map is keyed by phone, so the account moves: the old key is removed and
            // the new one added; a phone held by another user is refused.
            if (st.users.containsKey(phone) && st.users.get(phone) != u) throw new ApiError(400, "该手机号已被绑定");
            st.users.remove(u.phone);
            u.phone = phone;
            st.users.put(phone, u);
        }
        srv.saved();
        return null;
    }

    private Object feedback(Call c) {
        StubState.User u = c.requireUser();
        StubState.Feedback f = new StubState.Feedback();
        f.content = c.need("content", "反馈内容");
        // The category comes from categoryId or, for the MVP page, sugesstTitleId, defaulting to
        // "".
        f.categoryId = c.str("categoryId", c.str("sugesstTitleId", ""));
        f.solution = c.str("solution", "");
        f.phone = c.str("phone", "");
        // Pictures from both imgs and img are merged into one list.
        f.imgs.addAll(c.list("imgs"));
        f.imgs.addAll(c.list("img"));
        f.userId = u.userId;
        f.time = System.currentTimeMillis();
        synchronized (st) {
            // Feedback ids come from the same st.newId counter as users and uploads.
            f.id = st.newId();
            st.feedback.add(f);
        }
        srv.saved();
        return null;
    }

    private Object upload(Call c) {
        c.requireUser();
        String url = keep(c.upload);
        // name is the url without the ct.img prefix, e.g. "upload_12.png"; size is the byte count.
        return m("link", url, "name", url.substring(ct.img.length()), "size", c.upload.length, "url", url, "playLength", 0);
    }

    /** Keeps an uploaded picture; its url serves it back. */
    private String keep(byte[] file) {
        // A zero-length file is refused before any id is taken.
        if (file.length == 0) throw new ApiError(400, "文件不能为空");
        long id;
        synchronized (st) {
            id = st.newId();
        }
        // Every file is named with .png, whatever it holds; ids from st.newId keep names distinct.
        String name = "upload_" + id + ".png";
        // Kept in srv.uploads, not in st, and no saved() follows.
        srv.uploads.put(name, file);
        return ct.img + name;
    }

    private Object bindBox(Call c, boolean bind) {
        StubState.User u = c.requireUser();
        String id = c.need("deviceId", "设备号");
        synchronized (st) {
            if (bind) {
                u.speakerBoxId = id;
            } else {
                if (!id.equals(u.speakerBoxId)) throw new ApiError(400, "未绑定该设备");
                u.speakerBoxId = null;
            }
        }
        srv.saved();
        return null;
    }

    /** Display switches of the home / invest sections, by key name; "1" = on. */
    private static final String[][] SWITCHES = {
            {"key_strategy_open", "1", "策略模块"},
            {"key_select_strategy_jx_open", "1", "精选策略"},
            {"key_text_live_open", "1", "文字直播"},
    };

    private Object keyOpen(Call c) {
        // The answer's id is the switch's 1-based position in SWITCHES; an unknown name gives a
        // 400.
        String name = c.need("name", "配置项");
        for (int i = 0; i < SWITCHES.length; i++) {
            if (SWITCHES[i][0].equals(name)) {
                return m("id", i + 1, "name", name, "remark", "", "status", 1, "type", 1, "typeName", SWITCHES[i][2], "value", SWITCHES[i][1]);
            }
        }
        throw new ApiError(400, "配置项不存在");
    }

    // ------------------------------------------------------------------ panels

    private static final Object[][] PANELS = {
            // id, parentId, name, action (the page HomeCustomConfigUtil builds), web page path ("h5")
            {1, 0, "我的服务", "", ""}, {2, 0, "常用工具", "", ""},
            {11, 1, "我的订阅", "serviceSubscribe", ""}, {12, 1, "我的关注", "attentionTeacher", ""},
            {13, 1, "合同管理", "h5", "zfxf-market-front/#/contracts/list"},
            {21, 2, "意见反馈", "h5", "zfxf-component-mobile/#/feedback/history"},
            {22, 2, "风险测评", "h5", "zfxf-market-front/#/order_pay/risk_assessment"},
            {23, 2, "联系客服", "h5", "zfxf-market-front/#/customer_service"},
    };

    /**
     * Builds a two-level tree: top-level panels (parentId 0) with their children. Signed-in users'
     * hidden children are left out; anonymous callers see all; top-level panels are never hidden
     * here.
     */
    private Object panelList(Call c) {
        StubState.User u = c.user();
        List<Object> out = new ArrayList<>();
        for (Object[] p : PANELS) {
            if ((Integer) p[1] != 0) continue;
            List<Object> children = new ArrayList<>();
            for (Object[] ch : PANELS) {
                if (!ch[1].equals(p[0])) continue;
                if (u != null && u.hiddenPanels.contains((Integer) ch[0])) continue;
                // Only children with a web page path get a url, made from the server's base url
                // plus that path; the others get "".
                children.add(m("id", ch[0], "name", ch[2], "img", ct.img + "panel_" + ch[0] + ".png", "parentId", ch[1],
                        "action", ch[3], "buttons", new ArrayList<>(), "parameter", m("url", ch[4].equals("") ? "" : srv.baseUrl() + ch[4]),
                        "children", new ArrayList<>()));
            }
            out.add(m("id", p[0], "name", p[2], "img", "", "parentId", 0, "action", "", "buttons", new ArrayList<>(),
                    "parameter", m("url", ""), "children", children));
        }
        return out;
    }

    private Object panelEditList(Call c) {
        StubState.User u = c.requireUser();
        // parentId 0 lists every top-level panel, any other value only the panel with that id.
        int parent = c.integer("parentId", 0);
        List<Object> out = new ArrayList<>();
        for (Object[] p : PANELS) {
            if ((Integer) p[1] != 0 || (parent != 0 && !p[0].equals(parent))) continue;
            List<Object> children = new ArrayList<>();
            for (Object[] ch : PANELS) {
                if (!ch[1].equals(p[0])) continue;
                // state is 1 for shown and 0 for a child in hiddenPanels.
                children.add(m("id", ch[0], "name", ch[2], "state", u.hiddenPanels.contains((Integer) ch[0]) ? 0 : 1,
                        "parentId", ch[1], "isTop", 0));
            }
            out.add(m("id", p[0], "name", p[2], "state", 1, "parentId", 0, "isTop", 0, "childrens", children, "isOpen", true));
        }
        return out;
    }

    private Object panelUpdate(Call c) {
        StubState.User u = c.requireUser();
        // Each entry of the panels array, and each entry of its childrens array, is applied; a
        // top-level id can be stored in hiddenPanels too, though panelList never checks top-level
        // ids.
        JsonElement e = c.body.get("panels");
        if (e == null || !e.isJsonArray()) throw new ApiError(400, "panels不能为空");
        synchronized (st) {
            for (JsonElement p : e.getAsJsonArray()) {
                applyPanel(u, p);
                if (p.isJsonObject() && p.getAsJsonObject().has("childrens") && p.getAsJsonObject().get("childrens").isJsonArray()) {
                    for (JsonElement ch : p.getAsJsonObject().getAsJsonArray("childrens")) applyPanel(u, ch);
                }
            }
        }
        srv.saved();
        // CustomModel.update hands data to a non-null parameter: answer something, not null
        return true;
    }

    private static void applyPanel(StubState.User u, JsonElement p) {
        // Entries that are not objects or lack id or state are skipped; state 0 hides the id, any
        // other state shows it again.
        if (!p.isJsonObject()) return;
        JsonObject o = p.getAsJsonObject();
        if (!o.has("id") || !o.has("state")) return;
        int id = o.get("id").getAsInt();
        if (o.get("state").getAsInt() == 0) u.hiddenPanels.add(id);
        else u.hiddenPanels.remove(id);
    }

    // ------------------------------------------------------------------ upgrade and home pop-up

    private final Set<String> confirmedPopups = java.util.Collections.synchronizedSet(new LinkedHashSet<>());

    /** An older app gets the published release (data.type 1); else a home query ("0") gets the pop-up its device hasn't confirmed (2). */
    private Object upgrade(Call c) {
        // srv.homePopup is read as [0] image, [1] action type (parsed as int), [2] url and [3] id.
        String[] rel = srv.release, pop = srv.homePopup;
        // An update wins over the pop-up: an app older than the release gets type 1 even when a
        // pop-up is due.
        if (rel != null && olderVersion(c.str("version", ""), rel[0])) {
            return m("type", 1, "data", m("type", Integer.parseInt(rel[1]), "newVersion", rel[0], "content", rel[2], "url", rel[3]));
        }
        // Only home queries (type "0") get the pop-up, and only while this device has not
        // confirmed its id through configuration/confirm.
        if (pop != null && "0".equals(c.str("type", "")) && !confirmedPopups.contains(c.str("phoneIdentification", "") + "/" + pop[3])) {
            return m("type", 2, "data", m("type", 0, "img", pop[0], "actionType", Integer.parseInt(pop[1]), "isLogin", 0,
                    "parameter", m("place", "1", "id", pop[3], "url", pop[2])));
        }
        return m("type", 0);
    }

    /** Dotted versions compared number by number ("1.2.7" < "1.10.0"); an unreadable part counts 0. */
    static boolean olderVersion(String have, String latest) {
        // Missing parts count as 0, so "1.2" equals "1.2.0" and is not older; "1.2.7" against
        // "1.10.0" stops at 2 < 10 and is older; an empty version reads as 0.
        String[] a = have.split("\\."), b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? num(a[i]) : 0, y = i < b.length ? num(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    /**
     * Any part that is not an integer after trimming, such as "x" or "", counts as 0.
     */
    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ messages

    /** System messages go to everyone; subscription messages to users subscribed to a product of their category. */
    private boolean visible(StubState.User u, StubContent.Message msg) {
        // Any msgType other than 0 is treated as a subscription message, with childType read as a
        // product category id.
        return msg.msgType == 0 || subscribedCategory(u, msg.childType);
    }

    /** The messages a user sees: the content's visible ones and those pushed to the user. */
    private List<StubContent.Message> messagesOf(StubState.User u) {
        // Content messages are filtered by visible; messages pushed to the user are always added,
        // unfiltered.
        List<StubContent.Message> l = new ArrayList<>();
        synchronized (st) {
            for (StubContent.Message msg : ct.messages) {
                if (visible(u, msg)) l.add(msg);
            }
            l.addAll(u.messages);
        }
        return l;
    }

    /** A message pushed to the user over the socket stand-in: kept with the user's messages; its id. */
    int pushed(StubState.User u, int msgType, int childType, String title, String content, String action, String url) {
        // Pushed messages get ids from st.newId like every other record and are kept on the user,
        // so they show in all message lists and counts.
        StubContent.Message msg = new StubContent.Message();
        msg.id = (int) st.newId();
        msg.msgType = msgType;
        msg.childType = childType;
        msg.title = title;
        msg.content = content;
        msg.action = action;
        msg.url = url;
        msg.ctime = System.currentTimeMillis();
        synchronized (st) {
            u.messages.add(msg);
        }
        srv.saved();
        return msg.id;
    }

    private boolean matches(StubContent.Message msg, int msgType, String child) {
        // The child filter is optional: null or "" matches any childType, "3" only childType 3.
        if (msg.msgType != msgType) return false;
        return child == null || child.isEmpty() || child.equals(String.valueOf(msg.childType));
    }

    private Object messageList(Call c) {
        return messageList(c, c.integer("msgType", 0));
    }

    /**
     * Messages are sorted newest first, filtered by type and child, and each row's state is 1 when
     * the user has read it.
     */
    private Object messageList(Call c, int type) {
        StubState.User u = c.requireUser();
        String child = c.str("msgChildType");
        List<Object> rows = new ArrayList<>();
        List<StubContent.Message> list = messagesOf(u);
        list.sort(Comparator.comparingLong((StubContent.Message x) -> x.ctime).reversed());
        for (StubContent.Message msg : list) {
            boolean read;
            if (!matches(msg, type, child)) continue;
            synchronized (st) {
                read = u.readMessages.contains(msg.id);
            }
            rows.add(m("action", msg.action, "content", msg.content, "ctime", StubContent.dateTime(msg.ctime),
                    "title", msg.title, "parameter", m("id", String.valueOf(msg.id), "relevanceId", String.valueOf(msg.childType), "url", msg.url),
                    "messageId", msg.id, "state", read ? 1 : 0, "relevanceId", msg.childType));
        }
        return page(rows, c, 20);
    }

    /** A user's unread messages: {system, subscription}. */
    int[] unread(StubState.User u) {
        // n[0] counts unread system messages, n[1] unread messages of every other type.
        int[] n = new int[2];
        synchronized (st) {
            for (StubContent.Message msg : messagesOf(u)) {
                if (!u.readMessages.contains(msg.id)) n[msg.msgType == 0 ? 0 : 1]++;
            }
        }
        return n;
    }

    private Object messageCount(Call c) {
        StubState.User u = c.requireUser();
        int sys = 0, sub = 0;
        StubContent.Message lastSys = null, lastSub = null;
        synchronized (st) {
            // One pass counts unread messages of each kind and keeps the newest of each for the
            // title and time shown.
            for (StubContent.Message msg : messagesOf(u)) {
                boolean unread = !u.readMessages.contains(msg.id);
                if (msg.msgType == 0) {
                    if (unread) sys++;
                    if (lastSys == null || msg.ctime > lastSys.ctime) lastSys = msg;
                } else {
                    if (unread) sub++;
                    if (lastSub == null || msg.ctime > lastSub.ctime) lastSub = msg;
                }
            }
        }
        List<Object> sessions = sessionRows(u);
        int sessionUnread = 0;
        // The session unread total is the sum of each row's unReadCount from sessionRows, so
        // removed sessions do not count.
        for (Object row : sessions) sessionUnread += (int) ((Map<?, ?>) row).get("unReadCount");
        return m("sessionMsgCount", sessionUnread, "sessionInfo", sessions,
                "sysMsgCount", sys, "sysMsg", lastSys == null ? "" : lastSys.title,
                "sysMsgTime", lastSys == null ? "" : StubContent.dateTime(lastSys.ctime),
                "subMsgCount", sub, "subMsg", lastSub == null ? "" : lastSub.title,
                "subMsgTime", lastSub == null ? "" : StubContent.dateTime(lastSub.ctime),
                "suggestCount", 0, "suggestMsg", "", "suggestMsgTime", "");
    }

    private boolean subscribedCategory(StubState.User u, int category) {
        // True when the user subscribes to any product in that category.
        for (StubContent.Product p : ct.products) {
            if (p.productCategoryId == category && u.subscribedProducts.contains(p.id)) return true;
        }
        return false;
    }

    private Object messageTypes(Call c) {
        StubState.User u = c.user();
        List<Object> out = new ArrayList<>();
        // One row per product category; count is the user's unread subscription messages in it, 0
        // for anonymous callers.
        for (Map.Entry<Integer, String> e : ct.productCategories.entrySet()) {
            int count = 0;
            for (StubContent.Message msg : u == null ? List.<StubContent.Message>of() : messagesOf(u)) {
                if (msg.msgType == 1 && msg.childType == e.getKey() && !u.readMessages.contains(msg.id)) count++;
            }
            out.add(m("action", "", "btnName", "查看", "count", u == null ? 0 : count, "id", e.getKey(), "name", e.getValue(),
                    "parameter", m(), "prentType", c.integer("prentType", 1), "productCategoryId", e.getKey()));
        }
        return out;
    }

    private Object messageRead(Call c, int type) {
        StubState.User u = c.requireUser();
        String id = c.str("messageId", "");
        String child = c.str("msgChildType");
        synchronized (st) {
            List<StubContent.Message> list = messagesOf(u);
            if (!id.isEmpty()) {
                int mid;
                try {
                    // Parsed as a double so "12" and "12.0" both give 12; anything else, or an id
                    // the user cannot see, gives a 400.
                    mid = (int) Double.parseDouble(id);
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "消息不存在");
                }
                boolean found = false;
                for (StubContent.Message msg : list) found |= msg.id == mid;
                if (!found) throw new ApiError(400, "消息不存在");
                u.readMessages.add(mid);
            } else {
                // Without an id, every visible message matching the type and optional child type
                // is marked read.
                for (StubContent.Message msg : list) {
                    if (matches(msg, type, child)) u.readMessages.add(msg.id);
                }
            }
        }
        srv.saved();
        return true;
    }

    /**
     * The adviser or service (assistant) of that IM id wrote to (voiceType 0) or called the user over the
     * socket stand-in: the user's session with them, kept (back in the list if removed), one more unread.
     * False when nobody has that id.
     */
    boolean imSession(StubState.User u, int imId, String content, int voiceType) {
        String name = null, avatar = "", position = "客服";
        // No loop breaks, so the last match wins; an assistant with the same id overrides only the
        // name, keeping the adviser's avatar and label, and position stays "客服" when only an
        // assistant matches.
        for (StubContent.Adviser a : ct.advisers) {
            if (a.id == imId) {
                name = a.name;
                avatar = a.avatar;
                position = a.label;
            }
        }
        for (String[] a : ct.assistants) {
            if (a[0].equals(String.valueOf(imId))) name = a[1];
        }
        if (name == null) return false;
        synchronized (st) {
            StubState.ImSession s = null;
            // One session per contact id: an existing session is reused, otherwise a new one is
            // added with a fresh id.
            for (StubState.ImSession x : u.imSessions) {
                if (x.imId == imId) s = x;
            }
            if (s == null) {
                s = new StubState.ImSession();
                s.id = (int) st.newId();
                s.imId = imId;
                u.imSessions.add(s);
            }
            s.name = name;
            s.avatar = avatar;
            s.position = position;
            s.content = content;
            s.voiceType = voiceType;
            // Each message or call adds one unread; nothing in this class lowers the count.
            s.unread++;
            s.lastActive = System.currentTimeMillis();
            u.removedSessions.remove(s.id);
        }
        srv.saved();
        return true;
    }

    /** The user's sessions that aren't removed, the latest first, as im_session/session_list gives them. */
    List<Object> sessionRows(StubState.User u) {
        List<Object> rows = new ArrayList<>();
        synchronized (st) {
            // The copy is sorted, so u.imSessions keeps its own order.
            List<StubState.ImSession> l = new ArrayList<>(u.imSessions);
            l.sort(Comparator.comparingLong((StubState.ImSession x) -> x.lastActive).reversed());
            for (StubState.ImSession s : l) {
                if (u.removedSessions.contains(s.id)) continue;
                rows.add(m("id", s.id, "imId", s.imId, "fromImId", s.imId, "toImId", s.imId, "userId", u.userId,
                        "sessionName", s.name, "sessionAvatar", s.avatar, "corpName", s.name, "corpAvatar", s.avatar,
                        "position", s.position, "content", s.content, "voiceType", s.voiceType, "unReadCount", s.unread,
                        "lastActiveTime", StubContent.dateTime(s.lastActive), "ctime", StubContent.dateTime(s.lastActive)));
            }
        }
        return rows;
    }

    // ------------------------------------------------------------------ orders and subscriptions

    /** Free content plays; anything paid is locked and unpaid (no purchase exists here). */
    private Object versionBuy(Call c) {
        // Free items answer isBuy 1 and lockType 1; anything else isBuy 0, lockType 2 and a
        // contact-service button.
        boolean free = isFree(c.integer("productCategoryId", -1), c.str("otherId"), c.str("productCode"));
        if (free) {
            return m("action", "", "actionType", 0, "button", "", "content", "", "isBuy", 1, "lockType", 1, "qrCode", "",
                    "parameter", m("url", ""));
        }
        return m("action", "", "actionType", 0, "button", "联系客服", "content", "该内容为付费服务，开通后可查看",
                "isBuy", 0, "lockType", 2, "qrCode", "", "parameter", m("url", ""));
    }

    private boolean isFree(int categoryId, String otherId, String productCode) {
        // Any productCode makes the item paid.
        if (productCode != null && !productCode.isEmpty()) return false;
        int id = -1;
        try {
            // otherId is parsed as a double so "7.0" works; an unparseable or absent id stays -1.
            if (otherId != null && !otherId.isEmpty()) id = (int) Double.parseDouble(otherId);
        } catch (NumberFormatException ignored) {
        }
        StubContent.Course course = ct.course(id);
        // Course, then live, then information are tried by id. Course and live must match a given
        // category (categoryId 0 or below matches any); information ignores category.
        if (course != null && (categoryId <= 0 || categoryId == course.productCategoryId)) return course.freeType == 1;
        StubContent.Live live = ct.live(id);
        if (live != null && (categoryId <= 0 || categoryId == live.productCategoryId)) return live.freeType == 1;
        StubContent.Information info = ct.information(id);
        if (info != null) return info.freeType == 1;
        // When nothing matches, only category 0 is free: the default -1 with no id is paid.
        return categoryId == 0;
    }

    private Object productSub(Call c) {
        StubState.User u = c.requireUser();
        // The product must exist in the content; isSub 1 (the default) subscribes, any other value
        // unsubscribes.
        int productId = c.needInt("productId", "产品");
        boolean found = false;
        for (StubContent.Product p : ct.products) found |= p.id == productId;
        if (!found) throw new ApiError(400, "产品不存在");
        synchronized (st) {
            // Subscribing changes which subscription messages visible lets the user see.
            if (c.integer("isSub", 1) == 1) u.subscribedProducts.add(productId);
            else u.subscribedProducts.remove(productId);
        }
        srv.saved();
        return null;
    }

    private Object productSubList(Call c) {
        StubState.User u = c.requireUser();
        int category = c.integer("productCategoryId", 0);
        List<Object> rows = new ArrayList<>();
        for (StubContent.Product p : ct.products) {
            // Category 0 lists every product; isBuy is always 0 and subCount 0.
            if (category != 0 && p.productCategoryId != category) continue;
            boolean sub;
            synchronized (st) {
                sub = u.subscribedProducts.contains(p.id);
            }
            rows.add(m("action", "", "content", p.content, "isPrivate", p.isPrivate ? 1 : 0, "productCategoryId", p.productCategoryId,
                    "imgShort", ct.img + "product_" + p.id + ".png", "name", p.name, "id", p.id, "isBuy", 0,
                    "isSub", sub ? 1 : 0, "subCount", 0, "parameter", m()));
        }
        return page(rows, c, 20);
    }

    // ------------------------------------------------------------------ watch list

    private StubState.Group group(StubState.User u, int id) {
        // Linear search by group id; null when absent.
        for (StubState.Group g : u.groups) {
            if (g.id == id) return g;
        }
        return null;
    }

    /**
     * Recreates the default group (id 0) at the front when it is missing; it changes u.groups, so
     * callers hold the st lock.
     */
    private StubState.Group defaultGroup(StubState.User u) {
        StubState.Group g = group(u, 0);
        if (g == null) {
            g = new StubState.Group(0, "自选");
            u.groups.add(0, g);
        }
        return g;
    }

    private Object groupList(Call c) {
        StubState.User u = c.requireUser();
        List<Object> out = new ArrayList<>();
        synchronized (st) {
            defaultGroup(u);
            for (StubState.Group g : u.groups) {
                // count is the number of codes in the group; isSelect is always false.
                out.add(m("id", g.id, "name", g.name, "count", g.codes.size(), "isSelect", false));
            }
        }
        return out;
    }

    private Object addGroup(Call c) {
        StubState.User u = c.requireUser();
        String name = c.need("name", "分组名称");
        // Names are at most 10 characters and unique among the user's groups; the default group
        // counts toward the limit of 20.
        if (name.length() > 10) throw new ApiError(400, "分组名称不能超过10个字");
        int id;
        synchronized (st) {
            defaultGroup(u);
            for (StubState.Group g : u.groups) {
                if (g.name.equals(name)) throw new ApiError(400, "分组名称已存在");
            }
            if (u.groups.size() >= 20) throw new ApiError(400, "分组数量已达上限");
            // Ids come from u.nextGroupId, so an id is not reused after its group is deleted.
            id = u.nextGroupId++;
            u.groups.add(new StubState.Group(id, name));
        }
        srv.saved();
        return id;
    }

    private Object delGroup(Call c) {
        StubState.User u = c.requireUser();
        int id = c.needInt("id", "分组");
        synchronized (st) {
            // The default group cannot be deleted; codes in a deleted group stay in the default
            // group when they were added there too.
            if (id == 0) throw new ApiError(400, "默认分组不能删除");
            StubState.Group g = group(u, id);
            if (g == null) throw new ApiError(400, "分组不存在");
            u.groups.remove(g);
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object updateGroup(Call c) {
        StubState.User u = c.requireUser();
        int id = c.needInt("id", "分组");
        String name = c.need("name", "分组名称");
        if (name.length() > 10) throw new ApiError(400, "分组名称不能超过10个字");
        synchronized (st) {
            StubState.Group g = group(u, id);
            // Any existing group can be renamed, the default group included; the new name must not
            // clash with another group's.
            if (g == null) throw new ApiError(400, "分组不存在");
            for (StubState.Group o : u.groups) {
                if (o != g && o.name.equals(name)) throw new ApiError(400, "分组名称已存在");
            }
            g.name = name;
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object sortGroup(Call c) {
        StubState.User u = c.requireUser();
        List<String> ids = c.list("ids");
        // Listed ids keep their given order with duplicates ignored; any unknown id fails the call
        // before any change.
        if (ids.isEmpty()) throw new ApiError(400, "分组不能为空");
        synchronized (st) {
            List<StubState.Group> sorted = new ArrayList<>();
            for (String s : ids) {
                StubState.Group g;
                try {
                    g = group(u, (int) Double.parseDouble(s));
                } catch (NumberFormatException e) {
                    g = null;
                }
                if (g == null) throw new ApiError(400, "分组不存在");
                if (!sorted.contains(g)) sorted.add(g);
            }
            // Unlisted groups follow in their old order, except the default group, which goes
            // first. Groups [0, A=1, B=2, C=3] with ids ["3", "1"] end as [0, C, A, B].
            for (StubState.Group g : u.groups) {
                if (!sorted.contains(g)) sorted.add(g.id == 0 ? 0 : sorted.size(), g);
            }
            u.groups.clear();
            u.groups.addAll(sorted);
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private List<String> codes(Call c) {
        // Takes the secCodes list, or the single secCode when the list is empty, and drops
        // duplicates keeping first positions; no codes gives a 400.
        List<String> l = c.list("secCodes");
        if (l.isEmpty() && c.has("secCode")) l.add(c.str("secCode"));
        if (l.isEmpty()) throw new ApiError(400, "股票代码不能为空");
        return new ArrayList<>(new LinkedHashSet<>(l));
    }

    private int groupId(Call c) {
        // An absent groupId means the default group.
        return c.integer("groupId", 0);
    }

    private static void addTo(StubState.Group g, List<String> codes) {
        // Newly added stocks go to the top, in the order given.
        List<String> fresh = new ArrayList<>();
        // Codes already present keep their place: group [a, b] given [c, a, d] becomes [c, d, a,
        // b].
        for (String code : codes) {
            if (!g.codes.contains(code)) fresh.add(code);
        }
        g.codes.addAll(0, fresh);
    }

    private Object addStocks(Call c) {
        StubState.User u = c.requireUser();
        List<String> codes = codes(c);
        synchronized (st) {
            StubState.Group g = group(u, groupId(c));
            if (g == null) throw new ApiError(400, "分组不存在");
            addTo(g, codes);
            // Adding to any other group also adds to the default group, which so holds every code
            // added this way.
            if (g.id != 0) addTo(defaultGroup(u), codes);
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object removeStocks(Call c) {
        StubState.User u = c.requireUser();
        List<String> codes = codes(c);
        int gid = groupId(c);
        synchronized (st) {
            StubState.Group g = group(u, gid);
            if (g == null) throw new ApiError(400, "分组不存在");
            // Removing from the default group removes the codes from every group; removing from
            // another group touches only that group.
            if (gid == 0) {
                for (StubState.Group x : u.groups) x.codes.removeAll(codes);
            } else {
                g.codes.removeAll(codes);
            }
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object editStocks(Call c) {
        StubState.User u = c.requireUser();
        // Here secCodes is not required: an empty list empties the group.
        List<String> codes = c.list("secCodes");
        int gid = groupId(c);
        synchronized (st) {
            StubState.Group g = group(u, gid);
            if (g == null) throw new ApiError(400, "分组不存在");
            // removed holds the group's codes missing from the new list; the group then becomes
            // the new list, duplicates dropped.
            List<String> removed = new ArrayList<>(g.codes);
            removed.removeAll(codes);
            g.codes.clear();
            g.codes.addAll(new LinkedHashSet<>(codes));
            // Editing the default group drops the removed codes from every group; editing another
            // group also puts its new codes at the top of the default group. Default [a, b, c]
            // edited to [c, a] loses b everywhere.
            if (gid == 0) {
                for (StubState.Group x : u.groups) x.codes.removeAll(removed);
            } else {
                addTo(defaultGroup(u), codes);
            }
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object addStocksToGroups(Call c) {
        StubState.User u = c.requireUser();
        List<String> codes = codes(c);
        List<String> ids = c.list("groupIds");
        if (ids.isEmpty()) throw new ApiError(400, "分组不能为空");
        synchronized (st) {
            List<StubState.Group> targets = new ArrayList<>();
            // Every groupId must exist before any code is added; a repeated id is harmless since
            // addTo skips present codes.
            for (String s : ids) {
                StubState.Group g;
                try {
                    g = group(u, (int) Double.parseDouble(s));
                } catch (NumberFormatException e) {
                    g = null;
                }
                if (g == null) throw new ApiError(400, "分组不存在");
                targets.add(g);
            }
            for (StubState.Group g : targets) addTo(g, codes);
            // The default group always receives the codes as well.
            addTo(defaultGroup(u), codes);
        }
        srv.saved();
        return true; // the app reads the answer's data as a non-null value
    }

    private Object stockListPage(Call c) {
        StubState.User u = c.requireUser();
        List<Object> rows = new ArrayList<>();
        synchronized (st) {
            StubState.Group g = group(u, groupId(c));
            if (g == null) throw new ApiError(400, "分组不存在");
            // Rows follow the group's order; 200 is passed to page.
            for (String code : g.codes) rows.add(row(code));
        }
        return page(rows, c, 200);
    }

    private List<Object> row(String code) {
        // Each row is a list: code, name (the code when the stock is unknown) and code type
        // (guessed from the code when unknown), then three blanks.
        StubContent.Stock s = ct.stock(code);
        List<Object> r = new ArrayList<>();
        r.add(code);
        r.add(s != null ? s.name : code);
        r.add(s != null ? s.codeType : StubContent.guessCodeType(code));
        // the list's rows carry six places: OptionStockAdapter reads the AI tag at 4 and the risk tag at 5 (none here)
        r.add("");
        r.add("");
        r.add("");
        return r;
    }

    /** "600519.4353" (the [A] pages' target) -> "600519". */
    private static String mvpCode(String target) {
        // Only the part before the first dot is kept; a target with no dot comes back unchanged.
        int dot = target.indexOf('.');
        return dot < 0 ? target : target.substring(0, dot);
    }

    private Object mvpConcernStocks(Call c) {
        StubState.User u = c.requireUser();
        List<Object> rows = new ArrayList<>();
        synchronized (st) {
            // Only the default group is listed; market is the code type as a string.
            for (String code : defaultGroup(u).codes) {
                StubContent.Stock s = ct.stock(code);
                rows.add(m("stockCode", code, "stockName", s != null ? s.name : code,
                        "market", String.valueOf(s != null ? s.codeType : StubContent.guessCodeType(code))));
            }
        }
        return rows;
    }

    private Object isConcern(Call c) {
        StubState.User u = c.user();
        // Anonymous callers get 0 without any secCode being required; signed-in callers must send
        // one, and any group holding it gives 1.
        if (u == null) return 0;
        String code = c.need("secCode", "股票代码");
        synchronized (st) {
            for (StubState.Group g : u.groups) {
                if (g.codes.contains(code)) return 1;
            }
        }
        return 0;
    }

    /** Whether a user holds a code in any group (for the isConcern flags of other answers). */
    static boolean concerned(StubState.User u, String code) {
        // Takes no lock, so callers that need a consistent read hold st themselves.
        if (u == null) return false;
        for (StubState.Group g : u.groups) {
            if (g.codes.contains(code)) return true;
        }
        return false;
    }

    /** All codes of a user's watch list, in default-group order. */
    static Set<String> watchCodes(StubState.User u) {
        Set<String> s = new LinkedHashSet<>();
        if (u == null) return s;
        // The LinkedHashSet keeps each code once, at its first position across the groups in list
        // order, so a code held by several groups appears where the earliest of them lists it.
        for (StubState.Group g : u.groups) s.addAll(g.codes);
        return s;
    }
}
