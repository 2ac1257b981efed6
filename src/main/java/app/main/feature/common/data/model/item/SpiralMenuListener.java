package app.main.feature.common.data.model.item;

/** The kinds of material a spiral menu lists. */
public interface SpiralMenuListener {
    int TYPE_SPIRAL = 1;
}
