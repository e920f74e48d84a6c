/*
 * Extends ViewPager with one flag that, when false, stops the pager from both intercepting and
 * handling touches, so drags pass to its pages and only setCurrentItem moves it.
 */
package cn.obdavio.sdk.wiiauth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; pages then change only from code.
 */
public class UnScrollViewPager extends ViewPager {
    private boolean scrollEnable = true;

    public UnScrollViewPager(Context context) {
        super(context);
    }

    public UnScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnable && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the touch with the child views instead of letting the pager
        // claim a drag.
        return scrollEnable && super.onInterceptTouchEvent(ev);
    }
}
