// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served): what a MagicIndicator shows.
package net.lucode.hackware.magicindicator.abs;

import android.view.View;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title view at an index (null if there is none). */
    View getView(int index);
}
