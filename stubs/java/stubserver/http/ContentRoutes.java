/*
 * Stand-in HTTP server for the app's services: content endpoints — banners and icons, live rooms
 * (zfxf-live broadcast*), courses (curriculum/*), adviser viewpoints (information/*), advisers
 * (investment_adviser/*), internal references (zfxf-corp-wechat), news lists (hq-server stock/news*,
 * news_telegraph, time_information, concern_stock/news_4002 ...), stock search and hot lists.
 * Paid content answers locked/unpaid; per-user flags (follows, likes, subscriptions) come from
 * the shared state.
 */
package stubserver.http;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.http.StubHttpServer.ApiError;
import stubserver.http.StubHttpServer.Call;
import stubserver.http.StubHttpServer.Route;

import static stubserver.http.StubHttpServer.m;
import static stubserver.http.StubHttpServer.page;

/** Content lists and details, with the caller's follow / like / subscribe flags. */
class ContentRoutes {

    private static final String LOCKED = "该内容为付费服务，开通后可查看";

    private final StubHttpServer srv;
    private final StubState st;
    private final StubContent ct;

    ContentRoutes(StubHttpServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.ct = srv.content;
    }

    void register(Map<String, Route> r) {
        r.put("img/banner_list", c -> banners(c, true));
        r.put("img/icon_list", c -> banners(c, false));
        // live
        r.put("broadcast/category_list", this::liveCategories);
        r.put("broadcast/list_new", this::liveList);
        r.put("broadcast/plan_page", this::planPage);
        r.put("broadcast/home_plan_list", this::homePlans);
        r.put("broadcast/info", this::liveInfo);
        r.put("broadcast/his_list", this::liveHistory);
        r.put("broadcast/adviser_broadcast_list", this::adviserLives);
        r.put("broadcast/sub", c -> subLive(c, true));
        r.put("broadcast/cancel_sub", c -> subLive(c, false));
        r.put("broadcast/sub_broadcast_room", c -> subPlan(c, true));
        r.put("broadcast/cancel_broadcast_room", c -> subPlan(c, false));
        r.put("broadcast_message/list", this::chatList);
        // MVP live pages [A] (CurriculumService on api/): a room's messages of one type, older than endid
        r.put("curriculum/getLiveMessages", this::mvpLiveMessages);
        r.put("broadcast_message/send", c -> chatSend(c, "broadcastId", "content"));
        // ... and the other version's photo live sends a line there (PagePhotoLive.sendTalkMessage: id, msg)
        r.put("curriculum/collectCurriculum", c -> {
            // ... and its 小纸条 (PageSmallScrip, msgtype 1) a note to the adviser: type 99, which that page lists
            if ("1".equals(c.str("msgtype", ""))) c.body.addProperty("type", 99);
            return chatSend(c, "id", "msg");
        });
        r.put("broadcast_message/roll_list", this::rollList);
        // courses
        r.put("curriculum/category_list", c -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, String> e : ct.courseCategories.entrySet()) l.add(m("id", e.getKey(), "name", e.getValue()));
            return l;
        });
        r.put("curriculum/list", this::courseList);
        r.put("curriculum/info", this::courseInfo);
        // MVP course page [A] (CurriculumService on api/): the course by curriculumId; a free course is open
        // to all (permission 0), a paid one is locked (permission 1, isUnlock 0: the buy views show)
        r.put("curriculum/getCurriculumDetail", c -> {
            StubContent.Course co = ct.course(c.needInt("curriculumId", "课程"));
            if (co == null) throw new ApiError(400, "课程不存在");
            Map<String, Object> row = courseRow(co);
            row.put("curriculumId", String.valueOf(co.id));
            row.put("productCategoryId", String.valueOf(co.productCategoryId));
            row.put("permission", co.freeType == 1 ? 0 : 1);
            row.put("isUnlock", 0);
            return row;
        });
        // ... and reports the course as the page opens it (curriculumId only, CurriculumPresenter.reportLearning):
        // a view of the course, counted in its clickNum; the rating page (PageClassRate) posts here too, with
        // score and content: the user's rating of the course
        r.put("curriculum/rateCurriculum", c -> {
            StubContent.Course co = ct.course(c.needInt("curriculumId", "课程"));
            if (co == null) throw new ApiError(400, "课程不存在");
            if (c.has("score")) return remark(c, co);
            synchronized (st) {
                st.clicks.merge("course" + co.id, 1, Integer::sum);
            }
            srv.saved();
            return null;
        });
        r.put("curriculum/detail_list", this::chapterList);
        r.put("curriculum/buy_list", c -> {
            c.requireUser();
            return page(new ArrayList<>(), c, 20);
        });
        r.put("curriculum/send_content", this::remark);
        // MVP course tab and live pages [A] (CurriculumService / HomeService on api/)
        r.put("curriculum/getCurriculumTypes", c -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<Integer, String> e : ct.courseCategories.entrySet()) l.add(m("id", String.valueOf(e.getKey()), "name", e.getValue()));
            return l;
        });
        r.put("curriculum/getCurriculumPage", this::mvpCourses);
        // the [A] course tab's 已购 page: the user's bought courses, as buy_list (nothing is sold here)
        r.put("curriculum/getUserBuyCurriculumPage", r.get("curriculum/buy_list"));
        // the [A] course page's lessons: a paid course's have no play URL
        r.put("curriculum/getClassItemPage", c -> {
            StubContent.Course co = ct.course(c.needInt("curriculumId", "课程"));
            if (co == null) throw new ApiError(400, "课程不存在");
            boolean open = co.freeType == 1;
            List<Object> rows = new ArrayList<>();
            for (StubContent.Chapter ch : co.chapters) {
                rows.add(m("videoId", String.valueOf(ch.id), "img", ct.img + "course_" + co.id + ".png", "title", ch.title,
                        "clickNum", clicks("chapter" + ch.id, ch.baseClicks), "serialNum", ct.adviser(co.adviserId).serialNum,
                        "duration", 600 + ch.id % 7 * 120, "playUrl", open ? srv.baseUrl() + "stub-media/chapter_" + ch.id + ".mp4" : "",
                        "ctime", StubContent.dateTime(ch.ctime)));
            }
            return page(rows, c, 20);
        });
        r.put("curriculum/getAdviserInfo", c -> {
            StubContent.Adviser a = ct.adviser(c.needInt("adviserId", "投资顾问"));
            if (a == null) throw new ApiError(400, "投资顾问不存在");
            return mvpAdviser(a);
        });
        r.put("curriculum/getInvestVideo", c -> {
            int adviser = c.needInt("adviserId", "投资顾问");
            if (ct.adviser(adviser) == null) throw new ApiError(400, "投资顾问不存在");
            for (StubContent.Live l : ct.lives) {
                if (l.adviserId != adviser || l.broadcastType != 1) continue;
                Map<String, Object> row = mvpLive(l, c.user(), "");
                row.put("VideoLst", mvpReplays(l));
                row.put("videoRoom", String.valueOf(l.id));
                return row;
            }
            return null;
        });
        r.put("curriculum/getLiveInfo", c -> {
            StubContent.Live l = needLive(c, "id");
            Map<String, Object> row = mvpLive(l, c.user(), c.str("udate", ""));
            List<Object> replays = mvpReplays(l);
            row.put("VideoLst", m("TotalCnt", replays.size(), "Data", replays));
            return row;
        });
        r.put("curriculum/getLiveDetail", c -> {
            StubContent.Live l = needLive(c, "id");
            long now = System.currentTimeMillis();
            StubContent.Plan cur = ct.currentPlan(l, now);
            List<Object> shows = new ArrayList<>();
            // the show on now or next first (PageSynopsis reserves, PageLiveDetail counts down to, the first one)
            for (StubContent.Plan p : l.plans) if (p.start >= cur.start) shows.add(m("id", String.valueOf(p.id), "title", p.title, "stratStamp", p.start, "nowStamp", now));
            StubContent.Adviser a = ct.adviser(l.adviserId);
            StubState.User u = c.user();
            int ps = StubContent.playState(cur, now);
            // state as the page reads it: 0 coming (its reserve panel), 1 live, 2 over
            return m("adviserSerialNum", a.serialNum, "responses", shows, "id", String.valueOf(l.id),
                    "title", l.title, "stratStamp", cur.start, "nowStamp", now, "adviserId", String.valueOf(a.id), "adviserName", a.name,
                    "adviserAvatar", a.avatar, "content", l.content, "img", ct.img + "live_" + l.id + ".png",
                    "state", ps == 2 ? 0 : ps == 1 ? 1 : 2, "isSub", u != null && u.subscribedPlans.contains(cur.id) ? 1 : 0);
        });
        // the live room's 预约 (PageSynopsis: broadcastVideoId, a show of getLiveDetail's responses), as broadcast/sub_broadcast_room
        r.put("curriculum/subscribeCurriculum", c -> {
            c.body.addProperty("broadcastPlanId", c.needInt("broadcastVideoId", "直播计划"));
            return subPlan(c, true);
        });
        // the [A] room's replay (PageLiveDetail, a VideoLst's VideoId: a show's plan id): its url, as broadcast/his_list gives it
        r.put("curriculum/getCurriculumText", c -> {
            StubContent.Plan p = ct.plan(c.needInt("id", "直播计划"));
            if (p == null) throw new ApiError(400, "直播计划不存在");
            return replayUrl(ct.live(p.broadcastId), p);
        });
        r.put("curriculum/getPhotoLiveInfo", c -> {
            StubContent.Live l = needLive(c, "videoRoom");
            StubContent.Adviser a = ct.adviser(l.adviserId);
            return m("id", String.valueOf(l.id), "title", l.title, "adviserId", String.valueOf(a.id), "adviserName", a.name,
                    "adviserAvatar", a.avatar, "adviserLabel", a.label, "adviserSerialNum", a.serialNum);
        });
        r.put("home/getAdviserPage", c -> {
            List<Object> rows = new ArrayList<>();
            for (StubContent.Adviser a : ct.advisers) rows.add(mvpAdviser(a));
            return page(rows, c, 10);
        });
        r.put("home/getLivePlanPage", c -> {
            long now = System.currentTimeMillis();
            String today = StubContent.day(now);
            List<StubContent.Plan> plans = new ArrayList<>();
            for (StubContent.Live l : ct.lives) {
                for (StubContent.Plan p : l.plans) if (StubContent.day(p.start).equals(today)) plans.add(p);
            }
            plans.sort(Comparator.comparingLong(p -> p.start));
            List<Object> rows = new ArrayList<>();
            for (StubContent.Plan p : plans) {
                StubContent.Live l = ct.live(p.broadcastId);
                int ps = StubContent.playState(p, now);
                rows.add(m("broadcastId", String.valueOf(l.id), "title", p.title, "adviserName", ct.adviser(l.adviserId).name,
                        "startTime", StubContent.hm(p.start), "endTime", StubContent.hm(p.end), "state", ps == 2 ? 0 : ps == 1 ? 1 : 2)); // as PageLiveHome reads it: 0 coming, 1 live, 2 over
            }
            return page(rows, c, 10);
        });
        // viewpoints and advisers
        r.put("information/category_list_new", this::newsCategories);
        r.put("information/edit_category_list", this::editNewsCategories);
        r.put("information/list", this::informationList);
        r.put("information/info", this::informationInfo);
        r.put("information/like", this::like);
        r.put("investment_adviser/info", this::adviserInfo);
        r.put("investment_adviser/concern", this::follow);
        r.put("investment_adviser/concern_list", this::followList);
        r.put("internal_reference/list2", this::internalReference);
        // news
        r.put("stock/news_telegraph", this::telegraph);
        r.put("stock/time_information", c -> page(newsRows(ct.flashes, null, 0, c), c, 20));
        r.put("concern_stock/news_4002", c -> watchNews(c, 1));
        r.put("concern_stock/announcement_list", c -> watchNews(c, 2));
        r.put("concern_stock/research_report", c -> watchNews(c, 3));
        r.put("stock/news_list", c -> stockNews(c, 1));
        r.put("stock/news_4002", c -> stockNews(c, 1));
        r.put("stock/announcement_list", c -> stockNews(c, 2));
        r.put("stock/research_report", c -> stockNews(c, 3));
        r.put("stock/news_secretary_qa", this::secretaryQa);
        // stock search and hot lists
        r.put("stock/stock_sreach", this::search);
        r.put("hot_stock/list", this::hotStocks);
        // MVP home, hot topics and intelligence [A] (HomeService / CurriculumService on api/)
        r.put("home/getHomeBanners", c -> banners(c, c.integer("imgType", 1) != 9));
        r.put("home/getHomeIcons", c -> banners(c, false));
        r.put("home/getHomeLivePage", this::mvpHomeLives);
        r.put("home/getLiveMessageList", this::mvpLiveTicker);
        r.put("home/getTopicPage", c -> {
            List<Object> rows = new ArrayList<>();
            for (StubContent.Topic tp : ct.topics) rows.add(topicRow(tp));
            return page(rows, c, 10);
        });
        r.put("curriculum/getTopic", c -> {
            StubContent.Topic tp = ct.topic(c.needInt("id", "话题"));
            if (tp == null) throw new ApiError(400, "话题不存在");
            return topicRow(tp);
        });
        r.put("home/getEventNuggets", this::mvpEventNuggets);
        r.put("home/getQuikMewsPage", this::mvpFlashes);
        r.put("home/getAllDayNewsPage", this::mvpDayNews);
        r.put("home/getResearchPage", this::mvpResearch);
        r.put("home/getStockPool", this::mvpStockPools);
        r.put("home/getAiStockPage", this::mvpAiStocks);
        r.put("home/getAiStockPoolPage", this::mvpAiStockPool);
        r.put("curriculum/getIntelligencePage", this::mvpIntelligence);
        r.put("curriculum/getJumpQuery", c -> {
            StubContent.Information in = needInformation(c);
            StubState.User u = c.user();
            Map<String, Object> row = infoRow(in, u);
            return m("likeNum", row.get("likeNum"), "isLike", String.valueOf(row.get("isLike")), "commentNum", talks(in.id).size());
        });
        r.put("curriculum/submitCurriculumAction", this::mvpLikeOrTalk);
        r.put("curriculum/deleteCurriculumAction", c -> {
            StubState.User u = c.requireUser();
            StubContent.Information in = needInformation(c);
            synchronized (st) {
                if (!u.likedInformation.remove(in.id)) throw new ApiError(400, "尚未点赞");
            }
            srv.saved();
            return true;
        });
        r.put("curriculum/getTalkInfoPage", c -> {
            StubContent.Information in = needInformation(c);
            List<Object> rows = new ArrayList<>();
            for (StubState.Talk t : talks(in.id)) {
                rows.add(m("id", String.valueOf(t.id), "userName", t.userName, "userAvatar", "", "content", t.content,
                        "ctime", StubContent.dateTime(t.time)));
            }
            return page(rows, c, 20);
        });
    }

    // ------------------------------------------------------------------ MVP [A] courses and live rooms

    /** Courses of a category (categoryId) or of an adviser (adviserId); a paid one is locked. */
    private Object mvpCourses(Call c) {
        int cat = c.integer("categoryId", 0);
        int adviser = c.integer("adviserId", 0);
        List<Object> rows = new ArrayList<>();
        for (StubContent.Course co : ct.courses) {
            if ((cat != 0 && co.categoryId != cat) || (adviser != 0 && co.adviserId != adviser)) continue;
            rows.add(m("curriculumId", String.valueOf(co.id), "categoryId", String.valueOf(co.categoryId),
                    "categoryName", ct.courseCategories.get(co.categoryId), "title", co.title,
                    "img", ct.img + "course_" + co.id + ".png", "score", score(co), "videoNum", co.chapters.size(),
                    "unlockNum", co.freeType == 1 ? co.chapters.size() : 0, "videoRoom", "",
                    "permission", co.freeType == 1 ? 0 : 1, "isUnlock", 0));
        }
        return page(rows, c, 20);
    }

    private Map<String, Object> mvpAdviser(StubContent.Adviser a) {
        return m("adviserId", String.valueOf(a.id), "name", a.name, "avatar", a.avatar, "label", a.label,
                "introduction", a.introduction, "serialNum", a.serialNum, "ctime", null, "state", 1, "remark", null);
    }

    /**
     * A room as the [A] live pages read it: the show on now (IsVideoTime 1, with its stream when the
     * room is open to the user) or the last/next one, the next show to come (the pages' preview when none is on), and the room's posts since udate
     * (adviser posts, highlights, notices, chat) with UDate the time of the newest.
     */
    private Map<String, Object> mvpLive(StubContent.Live l, StubState.User u, String udate) {
        long now = System.currentTimeMillis();
        StubContent.Adviser a = ct.adviser(l.adviserId);
        StubContent.Plan cur = ct.currentPlan(l, now);
        StubContent.Plan next = null;
        for (StubContent.Plan p : l.plans) if (p.start > now && (next == null || p.start < next.start)) next = p;
        int ps = StubContent.playState(cur, now);
        List<Object> urls = new ArrayList<>();
        String stream = bought(l) && l.broadcastType == 1 ? srv.baseUrl() + "stub-media/live_" + l.id + ".m3u8" : "";
        if (ps == 1 && !stream.isEmpty()) urls.add(m("name", "标清", "playUrl", stream));
        Map<String, Object> live = m("Abstract", l.content, "Assistant", "", "EndDate", StubContent.dateTime(cur.end),
                "IsVideoTime", ps == 1 ? 1 : 0, "Lecturer", a.name, "LiveName", cur.title, "LiveStream", ps == 1 ? stream : "",
                "playUrlMap", urls, "VideoDate", StubContent.dateTime(cur.start), "VideoImg", ct.img + "live_" + l.id + ".png");
        Map<String, Object> nextInfo = next == null ? null : m("Abstract", l.content, "Assistant", "",
                "EndDate", StubContent.dateTime(next.end), "Lecturer", a.name, "LiveName", next.title, "LiveStream", "",
                "StatDate", StubContent.dateTime(next.start));
        List<Object> live20 = new ArrayList<>(), better = new ArrayList<>(), notices = new ArrayList<>(), chat = new ArrayList<>(), notes = new ArrayList<>();
        String last = udate;
        for (Map<String, Object> row : posts(l, u, now)) {
            String date = (String) row.get("msgDate");
            if (!udate.isEmpty() && date.compareTo(udate) <= 0) continue;
            if (last.compareTo(date) < 0) last = date;
            int type = (Integer) row.get("type");
            Map<String, Object> msg = m("ID", row.get("id"), "Msg", row.get("content"), "MsgDate", date,
                    "MsgType", row.get("msgType"), "UserName", row.get("fromName"), "UserAvatar", row.get("fromAvatar"),
                    "userId", String.valueOf(row.get("fromId")), "IsMe", row.get("isMe"), "time", row.get("time"),
                    "mtype", type, "clsName", row.get("clsName"), "Valid", row.get("state"));
            (type == 20 ? live20 : type == 21 ? notices : type == 99 ? notes : chat).add(msg);
            if (row.get("_better") != null) better.add(msg);
        }
        for (List<Object> x : Arrays.asList(live20, better, notices, chat)) x.subList(0, Math.max(0, x.size() - 20)).clear();
        // the 直播 tab (PageContentLive) shows BroadcastMsgs, the adviser's posts; the 互动 tab (PageInteractionLive) the
        // chat, LiveMsgs, or with 只看老师 the adviser's lines of it, TeacherLiveMsgs
        List<Object> teacher = new ArrayList<>();
        for (Object x : chat) if (String.valueOf(a.id).equals(((Map<?, ?>) x).get("userId"))) teacher.add(x);
        return m("LiveInfo", live, "NextLiveInfo", nextInfo, "LiveMsgs", chat, "TeacherLiveMsgs", teacher,
                "SelectionLiveMsgs", better, "NoticeLiveMsgs", notices, "BroadcastMsgs", live20, "PrivateLiveMsgs", notes,
                "broadcastId", String.valueOf(l.id), "state", ps == 2 ? 0 : ps == 1 ? 1 : 2, "title", l.title, // as PageInvestIndex reads it: 0 coming, 1 live, 2 over
                "UDate", last, "videoImg", ct.img + "live_" + l.id + ".png");
    }

    /** The room's shows that are over, newest first. */
    private static List<StubContent.Plan> pastShows(StubContent.Live l, long now) {
        List<StubContent.Plan> past = new ArrayList<>();
        for (StubContent.Plan p : l.plans) if (p.end < now) past.add(p);
        past.sort(Comparator.comparingLong((StubContent.Plan p) -> p.start).reversed());
        return past;
    }

    /** The room's past shows, newest first, as replays (isLock is the page's own mark of the chosen one). */
    private List<Object> mvpReplays(StubContent.Live l) {
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (StubContent.Plan p : pastShows(l, now)) {
            rows.add(m("Id", p.id, "VideoId", p.id, "VideoNm", p.title, "VideoImg", ct.img + "live_" + l.id + ".png",
                    "VideoTimes", StubContent.hm(p.start) + "-" + StubContent.hm(p.end), "VideoDate", StubContent.day(p.start),
                    "BroadcastTitle", l.title, "VideoIntro", l.content));
        }
        return rows;
    }

    // ------------------------------------------------------------------ banners

    private Object banners(Call c, boolean banner) {
        int type = c.integer("imgType", banner ? 1 : 9);
        List<Object> out = new ArrayList<>();
        for (StubContent.Banner b : ct.banners) {
            if (b.imgType != type) continue;
            out.add(m("id", b.id, "img", ct.img + (banner ? "banner_" : "icon_") + b.id + ".png", "action", b.action,
                    "actionType", b.actionType, "isLogin", b.isLogin, "name", b.name,
                    "parameter", m("categoryId", b.categoryId, "id", b.paramId, "identifier", b.identifier, "url", b.url, "title", b.name)));
        }
        return out;
    }

    // ------------------------------------------------------------------ live

    private Object liveCategories(Call c) {
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (Map.Entry<Integer, String> e : ct.liveCategories.entrySet()) {
            l.add(m("id", e.getKey(), "img", ct.img + "live_cat_" + e.getKey() + ".png", "name", e.getValue(),
                    "remark", "", "showIndex", ++i, "state", 1));
        }
        return l;
    }

    private boolean bought(StubContent.Live l) {
        return l.freeType == 1;
    }

    private Map<String, Object> liveRow(StubContent.Live l, StubState.User u) {
        long now = System.currentTimeMillis();
        StubContent.Plan p = ct.currentPlan(l, now);
        StubContent.Adviser a = ct.adviser(l.adviserId);
        boolean sub = u != null && u.subscribedLives.contains(l.id);
        return m("adviserId", l.adviserId, "adviserName", a.name, "adviserAvatar", a.avatar, "id", l.id,
                "img", ct.img + "live_" + l.id + ".png", "imgTwo", ct.img + "live_" + l.id + "_2.png",
                "startDate", StubContent.day(p.start), "title", l.title, "videoTitle", l.videoTitle,
                "stratStamp", p.start, "endStamp", p.end, "nowStamp", now, "playState", StubContent.playState(p, now),
                "isBuy", bought(l) ? 1 : 0, "categoryId", l.categoryId, "categoryName", ct.liveCategories.get(l.categoryId),
                "broadcastType", l.broadcastType, "freeType", l.freeType, "subState", sub ? 1 : 0,
                "planStartDate", StubContent.day(p.start), "planStartTime", StubContent.hm(p.start),
                "broadcastPlanId", p.id, "playTime", StubContent.hm(p.start) + "-" + StubContent.hm(p.end));
    }

    private Object liveList(Call c) {
        StubState.User u = c.user();
        int cat = c.integer("categoryId", 0);
        List<Object> rows = new ArrayList<>();
        for (StubContent.Live l : ct.lives) {
            if (cat == 0 || l.categoryId == cat) rows.add(liveRow(l, u));
        }
        return page(rows, c, 10);
    }

    private Map<String, Object> planRow(StubContent.Plan p, StubState.User u) {
        long now = System.currentTimeMillis();
        StubContent.Live l = ct.live(p.broadcastId);
        StubContent.Adviser a = ct.adviser(l.adviserId);
        boolean sub = u != null && u.subscribedPlans.contains(p.id);
        return m("adviserAvatar", a.avatar, "adviserId", a.id, "adviserName", a.name, "id", p.id,
                "img", ct.img + "live_" + l.id + ".png", "imgTwo", ct.img + "live_" + l.id + "_2.png",
                "startDate", StubContent.day(p.start), "endDate", StubContent.day(p.end),
                "startTime", StubContent.hm(p.start), "endTime", StubContent.hm(p.end),
                "title", p.title, "videoTitle", l.videoTitle, "startStamp", p.start, "endStamp", p.end, "nowStamp", now,
                "playState", StubContent.playState(p, now), "broadcastType", l.broadcastType, "isBuy", bought(l) ? 1 : 0,
                "productCategoryId", l.productCategoryId, "broadcastId", l.id, "broadcastTitle", l.title,
                "subState", sub ? 1 : 0, "subStateOne", u != null && u.subscribedLives.contains(l.id) ? 1 : 0, "isCheck", false);
    }

    private Object planPage(Call c) {
        StubState.User u = c.user();
        String date = c.str("startDate", StubContent.day(System.currentTimeMillis()));
        List<StubContent.Plan> plans = new ArrayList<>();
        for (StubContent.Live l : ct.lives) {
            for (StubContent.Plan p : l.plans) {
                if (StubContent.day(p.start).equals(date)) plans.add(p);
            }
        }
        plans.sort(Comparator.comparingLong(p -> p.start));
        List<Object> rows = new ArrayList<>();
        for (StubContent.Plan p : plans) rows.add(planRow(p, u));
        return m("pageDto", page(rows, c, 20), "startDate", date);
    }

    private Object homePlans(Call c) {
        StubState.User u = c.user();
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (StubContent.Live l : ct.lives) {
            Map<String, Object> row = liveRow(l, u);
            StubContent.Plan p = ct.currentPlan(l, now);
            row.put("planImg", ct.img + "live_" + l.id + ".png");
            row.put("nowStamp", now);
            row.put("id", l.id);
            row.put("broadcastPlanId", p.id);
            out.add(row);
        }
        return out;
    }

    private StubContent.Live needLive(Call c, String key) {
        int id = c.needInt(key, "直播间");
        StubContent.Live l = ct.live(id);
        if (l == null) throw new ApiError(400, "直播间不存在");
        return l;
    }

    private Map<String, Object> playInfo(StubContent.Live l, StubContent.Plan p, long now) {
        StubContent.Adviser a = ct.adviser(l.adviserId);
        // The app gates playback on isBuy itself and reads playUrlList[0] of every show of any
        // room (its live lists open text rooms in the video room too).
        List<Object> urls = new ArrayList<>();
        urls.add(m("playUrl", srv.baseUrl() + "stub-media/live_" + l.id + ".m3u8", "name", "标清", "type", "1"));
        return m("adviserId", a.id, "adviserName", a.name, "id", p.id, "img", ct.img + "live_" + l.id + ".png",
                "title", p.title, "startTime", StubContent.hm(p.start), "endTime", StubContent.hm(p.end),
                "stratStamp", p.start, "endStamp", p.end, "nowStamp", now, "playUrlList", urls);
    }

    private Object liveInfo(Call c) {
        StubContent.Live l = needLive(c, "id");
        StubState.User u = c.user();
        long now = System.currentTimeMillis();
        StubContent.Adviser a = ct.adviser(l.adviserId);
        StubContent.Plan cur = ct.currentPlan(l, now);
        List<Object> next = new ArrayList<>();
        for (StubContent.Plan p : l.plans) {
            if (p.start > now) next.add(playInfo(l, p, now));
        }
        int subs = l.baseSubs;
        boolean sub;
        synchronized (st) {
            sub = u != null && u.subscribedLives.contains(l.id);
            for (StubState.User x : st.users.values()) if (x.subscribedLives.contains(l.id)) subs++;
        }
        return m("adviserAvatar", a.avatar, "adviserId", a.id, "adviserLabel", a.label, "adviserName", a.name,
                "adviserSerialNum", a.serialNum, "content", l.content, "id", l.id,
                "img", ct.img + "live_" + l.id + ".png", "imgTwo", ct.img + "live_" + l.id + "_2.png",
                "isBuy", bought(l) ? 1 : 0, "isConcern", u != null && u.followedAdvisers.contains(a.id) ? 1 : 0,
                "isSub", sub ? 1 : 0, "playInfo", playInfo(l, cur, now),
                "nextPlayInfo", next.isEmpty() ? null : next.get(0), "nextPlayInfoList", next,
                "playState", StubContent.playState(cur, now), "productCategoryId", String.valueOf(l.productCategoryId),
                "subNum", subs, "title", l.title);
    }

    private Object liveHistory(Call c) {
        StubContent.Live l = needLive(c, "id");
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (StubContent.Plan p : pastShows(l, now)) {
            rows.add(m("id", p.id, "img", ct.img + "live_" + l.id + ".png", "title", p.title, "broadcastId", l.id,
                    "broadcastTitle", l.title, "isBuy", bought(l) ? 1 : 0,
                    "playUrl", replayUrl(l, p),
                    "playDate", StubContent.day(p.start), "stratStamp", p.start, "endStamp", p.end, "nowStamp", now,
                    "playState", 3, "files", new ArrayList<>(), "isSelected", false));
        }
        return page(rows, c, 20);
    }

    /** A past show's replay, where the room is open to the user; else no url. */
    private String replayUrl(StubContent.Live l, StubContent.Plan p) {
        return bought(l) && l.broadcastType == 1 ? srv.baseUrl() + "stub-media/replay_" + p.id + ".mp4" : "";
    }

    private Object adviserLives(Call c) {
        int adviser = c.needInt("adviserId", "投资顾问");
        long now = System.currentTimeMillis();
        List<Object> rows = new ArrayList<>();
        for (StubContent.Live l : ct.lives) {
            if (l.adviserId != adviser) continue;
            StubContent.Plan p = ct.currentPlan(l, now);
            rows.add(m("id", l.id, "title", l.title, "img", ct.img + "live_" + l.id + ".png", "videoTitle", l.videoTitle,
                    "date", StubContent.day(p.start), "startTime", StubContent.hm(p.start), "endTime", StubContent.hm(p.end),
                    "adviserId", adviser, "playState", StubContent.playState(p, now),
                    "startDate", StubContent.dateTime(p.start), "endDate", StubContent.dateTime(p.end)));
        }
        return page(rows, c, 20);
    }

    private Object subLive(Call c, boolean on) {
        StubState.User u = c.requireUser();
        // The app sends the id of the show it reserves (home plan, room's next show).
        StubContent.Plan p = ct.plan(c.integer("id", 0));
        StubContent.Live l = p != null ? ct.live(p.broadcastId) : needLive(c, "id");
        synchronized (st) {
            if (on) u.subscribedLives.add(l.id);
            else u.subscribedLives.remove(l.id);
        }
        srv.saved();
        return true;
    }

    private Object subPlan(Call c, boolean on) {
        StubState.User u = c.requireUser();
        int id = c.needInt("broadcastPlanId", "直播计划");
        StubContent.Plan p = ct.plan(id);
        if (p == null) throw new ApiError(400, "直播计划不存在");
        if (on && p.end < System.currentTimeMillis()) throw new ApiError(400, "直播已结束");
        synchronized (st) {
            if (on) u.subscribedPlans.add(id);
            else u.subscribedPlans.remove(id);
        }
        srv.saved();
        return true;
    }

    private static final String[] POSTS = {
            "早盘关注成交量能否持续放大，量能不足时以观望为主。",
            "板块轮动较快，追高需谨慎，注意控制仓位。",
            "指数回踩均线获得支撑，短线情绪有所修复。",
            "午后关注资金流向，主力净流入板块有望延续强势。",
            "今日复盘：结构性行情延续，明日关注量价配合。",
    };

    /**
     * The messages of a room up to now, oldest first: for each show the adviser's posts (type 20,
     * every other one also a highlight, type 1) at ten-minute steps and a notice (type 21) at its
     * start; then what users sent (type 5). Paid rooms show the adviser's text locked.
     */
    private List<Map<String, Object>> posts(StubContent.Live l, StubState.User u, long now) {
        StubContent.Adviser a = ct.adviser(l.adviserId);
        List<Map<String, Object>> out = new ArrayList<>();
        int n = 0;
        for (StubContent.Plan p : l.plans) {
            if (p.start > now) break;
            String notice = "今日直播：" + p.title + "，" + StubContent.hm(p.start) + "开始。";
            out.add(post(l, a, p.id * 10L, 21, notice, p.start - 60_000L, false));
            for (int k = 0; k < POSTS.length; k++) {
                long t = p.start + k * 10 * 60_000L;
                if (t > now) break;
                String text = bought(l) ? POSTS[(k + n) % POSTS.length] : LOCKED;
                out.add(post(l, a, p.id * 10L + 1 + k, 20, text, t, k % 2 == 0));
            }
            n++;
        }
        synchronized (st) {
            List<StubState.ChatLine> lines = st.chat.get(String.valueOf(l.id));
            if (lines != null) {
                for (StubState.ChatLine x : lines) {
                    if (x.type != 99 || u != null && u.userId == x.userId) out.add(chatRow(x, u)); // a note only for its sender
                }
            }
        }
        out.sort(Comparator.comparingLong(x -> (Long) x.get("time")));
        return out;
    }

    private Map<String, Object> post(StubContent.Live l, StubContent.Adviser a, long id, int type, String text, long t, boolean better) {
        Map<String, Object> row = m("id", id, "broadcastId", l.id, "fromId", a.id, "fromName", a.name, "fromAvatar", a.avatar,
                "content", text, "contentNew", text, "clsName", l.videoTitle, "msgDate", StubContent.dateTime(t),
                "showDate", StubContent.day(t), "msgType", 1, "type", type, "state", 1, "time", t, "sendType", 2,
                "isMe", false, "isRead", true, "isShow", true, "suggest", "");
        if (better) row.put("_better", true);
        return row;
    }

    /** The room's posts and chat of msgtype (all when empty) older than endid, oldest first, 20 at most, as LiveMsgBean. */
    private Object mvpLiveMessages(Call c) {
        StubContent.Live l = needLive(c, "id");
        String type = c.str("msgtype", "");
        long end = c.longValue("endid", 0);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> row : posts(l, c.user(), System.currentTimeMillis())) {
            if (!type.isEmpty() && !type.equals(String.valueOf(row.get("type")))) continue;
            if (end > 0 && ((Number) row.get("id")).longValue() >= end) continue;
            all.add(m("ID", row.get("id"), "Msg", row.get("content"), "MsgDate", row.get("msgDate"),
                    "MsgType", row.get("msgType"), "UserName", row.get("fromName"), "UserAvatar", row.get("fromAvatar"),
                    "userId", String.valueOf(row.get("fromId")), "IsMe", row.get("isMe"), "time", row.get("time"),
                    "mtype", row.get("type"), "clsName", row.get("clsName")));
        }
        return new ArrayList<>(all.subList(Math.max(0, all.size() - 20), all.size()));
    }

    private Map<String, Object> chatRow(StubState.ChatLine x, StubState.User u) {
        return m("id", x.id, "broadcastId", x.broadcastId, "fromId", x.userId, "fromName", x.fromName,
                "fromAvatar", x.fromAvatar, "content", x.content, "contentNew", x.content, "clsName", "",
                "msgDate", StubContent.dateTime(x.time), "showDate", StubContent.day(x.time), "msgType", 1, "type", x.type,
                "state", 1, "time", x.time, "sendType", 1, "isMe", u != null && u.userId == x.userId, "isRead", true,
                "isShow", true, "suggest", "");
    }

    /**
     * Messages of one type (20 live, 1 highlights, 21 notices, 5 chat; 0 = all), oldest first.
     * init 0 gives the latest "count"; init 1 with a time gives the "count" before that time
     * (the page above what the screen shows).
     */
    private Object chatList(Call c) {
        StubContent.Live l = needLive(c, "broadcastId");
        StubState.User u = c.user();
        int type = c.integer("type", 0);
        long time = c.longValue("time", 0);
        boolean older = c.integer("init", 0) == 1 && time > 0;
        int count = c.integer("count", 20);
        if (count <= 0) count = 20;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> row : posts(l, u, System.currentTimeMillis())) {
            int t = (Integer) row.get("type");
            boolean better = row.remove("_better") != null;
            if (type == 1 ? !better : type != 0 && t != type) continue;
            if (older && (Long) row.get("time") >= time) continue;
            all.add(row);
        }
        return new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
    }

    private Object chatSend(Call c, String roomKey, String content) {
        StubState.User u = c.requireUser();
        StubContent.Live l = needLive(c, roomKey);
        String text = c.need(content, "消息内容");
        if (text.length() > 500) throw new ApiError(400, "消息内容过长");
        StubState.ChatLine x = new StubState.ChatLine();
        synchronized (st) {
            x.id = st.newId();
            x.broadcastId = l.id;
            x.userId = u.userId;
            x.fromName = u.userName;
            x.fromAvatar = u.avatar;
            x.content = text;
            x.type = c.integer("type", 5);
            x.time = System.currentTimeMillis();
            st.chat.computeIfAbsent(String.valueOf(l.id), k -> new ArrayList<>()).add(x);
        }
        srv.saved();
        java.util.function.BiConsumer<String, Map<String, Object>> room = srv.roomMessageListener;
        if (room != null) room.accept(String.valueOf(l.id), chatRow(x, null));
        return chatRow(x, u);
    }

    private Object rollList(Call c) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> all = new ArrayList<>();
        for (StubContent.Live l : ct.lives) {
            if (l.broadcastType == 0 && bought(l)) all.addAll(posts(l, null, now));
        }
        all.removeIf(x -> ((Integer) x.get("type")) != 20);
        all.forEach(x -> x.remove("_better"));
        all.sort(Comparator.comparingLong((Map<String, Object> x) -> (Long) x.get("time")).reversed());
        return new ArrayList<>(all.subList(0, Math.min(10, all.size())));
    }

    // ------------------------------------------------------------------ courses

    private int clicks(String key, int base) {
        synchronized (st) {
            return base + st.clicks.getOrDefault(key, 0);
        }
    }

    /** The course's score: its own and the users' ratings of it, averaged. */
    private String score(StubContent.Course co) {
        double sum = Double.parseDouble(co.score);
        int n = 1;
        synchronized (st) {
            for (StubState.Remark rm : st.remarks) {
                if (rm.courseId == co.id) {
                    sum += Double.parseDouble(rm.score);
                    n++;
                }
            }
        }
        return String.format(Locale.ROOT, "%.1f", sum / n);
    }

    private Map<String, Object> courseRow(StubContent.Course co) {
        StubContent.Adviser a = ct.adviser(co.adviserId);
        int clicks = clicks("course" + co.id, 0);
        for (StubContent.Chapter ch : co.chapters) clicks += clicks("chapter" + ch.id, ch.baseClicks);
        String score = score(co);
        return m("id", co.id, "categoryName", ct.courseCategories.get(co.categoryId), "categoryId", co.categoryId,
                "adviserId", a.id, "adviserName", a.name, "adviserAvatar", a.avatar, "adviserSerialNum", a.serialNum,
                "title", co.title, "introduction", co.introduction, "content", co.content,
                "img", ct.img + "course_" + co.id + ".png", "freeType", co.freeType, "videoNum", co.chapters.size(),
                "score", score, "scoreBigDecimal", Double.parseDouble(score), "unlockNum", co.freeType == 1 ? co.chapters.size() : 0,
                "ctime", StubContent.dateTime(co.ctime), "clickNum", clicks, "isBuy", co.freeType == 1 ? 1 : 0);
    }

    private Object courseList(Call c) {
        int cat = c.integer("categoryId", 0);
        int adviser = c.integer("adviserId", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (StubContent.Course co : ct.courses) {
            if ((cat == 0 || co.categoryId == cat) && (adviser == 0 || co.adviserId == adviser)) rows.add(courseRow(co));
        }
        // the ranking's tabs (CourseRankActivity): sortType 2 most clicked, 1 best rated, "" newest first
        String sort = c.str("sortType");
        if (sort != null) rows.sort(Comparator.comparing((Map<String, Object> x) -> (Comparable) x.get(
                sort.equals("2") ? "clickNum" : sort.equals("1") ? "scoreBigDecimal" : "ctime")).reversed());
        return page(rows, c, 20);
    }

    private StubContent.Course needCourse(Call c) {
        StubContent.Course co = ct.course(c.needInt("id", "课程"));
        if (co == null) throw new ApiError(400, "课程不存在");
        return co;
    }

    private Object courseInfo(Call c) {
        StubContent.Course co = needCourse(c);
        Map<String, Object> row = courseRow(co);
        row.put("productCategoryId", String.valueOf(co.productCategoryId));
        row.put("state", 1);
        return row;
    }

    private Object chapterList(Call c) {
        StubContent.Course co = needCourse(c);
        boolean open = co.freeType == 1;
        List<Object> rows = new ArrayList<>();
        for (StubContent.Chapter ch : co.chapters) {
            rows.add(m("id", ch.id, "curriculumId", co.id, "title", ch.title, "ctime", StubContent.dateTime(ch.ctime),
                    "playUrl", open ? srv.baseUrl() + "stub-media/chapter_" + ch.id + ".mp4" : "",
                    "img", ct.img + "course_" + co.id + ".png", "isBuy", open ? 1 : 0,
                    "clickNum", clicks("chapter" + ch.id, ch.baseClicks), "isSelected", false));
        }
        return page(rows, c, 50);
    }

    private Object remark(Call c) {
        return remark(c, needCourse(c));
    }

    private Object remark(Call c, StubContent.Course co) {
        StubState.User u = c.requireUser();
        String score = c.need("score", "评分");
        double s;
        try {
            s = Double.parseDouble(score);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "评分格式错误");
        }
        if (s < 0 || s > 5) throw new ApiError(400, "评分应在0到5之间");
        StubState.Remark rm = new StubState.Remark();
        rm.courseId = co.id;
        rm.userId = u.userId;
        rm.score = score;
        rm.content = c.str("content", "");
        rm.time = System.currentTimeMillis();
        synchronized (st) {
            st.remarks.add(rm);
        }
        srv.saved();
        return null;
    }

    // ------------------------------------------------------------------ viewpoints

    private List<Integer> shownCategories(StubState.User u) {
        if (u != null && u.newsCategories != null) return u.newsCategories;
        return new ArrayList<>(Arrays.asList(1, 2, 3, 13));
    }

    private Object newsCategories(Call c) {
        StubState.User u = c.user();
        List<Integer> shown = shownCategories(u);
        List<Object> show = new ArrayList<>(), hide = new ArrayList<>();
        for (Integer id : shown) {
            if (ct.infoCategories.containsKey(id)) show.add(categoryItem(id, show.size()));
        }
        for (Integer id : ct.infoCategories.keySet()) {
            if (!shown.contains(id)) hide.add(categoryItem(id, 0));
        }
        return m("showList", show, "notShowList", hide);
    }

    private Map<String, Object> categoryItem(int id, int pos) {
        return m("fixPosition", id == 1 ? 1 : 0, "id", id, "isBuy", id == 13 ? 0 : 1, "name", ct.infoCategories.get(id),
                "productCategoryId", id == 13 ? 10 : 0, "resume", ct.infoCategories.get(id));
    }

    private Object editNewsCategories(Call c) {
        StubState.User u = c.requireUser();
        List<String> ids = c.list("ids");
        if (ids.isEmpty()) ids = c.list("categoryIds");
        if (ids.isEmpty() && c.body.has("showList") && c.body.get("showList").isJsonArray()) {
            for (com.google.gson.JsonElement e : c.body.getAsJsonArray("showList")) {
                if (e.isJsonObject() && e.getAsJsonObject().has("id")) ids.add(e.getAsJsonObject().get("id").getAsString());
                else if (e.isJsonPrimitive()) ids.add(e.getAsString());
            }
        }
        if (ids.isEmpty()) throw new ApiError(400, "栏目不能为空");
        List<Integer> chosen = new ArrayList<>();
        for (String s : ids) {
            int id;
            try {
                id = (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "栏目不存在");
            }
            if (!ct.infoCategories.containsKey(id)) throw new ApiError(400, "栏目不存在");
            if (!chosen.contains(id)) chosen.add(id);
        }
        synchronized (st) {
            u.newsCategories = chosen;
        }
        srv.saved();
        // the app reads data as non-null (BaseResponse<Any> into a non-null lambda parameter)
        return true;
    }

    private Map<String, Object> infoRow(StubContent.Information in, StubState.User u) {
        StubContent.Adviser a = ct.adviser(in.adviserId);
        int likes = in.baseLikes;
        boolean liked;
        synchronized (st) {
            for (StubState.User x : st.users.values()) if (x.likedInformation.contains(in.id)) likes++;
            liked = u != null && u.likedInformation.contains(in.id);
        }
        List<Object> stocks = new ArrayList<>();
        for (String code : in.stocks) stocks.add(stockTriple(code));
        boolean open = in.freeType == 1;
        return m("author", a.name, "adviserId", a.id, "commentNum", 0, "ctime", StubContent.dateTime(in.ctime),
                "title", in.title, "content", in.content, "payContent", open ? in.payContent : LOCKED, "id", in.id,
                "categoryId", in.categoryId, "isBuy", open ? 1 : 0, "level", 1, "riskType", 1, "type", 1,
                "isLike", liked ? 1 : 0, "likeNum", likes, "playUrl", "", "imgs", new ArrayList<>(), "stockList", stocks);
    }

    private Object informationList(Call c) {
        StubState.User u = c.user();
        int cat = c.integer("categoryId", 0);
        int adviser = c.integer("adviserId", 0);
        List<StubContent.Information> list = new ArrayList<>(ct.information);
        list.sort(Comparator.comparingLong((StubContent.Information x) -> x.ctime).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubContent.Information in : list) {
            if ((cat == 0 || in.categoryId == cat) && (adviser == 0 || in.adviserId == adviser)) rows.add(infoRow(in, u));
        }
        return page(rows, c, 10);
    }

    private Object informationInfo(Call c) {
        StubContent.Information in = ct.information(c.needInt("id", "观点"));
        if (in == null) throw new ApiError(400, "内容不存在");
        synchronized (st) {
            st.clicks.merge("info" + in.id, 1, Integer::sum);
        }
        srv.saved();
        return infoRow(in, c.user());
    }

    private Object like(Call c) {
        StubState.User u = c.requireUser();
        StubContent.Information in = ct.information(c.needInt("id", "观点"));
        if (in == null) throw new ApiError(400, "内容不存在");
        synchronized (st) {
            if (c.integer("isLike", 1) == 1) u.likedInformation.add(in.id);
            else u.likedInformation.remove(in.id);
        }
        srv.saved();
        return null;
    }

    // ------------------------------------------------------------------ advisers

    private StubContent.Adviser needAdviser(Call c) {
        StubContent.Adviser a = ct.adviser(c.needInt("id", "投资顾问"));
        if (a == null) throw new ApiError(400, "投资顾问不存在");
        return a;
    }

    private Object adviserInfo(Call c) {
        StubContent.Adviser a = needAdviser(c);
        StubState.User u = c.user();
        return m("id", a.id, "name", a.name, "avatar", a.avatar, "label", a.label, "introduction", a.introduction,
                "serialNum", a.serialNum, "isConcern", u != null && u.followedAdvisers.contains(a.id) ? 1 : 0);
    }

    private Object follow(Call c) {
        StubState.User u = c.requireUser();
        StubContent.Adviser a = needAdviser(c);
        synchronized (st) {
            if (c.integer("isConcern", 1) == 1) u.followedAdvisers.add(a.id);
            else u.followedAdvisers.remove(a.id);
        }
        srv.saved();
        return true;
    }

    private Object followList(Call c) {
        StubState.User u = c.requireUser();
        List<Object> rows = new ArrayList<>();
        List<Integer> ids;
        synchronized (st) {
            ids = new ArrayList<>(u.followedAdvisers);
        }
        for (Integer id : ids) {
            StubContent.Adviser a = ct.adviser(id);
            if (a == null) continue;
            StubContent.Information latest = null;
            for (StubContent.Information in : ct.information) {
                if (in.adviserId == id && (latest == null || in.ctime > latest.ctime)) latest = in;
            }
            rows.add(m("id", a.id, "avatar", a.avatar, "name", a.name, "label", a.label, "introduction", a.introduction,
                    "serialNum", a.serialNum, "informationId", latest == null ? null : latest.id,
                    "informationTitle", latest == null ? "" : latest.title,
                    "informationDate", latest == null ? "" : StubContent.dateTime(latest.ctime)));
        }
        return page(rows, c, 20);
    }

    private Object internalReference(Call c) {
        List<Object> rows = new ArrayList<>();
        for (StubContent.Information in : ct.information) {
            if (in.categoryId != 13) continue;
            rows.add(m("id", in.id, "stime", StubContent.day(in.ctime), "title", in.title, "isShow", 0, "pdfUrl", ""));
        }
        return page(rows, c, 10);
    }

    // ------------------------------------------------------------------ news

    private List<Object> stockTriple(String code) {
        StubContent.Stock s = ct.stock(code);
        List<Object> l = new ArrayList<>();
        l.add(code);
        l.add(s == null ? code : s.name);
        l.add(String.valueOf(s == null ? StubContent.guessCodeType(code) : s.codeType));
        l.add(s == null ? "0.00" : String.format(java.util.Locale.ROOT, "%.2f", s.changeRate)); // the lists show name and change %
        return l;
    }

    /** News rows of one kind (0 = any) touching any of the codes (null = all). */
    private List<Object> newsRows(List<StubContent.News> src, Set<String> codes, int kind, Call c) {
        long before = c.longValue("timestamp", 0);
        List<StubContent.News> list = new ArrayList<>(src);
        list.sort(Comparator.comparingLong((StubContent.News x) -> x.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubContent.News n : list) {
            if (kind != 0 && n.kind != kind) continue;
            if (codes != null && n.stocks.stream().noneMatch(codes::contains)) continue;
            if (before > 0 && n.time >= before) continue;
            List<Object> stocks = new ArrayList<>();
            for (String code : n.stocks) stocks.add(stockTriple(code));
            String url = srv.baseUrl() + "zfxf-market-front/#/news?id=" + n.id;
            StubContent.Stock first = ct.stock(n.stocks.get(0));
            rows.add(m("id", n.id, "title", n.title, "fsource", n.source, "author", n.author, "pic", "",
                    "fcontentType", 1, "createtime", StubContent.dateTime(n.time), "summary", n.summary,
                    "fcontent", n.content, "stockList", stocks, "sourceAddress", url, "pcSourceAddress", url,
                    "secCode", n.stocks.get(0), "secName", stockTriple(n.stocks.get(0)).get(1),
                    "pxChangeRate", first == null ? "0.00" : String.format(java.util.Locale.ROOT, "%.2f", first.changeRate),
                    "source", n.source, "announcementDate", StubContent.day(n.time), "reportDate", StubContent.day(n.time),
                    "researchOrgShortName", n.kind == 3 ? n.source : ""));
        }
        return rows;
    }

    private Object telegraph(Call c) {
        List<Object> rows = new ArrayList<>();
        long before = c.longValue("timestamp", 0);
        List<StubContent.News> list = new ArrayList<>(ct.flashes);
        list.sort(Comparator.comparingLong((StubContent.News x) -> x.time).reversed());
        for (StubContent.News n : list) {
            if (before > 0 && n.time >= before) continue;
            List<String> subjects = new ArrayList<>();
            for (String code : n.stocks) subjects.add((String) stockTriple(code).get(1));
            rows.add(m("releaseTime", StubContent.dateTime(n.time), "time", StubContent.hm(n.time), "title", n.title,
                    "content", n.content, "subjects", subjects));
        }
        return page(rows, c, 20);
    }

    private Object watchNews(Call c, int kind) {
        Set<String> codes = new LinkedHashSet<>(c.list("secCodes"));
        if (codes.isEmpty()) {
            StubState.User u = c.requireUser();
            synchronized (st) {
                codes = AccountRoutes.watchCodes(u);
            }
        }
        return page(newsRows(ct.news, codes, kind, c), c, 20);
    }

    private Object stockNews(Call c, int kind) {
        String code = c.str("secCode", c.str("stockCode", c.str("code", "")));
        Set<String> codes = new LinkedHashSet<>(c.list("secCodes"));
        if (!code.isEmpty()) codes.add(code);
        if (codes.isEmpty()) throw new ApiError(400, "股票代码不能为空");
        return page(newsRows(ct.news, codes, kind, c), c, 20);
    }

    private Object secretaryQa(Call c) {
        String code = c.need("secCode", "股票代码");
        StubContent.Stock s = ct.stock(code);
        String name = s == null ? code : s.name;
        List<Object> rows = new ArrayList<>();
        String[][] qa = {
                {"公司新产品的产能情况如何？", "目前产线运行正常，具体数据请以定期报告为准。"},
                {"公司是否有回购计划？", "如有相关计划，公司将及时履行信息披露义务。"},
        };
        long t = ct.today() - 2 * 24 * 3600_000L;
        for (int i = 0; i < qa.length; i++) {
            rows.add(m("id", i + 1, "secCode", code, "secName", name, "question", qa[i][0], "answer", qa[i][1],
                    "questionTime", StubContent.dateTime(t - i * 86400_000L), "answerTime", StubContent.dateTime(t - i * 86400_000L + 3600_000L)));
        }
        return page(rows, c, 20);
    }

    // ------------------------------------------------------------------ stocks

    private Object search(Call c) {
        String kw = c.str("keyWords", "").trim();
        StubState.User u = c.user();
        List<Object> rows = new ArrayList<>();
        int type = c.integer("type", 1);
        if (!kw.isEmpty()) {
            // type 1 stocks (and indices), 4 plates, 5 funds
            List<StubContent.Stock> all = new ArrayList<>(type == 4 ? ct.plates : type == 5 ? ct.funds : ct.indexes);
            if (type != 4 && type != 5) all.addAll(ct.stocks);
            for (StubContent.Stock s : all) {
                if (s.code.contains(kw) || s.name.contains(kw)) rows.add(stockRow(s, u));
            }
        }
        Map<String, Object> p = page(rows, c, 20);
        p.put("type", type);
        return p;
    }

    private Map<String, Object> stockRow(StubContent.Stock s, StubState.User u) {
        boolean concern;
        synchronized (st) {
            concern = AccountRoutes.concerned(u, s.code);
        }
        return m("secCode", s.code, "secName", s.name, "codeType", s.codeType, "isConcern", concern ? 1 : 0);
    }

    private Object hotStocks(Call c) {
        StubState.User u = c.user();
        List<StubContent.Stock> list = new ArrayList<>(ct.stocks);
        list.sort(Comparator.comparingDouble((StubContent.Stock s) -> Math.abs(s.changeRate)).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubContent.Stock s : list) rows.add(stockRow(s, u));
        Map<String, Object> p = page(rows, c, 10);
        p.put("type", 1);
        return p;
    }

    // ------------------------------------------------------------------ MVP home and news [A]

    /** Rooms with a show today (isPlayDay 1) or all, of one adviser when adviserId is given, as UIHomeLive. */
    private Object mvpHomeLives(Call c) {
        StubState.User u = c.user();
        boolean today = "1".equals(c.str("isPlayDay", ""));
        int adviser = c.integer("adviserId", 0);
        long now = System.currentTimeMillis();
        String day = StubContent.day(now);
        List<Object> rows = new ArrayList<>();
        for (StubContent.Live l : ct.lives) {
            StubContent.Plan p = ct.currentPlan(l, now);
            int ps = StubContent.playState(p, now);
            if (adviser != 0 && l.adviserId != adviser) continue;
            if (today && l.plans.stream().noneMatch(x -> StubContent.day(x.start).equals(day))) continue;
            StubContent.Adviser a = ct.adviser(l.adviserId);
            rows.add(m("id", String.valueOf(l.id), "title", l.title, "videoTitle", l.videoTitle, "content", l.content,
                    "adviserId", String.valueOf(a.id), "adviserName", a.name, "adviserAvatar", a.avatar,
                    "adviserIntroduction", a.introduction, "img", ct.img + "live_" + l.id + ".png",
                    "imgTwo", ct.img + "live_" + l.id + "_2.png", "state", ps == 2 ? 0 : ps == 1 ? 1 : 2, // as the [A] pages read it: 0 coming, 1 live, 2 over
                    "videoRoom", String.valueOf(l.id), "isSub", u != null && u.subscribedLives.contains(l.id) ? 1 : 0));
        }
        return page(rows, c, 10);
    }

    /** The latest post of each room that has posted, newest room first (the home ticker). */
    private Object mvpLiveTicker(Call c) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> last = new ArrayList<>();
        for (StubContent.Live l : ct.lives) {
            List<Map<String, Object>> all = posts(l, c.user(), now);
            if (!all.isEmpty()) last.add(all.get(all.size() - 1));
        }
        last.sort(Comparator.comparingLong((Map<String, Object> x) -> (Long) x.get("time")).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : last) {
            out.add(m("broadcastId", String.valueOf(row.get("broadcastId")), "msgType", 1, "msg", row.get("content")));
        }
        return out;
    }

    private Map<String, Object> topicRow(StubContent.Topic tp) {
        List<Object> stocks = new ArrayList<>();
        for (String code : tp.stocks) {
            List<Object> s = stockTriple(code);
            stocks.add(java.util.Arrays.asList(s.get(0), s.get(1), s.get(3), s.get(2))); // StockListView reads code, name, rate, type
        }
        return m("id", tp.id, "title", tp.title, "content", tp.content, "ctime", StubContent.dateTime(tp.ctime),
                "img", ct.img + "topic_" + tp.id + ".png", "stocks", stocks);
    }

    private String rate(double r) {
        return String.format(java.util.Locale.ROOT, "%.2f", r);
    }

    /** Today's events: a flash each with its first stock's industry and the stock's change. */
    private Object mvpEventNuggets(Call c) {
        List<Object> out = new ArrayList<>();
        for (StubContent.News n : ct.flashes) {
            if (out.size() == 6) break;
            StubContent.Stock s = ct.stock(n.stocks.get(0));
            out.add(m("id", String.valueOf(n.id), "information_title", n.title, "abstract", n.summary,
                    "release_time", n.time, "onlineTime", StubContent.dateTime(n.time),
                    "conceptual_classi_name", s.industry, "individual_stock_code", s.code,
                    "stockListRate", rate(s.changeRate), "pxChangeRate", s.changeRate,
                    "upNum", s.changeRate > 0 ? "1" : "0", "downNum", s.changeRate < 0 ? "1" : "0",
                    "related_stocks", s.name));
        }
        return out;
    }

    /** 7x24 flashes (infoType 4), newest first, as UIQuikMews. */
    private Object mvpFlashes(Call c) {
        List<StubContent.News> list = new ArrayList<>(ct.flashes);
        list.sort(Comparator.comparingLong((StubContent.News x) -> x.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubContent.News n : list) {
            rows.add(m("id", String.valueOf(n.id), "information_title", n.title, "abstract", n.content,
                    "release_time", StubContent.dateTime(n.time), "one_column", n.source, "two_column", ""));
        }
        return page(rows, c, 20);
    }

    /** The stocks a news list is about: stockCode given, else (type 1) the caller's watch list, else none (all news). */
    private Set<String> newsCodes(Call c) {
        Set<String> codes = new LinkedHashSet<>(c.list("stockCode"));
        codes.remove("");
        if (codes.isEmpty() && c.integer("type", 0) == 1) {
            StubState.User u = c.requireUser();
            synchronized (st) {
                codes = AccountRoutes.watchCodes(u);
            }
        }
        return codes.isEmpty() && c.integer("type", 0) != 1 ? null : codes;
    }

    /** News (infoType 1 or 5 = recommended) or announcements (infoType 2) as UIAllDayNews. */
    private Object mvpDayNews(Call c) {
        int kind = "2".equals(c.str("infoType", "1")) ? 2 : 1;
        List<Object> rows = new ArrayList<>();
        for (Object o : newsRows(ct.news, newsCodes(c), kind, c)) {
            Map<?, ?> n = (Map<?, ?>) o;
            rows.add(m("id", String.valueOf(n.get("id")), "title", n.get("title"), "content", n.get("summary"),
                    "ctime", n.get("createtime"), "sourceAddress", n.get("sourceAddress"), "url", ""));
        }
        return page(rows, c, 20);
    }

    private Object mvpResearch(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Object o : newsRows(ct.news, newsCodes(c), 3, c)) {
            Map<?, ?> n = (Map<?, ?>) o;
            rows.add(m("id", n.get("id"), "title", n.get("title"), "abstract", n.get("summary"), "secCode", n.get("secCode"),
                    "secName", n.get("secName"), "pxChangeRate", n.get("pxChangeRate"), "report_date", n.get("reportDate"),
                    "research_org_short_name", n.get("researchOrgShortName"), "investRating", "买入",
                    "report_path", n.get("sourceAddress"), "codeType", String.valueOf(stockTriple((String) n.get("secCode")).get(2))));
        }
        return page(rows, c, 20);
    }

    /** The stocks an indicator product (category 15) picked: every third stock, from an offset of its own. */
    private List<StubContent.Stock> picks(StubContent.Product p) {
        List<StubContent.Stock> out = new ArrayList<>();
        for (int i = p.id % 3; i < ct.stocks.size(); i += 3) out.add(ct.stocks.get(i));
        return out;
    }

    private List<StubContent.Product> indicators() {
        List<StubContent.Product> out = new ArrayList<>();
        for (StubContent.Product p : ct.products) if (p.productCategoryId == 15) out.add(p);
        return out;
    }

    private Map<String, Object> pick(StubContent.Product p, StubContent.Stock s, int k, StubState.User u) {
        boolean concern;
        synchronized (st) {
            concern = AccountRoutes.concerned(u, s.code);
        }
        long day = ct.today() - (k + 1) * 24 * 3600_000L;
        double buy = Math.round(s.lastPx / (1 + s.changeRate / 100) * 100) / 100.0;
        return m("productId", p.id, "productName", p.name, "stockCode", s.code, "stockName", s.name, "codeType", s.codeType,
                "date", StubContent.day(day), "buyTime", StubContent.day(day), "buyPrice", rate(buy), "profitRate", s.changeRate,
                "maxProfitRate", rate(Math.max(s.changeRate, 0)), "maxPxChangeRate", rate(s.changeRate),
                "isConcern", concern ? 1 : 0, "result", s.changeRate > 0 ? 1 : 0, "recommendShare", "", "instruction", p.content,
                "starCount", 3, "itemType", 1);
    }

    /** The indicator pools; unpaid (product/is_buy answers unpaid): not open, past picks only. */
    private Object mvpStockPools(Call c) {
        StubState.User u = c.user();
        List<Object> out = new ArrayList<>();
        for (StubContent.Product p : indicators()) {
            List<StubContent.Stock> ps = picks(p);
            List<Object> his = new ArrayList<>();
            double sum = 0, max = 0;
            int up = 0;
            for (int k = 0; k < ps.size(); k++) {
                his.add(pick(p, ps.get(k), k, u));
                sum += ps.get(k).changeRate;
                max = Math.max(max, ps.get(k).changeRate);
                if (ps.get(k).changeRate > 0) up++;
            }
            out.add(m("productId", p.id, "name", p.name, "content", p.content, "isOpen", 0, "newStockCount", ps.size(),
                    "profitRateAvg", ps.isEmpty() ? 0 : sum / ps.size(), "profitRateMax", max,
                    "succRate", ps.isEmpty() ? 0 : up * 100.0 / ps.size(), "stockDtosHis", his));
        }
        return out;
    }

    /** The AI strategies (indicator products) with their picks, as UIAiStock. */
    private Object mvpAiStocks(Call c) {
        StubState.User u = c.user();
        List<Object> rows = new ArrayList<>();
        for (StubContent.Product p : indicators()) {
            List<StubContent.Stock> ps = picks(p);
            List<Object> dtos = new ArrayList<>();
            int up = 0;
            double max = 0;
            for (int k = 0; k < ps.size(); k++) {
                dtos.add(pick(p, ps.get(k), k, u));
                if (ps.get(k).changeRate > 0) up++;
                max = Math.max(max, ps.get(k).changeRate);
            }
            rows.add(m("userId", String.valueOf(p.id), "name", p.name, "succRate", rate(ps.isEmpty() ? 0 : up * 100.0 / ps.size()),
                    "maxProfitRate", rate(max), "newStockCount", ps.size(), "profitDiv", "", "stockDtos", dtos));
        }
        return page(rows, c, 10);
    }

    /** The picks of all indicator products (or of productId), newest first, as UIAIStockPoolInfo. */
    private Object mvpAiStockPool(Call c) {
        StubState.User u = c.user();
        int only = c.integer("productId", 0);
        List<Object> rows = new ArrayList<>();
        for (StubContent.Product p : indicators()) {
            if (only != 0 && p.id != only) continue;
            List<StubContent.Stock> ps = picks(p);
            for (int k = 0; k < ps.size(); k++) rows.add(pick(p, ps.get(k), k, u));
        }
        return page(rows, c, 20);
    }

    private StubContent.Information needInformation(Call c) {
        StubContent.Information in = ct.information(c.needInt("informationId", "资讯"));
        if (in == null) throw new ApiError(400, "资讯不存在");
        return in;
    }

    private List<StubState.Talk> talks(int informationId) {
        List<StubState.Talk> out = new ArrayList<>();
        synchronized (st) {
            for (StubState.Talk t : st.talks) if (t.informationId == informationId) out.add(t);
        }
        out.sort(Comparator.comparingLong((StubState.Talk t) -> t.time).reversed());
        return out;
    }

    /**
     * Intelligence rows (UIIntelligence): of a topic (topicId), of a column (categoryId; a paid column the
     * caller hasn't bought answers isAuthorization 1 and no rows) and/or of an adviser (adviserId), else all; newest first.
     */
    private Object mvpIntelligence(Call c) {
        StubState.User u = c.user();
        int topic = c.integer("topicId", 0);
        int cat = c.integer("categoryId", 0);
        int adviser = c.integer("adviserId", 0);
        List<StubContent.Information> list = new ArrayList<>();
        if (topic != 0) {
            StubContent.Topic tp = ct.topic(topic);
            if (tp == null) throw new ApiError(400, "话题不存在");
            for (Integer id : tp.informationIds) list.add(ct.information(id));
        } else {
            for (StubContent.Information in : ct.information) if ((cat == 0 || in.categoryId == cat) && (adviser == 0 || in.adviserId == adviser)) list.add(in);
        }
        if (cat != 0 && !list.isEmpty() && list.get(0).freeType == 2) {
            Map<String, Object> locked = page(new ArrayList<>(), c, 20);
            locked.put("isAuthorization", 1);
            return locked;
        }
        list.sort(Comparator.comparingLong((StubContent.Information x) -> x.ctime).reversed());
        List<Object> rows = new ArrayList<>();
        for (StubContent.Information in : list) {
            Map<String, Object> r = infoRow(in, u);
            rows.add(m("id", String.valueOf(in.id), "title", in.title, "content", r.get("payContent").equals(LOCKED) ? LOCKED : in.content,
                    "author", r.get("author"), "authorType", 1, "ctime", r.get("ctime"), "isLike", String.valueOf(r.get("isLike")),
                    "likeNum", r.get("likeNum"), "img", "", "imgs", new ArrayList<>(), "level", 1, "riskType", 1,
                    "isOpen", in.freeType == 1 ? 1 : 0, "itemType", 1, "iType", 1, "permission", in.freeType == 1 ? "0" : "1"));
        }
        Map<String, Object> p = page(rows, c, 20);
        p.put("isAuthorization", 0);
        return p;
    }

    /** A like of an information item (no content), or a comment on it (content): both need a login. */
    private Object mvpLikeOrTalk(Call c) {
        StubState.User u = c.requireUser();
        StubContent.Information in = needInformation(c);
        if (!c.has("content")) {
            synchronized (st) {
                if (!u.likedInformation.add(in.id)) throw new ApiError(400, "已点赞");
            }
        } else {
            String text = c.str("content", "").trim();
            if (text.isEmpty()) throw new ApiError(400, "评论内容不能为空");
            StubState.Talk t = new StubState.Talk();
            t.id = st.newId();
            t.informationId = in.id;
            t.userId = u.userId;
            t.userName = u.userName;
            t.content = text;
            t.time = System.currentTimeMillis();
            synchronized (st) {
                st.talks.add(t);
            }
        }
        srv.saved();
        return true;
    }
}
