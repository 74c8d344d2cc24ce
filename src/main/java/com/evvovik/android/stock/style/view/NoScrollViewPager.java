/*
 * A ViewPager whose swiping stays off unless setScanScroll(true) is called. Both touch handlers
 * forward to ViewPager only while scrollEnabled is set. setCurrentItem ignores the flag, so pages
 * can still change from code.
 */
package com.evvovik.android.stock.style.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {  
    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {  
        super(context);  
    }  
      
    public NoScrollViewPager(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        if (this.scrollEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Returning false never steals the gesture, so touches reach the page's children.
            return false;
        }
    }

    public boolean onTouchEvent(final MotionEvent event) {
        if (this.scrollEnabled) {
            return super.onTouchEvent(event);
        } else{
            // Not consuming the event lets it pass back up to the parent views.
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setScanScroll(boolean isCanScroll){
        this.scrollEnabled = isCanScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
