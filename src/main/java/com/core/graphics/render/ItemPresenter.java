package com.core.graphics.render;

import com.core.graphics.geom.TextureTransform;

/**
 * Something the render queue draws: it takes an input and a texture transform.
 */
public interface ItemPresenter {
    void setInput(int input);

    void setTextureTransform(TextureTransform transform);
}
