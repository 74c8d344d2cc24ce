/*
 * Error page for LoadSir on which only the error content area, not the whole page, triggers a
 * reload.
 */
package com.example.marketmain.callback.loadsir;

import android.content.Context;
import android.view.View;

import com.example.marketmain.R;
import com.example.marketmain.util.ClickShakeUtil;
import com.kingja.loadsir.callback.Callback;

import java.lang.reflect.Field;

public class MoveErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_move_error;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        OnReloadListener reLoadListener = getOnReloadListener();
        view.findViewById(R.id.ll_error_content).setOnClickListener(v -> {
            if (ClickShakeUtil.isInvalidClick(v)) return;

            if (reLoadListener != null) {
                reLoadListener.onReload(v);
            }
        });
    }

    private OnReloadListener getOnReloadListener() {
        try {
            // Callback keeps its reload listener private, so it is read by reflection; any failure
            // prints the trace and yields null, and the click then does nothing.
            Field field = Callback.class.getDeclaredField("onReloadListener");
            field.setAccessible(true);
            return (OnReloadListener) field.get(this);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returning true tells LoadSir this callback handles reloads itself, so a tap elsewhere on the
     * page does nothing.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
