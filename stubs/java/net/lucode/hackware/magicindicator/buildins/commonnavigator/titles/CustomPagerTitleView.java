// Stand-in for MagicIndicator (not served): the app's custom title (same use as ColorFlipPagerTitleView:
// selected colour, optional bold and selected/unselected text sizes, flipping halfway through a page turn).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class CustomPagerTitleView extends ColorFlipPagerTitleView {
    public CustomPagerTitleView(Context context) {
        super(context);
    }
}
