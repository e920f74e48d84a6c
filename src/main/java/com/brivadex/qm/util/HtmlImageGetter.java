/*
 * Supplies the images for Html.fromHtml text shown in a TextView. getDrawable returns at once a
 * LevelListDrawable showing a placeholder at level 0 and starts a LoadImage task that fetches the
 * source over HTTP off the main thread. When a bitmap arrives, onPostExecute adds it as level 1,
 * rescales the bounds to the screen width and sets the same text again so the TextView lays out
 * the real image.
 */
package com.brivadex.qm.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.brivadex.qm.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HtmlImageGetter implements Html.ImageGetter{

/**
 * Handed to each task as its position and increased once per image request; it starts at 1 and
 * never resets, so it counts every image this getter has served.
 */
int imageIndex = 1;

Context mContext;

TextView tv;

public HtmlImageGetter(Context mContext, TextView tv) {
        this.mContext = mContext;
        this.tv = tv;
        }

@Override
public Drawable getDrawable(String source) {

        // 随便从本地资源找了一张drawable
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable emptyDrawable = mContext.getResources().getDrawable(R.mipmap.nav_transparent_1);
        levelListDrawable.addLevel(0, 0, emptyDrawable);
        // The placeholder spans the screen width at the placeholder's own height, so the text
        // reserves a row before the image loads.
        levelListDrawable.setBounds(0, 0, DeviceUtils.getScreenSize(mContext).x, emptyDrawable.getIntrinsicHeight());
        // The arguments must stay in this order and these types (String, LevelListDrawable,
        // Integer), because doInBackground casts them by index.
        new LoadImage().execute(source, levelListDrawable, imageIndex++);
        return levelListDrawable;
        }

class LoadImage extends AsyncTask<Object, Void, Bitmap> {
    private LevelListDrawable mDrawable;
    public int position;


    @Override
    protected Bitmap doInBackground(Object... params) {
        String source = (String) params[0];
        mDrawable = (LevelListDrawable) params[1];
        position = (Integer) params[2];
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
            try {
                InputStream in = conn.getInputStream();
                try {
                    // decodeStream returns null for data it cannot decode, which leaves the
                    // placeholder in place.
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch(FileNotFoundException e){
            e.printStackTrace();
        } catch(MalformedURLException e){
            e.printStackTrace();
        } catch(IOException e){
            e.printStackTrace();
        }
        // Reached after any I/O error; onPostExecute then does nothing and level 0 stays visible.
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            BitmapDrawable d = new BitmapDrawable(bitmap);
            mDrawable.addLevel(1, 1, d);
            mDrawable = getDrawableAdapter(mContext, mDrawable, bitmap.getWidth(), bitmap.getHeight());
            mDrawable.setLevel(1);
            // 重新设置文本以刷新TextView中的图片
            tv.invalidate();
            // Setting the same text again makes the TextView redo layout with the drawable's new
            // bounds; invalidate alone only redraws.
            CharSequence t = tv.getText();
            tv.setText(t);
        }
    }

    public LevelListDrawable getDrawableAdapter(Context context, LevelListDrawable mDrawable, int textWidth, int textHeigth) {

        int drawableWidth = DeviceUtils.getScreenSize(context).x;

        //按屏幕宽度等比计算图片显示高度
        int drawableHeight = drawableWidth * textHeigth / textWidth;
        mDrawable.setBounds(0, 0, drawableWidth, drawableHeight);

        return mDrawable;
    }
}

}
