/*
 * An image entry built from one path, with a selection flag that starts false; the constructor
 * sets only path and leaves the id and the other paths null.
 */
package com.lorriro.tiku.mvp.model.entity;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public String imageId;
    public String thumbnailPath;
    public String imagePath;
    public String path;
    public boolean isSelected = false;

    public ImageItem(String path) {
        this.path = path;
    }
}
