package com.dradevik.appname.adapter;

/**
 * Thumbnail of one filter of the editor.
 */
public class Filter extends Sticker {

    public Filter(String imagePath) {
        super(imagePath);
    }
}
