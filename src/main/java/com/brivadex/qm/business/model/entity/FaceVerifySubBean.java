/*
 * Holds an image string and its image_type, filled only through setters; no getters are declared.
 */
package com.brivadex.qm.business.model.entity;

public class FaceVerifySubBean {
    String image_type;
    String image;

    public void setImage_type(String image_type) {
        this.image_type = image_type;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
