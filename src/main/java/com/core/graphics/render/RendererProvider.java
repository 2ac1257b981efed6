/*
 * Supplies the ItemPresenter that takes an input and a texture transform.
 */
package com.core.graphics.render;

public interface RendererProvider {
    ItemPresenter getRenderer();
}
