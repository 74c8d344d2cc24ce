package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import com.google.android.material.tabs.TabLayout;
import android.text.TextUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.UserUtils;
import com.rentetia.fortune.mvp.ui.activity.home.HomeActivity;
import com.rentetia.fortune.mvp.ui.activity.splash.PageGuideActivity;
import com.rentetia.fortune.mvp.ui.activity.user.PageInputVerificationCode;
import com.rentetia.fortune.mvp.ui.activity.user.PageRegister;
import com.rentetia.fortune.mvp.ui.activity.user.PageUserLogin;
import com.rentetia.fortune.mvp.ui.widget.PhoneCode;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.widget.QuickTextView;
import com.github.gongw.VerifyCodeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentetia.fortune.activity.InputCodeActivity;
import com.rentetia.fortune.activity.RegisterActivity;
import com.rentetia.fortune.activity.SplashActivity;
import com.rentetia.fortune.activity.login.LoginActivity;
import com.rentetia.fortune.fragment.MeFragmentNew;
import com.rentetia.lib.net.LoginUserModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** The steps the job tests share, done through the app's screens as a user does them. */
public final class JobSteps {

    private JobSteps() {
    }

    // ---- the start, the sign-in and the tap that every job test goes through

    /**
     * The app as a user opens it: the launcher's SplashActivity, the privacy consent accepted (a new
     * user is asked) or the kept boot ad skipped (a later start), then MainActivity, with the quote
     * service bound as the host binds it.
     */
    public static MainActivity start() throws Exception {
        Activity splash = launch();
        View skip = splash.findViewById(R.id.tv_skip);
        if (tappable(skip)) {
            tap(skip); // a later start shows the boot ad the server sent before: the user skips it
        }
        return follow(splash);
    }

    /** The launcher's SplashActivity as the user first sees it, the privacy consent accepted if it asks (start's first half). */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.bindMarketService();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            tap(consent.findViewById(R.id.confirm));
        }
        return splash;
    }

    /**
     * Signs in on the login screen that a login gate opened: the phone typed, the agreement ticked,
     * "获取验证码", then the code from the SMS typed on the code screen. A new user is then offered
     * the set-password screen, which the user leaves with its back button.
     */
    public static void signIn(LoginActivity login, String phone) throws Exception {
        type(login.findViewById(R.id.et_phone), phone);
        tap(login.findViewById(R.id.check));
        tap(login.findViewById(R.id.tv_get_code));
        InputCodeActivity input = follow(login);
        enterCode(input.findViewById(R.id.verify_code), phone);
        assertTrue("signed in", waitFor(() -> LoginUserModel.isLogin() && input.isFinishing()));
        if (shadowOf(input).peekNextStartedActivity() != null) {
            RegisterActivity register = follow(input);
            tap(register.findViewById(R.id.iv_back));
        }
    }

    /**
     * Signs in from the main screen as a signed-out user does: the Me tab (我的), its avatar, the
     * login screen that the gate opens (the one-click login stand-in is not available), then
     * {@link #signIn(LoginActivity, String)}; back on the main screen, the Me tab shows the user.
     */
    public static void signIn(MainActivity main, String phone) throws Exception {
        signIn(loginScreen(main), phone);
        backTo(main);
        TextView name = meTab(main).findViewById(R.id.tv_nick_name);
        assertTrue("the Me tab shows the user", waitFor(() -> !main.getString(R.string.me_login_app).contentEquals(name.getText())));
        pause(); // a next tap on the avatar comes after the screens' double-tap guard
    }

    /** The code from the SMS the stand-in sent to the phone, typed into the code input (it takes the keyboard on a tap). */
    public static void enterCode(VerifyCodeView code, String phone) {
        tap(code);
        code.setVcText(StandIns.HTTP.lastSmsCode(phone));
    }

    /** The other version's code input: the SMS code typed digit by digit. */
    public static void enterCodeOld(PhoneCode code, String phone) {
        EditText cell = code.getEtCode();
        for (char digit : StandIns.HTTP.lastSmsCode(phone).toCharArray()) {
            type(cell, String.valueOf(digit));
        }
    }

    /** A signed-out user's way to the login screen: the Me tab, its avatar, the screen the login gate opens. */
    public static LoginActivity loginScreen(MainActivity main) throws Exception {
        tap(meTab(main).findViewById(R.id.iv_avatar));
        LoginActivity login = follow(main);
        // The one-click stand-in's environment check and its token request each report "not available",
        // and each asks for the login screen: already on top, a singleTop screen takes the second intent.
        Intent again = shadowOf(main).peekNextStartedActivity();
        if (again != null && login.getComponentName().equals(again.getComponent())) {
            assertEquals("the login screen opens once", ActivityInfo.LAUNCH_SINGLE_TOP,
                    main.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
            shadowOf(main).getNextStartedActivity();
        }
        return login;
    }

    /** Signs out on the account screen (Me tab, avatar, 退出登录) and comes back to the main screen. */
    public static void signOut(MainActivity main) throws Exception {
        tap(meTab(main).findViewById(R.id.iv_avatar));
        Activity account = follow(main);
        pause(); // the page's answers come, signed in, before the user signs out
        scrollTo(account.findViewById(R.id.tv_logout));
        tap(account.findViewById(R.id.tv_logout));
        assertTrue("signed out", waitFor(() -> !LoginUserModel.isLogin() && account.isFinishing()));
        backTo(main);
        pause(); // a next tap on the avatar comes after the screens' double-tap guard
    }

    /** Taps the main screen's Me tab (我的) and gives it the 300 ms after which it loads: its view. */
    public static View meTab(MainActivity main) {
        tap(main.findViewById(R.id.ll_nav_me));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragmentNew) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("the Me tab is shown");
    }

    // ---- the other version ([A]): its start and its code login

    private static org.robolectric.android.controller.ActivityController<HomeActivity> oldHome;

    /**
     * The other version as the program opens it: its splash by its route (/splash/laucher), on a first
     * start through the guide's skip button, to HomeActivity. Close it with closeOld() after the test.
     */
    public static HomeActivity startOld() throws Exception {
        return home(launchOld());
    }

    /** startOld from the splash's intent as the program started it. */
    public static HomeActivity startOld(Intent open) throws Exception {
        return home(splashOld(open));
    }

    /** The other version's splash opened by its route (/splash/laucher), as the program opens it: the screen it goes on to. */
    public static Intent launchOld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/splash/laucher").navigation(app);
        return splashOld(shadowOf(app).getNextStartedActivity());
    }

    private static Intent splashOld(Intent open) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the system's permission dialog is the host's: the user grants the phone permission the splash asks for
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        StandIns.bindMarketService();
        Activity splash = Robolectric.buildActivity(com.rentetia.fortune.mvp.ui.activity.splash.SplashActivity.class, open)
                .setup().get();
        return nextStarted(splash);
    }

    /** From the screen the splash went on to: through the guide's skip button on a first start, HomeActivity. */
    private static HomeActivity home(Intent next) throws Exception {
        if (PageGuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity guide = Robolectric.buildActivity(PageGuideActivity.class, next).setup().get();
            tap(guide.findViewById(R.id.tv_skip_btn));
            next = nextStarted(guide);
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        oldHome = Robolectric.buildActivity(HomeActivity.class, next);
        HomeActivity home = oldHome.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View agree = home.getWindow().getDecorView().findViewById(R.id.tv_agree_usr);
        if (agree != null && agree.isShown()) {
            tap(agree); // a new user is asked to agree to the privacy terms
        }
        return home;
    }

    /** Taps the bottom tab of the other version's HomeActivity: the page the tab shows. */
    public static View oldTab(HomeActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        tap(tabs.getTabAt(index).view);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("tab " + index + " shows no page");
    }

    /** Closes the HomeActivity of startOld (its tab pages stay on the event bus until then). */
    public static void closeOld() {
        UserUtils.clearUserInfo(); // the app's user store is static and outlives the test's app: the next test starts signed out
        if (oldHome != null) {
            oldHome.pause().stop().destroy();
            oldHome = null;
        }
    }

    /** The HomeActivity of startOld: a user leaving it and coming back to it. */
    public static void reopenOld() {
        oldHome.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in on the other version's code-login page that its login gate opened: the phone typed,
     * "获取验证码", then the SMS code typed digit by digit on the code page. A new user then sets the
     * password on the page that follows.
     */
    public static void signInOld(PageUserLogin login, String phone, String password) throws Exception {
        type(login.findViewById(R.id.edit_user_phone), phone);
        tap(login.findViewById(R.id.btn_login_user));
        PageInputVerificationCode input = follow(login);
        enterCodeOld(input.findViewById(R.id.vi_verification_code), phone);
        assertTrue("signed in", waitFor(() -> !TextUtils.isEmpty(UserUtils.getToken())));
        Intent next = shadowOf(input).peekNextStartedActivity();
        if (next != null && PageRegister.class.getName().equals(next.getComponent().getClassName())) {
            PageRegister register = follow(input);
            type(register.findViewById(R.id.edit_user_password), password);
            type(register.findViewById(R.id.edit_user_password_again), password);
            tap(register.findViewById(R.id.btn_set_password));
            nextStarted(register);
        }
        if (oldHome != null) {
            reopenOld(); // the user is back on HomeActivity
        }
    }

    /** signInOld from the other version's Me tab: its avatar opens the code-login page for a signed-out user. */
    public static void signInOld(HomeActivity home, String phone, String password) throws Exception {
        signInOld((PageUserLogin) avatarOld(home), phone, password);
    }

    /** The other version's Me tab, its avatar tapped: the account page when signed in, else the code-login page. */
    public static <T extends Activity> T avatarOld(HomeActivity home) throws Exception {
        pause(); // the tab drops a tap within 500 ms of the last one (its double-tap guard)
        tap(oldTab(home, 4).findViewById(R.id.iv_user_bg));
        return follow(home);
    }

    /**
     * A user's swipe that brings the view into its window: its scrolling parents move it in as a
     * finger's scroll does (a collapsing header collapses, a list or scroll view scrolls).
     */
    public static void scrollTo(View view) {
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof com.google.android.material.appbar.AppBarLayout) {
                // the swipe moves the collapsing bar that holds the view up, bit by bit, until the view shows
                com.google.android.material.appbar.AppBarLayout bar = (com.google.android.material.appbar.AppBarLayout) p;
                Object behavior = ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
                if (behavior instanceof com.google.android.material.appbar.AppBarLayout.Behavior) {
                    com.google.android.material.appbar.AppBarLayout.Behavior b = (com.google.android.material.appbar.AppBarLayout.Behavior) behavior;
                    while (!tappable(view) && -b.getTopAndBottomOffset() < bar.getTotalScrollRange()) {
                        b.setTopAndBottomOffset(Math.max(-bar.getTotalScrollRange(), b.getTopAndBottomOffset() - 8));
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's tap: the view is shown (visible up its parents, of some size, inside its window), then clicked. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(view) + " is shown where a user can tap it", tappable(view));
        view.setPressed(true); // a finger's tap holds the press while the click runs
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text under root: the tap lands on the first view up from it that takes clicks. */
    public static void tap(View root, String text) {
        View found = find(root, text);
        assertTrue("\"" + text + "\" is shown", found != null);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        tap(found);
    }

    /** The row of the list under root that shows the text (the list's child that holds it). */
    public static View row(View root, String text) {
        View row = find(root, text);
        assertTrue("a row shows " + text, row != null);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** A user's swipe that brings the list row that shows the text into the window: the row. */
    public static View reachRow(View root, String text) throws InterruptedException {
        View shown = row(root, text);
        assertTrue(text + " can be scrolled to", waitForTimed(() -> {
            scrollTo(shown);
            return tappable(shown);
        }));
        return shown;
    }

    /** Scrolls the list row that shows the text into the window and taps it. */
    public static void tapRow(View root, String text) throws InterruptedException {
        tap(reachRow(root, text));
    }

    /** Waits, the app's clock running, until the screen shows the text (its answers bring it), then taps it. */
    public static void tapWhenShown(View root, String text) throws InterruptedException {
        waitForTimed(() -> tappable(find(root, text)));
        tap(root, text);
    }

    /** Waits, the app's clock running, until the screen shows the view of that id, then taps it. */
    public static void tapWhenShown(View root, int id) throws InterruptedException {
        waitForTimed(() -> tappable(find(root, id)));
        tap(find(root, id));
    }

    /** Taps a tab (its title under root) and lets the display's frames run, so the pager's slide to its page comes to rest. */
    public static void tapTab(View root, String title) {
        tap(root, title);
        frames(root);
    }

    /** Taps the tab's view and lets the display's frames run, so the pager's slide to its page comes to rest. */
    public static void tapTab(View tab) {
        tap(tab);
        frames(tab);
    }

    /** A finger's press and lift on the shown view, for the views that take touches rather than clicks. */
    public static void press(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(view) + " is shown where a user can touch it", tappable(view));
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's swipes up the screen of root, until the text (a text view's, or a list's QuickTextView's) is
     * wholly inside the window; before each swipe the user waits a moment for the answers, the app's clock
     * running (the lists, pages and collapsing headers under the finger scroll as they do for a user).
     * Returns the text's view.
     */
    public static View swipeTo(View root, String text) throws InterruptedException {
        return swipeTo(root, () -> showing(root, text, true), "\"" + text + "\"");
    }

    /** swipeTo for a view of the screen: the user swipes up until it is wholly inside the window. */
    public static <T extends View> T swipeTo(View root, T view) throws InterruptedException {
        return swipeTo(root, () -> view, name(view));
    }

    private static <T extends View> T swipeTo(View root, Supplier<T> view, String what) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            for (int k = 0; k < 20; k++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                T found = view.get();
                Rect r = new Rect();
                if (tappable(found) && found.getGlobalVisibleRect(r) && r.height() == found.getHeight()) {
                    return found;
                }
                Thread.sleep(50);
            }
            swipeUpScreen(root);
        }
        throw new AssertionError(what + " is not reached by swiping");
    }

    /**
     * The display's frames for a second: root's window is drawn every 50 ms of the app's clock, so what
     * moves on as it is drawn (a pager's smooth scroll to the tab a user tapped) comes to rest.
     * Robolectric draws no frames by itself.
     */
    public static void frames(View root) {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            frame(root);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's drag up across the shown view, from its lower edge to its top, as a finger scrolls
     * what lies below into the window.
     */
    public static void swipeUp(View view) {
        Rect r = dragged(view);
        drag(view.getRootView(), r.centerX(), r.bottom - 2, r.centerX(), r.top + 2, 30, 300);
    }

    /** A user's drag left across the shown view, from its right edge to its left: the next page, or what lies right, comes in. */
    public static void swipeLeft(View view) {
        Rect r = dragged(view);
        drag(view.getRootView(), r.right - 2, r.centerY(), r.left + 2, r.centerY(), 30, 300);
    }

    /**
     * A user's quick swipe up from the middle of the shown view, half the window's height, the finger
     * lifted while it moves (a fling); the app's clock runs a second while what it flung moves on.
     */
    public static void flingUp(View view) {
        Rect r = dragged(view);
        drag(view.getRootView(), r.exactCenterX(), r.exactCenterY(), r.exactCenterX(), r.exactCenterY() - view.getRootView().getHeight() / 2f, 10, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A user's swipe up over the middle of root's window, from 3/4 to 2/5 of its height. */
    public static void swipeUpScreen(View root) {
        View window = root.getRootView();
        drag(window, window.getWidth() / 2f, window.getHeight() * 0.75f, window.getWidth() / 2f, window.getHeight() * 0.4f, 30, 300);
    }

    /** A user's pull down from the middle of the shown view, half the window's height, held a moment before it lifts. */
    public static void pullDown(View view) {
        Rect r = dragged(view);
        drag(view.getRootView(), r.exactCenterX(), r.exactCenterY(), r.exactCenterX(), r.exactCenterY() + view.getRootView().getHeight() / 2f, 30, 300);
    }

    /** The list changes on a pull, the app's clock standing (its timed refreshes don't come due). */
    public static boolean pulledReloads(RecyclerView list) throws Exception {
        settle(300); // what was asked before the pull has come back
        boolean[] reloaded = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                reloaded[0] = true;
            }
        });
        pullDown(list);
        return waitFor(() -> reloaded[0]);
    }

    /** Where the finger can drag the view: its part inside the window (it is shown there). */
    private static Rect dragged(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(view) + " is shown where a user can drag it", tappable(view));
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        return r;
    }

    /**
     * A finger's drag in ten moves stepMs apart; held still holdMs before it lifts, so what it moved stops
     * there (no fling), or lifted while moving (holdMs 0: a fling).
     */
    private static void drag(View window, float x, float y, float toX, float toY, long stepMs, long holdMs) {
        long down = SystemClock.uptimeMillis();
        long t = down;
        window.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            t += stepMs;
            window.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, x + (toX - x) * k / 10, y + (toY - y) * k / 10, 0));
        }
        t += holdMs;
        window.dispatchTouchEvent(MotionEvent.obtain(down, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, t + 10, MotionEvent.ACTION_UP, toX, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a shown input, as a user's keyboard does. */
    public static void type(View input, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name(input) + " is shown where a user can type", tappable(input));
        ((EditText) input).setText(text);
    }

    /** Visible up its parents, of non-zero size, and some of it inside its window. */
    public static boolean tappable(View view) {
        Rect visible = new Rect();
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(visible) && !visible.isEmpty()
                && visible.intersect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight());
    }

    /** The screen the activity started, built from the intent that started it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = nextStarted(from);
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        // a live room builds its pages at its first layout: it is drawn before the stand-in answers it, as on a phone
        StandIns.HTTP.hold(type == com.rentetia.fortune.mvp.ui.activity.live.PageLiveDetail.class);
        ActivityController<T> screen;
        try {
            screen = Robolectric.buildActivity(type, next).setup();
        } finally {
            StandIns.HTTP.hold(false);
        }
        BUILT.put(screen.get(), screen);
        return screen.get();
    }

    private static final Map<Activity, ActivityController<?>> BUILT = new WeakHashMap<>();

    /**
     * The user is back on a screen that follow() built once the screens opened over it are closed:
     * it went to the background under them and comes to the front again (paused, stopped, restarted, resumed).
     */
    public static void backTo(Activity activity) {
        close(true);
        BUILT.get(activity).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens follow() built that are finishing (or all) go, as Android destroys them: their listeners with them. */
    private static void close(boolean finishingOnly) {
        for (Map.Entry<Activity, ActivityController<?>> e : new ArrayList<>(BUILT.entrySet())) {
            if (!e.getKey().isDestroyed() && (!finishingOnly || e.getKey().isFinishing())) {
                e.getValue().pause().stop();
                try {
                    e.getValue().destroy();
                } catch (IllegalStateException gone) {
                    // a screen of an earlier test, destroyed: its window can't be taken down, as the looper queue
                    // it had posted its next drawing to was reset with that test
                }
            }
            if (e.getKey().isDestroyed()) {
                BUILT.remove(e.getKey());
            }
        }
    }

    /**
     * One frame of the window of root drawn, as the display draws them while a user watches: what
     * moves on draw (a pager scrolling to the page a tab chose) moves on. Robolectric draws none.
     */
    public static void frame(View root) {
        View window = root.getRootView();
        if (window.getWidth() > 0 && window.getHeight() > 0) {
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Draws what the window of root shows to target/NAME.png. */
    public static void draw(View root, String name) throws Exception {
        View window = root.getRootView();
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String name(View view) {
        if (view == null) {
            return "the view (absent)";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.toString();
        }
    }

    // ---- what the jobs read off the screens, and the waits

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the text view of that id under root (a list's row). */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The contrast of a tag's word on its fill (WCAG's ratio: 4.5 reads at the size of body text). */
    public static double contrastOnFill(TextView tag) {
        return ColorUtils.calculateContrast(tag.getCurrentTextColor(), ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor());
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        assertTrue("a next screen opens", waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The app's start of that service (Robolectric runs none: the test runs it as the system would). */
    public static Intent startedService(Class<?> service) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
            if (next.getComponent() != null && service.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(service.getSimpleName() + " was not started");
    }

    public static void assertNoStart(Activity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * waitFor with the app's clock running: what the screens post for later (lazy loads of their
     * tabs, timers) comes due as the time passes.
     */
    public static boolean waitForTimed(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (holds(condition)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The condition, where a view that is not built yet (read as null) means "not yet". */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException notBuiltYet) {
            return false;
        }
    }

    /** Lets the stand-ins answer for a while of the wall clock (the main looper runs, the app's clock stands). */
    public static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A user's pause: many buttons ignore a tap within 500 ms of the last one (some by the wall clock, some by the app's). */
    public static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The dialog of that type shown on top, once it shows (asserted). */
    public static <T extends Dialog> T shownDialog(Class<T> type) throws InterruptedException {
        assertTrue("a " + type.getSimpleName() + " shows", waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Taps the confirm (positive) button of the alert shown on top, once it shows. */
    public static void confirm() throws InterruptedException {
        assertTrue("an alert shows", waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** The host's page of that type once it has its view (the pages are made after a delay). */
    public static <T extends Fragment> T page(FragmentActivity host, Class<T> type) throws InterruptedException {
        return page(() -> host.getSupportFragmentManager().getFragments(), type);
    }

    /** The parent page's inner page of that type once it has its view. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) throws InterruptedException {
        return page(() -> parent.getChildFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T page(Supplier<List<Fragment>> pages, Class<T> type) throws InterruptedException {
        List<T> found = new ArrayList<>();
        assertTrue("a " + type.getSimpleName() + " page", waitForTimed(() -> {
            for (Fragment f : pages.get()) if (type.isInstance(f) && f.getView() != null) return found.add(type.cast(f));
            return false;
        }));
        return found.get(0);
    }

    /** The web view of the old version's H5 page, under the placeholder that covers it until a web engine finishes the page (none runs here). */
    public static android.webkit.WebView webOf(Activity page) {
        return (android.webkit.WebView) ((ViewGroup) page.findViewById(R.id.ll_content_view)).getChildAt(0);
    }

    /** How many rows the list's adapter holds (none before it has one). */
    public static int items(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Whether a shown view under root displays the text. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * The texts a user sees under root, in order: those of its shown text views (and of the lists'
     * QuickTextViews, which draw their text themselves) inside the window.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        CharSequence text = textOf(root);
        if (text != null && text.length() > 0 && tappable(root)) {
            out.add(text.toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The shown view under root with that id (a hidden tab's view of the same id is passed over), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, int id) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root.getId() == id) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    /** The view with that id under root that is on the screen, where a user can tap it (of a pager's pages, which hold one each, the one in the window), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T onScreen(View root, int id) {
        if (root.getId() == id && tappable(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    /** The first shown view of that type under root, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text view under root that displays the text, or null. */
    public static TextView find(View root, String text) {
        return (TextView) showing(root, text, false);
    }

    /** The shown view under root that displays the text: a text view, or with drawn also a QuickTextView; or null. */
    private static View showing(View root, String text, boolean drawn) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if ((root instanceof TextView || drawn && root instanceof QuickTextView) && text.contentEquals(textOf(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = showing(g.getChildAt(i), text, drawn);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the view displays: a text view's text, a QuickTextView's (which it draws itself), else null. */
    private static CharSequence textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText();
        }
        if (view instanceof QuickTextView) {
            try {
                java.lang.reflect.Field drawn = QuickTextView.class.getDeclaredField("mText");
                drawn.setAccessible(true);
                CharSequence text = (CharSequence) drawn.get(view);
                return text == null ? "" : text;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    // ---- what hosts that aren't here send

    /**
     * A POST to the HTTP stand-in made by a host that isn't here (another user's phone, an H5 page's
     * own request), as that user (token, or null): its answer, which must say 200.
     */
    public static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.HTTP.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(path + ": " + answer, 200, answer.get("code").getAsInt());
            return answer;
        }
    }
}
