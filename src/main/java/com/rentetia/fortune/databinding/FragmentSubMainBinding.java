/*
 * Gives typed access to the fragment_sub_main layout: a LinearLayout root holding a
 * SlidingTabLayout and a ViewPager. inflate creates the view tree and defers to bind, which finds
 * both children by id and throws an exception naming the first one that is missing.
 */
package com.rentetia.fortune.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.rentetia.fortune.R;

public final class FragmentSubMainBinding implements ViewBinding {

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    private final LinearLayout rootView;

    public final SlidingTabLayout tbCourseType;
    public final ViewPager vpSubscribe;

    private FragmentSubMainBinding(LinearLayout rootView, SlidingTabLayout tbCourseType,
                                   ViewPager vpSubscribe) {
        this.rootView = rootView;
        this.tbCourseType = tbCourseType;
        this.vpSubscribe = vpSubscribe;
    }

    public static FragmentSubMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSubMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated without attaching and then added by hand when requested; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_sub_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSubMainBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The tab layout is checked first, so if both views are absent the error names
        // tb_course_type.
        missingId: {
            id = R.id.tb_course_type;
            SlidingTabLayout tbCourseType = ViewBindings.findChildViewById(rootView, id);
            if (tbCourseType == null) {
                break missingId;
            }

            id = R.id.vp_subscribe;
            ViewPager vpSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (vpSubscribe == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new FragmentSubMainBinding((LinearLayout) rootView, tbCourseType,
                    vpSubscribe);
        }
        // The id left by the failed lookup is resolved to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
