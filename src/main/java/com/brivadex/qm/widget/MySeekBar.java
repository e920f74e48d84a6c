/*
 * Draws a price range bar with marks from 0 to 1000 in steps of 50 and two circles for the low and
 * high ends. A press picks the nearer circle, each move snaps it to the nearest mark without
 * letting left pass right, and release reports both circles to OnSeekFinishListener. Circles hold
 * the Point objects from points, and their order is found from those objects' indices in the list.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格区间选择条：0~1000 每 50 一个刻度，两个圆点分别拖动选下限和上限，松手时回调
 */
public class MySeekBar extends View {

    private static final int STEP = 50;
    private static final int MAX = 1000;

    private final List<Point> points = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CircleIndicator leftIndicator;
    private CircleIndicator rightIndicator;
    private CircleIndicator dragging;
    private boolean joined;
    private OnSeekFinishListener listener;
    private final float radius;

    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * context.getResources().getDisplayMetrics().density;
        // Marks 0, 50, …, 1000 make 21 points. getPointsSize returns that count, and setPos
        // expects indices into it.
        for (int mark = 0; mark <= MAX; mark += STEP) {
            points.add(new Point(mark));
        }
        // The circles start at the full range, the first and last marks.
        leftIndicator = new CircleIndicator(points.get(0));
        rightIndicator = new CircleIndicator(points.get(points.size() - 1));
        linePaint.setStrokeWidth(4);
        linePaint.setColor(Color.LTGRAY);
        circlePaint.setColor(Color.rgb(0x2d, 0x8c, 0xf0));
    }

    public int getPointsSize() {
        return points.size();
    }

    public CircleIndicator getLeftIndicator() {
        return leftIndicator;
    }

    public CircleIndicator getRightIndicator() {
        return rightIndicator;
    }

    public void setListener(OnSeekFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 按刻度下标设置两个圆点
     */
    public void setPos(int left, int right) {
        int last = points.size() - 1;
        left = Math.max(0, Math.min(last, left));
        right = Math.max(0, Math.min(last, right));
        // Indices are clamped to 0..last and swapped if reversed. For example, setPos(25, 3) puts
        // left at index 3 (150) and right at index 20 (1000).
        leftIndicator.point = points.get(Math.min(left, right));
        rightIndicator.point = points.get(Math.max(left, right));
        invalidate();
    }

    private float xOf(Point point) {
        // The mapping is linear inside the circle radius at each end. For example, width 420 and
        // radius 10 give a usable 400, so mark 250 sits at 10 + 400 * 250 / 1000 = 110.
        float usable = getWidth() - 2 * radius;
        return radius + usable * point.mark / MAX;
    }

    private int indexAt(float x) {
        // This reverses xOf and rounds to the nearest mark. The floor of 1 avoids dividing by zero
        // when the view is narrower than two radii. For example, x 110 on the bar above gives 100
        // / 400 * 20 = 5, which is mark 250.
        float usable = Math.max(1, getWidth() - 2 * radius);
        int index = Math.round((x - radius) / usable * (points.size() - 1));
        return Math.max(0, Math.min(points.size() - 1, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(radius, cy, getWidth() - radius, cy, linePaint);
        canvas.drawCircle(xOf(leftIndicator.point), cy, radius, circlePaint);
        canvas.drawCircle(xOf(rightIndicator.point), cy, radius, circlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float dl = Math.abs(x - xOf(leftIndicator.point));
                float dr = Math.abs(x - xOf(rightIndicator.point));
                // Ties go to the left circle, which includes the case where both circles sit on
                // the same mark.
                dragging = dl <= dr ? leftIndicator : rightIndicator;
                // Points are compared by identity. When both circles share a point, the first
                // move's direction, not the tie rule, decides which circle moves.
                joined = leftIndicator.point == rightIndicator.point;
                // Keeps a scrolling parent from taking the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    int index = indexAt(x);
                    int leftIndex = points.indexOf(leftIndicator.point);
                    int rightIndex = points.indexOf(rightIndicator.point);
                    // For example, with both circles on index 10, moving to 12 switches to the
                    // right circle. Without the switch, the left circle would stay clamped at 10
                    // and nothing would move.
                    if (joined && index != leftIndex) {
                        dragging = index > leftIndex ? rightIndicator : leftIndicator;
                        joined = false;
                    }
                    if (dragging == leftIndicator) {
                        // Left is held at or below right's index and right at or above left's, so
                        // the circles can meet but never cross.
                        leftIndicator.point = points.get(Math.min(index, rightIndex));
                    } else {
                        rightIndicator.point = points.get(Math.max(index, leftIndex));
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that started with a press on this view reports. Clearing dragging
                // makes stray moves afterwards do nothing.
                if (dragging != null && listener != null) {
                    listener.seekPos(leftIndicator, rightIndicator);
                }
                dragging = null;
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * 刻度，mark 为价格
     */
    public static class Point {
        /**
         * Point does not override equals, so indexOf and == match by identity, and a circle's
         * point must be one of the objects in points.
         */
        public int mark;

        public Point(int mark) {
            this.mark = mark;
        }
    }

    /**
     * 圆点，停在某个刻度上
     */
    public static class CircleIndicator {
        public Point point;

        public CircleIndicator(Point point) {
            this.point = point;
        }
    }

    public interface OnSeekFinishListener {
        void seekPos(CircleIndicator leftBtn, CircleIndicator rightBtn);
    }
}
