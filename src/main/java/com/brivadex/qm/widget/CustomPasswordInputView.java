/*
 * A numeric EditText limited to six characters that draws six boxes itself, one character centered
 * in each, instead of the normal text and cursor. Each edit redraws the boxes and calls
 * OnPasswordCompleteListener whenever the text is exactly six long.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 6 位数字密码（验证码）输入框：画成 6 个格子，输满 6 位回调 OnPasswordCompleteListener
 */
public class CustomPasswordInputView extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordCompleteListener listener;

    public CustomPasswordInputView(Context context) {
        this(context, null);
    }

    public CustomPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text within the six boxes, so the completion check can test
        // for exactly MAX_LENGTH.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setCursorVisible(false);
        // With no background and no cursor, only what onDraw paints is visible.
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public void setOnCompleteListener(OnPasswordCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // onDraw does not call the superclass, so the EditText's own text rendering is unused and
        // each change needs this redraw to update the boxes.
        invalidate();
        // This fires on every change that leaves six characters. For example, replacing one digit
        // of a full entry fires it again with the new string.
        if (text != null && text.length() == MAX_LENGTH && listener != null) {
            listener.onComplete(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, width 600 gives cells 100 wide, and box i spans i*100+1 to (i+1)*100-1,
        // leaving a 1 px inset on each side for the stroke.
        float cell = getWidth() / (float) MAX_LENGTH;
        float height = getHeight();
        textPaint.setTextSize(getTextSize());
        CharSequence text = getText();
        int len = text == null ? 0 : text.length();
        for (int i = 0; i < MAX_LENGTH; i++) {
            canvas.drawRect(i * cell + 1, 1, (i + 1) * cell - 1, height - 1, borderPaint);
            if (i < len) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Subtracting half of bottom plus top from the middle puts the glyph's vertical
                // center on the box's center line.
                canvas.drawText(String.valueOf(text.charAt(i)), i * cell + cell / 2,
                        height / 2 - (fm.bottom + fm.top) / 2, textPaint);
            }
        }
    }

    public interface OnPasswordCompleteListener {
        void onComplete(String content);
    }
}
