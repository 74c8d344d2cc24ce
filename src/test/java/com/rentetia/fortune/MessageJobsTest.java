package com.rentetia.fortune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.marketmain.dialog.CustomerlDialogNew;
import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.activity.MessageActivity;
import com.rentetia.fortune.activity.RegisterActivity;
import com.rentetia.fortune.activity.SubscribeMainActivity;
import com.rentetia.fortune.activity.SubscribeManagerActivity;
import com.rentetia.fortune.activity.SystemMessageActivity;
import com.rentetia.lib.net.LoginUserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** MSG-4, MSG-5, MSG-6: the message centre, system messages and subscriptions of a signed-in new user. */
@RunWith(AppHostRunner.class)
public class MessageJobsTest {

    static {
        StandIns.start();
    }

    static void signIn() throws Exception {
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        RegisterActivity register = JobSteps.signUp(StandIns.HTTP, phone);
        JobSteps.setPasswords(register, "abc12345", "abc12345");
        assertTrue("signed in", JobSteps.waitFor(LoginUserModel::isLogin));
    }

    static View firstRow(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(0);
    }

    @Test
    public void systemMessagesAreListedAndATappedOneIsRead() throws Exception {
        signIn();
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(JobSteps.waitFor(() -> "4".equals(JobSteps.text(centre, R.id.tv_system_msg_count))));
        assertEquals("欢迎使用", JobSteps.text(centre, R.id.tv_system_msg_content));
        centre.findViewById(R.id.rl_system_msg).performClick();
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, JobSteps.nextStarted(centre)).setup().get();
        assertTrue(JobSteps.waitFor(() -> list.getThinkForAdapter().getData().size() == 4));
        assertEquals("欢迎使用", list.getThinkForAdapter().getItem(0).title);

        firstRow(list.findViewById(R.id.rv)).performClick();
        assertEquals(Integer.valueOf(1), list.getThinkForAdapter().getItem(0).state);
        MessageActivity back = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue("one read, three unread", JobSteps.waitFor(() -> "3".equals(JobSteps.text(back, R.id.tv_system_msg_count))));
    }

    @Test
    public void clearAllMarksEverySystemMessageRead() throws Exception {
        signIn();
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        assertTrue(JobSteps.waitFor(() -> list.getThinkForAdapter().getData().size() == 4));
        list.findViewById(R.id.iv_delete).performClick();
        assertTrue(JobSteps.waitFor(() -> list.getThinkForAdapter().getData().size() == 4
                && list.getThinkForAdapter().getData().stream().allMatch(m -> Integer.valueOf(1).equals(m.state))));
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(JobSteps.waitFor(() -> "欢迎使用".equals(JobSteps.text(centre, R.id.tv_system_msg_content))));
        assertEquals(View.GONE, centre.findViewById(R.id.tv_system_msg_count).getVisibility());
    }

    @Test
    public void subscriptionMessagesHaveATabPerServiceAndOpenTheManager() throws Exception {
        signIn();
        SubscribeMainActivity sub = Robolectric.buildActivity(SubscribeMainActivity.class).setup().get();
        SlidingTabLayout tabs = sub.findViewById(R.id.tb_course_type);
        assertTrue(JobSteps.waitFor(() -> tabs.getTabCount() == 4));
        assertEquals("课程服务", tabs.getTitleView(0).getText().toString());
        assertEquals("策略指标", tabs.getTitleView(3).getText().toString());
        sub.findViewById(R.id.iv_setting).performClick();
        assertEquals(SubscribeManagerActivity.class.getName(), JobSteps.nextStarted(sub).getComponent().getClassName());
    }

    /** A user who bought nothing sees each service locked; "解锁" offers the customer-service contact. */
    @Test
    public void subscriptionManagerListsTheServicesLockedForANewUser() throws Exception {
        signIn();
        SubscribeManagerActivity manager = Robolectric.buildActivity(SubscribeManagerActivity.class).setup().get();
        assertTrue(JobSteps.waitFor(() -> manager.mViewPager.getAdapter() != null && manager.mViewPager.getAdapter().getCount() == 4));
        RecyclerView rv = manager.findViewById(R.id.rv);
        assertTrue(JobSteps.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0));
        View row = firstRow(rv);
        assertEquals("进阶课程包", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TextView unlock = row.findViewById(R.id.sub);
        assertEquals("解锁", unlock.getText().toString());
        unlock.performClick();
        CustomerlDialogNew contact = MainScreenJobsTest.shownDialog(CustomerlDialogNew.class);
        assertNotNull("customer-service contact offered", contact);
    }
}
