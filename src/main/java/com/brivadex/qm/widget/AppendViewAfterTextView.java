/*
 * Shows its text and, when a suffix is set, two spaces and a gray, non-underlined clickable suffix
 * whose tap calls OnSpecialClickListener. setText stores the plain content and rebuild composes
 * content plus suffix. The building flag lets rebuild's own setText reach the superclass without
 * being stored as content.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字末尾接一段可点击的文字（如“点击复制”），点它回调 OnSpecialClickListener
 */
public class AppendViewAfterTextView extends AppCompatTextView {

    private CharSequence content;
    private String specialText;
    private boolean building;
    /**
     * Read when the span is tapped, not when it is built, so a listener set after the text still
     * receives clicks.
     */
    private OnSpecialClickListener listener;

    public AppendViewAfterTextView(Context context) {
        super(context);
    }

    public AppendViewAfterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpecialViewText(String text) {
        this.specialText = text;
        rebuild();
    }

    public void setOnSpecialClickListener(OnSpecialClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (building) {
            super.setText(text, type);
            return;
        }
        content = text;
        rebuild();
    }

    private void rebuild() {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (specialText != null && specialText.length() > 0) {
            // Two spaces separate the suffix, so its span starts at the content length plus 2.
            builder.append("  ");
            int start = builder.length();
            builder.append(specialText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // With no listener set, a tap on the suffix does nothing.
                    if (listener != null) {
                        listener.onClick();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.GRAY);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan only receives taps when the TextView has LinkMovementMethod, so it
            // is set whenever a suffix is built.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        building = true;
        super.setText(builder, BufferType.SPANNABLE);
        building = false;
    }

    public interface OnSpecialClickListener {
        void onClick();
    }
}
