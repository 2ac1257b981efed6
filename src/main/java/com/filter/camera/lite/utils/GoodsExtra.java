/*
 * Immutable set of thirteen display strings for one goods item, all set once by the constructor
 * and read through the public final fields.
 */
package com.filter.camera.lite.utils;

// Extra display texts of a VIP goods item, as the goods parser reads them.
public final class GoodsExtra {
    public final String title;
    public final String subtitle;
    public final String tag;
    public final String priceText;
    public final String unitText;
    public final String originalPriceText;
    public final String discountText;
    public final String buttonText;
    public final String description;
    /**
     * Colours and links stay plain strings; nothing here parses or checks them.
     */
    public final String textColor;
    public final String backgroundColor;
    public final String iconUrl;
    public final String agreementUrl;

    /**
     * All thirteen parameters are Strings, so arguments passed in the wrong order still compile;
     * callers must keep this order.
     */
    public GoodsExtra(String title, String subtitle, String tag, String priceText, String unitText,
                      String originalPriceText, String discountText, String buttonText, String description,
                      String textColor, String backgroundColor, String iconUrl, String agreementUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
        this.priceText = priceText;
        this.unitText = unitText;
        this.originalPriceText = originalPriceText;
        this.discountText = discountText;
        this.buttonText = buttonText;
        this.description = description;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.iconUrl = iconUrl;
        this.agreementUrl = agreementUrl;
    }
}
