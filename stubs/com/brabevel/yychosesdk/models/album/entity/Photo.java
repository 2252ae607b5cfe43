// Stand-in for the maker's photo-picker library (not served): a picked picture.
package com.brabevel.yychosesdk.models.album.entity;

/**
 * 选中的图片。
 */
public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
