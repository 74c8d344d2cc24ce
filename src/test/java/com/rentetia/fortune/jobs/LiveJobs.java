package com.rentetia.fortune.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentetia.fortune.JobSteps;
import com.rentetia.fortune.MainActivity;
import com.rentetia.fortune.StandIns;
import com.rentetia.lib.bean.LoginResultBean;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The steps of the course / live / IM / web job tests (issues 22 and 23) that JobSteps lacks. */
final class LiveJobs {

    private LiveJobs() {
    }

    /** Another user of the stand-in (signed in by SMS code there over HTTP), not the app's user. */
    static LoginResultBean.DataDTO account(String phone) throws Exception {
        post("zfxf-api/user/code", "{\"account\":\"" + phone + "\",\"sign\":0}");
        String answer = post("zfxf-api/user/login",
                "{\"loginType\":2,\"account\":\"" + phone + "\",\"code\":\"" + StandIns.HTTP.lastSmsCode(phone) + "\"}");
        return new Gson().fromJson(answer, LoginResultBean.class).data;
    }

    static String post(String path, String json) throws Exception {
        return post(path, json, null);
    }

    /** A POST as another signed-in user (token) makes it, e.g. a chat line from another viewer. */
    static String post(String path, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandIns.HTTP.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The texts a screen shows (visible text views, in order). */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main screen (home tab first) as the launcher reaches it, with the quote service bound; what it starts on its own is let go. */
    static MainActivity main() throws Exception {
        StandIns.bindMarketService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JobSteps.waitForTimed(() -> main.findViewById(com.rentetia.fortune.R.id.vp_home) != null);
        while (shadowOf(main).getNextStartedActivity() != null) {
            continue;
        }
        return main;
    }
}
