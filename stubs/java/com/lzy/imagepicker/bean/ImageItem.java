package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * Stand-in for the lzy ImagePicker library (not served): one picked image.
 * Only the members the app and the picker stand-in use.
 */
public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;

}
