/*
 * Decodes raw image bytes into a bitmap, shows it in the result image, and recycles that bitmap
 * when the page leaves the window.
 */
package cn.obdavio.sdk.wiiauth.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.obdavio.sdk.wiiauth.R;
import cn.obdavio.sdk.wiiauth.base.BasePage;

public class LvdtSuccPage extends BasePage {

    private ImageView resultImage;
    private Bitmap avatarBitmap;

    public LvdtSuccPage(Context context) {
        super(context);
    }

    public LvdtSuccPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LvdtSuccPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getInflateView() {
        return R.layout.wa_page_lvdt_succ;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        resultImage = this.findViewById(R.id.pic_result);
    }

    public void setAvatar(byte[] avatarData) {
        // decodeByteArray returns null for bytes it cannot decode, and the image then shows
        // nothing. A null array throws on length.
        avatarBitmap = BitmapFactory.decodeByteArray(avatarData, 0, avatarData.length);
        resultImage.setImageBitmap(avatarBitmap);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycles only a bitmap this page decoded, then drops the reference so a later detach
        // does not touch it again.
        if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
            avatarBitmap.recycle();
        }
        avatarBitmap = null;
    }
}
