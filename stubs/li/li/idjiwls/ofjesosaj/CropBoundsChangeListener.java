// Stand-in: the crop library's crop-bounds listener under a renamed package (outside code).
package li.li.idjiwls.ofjesosaj;

public interface CropBoundsChangeListener {
    /** The crop ratio (width over height) of the image changed. */
    void onCropAspectRatioChanged(float cropRatio);
}
