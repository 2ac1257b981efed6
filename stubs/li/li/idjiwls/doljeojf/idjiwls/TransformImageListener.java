// Stand-in: the crop library's image-transform listener under a renamed package (outside code).
package li.li.idjiwls.doljeojf.idjiwls;

public interface TransformImageListener {
    void onRotate(float currentAngle);

    void onScale(float currentScale);
}
