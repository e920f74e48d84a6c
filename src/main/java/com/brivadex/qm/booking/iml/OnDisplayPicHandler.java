/*
 * Image-tap callback that gives the tapped index plus the full list of image strings.
 */
package com.brivadex.qm.booking.iml;

import java.util.List;

public interface OnDisplayPicHandler {
    void onImageClick(int position, List<String> strings);
}
