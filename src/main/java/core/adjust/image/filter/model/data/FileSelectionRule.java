package core.adjust.image.filter.model.data;

import lut.core.model.color.ColorLut;

/** A picked filter: its name and the colour table it applies. */
public class FileSelectionRule {
    public String name;
    public ColorLut lut;
}
