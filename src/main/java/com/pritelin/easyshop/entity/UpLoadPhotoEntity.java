/*
 * Pairs an image name with an optional path; it implements Serializable so instances can be used
 * wherever Java serialization is required.
 */
package com.pritelin.easyshop.entity;

import java.io.Serializable;

public class UpLoadPhotoEntity implements Serializable {

    public String imgName;
    public String imgPath;

    /**
     * Leaves both fields null.
     */
    public UpLoadPhotoEntity() {
    }

    /**
     * Sets only the name; imgPath stays null.
     */
    public UpLoadPhotoEntity(String imgName) {
        this.imgName = imgName;
    }

    public UpLoadPhotoEntity(String imgName, String imgPath) {
        this.imgName = imgName;
        this.imgPath = imgPath;
    }
}
