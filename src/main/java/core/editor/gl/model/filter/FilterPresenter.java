package core.editor.gl.model.filter;

import lut.core.model.color.ColorLut;

/** The filter a layer is shown with: its name, colour table and strength. */
public class FilterPresenter {
    public String name;
    public ColorLut lut;
    public float intensity = 1.0F;
}
