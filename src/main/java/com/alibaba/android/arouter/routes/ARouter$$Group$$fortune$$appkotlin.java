/*
 * Fills ARouter's "fortune" group table: ARouter$$Root$$appkotlin registers this class under that
 * name, and the router passes its path table to loadInto when it loads the group, after which each
 * of the seven paths opens its activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.rentetia.fortune.activity.AboutUsActivity;
import com.rentetia.fortune.activity.CounselorListActivity;
import com.rentetia.fortune.activity.CourseActivity;
import com.rentetia.fortune.activity.TextLivingActivityNew;
import com.rentetia.fortune.activity.VideoLiveActivityNew;
import com.rentetia.fortune.activity.VideoLiveListActivity;
import com.rentetia.fortune.activity.rtc.CallActivity;

import java.util.Map;

/** The app's Kotlin /fortune/ screens (see ARouter$$Root$$appkotlin). */
public class ARouter$$Group$$fortune$$appkotlin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key's screen name and the class differ here: /fortune/AppInfoActivity opens
    // AboutUsActivity.
    atlas.put("/fortune/AppInfoActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/fortune/appinfoactivity", "fortune", null, -1, -2147483648));
    atlas.put("/fortune/TextLivingActivityNew", RouteMeta.build(RouteType.ACTIVITY, TextLivingActivityNew.class, "/fortune/textlivingactivitynew", "fortune", null, -1, -2147483648));
    atlas.put("/fortune/CallActivity", RouteMeta.build(RouteType.ACTIVITY, CallActivity.class, "/fortune/callactivity", "fortune", null, -1, -2147483648));
    // These two paths sit one level deeper, under /fortune/activity/, but stay in the same group.
    atlas.put("/fortune/activity/VideoLiveActivityNew", RouteMeta.build(RouteType.ACTIVITY, VideoLiveActivityNew.class, "/fortune/activity/videoliveactivitynew", "fortune", null, -1, -2147483648));
    atlas.put("/fortune/activity/VideoLiveListActivity", RouteMeta.build(RouteType.ACTIVITY, VideoLiveListActivity.class, "/fortune/activity/videolivelistactivity", "fortune", null, -1, -2147483648));
    atlas.put("/fortune/CounselorListActivity", RouteMeta.build(RouteType.ACTIVITY, CounselorListActivity.class, "/fortune/counselorlistactivity", "fortune", null, -1, -2147483648));
    atlas.put("/fortune/CourseActivity", RouteMeta.build(RouteType.ACTIVITY, CourseActivity.class, "/fortune/courseactivity", "fortune", null, -1, -2147483648));
  }
}
