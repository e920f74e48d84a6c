/*
 * Shows a vertical list whose header image stretches when the user drags down while the first item
 * sits flush at the top, then springs back to its base size on release. setZoomView must be called
 * first, and until then touches go straight to normal scrolling. The touch handler and the
 * spring-back animation share the drag anchor, the scaling flag and the screen width, and the
 * image keeps a 16:9 ratio throughout.
 */
package com.brivadex.qm.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.DeviceUtils;

public class MyRecyclerView extends RecyclerView {
    private static final String TAG = "MyRecyclerView";
    private LinearLayoutManager mLayoutManager;
    private int mTouchSlop;
    /**
     * Y coordinate where the current pull began, and drag distance is measured from it.
     */
    private float mFirstPosition = 0;
    private Boolean mScaling = false;
    private int screenWidth;
    private View zoomView;
    LinearLayoutManager mLinearLayoutManager;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The image's layout params must be RelativeLayout params because they are cast here. On a
     * 1080 px screen it becomes 1080 by 1080 * 9 / 16 = 607 px.
     */
    public void setZoomView(ImageView zoomView, LinearLayoutManager linearLayoutManager) {
        screenWidth = (int) DeviceUtils.getScreenWidth(getContext());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth * 9 / 16;
        zoomView.setLayoutParams(layoutParams);
        this.zoomView = zoomView;
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (zoomView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
            float h = 0;
            switch (e.getAction()) {
                case MotionEvent.ACTION_UP:
                    mScaling = false;
                    replyImage();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!mScaling) {
                        View mFirstView = this.mLinearLayoutManager.findViewByPosition(this.mLinearLayoutManager.findFirstVisibleItemPosition());
                        if (mFirstView == null) {
                            return super.onTouchEvent(e);
                        }
                        // Stretching starts only when the first visible item's top is at 0,
                        // meaning the list is scrolled fully to its start.
                        if (mFirstView.getTop() != 0) {
                            return super.onTouchEvent(e);
                        }
                        mFirstPosition = e.getY();
                    }
                    h = e.getY() - mFirstPosition;
                    // The drag is damped to 40 percent, so pulling 100 px widens the image by 40:
                    // 1080 becomes 1120 wide and 630 tall.
                    int yScale = (int) (h * 0.4);
                    if (yScale >= 0) {
                        mScaling = true;
                        layoutParams.width = screenWidth + yScale;
                        layoutParams.height = (screenWidth + yScale) * 9 / 16;
                        System.out.println("宽度是 =  " + layoutParams.width + "高度是" + layoutParams.height);
                        // A negative left margin of half the extra width keeps the image centered,
                        // so 40 extra px shifts it 20 px left.
                        layoutParams.setMargins(-(layoutParams.width - screenWidth) / 2, 0, 0, 0);
                        zoomView.setLayoutParams(layoutParams);
                        // Consuming the event keeps the list from scrolling while the image
                        // stretches.
                        return true;
                    }
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    /**
     * 回弹动画
     */
    private void replyImage() {
        // Takes the image from its current size back to the base size over 200 ms, changing and
        // reapplying the captured params object on every frame.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomView.getLayoutParams();
        float w1 = zoomView.getLayoutParams().width;
        float h1 = zoomView.getLayoutParams().height;
        float w2 = screenWidth;
        float h2 = screenWidth * 9 / 16;
        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        anim.addUpdateListener(dValueAnimator -> {
            float dVal = (Float) dValueAnimator.getAnimatedValue();
            // Linear interpolation: halfway from 1120 to 1080 gives 1120 - 40 * 0.5 = 1100.
            layoutParams.width = (int) (w1 - (w1 - w2) * dVal);
            layoutParams.height = (int) (h1 - (h1 - h2) * dVal);
            layoutParams.setMargins(-(layoutParams.width - screenWidth) / 2, 0, 0, 0);
            zoomView.setLayoutParams(layoutParams);
        });
        anim.start();
    }

}
