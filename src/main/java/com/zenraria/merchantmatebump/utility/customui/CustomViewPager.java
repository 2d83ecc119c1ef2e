/*
 * A ViewPager whose touch handling can be switched off while page changes made in code still work.
 */
package com.zenraria.merchantmatebump.utility.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off. */
public class CustomViewPager extends ViewPager {

    private boolean pageScrollEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageScrollEnabled(boolean enabled) {
        this.pageScrollEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, false is returned without calling ViewPager, so no drag or fling starts.
        return pageScrollEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Not intercepting leaves touches to the child pages while swiping is off.
        return pageScrollEnabled && super.onInterceptTouchEvent(event);
    }
}
