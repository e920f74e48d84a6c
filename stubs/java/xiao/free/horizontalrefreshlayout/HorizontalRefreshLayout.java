/*
 * Stand-in for HorizontalRefreshLayout (xiao.free.horizontalrefreshlayout, not served): a
 * FrameLayout around horizontally scrolling content. Dragging the content past its left edge
 * (or its right edge) by more than a threshold starts a left (right) refresh: the header of that
 * side is shown and the RefreshCallBack is told, until onRefreshComplete.
 */
package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class HorizontalRefreshLayout extends FrameLayout {
    public static final int START = 0;
    public static final int END = 1;

    private RefreshCallBack mCallback;
    private final View[] mHeaders = new View[2];
    private final RefreshHeader[] mHeaderImpls = new RefreshHeader[2];
    private boolean mRefreshing;
    private float mDownX;
    private final int mThreshold;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = ViewConfiguration.get(context).getScaledTouchSlop() * 6;
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        mCallback = callback;
    }

    /** startOrEnd: 0 for the left header, 1 for the right one. */
    public void setRefreshHeader(RefreshHeader header, int startOrEnd) {
        if (mHeaders[startOrEnd] != null) {
            removeView(mHeaders[startOrEnd]);
        }
        mHeaderImpls[startOrEnd] = header;
        View view = header.getView(this);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                (startOrEnd == START ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL));
        mHeaders[startOrEnd] = view;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        for (View header : mHeaders) {
            if (header != null) {
                header.setVisibility(GONE);
            }
        }
    }

    /** Starts a refresh at one side, as a drag past that edge does. */
    public void startRefresh(int startOrEnd) {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mHeaders[startOrEnd] != null) {
            mHeaders[startOrEnd].setVisibility(VISIBLE);
            mHeaderImpls[startOrEnd].onRefreshing(mHeaders[startOrEnd]);
        }
        if (mCallback != null) {
            if (startOrEnd == START) {
                mCallback.onLeftRefreshing();
            } else {
                mCallback.onRightRefreshing();
            }
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaders[0] && child != mHeaders[1]) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (dx > 0 && (content == null || !content.canScrollHorizontally(-1))) {
                    return true;
                }
                if (dx < 0 && (content == null || !content.canScrollHorizontally(1))) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                if (dx > mThreshold) {
                    startRefresh(START);
                } else if (-dx > mThreshold) {
                    startRefresh(END);
                }
                return true;
            default:
                return true;
        }
    }
}
