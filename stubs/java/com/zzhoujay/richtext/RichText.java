/*
 * Stand-in for RichText (com.zzhoujay.richtext, not served): renders an HTML text into a TextView
 * through android.text.Html; pictures show the error drawable given. initCacheDir/recycle bracket
 * an activity's use and keep the cache folder it names.
 */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class RichText {
    private static java.io.File sCacheDir;

    private final String mHtml;
    private int mErrorRes;

    private RichText(String html) {
        mHtml = html;
    }

    /** Sets the folder rich texts may cache into: the app's cache dir. */
    public static void initCacheDir(Context context) {
        sCacheDir = new java.io.File(context.getCacheDir(), "richText");
    }

    /** Ends the rich-text use started by initCacheDir. */
    public static void recycle() {
        sCacheDir = null;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public RichText error(int drawableRes) {
        mErrorRes = drawableRes;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter images = source -> {
            if (mErrorRes == 0) {
                return null;
            }
            Drawable d = ContextCompat.getDrawable(textView.getContext(), mErrorRes);
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
            return d;
        };
        textView.setText(Html.fromHtml(mHtml == null ? "" : mHtml, Html.FROM_HTML_MODE_LEGACY, images, null));
    }
}
