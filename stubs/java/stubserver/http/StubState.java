/*
 * Stand-in HTTP server for the app's services (zfxf-api, zfxf-live, zfxf-hq-server, zfxf-ai,
 * zfxf-order, ...): the mutable state it keeps for its users (accounts, SMS codes, tokens,
 * watch-list groups and stocks, follows, likes, subscriptions, read flags, feedback, chat lines).
 * Saved as JSON to the file given to the server after every change and read back on start.
 */
package stubserver.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Everything the stand-in server remembers between calls and between runs. */
public class StubState {

    /** Next id handed out for users, groups, feedback and chat lines. */
    public long nextId = 10001;
    /** Accounts by phone number. */
    public Map<String, User> users = new LinkedHashMap<>();
    /** Issued tokens (user and tourist) by token text. */
    public Map<String, Session> sessions = new LinkedHashMap<>();
    /** Last SMS code sent to each phone. */
    public Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** Feedback sent through suggest/add. */
    public List<Feedback> feedback = new ArrayList<>();
    /** Chat lines users sent into live rooms, by broadcast id. */
    public Map<String, List<ChatLine>> chat = new LinkedHashMap<>();
    /** Course ratings sent through curriculum/send_content. */
    public List<Remark> remarks = new ArrayList<>();
    /** Comments on information items ([A] detail page, curriculum/submitCurriculumAction with content). */
    public List<Talk> talks = new ArrayList<>();
    /** Number of a_app_event_log/add calls received. */
    public long eventLogCount;
    /** Click counts of courses and information items, by id. */
    public Map<String, Integer> clicks = new LinkedHashMap<>();

    public static class User {
        public int userId;
        public String phone;
        public String userName;
        public String avatar = "";
        /** The password exactly as the client sent it on set_pwd / reset_pwd (already enciphered). */
        public String password;
        public long created;
        /** Third-party account ids bound to this user, by login type (3 / 4). */
        public Map<String, String> otherIds = new LinkedHashMap<>();
        public String bindWx;
        public List<Group> groups = new ArrayList<>();
        public Set<Integer> followedAdvisers = new LinkedHashSet<>();
        public Set<Integer> likedInformation = new LinkedHashSet<>();
        public Set<Integer> subscribedLives = new LinkedHashSet<>();
        public Set<Integer> subscribedPlans = new LinkedHashSet<>();
        /** Product subscriptions (message pushes) the user turned on, by product id. */
        public Set<Integer> subscribedProducts = new LinkedHashSet<>();
        /** Ids of messages the user has read. */
        public Set<Integer> readMessages = new LinkedHashSet<>();
        /** Messages pushed to the user over the socket stand-in: listed with the content's messages. */
        public List<StubContent.Message> messages = new ArrayList<>();
        /** IM sessions: one for each adviser or service that wrote to or called the user over the socket stand-in. */
        public List<ImSession> imSessions = new ArrayList<>();
        public Set<Integer> removedSessions = new LinkedHashSet<>();
        /** Home news category ids the user chose to show, in order; null = the default set. */
        public List<Integer> newsCategories;
        /** Panel ids switched off on the "me" page. */
        public Set<Integer> hiddenPanels = new LinkedHashSet<>();
        public String speakerBoxId;
        public int nextGroupId = 1;
        /** Stock-picking strategy groups ("dynamic groups") the user keeps. */
        public List<DynamicGroup> dynamicGroups = new ArrayList<>();
        /** Strategy ids the user collected. */
        public Set<Integer> collectedStrategies = new LinkedHashSet<>();
    }

    /** A user's IM session with an adviser or a service (its id is their IM id). */
    public static class ImSession {
        public int id;
        public int imId;
        public String name;
        public String avatar;
        public String position;
        /** The last thing written (or the call). */
        public String content;
        /** 0 written, else the call's voice type. */
        public int voiceType;
        public int unread;
        public long lastActive;
    }

    /** A group filled by a stock-picking strategy; refreshed on demand. */
    public static class DynamicGroup {
        public int id;
        public int strategyId;
        public String strategyName;
        public String name;
        public int isTop;
        public int state = 1;
        public int showIndex;
        public long rtime;
        public List<String> codes = new ArrayList<>();
    }

    public static class Group {
        public int id;
        public String name;
        /** Stock codes in the order the user keeps them. */
        public List<String> codes = new ArrayList<>();

        public Group() {
        }

        public Group(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public static class Session {
        public String token;
        /** 0 for a tourist token. */
        public int userId;
        public long issued;
        public long expires;
        /** Set when the token was replaced by reftoken or ended by logout. */
        public boolean revoked;
        public String deviceToken;
    }

    public static class SmsCode {
        public String phone;
        public String code;
        public int sign;
        public int smsType;
        public long expires;
        public boolean used;
    }

    public static class Feedback {
        public long id;
        public int userId;
        public String categoryId;
        public String content;
        public String solution;
        public String phone;
        public List<String> imgs = new ArrayList<>();
        public long time;
    }

    public static class ChatLine {
        public long id;
        public int broadcastId;
        public int userId;
        public String fromName;
        public String fromAvatar;
        public String content;
        public int type;
        public long time;
    }

    public static class Remark {
        public int courseId;
        public int userId;
        public String score;
        public String content;
        public long time;
    }

    public static class Talk {
        public long id;
        public int informationId;
        public int userId;
        public String userName;
        public String content;
        public long time;
    }

    public synchronized long newId() {
        return nextId++;
    }

    // ------------------------------------------------------------------ persistence

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /** Reads the state file, or gives a fresh state when it doesn't exist yet. */
    public static StubState load(Path file) throws IOException {
        if (file == null || !Files.exists(file)) {
            return new StubState();
        }
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            StubState s = GSON.fromJson(r, StubState.class);
            return s == null ? new StubState() : s;
        }
    }

    /** Writes the state to the file through a temporary file, so a crash never leaves half a file. */
    public synchronized void save(Path file) throws IOException {
        if (file == null) {
            return;
        }
        Path dir = file.toAbsolutePath().getParent();
        if (dir != null) {
            Files.createDirectories(dir);
        }
        Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
        try (Writer w = Files.newBufferedWriter(tmp, StandardCharsets.UTF_8)) {
            GSON.toJson(this, w);
        }
        Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }
}
