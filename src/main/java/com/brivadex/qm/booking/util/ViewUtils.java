/*
 * Converts dp to pixels and plays the add-to-cart flight. addTvAnim builds a red "+1" dot inside
 * the root layout and moves it along a curved path from the tapped view's centre to the cart's
 * centre over 500 ms. It then removes the dot.
 */
package com.brivadex.qm.booking.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Sizes and the add-to-cart animation.
 */
public class ViewUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 1 dp at density
        // 1.5 gives 1.5 + 0.5 = 2.0, so 2, where plain truncation would give 1.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Flies a small "+1" dot from the tapped view to the cart icon inside root, along an arc, and
     * removes it when it lands. Does nothing when a view or root is missing.
     */
    public static void addTvAnim(View startView, View endView, Context context, final CoordinatorLayout root) {
        if (startView == null || endView == null || root == null) {
            return;
        }
        int[] rootLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        startView.getLocationInWindow(startLoc);
        endView.getLocationInWindow(endLoc);

        final int size = dip2px(context, 20);
        final TextView dot = new TextView(context);
        dot.setText("+1");
        dot.setTextSize(10);
        dot.setTextColor(Color.WHITE);
        dot.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(Color.RED);
        dot.setBackground(bg);
        root.addView(dot, new ViewGroup.LayoutParams(size, size));

        // setX and setY place the dot relative to root, so window positions are made root-relative
        // and shifted so the dot's centre meets the view's centre. For example, a view at window x
        // 300 and width 100, with root at x 0 and a 20 px dot, gives 300 + 50 - 10 = 340.
        final float startX = startLoc[0] - rootLoc[0] + startView.getWidth() / 2f - size / 2f;
        final float startY = startLoc[1] - rootLoc[1] + startView.getHeight() / 2f - size / 2f;
        final float endX = endLoc[0] - rootLoc[0] + endView.getWidth() / 2f - size / 2f;
        final float endY = endLoc[1] - rootLoc[1] + endView.getHeight() / 2f - size / 2f;
        // Control point of the arc: above the start, halfway across.
        final float ctrlX = (startX + endX) / 2f;
        // Screen y grows downward, so min picks the higher of the two points, and the arc bulges
        // 80 dp above it.
        final float ctrlY = Math.min(startY, endY) - dip2px(context, 80);

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                // This is a quadratic Bezier through start, control and end. t 0 gives the start
                // and t 1 the end; t 0.5 gives a quarter of the start plus half the control plus a
                // quarter of the end.
                dot.setX(u * u * startX + 2 * u * t * ctrlX + t * t * endX);
                dot.setY(u * u * startY + 2 * u * t * ctrlY + t * t * endY);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs when the animation is cancelled, because ValueAnimator calls
                // onAnimationEnd after a cancel.
                root.removeView(dot);
            }
        });
        animator.start();
    }
}
