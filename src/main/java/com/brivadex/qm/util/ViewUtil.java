/*
 * Collects small TextView helpers: colour setting, compound drawables with explicit bounds, and
 * highlighting of a substring. Phone checks and masking are handed to PhoneNumUtil and PhoneUtil.
 */
package com.brivadex.qm.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewUtil {

    /**
     * 是否为11位手机号
     */
    public static boolean isPhoneNumber(String phone) {
        // Same rule as PhoneNumUtil: a leading 1, a second digit from 3 to 9, and 11 digits after
        // trimming.
        return PhoneNumUtil.isMobileNO(phone);
    }

    /**
     * 手机号中间四位隐藏
     */
    public static String setPhoneTxt(String phone) {
        return PhoneUtil.displayPhoneNum(phone);
    }

    /**
     * colorId is a colour resource id, not a colour value. Views that are not TextViews are
     * silently ignored.
     */
    public static void setTextViewColor(Context context, View view, int colorId) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(context, colorId));
        }
    }

    public static void setTextViewLeftDrawable(Context context, TextView textView, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // This replaces all four compound drawables, clearing any top, right or bottom ones.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setTextViewRightDrawable(Context context, TextView textView, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Likewise clears the left, top and bottom drawables.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 文字中 highText 部分高亮显示
     */
    public static void setTextViewhighColor(Context context, TextView textView, String text, String highText, int colorId) {
        if (text == null) {
            // A null text leaves the view unchanged.
            return;
        }
        SpannableString span = new SpannableString(text);
        if (highText != null && highText.length() > 0) {
            // Only the first occurrence is coloured; if highText is absent, the plain text is
            // still set.
            int start = text.indexOf(highText);
            if (start >= 0) {
                // EXCLUSIVE_EXCLUSIVE stops the colour from spreading to text inserted at either
                // edge of the span.
                span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)), start,
                        start + highText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(span);
    }
}
