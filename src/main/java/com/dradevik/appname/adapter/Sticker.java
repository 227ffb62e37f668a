package com.dradevik.appname.adapter;

/**
 * One picture of a picker, by the path that Universal Image Loader reads ("assets://...").
 */
public class Sticker {
    private String imagePath;

    public Sticker(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return this.imagePath;
    }
}
