/*
 * Lists the two ways of fitting a picture into the view.
 */
package com.graphics.gles.image.pipeline.util.view;

public enum ViewMode {
    CENTER_INSIDE,
    CENTER_CROP
}
