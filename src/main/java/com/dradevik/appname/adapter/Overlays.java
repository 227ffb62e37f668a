package com.dradevik.appname.adapter;

/**
 * One overlay image of the editor.
 */
public class Overlays extends Sticker {

    public Overlays(String imagePath) {
        super(imagePath);
    }
}
