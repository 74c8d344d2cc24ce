/*
 * Base for home tabs that can reload their data and toggle pull-to-refresh.
 */
package com.rentetia.fortune.fragment.home;

import androidx.fragment.app.Fragment;

public abstract class HomeBaseFragment extends Fragment {

    public abstract void upHttpData();

    /**
     * 设置是否允许下拉刷新
     */
    public abstract void setEnableRefresh(boolean b);
}
