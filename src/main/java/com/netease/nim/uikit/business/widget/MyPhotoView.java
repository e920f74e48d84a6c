/*
 * Image view that places its drawable through one shared Matrix. On the first global layout that
 * has a new drawable, it centres the image and scales it to fit, which fixes initScale and sets
 * minScale at twice and maxScale at four times that value. onTouch passes every event to a
 * GestureDetector for double-tap zoom and scrolling and to a ScaleGestureDetector for pinch zoom;
 * each edits the matrix and applies it again. While the image overflows both horizontal edges,
 * touches ask an enclosing ViewPager, whether it is the parent or the grandparent, not to
 * intercept, so drags pan the image instead of paging.
 */
package com.netease.nim.uikit.business.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

public class MyPhotoView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    Context context;

    private boolean isOnce = true;

    private float initScale; //初始缩放
    private float maxScale; //初始缩放的四倍
    /**
     * Twice initScale; the first target of the double-tap cycle.
     */
    private float minScale;

    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleGestureDetector;
    private float Lx;
    private float Ly;

    //检测在拖动中手指移动距离
    private int touchSlop;
    private boolean isDrag; //是否可以拖拽
    private int lastPointCount;  //计算拖拽后的手指

    private boolean isCheckLeftAndRight;
    private boolean isCheckTopAndBottom = false;
    private GestureDetector gestureDetector;

    public MyPhotoView(Context context) {
        this(context, null);
    }

    public MyPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 初始化，对图片设置手势（包含双击事件、放大缩小事件）
     */
    private void init() {
        /**
         * 设置图片为Matrix模式
         */
        super.setScaleType(ImageView.ScaleType.MATRIX);
        this.scaleGestureDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(this);
        // Holds the double-tap slop in pixels, not the plain touch slop; isMoveAction compares
        // against it.
        this.touchSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float x = e.getX();
                e.getY();
                float currentScale = getScale();
                float targetScale = currentScale;
                // Cycles the zoom level. With initScale 0.5 (min 1.0, max 2.0), taps go 0.5→1.0
                // (factor 2), 1.0→2.0 (factor 2), then 2.0→0.5 (factor 0.25). The pivot is the
                // tap's x and the view's vertical centre.
                if (currentScale < minScale) {
                    targetScale = minScale;
                } else if (currentScale < maxScale) {
                    targetScale = maxScale;
                } else {
                    targetScale = initScale; //恢复初始值
                }
                float scaleFactor = targetScale / currentScale;
                float focusY = getHeight() / 2;
                matrix.postScale(scaleFactor, scaleFactor, x, focusY);
                checkBorderAndCenterWhenScale();
                setImageMatrix(matrix);
                return true;
            }


            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous position minus the current one, so negating it gives a
                // translation that follows the finger.
                float scrollX = -distanceX; //手指滑动-distanceX代表向左移动，正数代表向右移动
                float scrollY = -distanceY;
                RectF rectF = getMatrixRectF();
                //当只有左右滑动
                if (distanceX > 0 && (rectF.right < getWidth() + 5 && rectF.right > getWidth() - 5)) {
                    scrollX = 0;
                }
                if (distanceX > 0 && Math.abs(distanceX) > 10 && rectF.right < getWidth()) {
                    scrollX = Math.abs(getWidth() - rectF.right);
                }
                // Dragging right stops while the left edge is inside the view. A move over 10 px
                // pulls the edge back to 0: left 30 gives -30.
                if (distanceX < 0 && (rectF.left > 5 || (rectF.left < 5 && rectF.left > 0))) {
                    scrollX = 0;
                }
                if (distanceX < 0 && Math.abs(distanceX) > 10 && rectF.left > 0) {
                    scrollX = -(rectF.left);
                }

                //当上下滑动
                if (distanceY > 0 && rectF.bottom > getHeight()) {
                    scrollY = -distanceY;

                } else {
                    scrollY = 0;
                }
                if (distanceY < 0 && rectF.top < 0) {
                    scrollY = -distanceY;
                }

                matrix.postTranslate(scrollX, scrollY);
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // Scaling is always uniform here, so the x scale also stands for the y scale.
        return values[Matrix.MSCALE_X];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        /**
         *当前View添加OnGlobalLayoutListener监听
         */
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow, so a detached view receives no layout
        // callbacks.
        this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        boolean changed = drawable != getDrawable();
        super.setImageDrawable(drawable);
        // matrix is still null while the super constructor sets the initial drawable.
        if (changed && matrix != null) {
            isOnce = true;
            matrix.reset();
        }
    }

    /**
     * Clamps a pinch factor so the resulting scale stays between initScale and maxScale (not
     * minScale). Current 1.5, max 2.0, factor 1.5 would give 2.25, so the factor becomes 2.0/1.5 ≈
     * 1.33.
     */
    private float getRealScaleFactor(float scaleFactor) {
        float currentScale = getScale();
        float newScale = currentScale * scaleFactor; //缩放后的值
        //根据scaleFactor操作
        if (scaleFactor > 1.0f && newScale > maxScale) { //放大且大于maxScale需要处理
            scaleFactor = maxScale / currentScale;
        }
        //缩小且小于最小值
        if (scaleFactor < 1.0f && newScale < this.initScale) {
            scaleFactor = this.initScale / currentScale;
        }
        return scaleFactor;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // Without a drawable the gesture is consumed but the matrix is left alone.
        if (getDrawable() == null) {
            return true;
        }
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        /**
         * 计算真实值
         */
        scaleFactor = getRealScaleFactor(scaleFactor);
        // Returning true makes the detector measure the next factor from this event, so each call
        // applies only the change since the last one, pivoted at the focus x and the view's
        // vertical centre.
        matrix.postScale(scaleFactor, scaleFactor, scaleGestureDetector.getFocusX(), getHeight() / 2);
        setImageMatrix(matrix);
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Both detectors see every event, and the final true consumes the whole touch stream.
        gestureDetector.onTouchEvent(motionEvent);
        this.scaleGestureDetector.onTouchEvent(motionEvent);
        RectF rectF = getMatrixRectF();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The parent request is made only while the image overflows both sides; at either
                // edge the pager may take over and turn the page.
                if (ischong(rectF)) {
                    if (getParent() instanceof ViewPager) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (getParent().getParent() instanceof ViewPager) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (ischong(rectF)) {
                    if (getParent() instanceof ViewPager) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (getParent().getParent() instanceof ViewPager) {
                        getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }

            }
            break;
            case MotionEvent.ACTION_CANCEL: {
                // lastPointCount is reset only on cancel.
                lastPointCount = 0;
            }
            break;
        }
        return true;
    }

    /**
     * True only when the image's left edge is left of 0 and its right edge is past the view's
     * width.
     */
    private boolean ischong(RectF rectF) {
        boolean result = true;
        //图片左侧 大于或等于0 表示到达左边界
        if (rectF.left >= 0) {
            result = false;
        }
        //图片右侧 小于或等于控件宽度 表示到达右边界
        if (rectF.right <= getWidth()) {
            result = false;
        }
        return result;
    }

    /**
     * 判断是否是move
     */
    private boolean isMoveAction(float lx, float ly) {
        // Euclidean distance of the offset compared with touchSlop.
        return Math.sqrt(lx * lx + ly * ly) > touchSlop;
    }


    /**
     * 当layout状态改变时回调
     */
    @Override
    public void onGlobalLayout() {
        // Setup runs once per drawable; a missing drawable returns before isOnce is cleared, so a
        // later layout pass tries again.
        if (isOnce) {
            //获得控件宽高以及图片
            int width = getWidth();
            int height = getHeight();
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return;
            }
            int dw = drawable.getIntrinsicWidth();
            int dh = drawable.getIntrinsicHeight();
            float scale = 1.0f;
            /**
             * 如果只是宽度大于控件，或者只是高度大于控件，则缩小
             */
            if (dw > width && dh < height) {
                scale = width * 1.0f / dw;
            }
            if (dh > height && dw < width) {
                scale = height * 1.0f / dh;
            }

            /**
             * 如果宽高都大于或都小于控件，则按比例适配控件
             */
            if ((dw > width && dh > height) || (dw < width && dh < height)) {
                // Both sides larger or both smaller fits the tighter ratio, so the whole image
                // stays visible.
                scale = Math.min(width * 1.0f / dw, height * 1.0f / dh);
            }

            initScale = scale; //初始值
            maxScale = initScale * 4;
            minScale = initScale * 2;
            //将图片移动到控件中心

            int translateX = (width / 2) - (dw / 2);
            int translateY = (height / 2) - (dh / 2);

            //平移
            matrix.postTranslate(translateX, translateY);
            /**
             * 将缩放中出发点设为View的中心
             */
            matrix.postScale(initScale, initScale, width / 2, height / 2);
            setImageMatrix(matrix);
            isOnce = false;
        }

    }

    /**
     * 获取图片放大缩小以及移动得到矩阵
     */
    private RectF getMatrixRectF() {
        // Maps the drawable's intrinsic bounds through the matrix to get its on-screen rectangle
        // in view coordinates; with no drawable an empty rectangle at 0,0 is returned.
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    /**
     * 处理移动时回缩效果
     */
    private void checkBorderWhenTranslate() {
        // Per axis, only when that axis's check flag is on, computes an offset that closes a gap
        // at an edge. The later assignment wins, so left overrides right and bottom overrides top.
        RectF rectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float deltaX = 0;
        float deltaY = 0;

        if (rectF.top > 0 && isCheckTopAndBottom) {
            deltaY = -rectF.top;
        }

        if (rectF.bottom < height && isCheckTopAndBottom) {
            deltaY = height - rectF.bottom;
        }
        if (rectF.right < width && isCheckLeftAndRight) {
            deltaX = width - rectF.right;
        }
        if (rectF.left > 0 && isCheckLeftAndRight) {
            deltaX = -rectF.left;
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 处理缩放居中回缩效果
     */
    private void checkBorderAndCenterWhenScale() {
        // For an axis where the image covers the view, gaps at the edges are closed. Where it is
        // smaller, it is centred: deltaX = width/2 − centreX, so width 1000 with a rectangle at
        // 100..700 gives 500 − 400 = 100.
        RectF rectF = getMatrixRectF();
        int width = getWidth();
        int height = getHeight();
        float deltaX = 0;
        float deltaY = 0;
        //图片宽度等于或大于控件宽度
        if (rectF.width() >= width) {
            if (rectF.left > 0) {
                //留出左边空
                deltaX = -rectF.left;
            }
            if (rectF.right < width) {
                //留出右边空
                deltaX = width - rectF.right;
            }
        }
        //图片高度等于或大于控件高度
        if (rectF.height() >= height) {
            if (rectF.top > 0) {
                deltaY = -rectF.top;
            }
            if (rectF.bottom < height) {
                deltaY = height - rectF.bottom;
            }
        }
        //如果图片尺寸小于控件大小，居中
        if (rectF.width() < width) {
            deltaX = width / 2 - rectF.right + (rectF.width() / 2);
        }
        if (rectF.height() < height) {
            deltaY = height / 2 - rectF.bottom + (rectF.height() / 2);
        }
        matrix.postTranslate(deltaX, deltaY);
    }

    private void checkBroderWhenTranslate() {

    }

    /**
     * Returning true accepts the pinch, so onScale calls follow.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }
}
