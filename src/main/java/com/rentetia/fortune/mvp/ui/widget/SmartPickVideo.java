package com.rentetia.fortune.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.rentetia.fortune.mvp.model.entity.SwitchVideoModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Video player over a list of definitions of one video (SwitchVideoModel: name and url, the one picked
 * marked selected): setPlayList keeps the list and sets up the picked definition (the first when none is).
 */
public class SmartPickVideo extends StandardGSYVideoPlayer {

    private final List<SwitchVideoModel> definitions = new ArrayList<>();
    private int pickedPosition;

    public SmartPickVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SmartPickVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartPickVideo(Context context) {
        super(context);
    }

    /** Keeps the definitions and sets up the picked one; false when the list has none to play. */
    public boolean setPlayList(List<SwitchVideoModel> list, boolean cacheWithPlay, String title) {
        definitions.clear();
        if (list != null) {
            definitions.addAll(list);
        }
        if (definitions.isEmpty()) {
            return false;
        }
        pickedPosition = 0;
        for (int i = 0; i < definitions.size(); i++) {
            if (definitions.get(i) != null && definitions.get(i).isSelect()) {
                pickedPosition = i;
                break;
            }
        }
        SwitchVideoModel picked = definitions.get(pickedPosition);
        return picked != null && setUp(picked.getPlayUrl(), cacheWithPlay, title);
    }
}
