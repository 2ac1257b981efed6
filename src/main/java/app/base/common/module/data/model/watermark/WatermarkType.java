package app.base.common.module.data.model.watermark;

import app.core.base.ui.data.model.style.OptionType;

/**
 * The kinds of watermark as the selector names them; a watermark option's type is an
 * {@link OptionType} (the option list's view type), so each kind is the option type it is shown as.
 */
public final class WatermarkType {
    /** A small tile (the cover tile); the others take the large width. */
    public static final OptionType SMALL = OptionType.COVER;
    public static final OptionType TEXT = OptionType.TEXT;
    public static final OptionType CUSTOM_TEXT = OptionType.TEXT;

    private WatermarkType() {
    }
}
