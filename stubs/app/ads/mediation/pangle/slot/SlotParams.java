/* Stand-in for the ad mediation SDK (outside ad service, not rebuilt): no network; a load fills with a placeholder ad or fails, as ads.standin.AdStandIn says. */
package app.ads.mediation.pangle.slot;

/** A Pangle ad slot: its code id and the accepted image size. */
public final class SlotParams {
    public final String codeId;
    public final ImageSize imageSize;

    public SlotParams(String codeId, ImageSize imageSize) {
        this.codeId = codeId;
        this.imageSize = imageSize;
    }

    public String getCodeId() {
        return codeId;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    @Override
    public String toString() {
        return codeId;
    }
}
