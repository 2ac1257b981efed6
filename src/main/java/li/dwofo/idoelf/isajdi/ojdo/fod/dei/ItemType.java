package li.dwofo.idoelf.isajdi.ojdo.fod.dei;

/** What a cutout item shows: a picked file, a bundled picture, a text, or a text on a picture. */
public enum ItemType {
    FILE,
    RESOURCE,
    TEXT,
    IMAGE_TEXT
}
