// Stand-in for Banner v1 (com.youth.banner:banner 1.4.x), not served by any registry. Written from the
// callers in this repo: a ViewPager of pages made by the image loader, with auto-play and page clicks.
package com.youth.banner.listener;

/** Called with the index of the clicked page. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
