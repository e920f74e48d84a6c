// Stand-in for the NetEase NIM UIKit pull-to-refresh / push-to-load-more layout
// (com.netease.nim.uikit.common.ui.ptr2.SuperSwipeRefreshLayout).
package com.netease.nim.uikit.common.ui.ptr2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps one content view. Pulling down while the content is at its top shows a header and, once pulled past the
 * header's height and released, calls {@link OnPullRefreshListener#onRefresh()}. Pushing up while the content is at
 * its end shows the footer and, past the footer's height, calls {@link OnPushLoadMoreListener#onLoadMore()}.
 * Both indicators stay until {@link #stopLoading()}.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private final FrameLayout headerContainer;
    private final FrameLayout footerContainer;
    private final int touchSlop;
    private final int defaultIndicatorHeight;

    private OnPullRefreshListener pullRefreshListener;
    private OnPushLoadMoreListener pushLoadMoreListener;

    private boolean refreshing;
    private boolean loadingMore;
    private int pullOffset;
    private int pushOffset;

    private float downY;
    private float lastY;
    private int dragMode; // 0 none, 1 pull, -1 push

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultIndicatorHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        headerContainer = new FrameLayout(context);
        // The header is always this plain ProgressBar; the library's setHeaderView for a custom
        // header is absent here.
        ProgressBar progressBar = new ProgressBar(context);
        headerContainer.addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        footerContainer = new FrameLayout(context);
        addView(headerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footerContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }

    public void setFooterView(View view) {
        footerContainer.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            footerContainer.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or hides the refresh indicator without calling the listener. */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // The offsets change at once and the next layout moves the views with no animation, here
        // and after every drag or release, whereas the library animates the header, footer and
        // content into place.
        pullOffset = refreshing ? headerHeight() : 0;
        requestLayout();
    }

    /** Shows the footer and asks the push listener for the next page, unless a load is already running. */
    public void startLoadMore() {
        if (loadingMore || refreshing || pushLoadMoreListener == null) {
            return;
        }
        loadingMore = true;
        pushOffset = footerHeight();
        requestLayout();
        pushLoadMoreListener.onLoadMore();
    }

    /** Ends a refresh or a load-more and hides both indicators. */
    public void stopLoading() {
        refreshing = false;
        loadingMore = false;
        pullOffset = 0;
        pushOffset = 0;
        dragMode = 0;
        requestLayout();
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerContainer && child != footerContainer) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        int h = headerContainer.getMeasuredHeight();
        return h > 0 ? h : defaultIndicatorHeight;
    }

    private int footerHeight() {
        int h = footerContainer.getMeasuredHeight();
        return h > 0 ? h : defaultIndicatorHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()),
                MeasureSpec.EXACTLY);
        int indicatorSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerContainer.measure(childWidthSpec, indicatorSpec);
        footerContainer.measure(childWidthSpec, indicatorSpec);
        View target = getTarget();
        int contentHeight = 0;
        if (target != null) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int targetHeightSpec = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()),
                    MeasureSpec.EXACTLY);
            target.measure(childWidthSpec, targetHeightSpec);
            contentHeight = target.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(height, contentHeight) : contentHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int left = getPaddingLeft();
        int right = width - getPaddingRight();
        int top = getPaddingTop();
        int shift = pullOffset - pushOffset;
        View target = getTarget();
        if (target != null) {
            target.layout(left, top + shift, right, top + shift + target.getMeasuredHeight());
        }
        headerContainer.layout(left, top + pullOffset - headerContainer.getMeasuredHeight(), right, top + pullOffset);
        int footerTop = height - pushOffset;
        footerContainer.layout(left, footerTop, right, footerTop + footerContainer.getMeasuredHeight());
        headerContainer.setVisibility(pullOffset > 0 ? VISIBLE : INVISIBLE);
        footerContainer.setVisibility(pushOffset > 0 ? VISIBLE : INVISIBLE);
    }

    private boolean canTargetScroll(int direction) {
        View target = getTarget();
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadingMore) {
            return false;
        }
        // Only the first pointer's y is read, in both touch methods; the library follows the
        // active pointer through ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && pullRefreshListener != null && !canTargetScroll(-1)) {
                    dragMode = 1;
                } else if (dy < -touchSlop && pushLoadMoreListener != null && !canTargetScroll(1)) {
                    dragMode = -1;
                }
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return dragMode != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                return pullRefreshListener != null || pushLoadMoreListener != null;
            case MotionEvent.ACTION_MOVE: {
                if (dragMode == 0) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && pullRefreshListener != null && !canTargetScroll(-1)) {
                        dragMode = 1;
                    } else if (dy < -touchSlop && pushLoadMoreListener != null && !canTargetScroll(1)) {
                        dragMode = -1;
                    }
                }
                int distance = (int) ((ev.getY() - downY) / 2);
                if (dragMode == 1) {
                    pullOffset = Math.max(0, distance);
                    pullRefreshListener.onPullDistance(pullOffset);
                    pullRefreshListener.onPullEnable(pullOffset >= headerHeight());
                    requestLayout();
                } else if (dragMode == -1) {
                    pushOffset = Math.max(0, -distance);
                    pushLoadMoreListener.onPushDistance(pushOffset);
                    pushLoadMoreListener.onPushEnable(pushOffset >= footerHeight());
                    requestLayout();
                }
                lastY = ev.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int mode = dragMode;
                dragMode = 0;
                if (mode == 1 && pullOffset >= headerHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    pullOffset = headerHeight();
                    requestLayout();
                    pullRefreshListener.onRefresh();
                } else if (mode == -1 && pushOffset >= footerHeight()
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    loadingMore = true;
                    pushOffset = footerHeight();
                    requestLayout();
                    pushLoadMoreListener.onLoadMore();
                } else {
                    pullOffset = refreshing ? pullOffset : 0;
                    pushOffset = loadingMore ? pushOffset : 0;
                    requestLayout();
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
