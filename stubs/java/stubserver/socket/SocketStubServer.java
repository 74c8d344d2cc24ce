/*
 * Stand-in for the app's two push sockets (Host_Keep_Active:8090 and :8091), as the client code
 * speaks them: com.example.marketmain.SocketMsgManager, SocketTextLiveManager,
 * com.rentetia.lib.net.SocketClientManager and com.example.marketmain.data.tcp.TcpMess*Result.
 *
 * Wire format (both ports): UTF-8 JSON frames, each ended by "$_", no line breaks needed.
 *   client -> server   {"action":"100","deviceType":"1"}$_                 heartbeat, answered "HeartBeat$_"
 *                       (the client's default receive data, which its socket library swallows)
 *   message socket     {"action":"101","token":..,"deviceType":"1","deviceToken":..}$_   login
 *                       (the legacy MVP push client sends {"action":101,"userId":..} instead: the
 *                       connection is then known as "user:<id>"; the simulated-trade push client
 *                       does the same on the live-room port and then gets push(..) frames)
 *   trade push login   {"action":"A101","accountId":..}$_ on the live-room port; pushTrade(..) then sends
 *                       {"action":"B201|B202|B203","accountId":..,"pushMessage":..}$_ (fund / order / position)
 *   live-room socket   {"action":"301","broadcastId":..,"broadcastPlanId":..,"userId":..,"token":..}$_ join
 *   server -> client   {"action":<int>,"message":<str>,"data":<object>}$_
 *     101 / 104 unread counts (TcpMess101Result), 102 new message (TcpMess102Result), 105 broadcast
 *     text (TcpMess105Result), 106 live play state (TcpMess106Result), 107 lock refresh, 401 token
 *     refresh, 402 forced logout, 601 quote reconnect; live room 303 new message (not sent back to
 *     its sender, whose screen has added it), 304 message update, 306 featured post added, 307
 *     featured post removed (data = TextLiveMessListResult.DataDTO). A join with no user's token
 *     (a signed-out viewer) is a viewer all the same; a join with no room is dropped.
 *
 * Listens on 127.0.0.1 only. Start: java stubserver.socket.SocketStubServer [msgPort] [livePort]
 * (0 = any free port; the ports chosen are printed). Lines typed on stdin drive it by hand:
 *   msg <token> <title> <content>   new message to a user (102 + fresh 104 counts)
 *   room <broadcastId> <text>       post a message in a live room (303 to every joined connection)
 *   quote <text>                    broadcast text (105) to every message connection
 *   action <n> [token]              bare action (107/401/402/601) to one user or to all
 *
 * Pushes to a token go to every connection of the user it names (setStore), joined with that token
 * or with one it replaced (a token refresh keeps the socket's login). The messages pushed and the IM
 * sessions (sessionMessage) are kept by the store, the HTTP stand-in's state, which lists them.
 */
package stubserver.socket;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class SocketStubServer {

    public static final String TERMINATOR = "$_";
    /** Answer to a heartbeat: the client's configured default receive data. */
    public static final String HEARTBEAT_ANSWER = "HeartBeat";
    /** A token is 8..512 characters of letters, digits and . _ - (JWT-like or opaque). */
    public static final Pattern TOKEN_FORMAT = Pattern.compile("[A-Za-z0-9._\\-]{8,512}");

    /** Identity of a connection that logged in by user id instead of a token. */
    public static final String USER_PREFIX = "user:";
    /** Identity of a simulated-trade push connection logged in with A101 (account id). */
    public static final String ACCOUNT_PREFIX = "account:";

    private static final Gson GSON = new Gson();
    private static final int MAX_FRAME = 1 << 20;

    private final Listener messageListener;
    private final Listener liveListener;
    private volatile Predicate<String> tokenValidator = t -> t != null && TOKEN_FORMAT.matcher(t).matches();

    /** Unread counts per token: sysMsgCount, subMsgCount, sessionMsgCount, suggestCount. */
    private final Map<String, int[]> unread = new ConcurrentHashMap<>();
    /** Message ids handed out by newMessage. */
    private final AtomicInteger messageIds = new AtomicInteger(1000);
    /** Live-room message ids. */
    private final AtomicInteger roomMessageIds = new AtomicInteger(5000);
    /** Joined connections per broadcastId. */
    private final Map<String, Set<Conn>> rooms = new ConcurrentHashMap<>();
    /** Logged-in message connections. */
    private final Set<Conn> messageConns = new CopyOnWriteArraySet<>();
    /** Legacy simulated-trade push connections (logged in by user id on the live-room port). */
    private final Set<Conn> tradeConns = new CopyOnWriteArraySet<>();

    public SocketStubServer(int messagePort, int livePort) throws IOException {
        messageListener = new Listener("msg", messagePort, false);
        liveListener = new Listener("live", livePort, true);
    }

    public void start() {
        messageListener.start();
        liveListener.start();
    }

    public void stop() {
        messageListener.close();
        liveListener.close();
    }

    public int getMessagePort() {
        return messageListener.server.getLocalPort();
    }

    public int getLivePort() {
        return liveListener.server.getLocalPort();
    }

    /** Replaces the token check (e.g. with the HTTP stand-in's list of issued tokens). */
    public void setTokenValidator(Predicate<String> validator) {
        this.tokenValidator = validator;
    }

    // ---------------------------------------------------------------- state the HTTP side drives

    /** Where the users' messages and IM sessions are kept (the HTTP stand-in's socketStore): one state for both. */
    public interface Store {
        /** The user a token names (valid or replaced), or null. */
        String userOf(String token);

        /** The unread counts of the token's user's messages held there, {system, subscription}; added to the counts kept here. */
        int[] unread(String token);

        /** Keeps a message pushed to the token's user; its id, or -1 when the token names no user. */
        int message(String token, int msgType, int childType, String title, String content, String action, String url);

        /** Keeps that the adviser or service of that IM id wrote to (voiceType 0) or called the token's user; false if none. */
        boolean session(String token, int imId, String content, int voiceType);

        /** The token's user's sessions, as the session list gives them. */
        List<?> sessions(String token);
    }

    private volatile Store store;

    public void setStore(Store store) {
        this.store = store;
    }

    /** Sets a user's unread counts and pushes them (104) to the user's connections. */
    public void setUnreadCounts(String token, int sys, int sub, int session, int suggest) {
        unread.put(key(token), new int[]{sys, sub, session, suggest});
        sendToToken(token, frame(104, "", countsData(token)));
    }

    public int[] getUnreadCounts(String token) {
        return unread.computeIfAbsent(key(token), k -> new int[4]).clone();
    }

    public int newMessage(String token, int msgType, String title, String content, String url) {
        return newMessage(token, msgType, 0, title, content, url);
    }

    /**
     * A new message for a user (msgType 0 system, 1 subscription of the product category childType):
     * kept by the store (or, with none, counted here) as unread, pushed as 102, then the new counts as
     * 104. Returns the message id.
     */
    public int newMessage(String token, int msgType, int childType, String title, String content, String url) {
        Store s = store;
        int id = s == null ? -1 : s.message(token, msgType, childType, title, content, url != null ? "url" : "", url != null ? url : "");
        if (id < 0) {
            id = messageIds.incrementAndGet();
            int[] c = unread.computeIfAbsent(key(token), k -> new int[4]);
            synchronized (c) {
                if (msgType == 1) {
                    c[1]++;
                } else {
                    c[0]++;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("msgId", id);
        data.addProperty("msgType", msgType);
        data.addProperty("msgChildType", childType);
        data.addProperty("userId", 0);
        data.addProperty("relevanceId", 0);
        data.addProperty("title", title);
        data.addProperty("content", content);
        data.addProperty("action", url != null ? "url" : "");
        data.addProperty("msgChildTypeName", msgType == 1 ? "subscribe" : "system");
        data.addProperty("pcUrl", "");
        JsonObject parameter = new JsonObject();
        parameter.addProperty("url", url != null ? url : "");
        data.add("parameter", parameter);
        sendToToken(token, frame(102, title, data));
        sendToToken(token, frame(104, "", countsData(token)));
        return id;
    }

    /**
     * The adviser or service of that IM id wrote to (voiceType 0) or called the user: the store keeps the
     * user's session with them, then the counts with the sessions go out (104). False when the store
     * knows no such user or IM id (or there is none).
     */
    public boolean sessionMessage(String token, int imId, String content, int voiceType) {
        Store s = store;
        if (s == null || !s.session(token, imId, content, voiceType)) {
            return false;
        }
        sendToToken(token, frame(104, "", countsData(token)));
        return true;
    }

    /** Marks a user's messages of one kind read (0 system, 1 subscription, 3 suggest) and pushes 104. */
    public void markRead(String token, int msgType) {
        int[] c = unread.computeIfAbsent(key(token), k -> new int[4]);
        synchronized (c) {
            if (msgType == 1) {
                c[1] = 0;
            } else if (msgType == 3) {
                c[3] = 0;
            } else {
                c[0] = 0;
            }
        }
        sendToToken(token, frame(104, "", countsData(token)));
    }

    /** Broadcast text (105) to every message connection. */
    public void broadcastText(String title, String content) {
        JsonObject data = new JsonObject();
        JsonObject datas = new JsonObject();
        datas.addProperty("msgType", 1);
        datas.addProperty("voiceType", 0);
        data.add("datas", datas);
        data.addProperty("title", title);
        data.addProperty("content", content);
        String f = frame(105, title, data);
        for (Conn c : messageConns) {
            c.send(f);
        }
    }

    /** Live play state change (106) to every message connection. */
    public void liveState(long broadcastId, long broadcastPlanId, int playState) {
        JsonObject data = new JsonObject();
        data.addProperty("broadcastId", broadcastId);
        data.addProperty("broadcastPlanId", broadcastPlanId);
        data.addProperty("playState", playState);
        String f = frame(106, "", data);
        for (Conn c : messageConns) {
            c.send(f);
        }
    }

    /** A bare action (107 lock refresh, 401 token refresh, 402 forced logout, 601 reconnect); token null = all. */
    public void sendAction(int action, String message, String token) {
        String f = frame(action, message != null ? message : "", null);
        if (token == null) {
            for (Conn c : messageConns) {
                c.send(f);
            }
        } else {
            sendToToken(token, f);
        }
    }

    /**
     * Any action to every connection of one identity (a token, or "user:<id>" for the legacy MVP
     * and simulated-trade push clients), on either port: e.g. 103 position/order changes.
     */
    public void push(String identity, int action, String message, JsonElement data) {
        String f = frame(action, message != null ? message : "", data);
        sendToToken(identity, f);
        for (Conn c : tradeConns) {
            if (identity.equals(c.token)) {
                c.send(f);
            }
        }
    }

    /** Number of simulated-trade push connections logged in (A101). */
    public int tradeConnectionCount() {
        int n = 0;
        for (Conn c : tradeConns) {
            if (c.token != null && c.token.startsWith(ACCOUNT_PREFIX)) {
                n++;
            }
        }
        return n;
    }

    /**
     * A simulated-trade push to the connections logged in (A101) with the account:
     * {"action":"B201"|"B202"|"B203","accountId":..,"pushMessage":..} (B201 fund, B202 order, B203 position).
     */
    public void pushTrade(String accountId, String action, JsonElement pushMessage) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("accountId", accountId);
        if (pushMessage != null) {
            o.add("pushMessage", pushMessage);
        }
        String f = GSON.toJson(o);
        for (Conn c : tradeConns) {
            if ((ACCOUNT_PREFIX + accountId).equals(c.token)) {
                c.send(f);
            }
        }
    }

    /**
     * Posts a message in a live room: completed with id, time and date when missing, then sent as
     * 303 to every connection joined to the room. Returns the stored message.
     */
    public JsonObject postToRoom(String broadcastId, JsonObject message) {
        JsonObject m = message.deepCopy();
        long now = System.currentTimeMillis();
        if (!m.has("id")) {
            m.addProperty("id", roomMessageIds.incrementAndGet());
        }
        if (!m.has("time")) {
            m.addProperty("time", now);
        }
        if (!m.has("msgDate")) {
            m.addProperty("msgDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        }
        if (!m.has("broadcastId")) {
            m.addProperty("broadcastId", broadcastId);
        }
        if (!m.has("msgType")) {
            m.addProperty("msgType", 0);
        }
        if (!m.has("state")) {
            m.addProperty("state", 1);
        }
        String f = frame(303, "", m);
        String from = str(m, "fromId");
        Set<Conn> s = rooms.get(broadcastId);
        if (s != null) {
            for (Conn c : s) {
                if (from == null || !from.equals(c.userId)) {
                    c.send(f);
                }
            }
        }
        return m;
    }

    /** A changed room message (304). */
    public void updateInRoom(String broadcastId, JsonObject message) {
        sendToRoom(broadcastId, frame(304, "", message));
    }

    /** A post added to (306) or removed from (307) the room's featured posts. */
    public void featured(String broadcastId, JsonObject message, boolean added) {
        sendToRoom(broadcastId, frame(added ? 306 : 307, "", message));
    }

    public int roomSize(String broadcastId) {
        Set<Conn> s = rooms.get(broadcastId);
        return s == null ? 0 : s.size();
    }

    public int loggedInCount() {
        return messageConns.size();
    }

    // ---------------------------------------------------------------- internals

    private JsonObject countsData(String token) {
        int[] c = unread.computeIfAbsent(key(token), k -> new int[4]);
        Store s = store;
        int[] held = s == null || token.startsWith(USER_PREFIX) ? new int[2] : s.unread(token);
        com.google.gson.JsonArray sessions = s == null || token.startsWith(USER_PREFIX) ? new com.google.gson.JsonArray()
                : GSON.toJsonTree(s.sessions(token)).getAsJsonArray();
        int sessionUnread = 0;
        for (JsonElement e : sessions) {
            sessionUnread += e.getAsJsonObject().get("unReadCount").getAsInt();
        }
        JsonObject data = new JsonObject();
        synchronized (c) {
            data.addProperty("sysMsgCount", c[0] + held[0]);
            data.addProperty("subMsgCount", c[1] + held[1]);
            data.addProperty("sessionMsgCount", c[2] + sessionUnread);
            data.addProperty("suggestCount", c[3]);
        }
        data.add("sessionInfo", sessions);
        return data;
    }

    /** The user a token names (by the store), else the token itself: what unread counts are kept by. */
    private String key(String token) {
        String user = userOf(token);
        return user == null ? token : "#" + user;
    }

    private String userOf(String token) {
        Store s = store;
        return s == null || token == null || token.startsWith(USER_PREFIX) ? null : s.userOf(token);
    }

    static String frame(int action, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("action", action);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return GSON.toJson(o);
    }

    private void sendToToken(String token, String f) {
        String user = userOf(token);
        for (Conn c : messageConns) {
            if (token.equals(c.token) || user != null && user.equals(userOf(c.token))) {
                c.send(f);
            }
        }
    }

    private void sendToRoom(String broadcastId, String f) {
        Set<Conn> s = rooms.get(broadcastId);
        if (s != null) {
            for (Conn c : s) {
                c.send(f);
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private void onFrame(Conn c, String text) {
        JsonObject o;
        try {
            o = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            // the legacy netty heartbeat "0" and anything else that is not a JSON object
            return;
        }
        String action = str(o, "action");
        if (action == null) {
            return;
        }
        switch (action) {
            case "100":
                c.send(HEARTBEAT_ANSWER);
                break;
            case "101":
                String token = str(o, "token");
                String userId = str(o, "userId");
                if ((token == null || token.isEmpty()) && userId != null && !userId.isEmpty()) {
                    // the legacy (MVP) push client logs in by user id: {"action":101,"userId":..,"pushToken":..}
                    token = USER_PREFIX + userId;
                }
                login(c, token);
                break;
            case "A101":
                // the simulated-trade push client: {"action":"A101","accountId":..} on the live-room port
                String accountId = str(o, "accountId");
                if (c.live && accountId != null && !accountId.isEmpty()) {
                    c.token = ACCOUNT_PREFIX + accountId;
                    tradeConns.add(c);
                }
                break;
            case "301":
                if (!c.live) {
                    return;
                }
                join(c, o);
                break;
            default:
                break;
        }
    }

    private void login(Conn c, String token) {
        if (c.live) {
            // the simulated-trade push client logs in on this port by user id; it gets push() only
            if (token != null && token.startsWith(USER_PREFIX)) {
                c.token = token;
                tradeConns.add(c);
            }
            return;
        }
        if (token == null || token.isEmpty()) {
            // not signed in: the connection only gets broadcasts
            messageConns.add(c);
            return;
        }
        if (!token.startsWith(USER_PREFIX) && !tokenValidator.test(token)) {
            c.send(frame(402, "token invalid", null));
            return;
        }
        c.token = token;
        messageConns.add(c);
        c.send(frame(101, "", countsData(token)));
    }

    private void join(Conn c, JsonObject o) {
        String id = str(o, "broadcastId");
        if (id == null || id.isEmpty() || "0".equals(id)) {
            return;
        }
        if (c.room != null) {
            Set<Conn> old = rooms.get(c.room);
            if (old != null) {
                old.remove(c);
            }
        }
        c.token = str(o, "token");
        c.userId = str(o, "userId");
        c.room = id;
        rooms.computeIfAbsent(id, k -> new CopyOnWriteArraySet<>()).add(c);
    }

    private void onClose(Conn c) {
        messageConns.remove(c);
        tradeConns.remove(c);
        if (c.room != null) {
            Set<Conn> s = rooms.get(c.room);
            if (s != null) {
                s.remove(c);
            }
        }
    }

    /** One client connection. */
    private final class Conn implements Runnable {
        final Socket socket;
        final boolean live;
        final OutputStream out;
        volatile String token;
        volatile String userId;
        volatile String room;

        Conn(Socket socket, boolean live) throws IOException {
            this.socket = socket;
            this.live = live;
            this.out = socket.getOutputStream();
        }

        void send(String text) {
            byte[] b = (text + TERMINATOR).getBytes(StandardCharsets.UTF_8);
            synchronized (out) {
                try {
                    out.write(b);
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            onClose(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                int prev = -1;
                int b;
                while ((b = in.read()) != -1) {
                    if (prev == '$' && b == '_') {
                        byte[] all = buf.toByteArray();
                        String text = new String(all, 0, all.length - 1, StandardCharsets.UTF_8).trim();
                        buf.reset();
                        prev = -1;
                        if (!text.isEmpty()) {
                            onFrame(this, text);
                        }
                        continue;
                    }
                    buf.write(b);
                    prev = b;
                    if (buf.size() > MAX_FRAME) {
                        break;
                    }
                }
            } catch (IOException ignored) {
            } finally {
                close();
            }
        }
    }

    /** Accept loop of one port. */
    private final class Listener implements Runnable {
        final String name;
        final ServerSocket server;
        final boolean live;
        final List<Conn> conns = new ArrayList<>();

        Listener(String name, int port, boolean live) throws IOException {
            this.name = name;
            this.live = live;
            this.server = new ServerSocket();
            server.setReuseAddress(true);
            server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        }

        void start() {
            Thread t = new Thread(this, "socket-stub-" + name);
            t.setDaemon(true);
            t.start();
        }

        void close() {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            synchronized (conns) {
                for (Conn c : conns) {
                    c.close();
                }
                conns.clear();
            }
        }

        @Override
        public void run() {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    s.setTcpNoDelay(true);
                    Conn c = new Conn(s, live);
                    synchronized (conns) {
                        conns.removeIf(x -> x.socket.isClosed());
                        conns.add(c);
                    }
                    Thread t = new Thread(c, "socket-stub-" + name + "-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    if (server.isClosed()) {
                        return;
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int msgPort = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        int livePort = args.length > 1 ? Integer.parseInt(args[1]) : 8091;
        SocketStubServer s = new SocketStubServer(msgPort, livePort);
        s.start();
        System.out.println("message socket 127.0.0.1:" + s.getMessagePort());
        System.out.println("live-room socket 127.0.0.1:" + s.getLivePort());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] p = line.trim().split("\\s+", 4);
            try {
                switch (p[0]) {
                    case "msg":
                        s.newMessage(p[1], 0, p[2], p.length > 3 ? p[3] : "", null);
                        break;
                    case "room": {
                        String[] q = line.trim().split("\\s+", 3);
                        JsonObject m = new JsonObject();
                        m.addProperty("content", q.length > 2 ? q[2] : "");
                        m.addProperty("fromId", 1);
                        m.addProperty("fromName", "teacher");
                        m.addProperty("fromAvatar", "");
                        m.addProperty("type", 1);
                        m.addProperty("sendType", 1);
                        s.postToRoom(q[1], m);
                        break;
                    }
                    case "quote": {
                        String[] q = line.trim().split("\\s+", 2);
                        s.broadcastText("", q.length > 1 ? q[1] : "");
                        break;
                    }
                    case "action":
                        s.sendAction(Integer.parseInt(p[1]), "", p.length > 2 ? p[2] : null);
                        break;
                    case "":
                        break;
                    default:
                        System.out.println("commands: msg <token> <title> <content> | room <id> <text> | quote <text> | action <n> [token]");
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        // stdin closed (e.g. started in the background): keep serving
        Thread.currentThread().join();
    }
}
