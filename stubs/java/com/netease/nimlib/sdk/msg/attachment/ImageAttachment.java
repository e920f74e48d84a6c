// Stand-in for the NetEase NIM SDK image attachment (com.netease.nimlib.sdk.msg.attachment.ImageAttachment).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAttachment extends FileAttachment {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    protected void putExtra(JSONObject json) throws JSONException {
        json.put("w", width);
        json.put("h", height);
    }
}
