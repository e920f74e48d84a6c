/*
 * Shows its text followed by a space and a smaller gray suffix. Both setText and
 * setSpecialViewText store their part and rebuild the whole spannable from the stored content and
 * suffix, so either part can change without the other being duplicated.
 */
package com.brivadex.qm.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 酒店名称后面接一段小字（星级）
 */
public class AppendHotelTitleAfterTextView extends AppCompatTextView {

    private CharSequence content;
    private String specialText;
    /**
     * True only while rebuild hands its own result to super.setText; the override then passes that
     * text through instead of storing it as content and rebuilding again.
     */
    private boolean building;

    public AppendHotelTitleAfterTextView(Context context) {
        super(context);
    }

    public AppendHotelTitleAfterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpecialViewText(String text) {
        this.specialText = text;
        rebuild();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (building) {
            super.setText(text, type);
            return;
        }
        // Only the caller's plain text is kept; the displayed text also holds the suffix, and
        // storing that would append the suffix twice on the next rebuild.
        content = text;
        rebuild();
    }

    private void rebuild() {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (specialText != null && specialText.length() > 0) {
            builder.append(" ");
            int start = builder.length();
            builder.append(specialText);
            // The spans cover only the suffix. For example, content "Hotel" is 5 characters, so
            // after the space start is 6 and both spans run from 6 to the end.
            builder.setSpan(new ForegroundColorSpan(Color.GRAY), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.8f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        building = true;
        super.setText(builder, BufferType.SPANNABLE);
        building = false;
    }
}
