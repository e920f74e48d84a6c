// Stand-in for the NetEase NIM UIKit picked-image record (com.netease.nim.uikit.common.media.model.GLImage).
package com.netease.nim.uikit.common.media.model;

import java.io.Serializable;

/**
 * Only path and size; the UIKit record carries more fields.
 */
public class GLImage implements Serializable {
    private String path;
    private long size;

    public GLImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
