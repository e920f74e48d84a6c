package com.brivadex.qm.pingan.ui.view;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

/**
 * 业 务 描 述:自定义视频缓存文件名
 */
public class MyFileNameGenerator implements FileNameGenerator {
    private final static int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int index = url.lastIndexOf('.');
        // If the last dot is in the file name and at least 18 characters of that name precede it,
        // the name is the tail starting 18 characters before it;
        // e.g. ".../abcdefghijklmnopqr.mp4" gives "abcdefghijklmnopqr.mp4".
        if(url.length()>18 && index>18 && index - 18 > url.lastIndexOf('/')){
            return url.substring(index - 18 );
        }
        String name = ProxyCacheUtils.computeMD5(url);
        return TextUtils.isEmpty(extension) ? name : name + "." + extension;
    }

    private String getExtension(String url) {
        String extension;
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // An extension counts only if the dot follows the last slash and at most 4 characters come
        // after it.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            extension = url.substring(dotIndex + 1, url.length());
        } else {
            extension = "";
        }
        return extension;
    }
}
