// Stand-in for the NetEase NIM UIKit on/off switch (com.netease.nim.uikit.common.ui.widget.SwitchButton).
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A two-state switch; a click flips it and tells the listener the new state. */
public class SwitchButton extends View implements View.OnClickListener {

    public interface OnChangedListener {
        void OnChanged(View v, boolean checkState);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    private OnChangedListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnChangedListener(OnChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the state without telling the listener. */
    public void setCheck(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isCheck() {
        return checked;
    }

    @Override
    public void onClick(View v) {
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.OnChanged(this, checked);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        rect.set(0, 0, w, h);
        paint.setColor(checked ? 0xFF4CD964 : 0xFFD8D8D8);
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float r = h / 2 - 2;
        canvas.drawCircle(checked ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
