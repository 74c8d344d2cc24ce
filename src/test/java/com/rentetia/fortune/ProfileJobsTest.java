/*
 * Robolectric tests that drive profile screens from the Me tab of MainActivity using JobSteps
 * helpers: each test starts the app, signs in with its own phone number, taps through the screens,
 * and uses follow to pick up each activity the previous screen started. Server replies come from
 * StandIns, whose HTTP side the about-us test changes with publishRelease and restores in a
 * finally block. pickFromGallery answers the picture picker with a generated photo.
 * speakersInRange sets the Bluetooth, location and permission shadows before a speaker screen
 * opens. Native graphics mode makes the avatar check below render real pixels.
 */
package com.rentetia.fortune;

import static com.rentetia.fortune.JobSteps.backTo;
import static com.rentetia.fortune.JobSteps.find;
import static com.rentetia.fortune.JobSteps.follow;
import static com.rentetia.fortune.JobSteps.meTab;
import static com.rentetia.fortune.JobSteps.pause;
import static com.rentetia.fortune.JobSteps.scrollTo;
import static com.rentetia.fortune.JobSteps.shows;
import static com.rentetia.fortune.JobSteps.signIn;
import static com.rentetia.fortune.JobSteps.signOut;
import static com.rentetia.fortune.JobSteps.start;
import static com.rentetia.fortune.JobSteps.tap;
import static com.rentetia.fortune.JobSteps.text;
import static com.rentetia.fortune.JobSteps.type;
import static com.rentetia.fortune.JobSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.dialog.DownloadLoadingDialog;
import com.rentetia.fortune.activity.AboutUsActivity;
import com.rentetia.fortune.activity.AccountSecurityActivity;
import com.rentetia.fortune.activity.BlueToothActivity;
import com.rentetia.fortune.activity.ContractActivity;
import com.rentetia.fortune.activity.FeedBackActivity;
import com.rentetia.fortune.activity.PersonOptionActivity;
import com.rentetia.fortune.activity.RiskTestActivity;
import com.rentetia.fortune.activity.SettingActivity;
import com.rentetia.fortune.activity.UpdateNickNameActivity;
import com.rentetia.lib.net.LoginUserModel;
import com.rentetia.lib.util.SpTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Profile jobs from the Me tab against the HTTP stand-in: account and security,
 * settings, about us, the upgrade check and its download, feedback,
 * contracts, risk test, smart-speaker pairing. Pictures are drawn and
 * decoded as in the README's run (native graphics).
 */
@RunWith(AppHostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {

    static {
        // Runs once when the class loads, so StandIns is running before the runner starts the
        // first test.
        StandIns.start();
    }

    /**
     * Signs in, checks the account screen, uploads a photo, renames the user, cancels account
     * deletion, checks the Me tab, then signs out.
     */
    @Test
    public void aNewNicknameShowsOnTheAccountScreenAndTheMeTabThenTheUserLogsOut() throws Exception {
        MainActivity main = start();
        signIn(main, "13900000002");
        View me = meTab(main);
        tap(me.findViewById(R.id.iv_avatar));
        AccountSecurityActivity account = follow(main);
        // The phone number is shown masked, with only its first three and last four digits left.
        assertEquals("139****0002", text(account, R.id.tv_phone));
        assertEquals("用户0002", text(account, R.id.tv_nick_name));
        // Robolectric reports a permission as denied until it is granted, so storage is granted
        // before the avatar row is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(account.findViewById(R.id.rl_head)); // a new avatar from the gallery is uploaded
        pickFromGallery(account); // a black photo; the server's placeholder art is never that dark
        // The default "" lets the check fail while no avatar path is stored, rather than reading a
        // null.
        assertTrue("the avatar is uploaded", waitFor(() -> SpTools.getString(account, "user_head_image", "").endsWith(".png")));
        tap(account.findViewById(R.id.rl_nickname));
        UpdateNickNameActivity nick = follow(account);
        type(nick.findViewById(R.id.et_name), "老张");
        tap(nick.findViewById(R.id.tv_confirm));
        assertTrue("saved", waitFor(nick::isFinishing));
        // After the nickname is saved, no biometric login record exists for the signed-in user id.
        assertTrue("biometric login stays off", LoginUserModel.getBiometricAuthInfoByUID(nick, LoginUserModel.getUserId()) == null);
        backTo(account);
        assertEquals("老张", text(account, R.id.tv_nick_name));
        scrollTo(account.findViewById(R.id.tv_logout_clear));
        tap(account.findViewById(R.id.tv_logout_clear)); // 注销账户 asks first; the user thinks better of it
        // The confirm dialog is read as the most recently shown dialog, so no other dialog may
        // open between the tap and this line.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), "提示：确定要注销当前登录的账号吗？"));
        tap(ask.getWindow().getDecorView(), "取消");
        tap(account.findViewById(R.id.iv_back));
        backTo(main);
        assertTrue("the Me tab shows the new name", waitFor(() -> shows(me, "老张")));
        View avatar = me.findViewById(R.id.iv_avatar);
        // Draws the avatar view into a bitmap of its own size and samples the centre pixel; the
        // photo from pickFromGallery is all black, so Color.BLACK means the user's photo is shown.
        // Zero width or height would make createBitmap throw.
        assertTrue("the Me tab shows the user's photo", waitFor(() -> {
            Bitmap shown = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
            avatar.draw(new Canvas(shown));
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == Color.BLACK;
        }));

        pause(); // the user's next tap on the avatar comes after the screens' double-tap guard
        signOut(main);
        assertTrue(waitFor(() -> shows(me, "登录/注册")));
    }

    /** The picture picker's 从相册中选择; the gallery hands back a photo of the user's. */
    private static void pickFromGallery(Activity screen) throws Exception {
        // Cast to AlertDialog so its shadow can click list items; item 1, the second entry, is the
        // gallery choice whose text is checked just below.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(picker.getWindow().getDecorView(), "从相册中选择"));
        shadowOf(picker).clickOnItem(1);
        // The gallery intent the screen started; the result must be returned against this intent
        // so the screen's onActivityResult receives it.
        Intent gallery = JobSteps.nextStarted(screen);
        File photo = new File(screen.getCacheDir(), "photo.png");
        // A new TYPE_INT_RGB image starts with every pixel zero, so this writes a 64x64 all-black
        // PNG into the app cache.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Hands back RESULT_OK with a file Uri, as a gallery app returns the chosen picture.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Opens settings from the Me tab's gear, visits push settings, clears the cache, and signs out
     * through a confirm dialog.
     */
    @Test
    public void settingsOpenPushSettingsClearTheCacheAndSignOut() throws Exception {
        MainActivity main = start();
        signIn(main, "13900000003");
        tap(meTab(main).findViewById(R.id.iv_setting));
        SettingActivity settings = follow(main);
        assertEquals("系统设置", text(settings, R.id.tv_title));
        tap(settings.findViewById(R.id.rl_push));
        PersonOptionActivity push = follow(settings);
        assertTrue(shows(push.getWindow().getDecorView(), "推送设置"));
        // Settings stays usable after push settings opens, because the test keeps its reference
        // and taps it directly.
        tap(settings.findViewById(R.id.rl_clear_cache));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // UsualDialog
        // After the clear is confirmed, the cache size reads exactly 0.00M.
        assertEquals("0.00M", text(settings, R.id.tv_cache_size));
        scrollTo(settings.findViewById(R.id.rl_logout));
        tap(settings.findViewById(R.id.rl_logout));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Sign-out counts only when the login flag is off and the settings screen is finishing,
        // both at once.
        assertTrue("signed out", waitFor(() -> !LoginUserModel.isLogin() && settings.isFinishing()));
    }

    /**
     * With a newer release published, about us offers it, downloads it, hands it to the installer
     * and links to feedback.
     */
    @Test
    public void aboutUsOffersTheNewerReleaseAndLeadsToFeedback() throws Exception {
        MainActivity main = start();
        signIn(main, "13900000005");
        // Publishes release 1.3.0 with its apk under StandIns.HTTP.baseUrl(); the installed v1.2.7
        // is older, so the update button shows.
        StandIns.HTTP.publishRelease("1.3.0", 1, "<p>优化体验</p>", StandIns.HTTP.baseUrl() + "download/app-1.3.0.apk");
        try {
            View me = meTab(main);
            scrollTo(find(me, "关于我们"));
            tap(me, "关于我们");
            AboutUsActivity about = follow(main);
            assertEquals("v1.2.7", text(about, R.id.tv_current_version));
            assertTrue("an update is offered", waitFor(() -> JobSteps.tappable(about.findViewById(R.id.tv_goto_update))));
            assertEquals("v1.3.0", text(about, R.id.tv_new_version));
            tap(about.findViewById(R.id.tv_goto_update));
            // The download is over once the latest dialog is a DownloadLoadingDialog that is no
            // longer showing.
            assertTrue("the download into the device's storage runs, its progress shown until it ends", waitFor(() ->
                    ShadowDialog.getLatestDialog() instanceof DownloadLoadingDialog && !ShadowDialog.getLatestDialog().isShowing()));
            // The installer is recognised by the apk MIME type of the intent started next.
            assertEquals("the stand-in's apk, downloaded whole, goes to the installer", "application/vnd.android.package-archive",
                    JobSteps.nextStarted(about).getType());
            tap(about.findViewById(R.id.ll_goto_feedback));
            assertEquals(FeedBackActivity.class.getName(), JobSteps.nextStarted(about).getComponent().getClassName());
        } finally {
            // Clears the published release, even when an assert fails, so later tests find no
            // newer version.
            StandIns.HTTP.publishRelease(null, 0, null, null);
        }
    }

    /**
     * Feedback is refused while empty, then sent with a category, a photo and text.
     */
    @Test
    public void feedbackIsSentWithTheChosenCategory() throws Exception {
        MainActivity main = start();
        signIn(main, "13900000006");
        View me = meTab(main);
        scrollTo(find(me, "意见反馈"));
        tap(me, "意见反馈");
        FeedBackActivity feedback = follow(main);
        assertTrue(waitFor(() -> shows(feedback.getWindow().getDecorView(), "行情数据")));
        scrollTo(feedback.findViewById(R.id.submit));
        tap(feedback.findViewById(R.id.submit));
        // Submitting with no content shows this toast and leaves the screen open.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // Tapping the category's text selects it.
        tap(feedback.getWindow().getDecorView(), "行情数据");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        scrollTo(feedback.findViewById(R.id.iv_add4));
        tap(feedback.findViewById(R.id.iv_add4)); // a photo from the gallery is uploaded and listed
        pickFromGallery(feedback);
        RecyclerView photos = feedback.findViewById(R.id.rv);
        // The adapter may be absent until the upload is done, so it is null-checked before its
        // count is read.
        assertTrue("the photo is listed", waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1));
        type(feedback.findViewById(R.id.et_content), "行情刷新太慢");
        scrollTo(feedback.findViewById(R.id.submit));
        tap(feedback.findViewById(R.id.submit));
        assertTrue("sent", waitFor(feedback::isFinishing));
        assertEquals("反馈成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A newly signed-in user's contract list loads with its empty text.
     */
    @Test
    public void contractsOfANewUserShowTheEmptyList() throws Exception {
        MainActivity main = start();
        signIn(main, "13900000007");
        // No screen or route of the app opens the contracts (no caller in the code): it starts as the main screen would start it.
        main.startActivity(new Intent(main, ContractActivity.class));
        ContractActivity contracts = follow(main);
        assertEquals("我的合同", text(contracts, R.id.tv_title));
        assertTrue(waitFor(() -> shows(contracts.getWindow().getDecorView(), "暂无合同")));
    }

    /**
     * A new user has not taken the risk test and has no real-name check, so both actions are
     * offered and the screen stays open.
     */
    @Test
    public void riskTestShowsANewUserHasNeitherTestNorRealName() throws Exception {
        MainActivity main = start();
        signIn(main, "13900000008");
        // No screen or route of the app opens the risk test (no caller in the code): it starts as the main screen would start it.
        main.startActivity(new Intent(main, RiskTestActivity.class));
        RiskTestActivity risk = follow(main);
        // Waits for both the button's visibility and its text, since the text comes from the
        // server reply.
        assertTrue(waitFor(() -> JobSteps.tappable(risk.findViewById(R.id.tv_to_test)) && "去测评".equals(text(risk, R.id.tv_to_test))));
        assertTrue(JobSteps.tappable(risk.findViewById(R.id.tv_to_real_name)));
        assertEquals("去认证", text(risk, R.id.tv_to_real_name));
        assertFalse(risk.isFinishing());
    }

    /**
     * Pairs a speaker over Bluetooth, binds it to a Wi-Fi network, then unbinds it, checking which
     * screen the Me tab opens in each state.
     */
    @Test
    public void aSpeakerSwitchedOnIsFoundGivenTheWifiBoundAndUnbound() throws Exception {
        // Bonded devices must be set before the screen opens so the later scan finds them.
        BluetoothAdapter adapter = speakersInRange("小富音箱"); // the user's speaker, switched on, is in range
        MainActivity main = start();
        signIn(main, "13900000009");
        View me = meTab(main);
        scrollTo(find(me, "智能音箱"));
        tap(me, "智能音箱");
        BlueToothActivity speaker = follow(main);
        assertEquals("配网", text(speaker, R.id.tv_title));
        // The first tap switches the adapter on, and the second tap after the wait starts the
        // search.
        tap(speaker.findViewById(R.id.tv_first_start)); // Bluetooth is switched on
        assertTrue(waitFor(adapter::isEnabled));
        tap(speaker.findViewById(R.id.tv_first_start));
        View screen = speaker.getWindow().getDecorView();
        assertTrue("the speaker is found", waitFor(() -> shows(screen, "小富音箱")));
        tap(screen, "小富音箱");
        tap(speaker.findViewById(R.id.tv_second_goon));
        type(speaker.findViewById(R.id.et_wifi_name), "HomeWiFi");
        type(speaker.findViewById(R.id.et_wifi_pwd), "secret123");
        tap(speaker.findViewById(R.id.tv_third_connet));
        assertTrue("bound", waitFor(() -> "绑定成功！！".equals(ShadowToast.getTextOfLatestToast())));
        tap(speaker.findViewById(R.id.tv_fifth_back));
        backTo(main);
        pause();
        // With a speaker bound, the same entry opens the bound state rather than pairing.
        tap(me, "智能音箱"); // the Me tab now opens the bound speaker
        BlueToothActivity bound = follow(main);
        assertTrue(shows(bound.getWindow().getDecorView(), "绑定成功"));
        tap(bound.findViewById(R.id.tv_fifth_rebind)); // 解除绑定
        assertTrue("unbound", waitFor(bound::isFinishing));
        assertEquals("解除绑定成功", ShadowToast.getTextOfLatestToast());
        backTo(main);
        pause();
        tap(me, "智能音箱"); // no speaker is bound: pairing starts again
        assertEquals("配网", text(follow(main), R.id.tv_title));
    }

    @Test
    public void aSpeakerIsFoundBesideADeviceWithoutANameAndThatDeviceCanBeTapped() throws Exception {
        // The second name is null, so that device advertises no name.
        BluetoothAdapter adapter = speakersInRange("小富音箱", null); // the second advertises no name
        MainActivity main = start();
        signIn(main, "13900000019");
        View me = meTab(main);
        scrollTo(find(me, "智能音箱"));
        tap(me, "智能音箱");
        BlueToothActivity speaker = follow(main);
        tap(speaker.findViewById(R.id.tv_first_start));
        assertTrue(waitFor(adapter::isEnabled));
        tap(speaker.findViewById(R.id.tv_first_start));
        RecyclerView list = speaker.findViewById(R.id.recycler_view);
        // Two rows mean both bonded devices were listed, including the one without a name.
        assertTrue("both devices are listed", waitFor(() -> list.getChildCount() == 2));
        assertEquals("the speaker on top, the nameless device below", "", text(list.getChildAt(1), R.id.seond_recyclerView_item));
        // The row's first child receives the tap, not the row itself.
        tap(((ViewGroup) list.getChildAt(1)).getChildAt(0)); // the row's tap area
        assertTrue("the tapped row is checked", waitFor(() -> list.getChildAt(1).findViewById(R.id.iv_select).getVisibility() == View.VISIBLE));
    }

    /** Location and Bluetooth granted, GPS on, and a device of each name (null: none) bonded, so in range. */
    private static BluetoothAdapter speakersInRange(String... names) {
        // Grants location and the Bluetooth advertise, connect and scan permissions, and turns on
        // the GPS provider, all before scanning.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> devices = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            // Each device gets its own address: the last part is 55 for the first name and 66 for
            // the second, so the set holds one entry per name.
            BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:" + (55 + 11 * i));
            shadowOf(device).setName(names[i]);
            devices.add(device);
        }
        // Every device is reported as bonded, which is how this test places it in range.
        shadowOf(adapter).setBondedDevices(devices);
        return adapter;
    }
}
