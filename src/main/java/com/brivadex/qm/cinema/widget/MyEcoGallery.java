/*
 * Enlarges gallery items as they approach the center, up to mSelectedScale times their normal
 * size. On every draw, drawChild measures each child's distance from the gallery center and sets
 * the child's view scale, pivoted on its horizontal middle at the bottom edge above its padding.
 * Children a full width or more away are reset to scale 1. getChildStaticTransformation builds a
 * similar matrix for the selected child only.
 */
package com.brivadex.qm.cinema.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;

public class MyEcoGallery extends EcoGallery {
    /**
     * A value of exactly 1 turns off both scaling paths.
     */
    float mSelectedScale = 1.2f;

    public MyEcoGallery(Context context) {
        super(context);
    }

    public MyEcoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEcoGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation) {
        if (mSelectedScale != 1f) {
            transformation.clear();

            transformation.setTransformationType(Transformation.TYPE_MATRIX);

            if (child == mSelectedChild) {

                // Pivot point in the child's own coordinates: its horizontal middle and, after the
                // next step, its bottom edge above padding.
                float imageWidth = child.getWidth() / 2.0f;
                float imageHeight = child.getHeight();
                // Call getPadding() here rather than using mPaddingBottom
                // because it may
                // be inconsistent.
                imageHeight -= child.getPaddingBottom();
                Matrix matrix = transformation.getMatrix();
                matrix.postScale(mSelectedScale, mSelectedScale, imageWidth, imageHeight);
            }
        }

        // Returning false keeps the gallery from applying this transformation; drawChild scales the views.
        return false;
    }


    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (mSelectedScale != 1f) {
            int width = child.getWidth();
            int height = child.getHeight();
            int childCenter = child.getLeft() + (width / 2);
            int childDistance = Math.abs(getCenterOfGallery() - childCenter);
            // Linear falloff: width 200 at distance 50 gives 0.75, and it reaches 0 or below once
            // the distance is at least the width.
            float contribution = (width - childDistance) * 1.0f / width;
            if (childDistance < width) {
                child.setPivotX(width / 2.0f);
                child.setPivotY(height - child.getPaddingBottom());
                // Maps contribution onto 1 to mSelectedScale, e.g. 0.75 gives 0.75 * 0.2 + 1 =
                // 1.15.
                float scaleValue = contribution * (mSelectedScale - 1) + 1;
                child.setScaleX(scaleValue);
                child.setScaleY(scaleValue);
            } else {
                // The reset is explicit because a child keeps the last scale set on it after it
                // moves away from the center.
                child.setScaleX(1);
                child.setScaleY(1);
            }
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    public void setOnItemSelectedListener(EcoGalleryAdapterView.OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener);
    }
}
