/*
 * Callbacks for adding a picture or clicking the image at a list position.
 */
package com.brivadex.qm.my.iml;

public interface OnPublishDyAddHandler {

    public void onAddPicClick();

    public void onImageClick(int position);

}
