/*
 * Holds one frame entry: display data read from a JSON object, editing values kept in three
 * four-element arrays, and a bitmap decoded when asked for. The main constructor fills in defaults
 * first. When JSON is given, it copies the index, name, thumbnail URL, file name, premium flag and
 * version. For a non-blank file name it builds filePath inside the directory FrameStorage returns
 * and sets available to whether that file exists. loadBitmap decodes filePath and reports success,
 * and toString writes out every field.
 */
package app.camera.core.edit.ui.panel.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.Arrays;

import li.protect.strings.runtime.StringDecoder;

import org.json.JSONObject;

public final class FrameItem {
    public String filePath, title, thumbUrl, fileName;
    public String name;
    /**
     * The constructor sets selected to -1; index and version come from the JSON or from the second
     * constructor.
     */
    public int type, mode, index, version, selected;
    /**
     * available stays true unless a file name is present and its file is missing; premium is true
     * only when the JSON value equals 1.
     */
    public boolean premium, available;
    /**
     * Null until loadBitmap succeeds or setBitmap is called.
     */
    public Bitmap bitmap;
    /**
     * After construction each array has four entries: sliderValues all 70, rotations all 315 and
     * spacings all 10.
     */
    public int[] sliderValues, rotations, spacings;

    public final String getTitle() {
        return this.title;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final int[] getSliderValues() {
        return this.sliderValues;
    }

    public final int[] getSpacings() {
        return this.spacings;
    }

    public final boolean isPremium() {
        return this.premium;
    }

    public final String getThumbUrl() {
        return this.thumbUrl;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setType(int i2) {
        this.type = i2;
    }

    public final int getType() {
        return this.type;
    }

    public final int getSelected() {
        return this.selected;
    }

    public final void setSelected(int i2) {
        this.selected = i2;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setAvailable(boolean availableParam) {
        this.available = availableParam;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setSliderValues(int[] iArr) {
        this.sliderValues = iArr;
    }

    public final void setSpacings(int[] iArr) {
        this.spacings = iArr;
    }

    public final int[] getRotations() {
        return this.rotations;
    }

    public final void setRotations(int[] iArr) {
        this.rotations = iArr;
    }


    /**
     * Returns true only when decoding produced a bitmap. A failed decode stores null in bitmap and
     * returns false. If an exception is thrown, the earlier bitmap is kept and the method returns
     * false.
     */
    public final boolean loadBitmap() {
        boolean z = false;
        try {
            this.bitmap = BitmapFactory.decodeFile(this.filePath);
            if (this.bitmap != null) {
                z = true;
            }
        } catch (Exception e) {
            return z;
        }
        return z;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public FrameItem(JSONObject jSONObject, int i, String str) {
        // Defaults are set before the JSON is read, so a null object still yields a complete item.
        this.available = true;
        this.selected = -1;
        int[] iArr = new int[4];
        for (int i2 = 0; i2 < 4; i2++) {
            iArr[i2] = 70;
        }
        this.sliderValues = iArr;
        int[] iArr2 = new int[4];
        for (int i4 = 0; i4 < 4; i4++) {
            iArr2[i4] = 315;
        }
        this.rotations = iArr2;
        int[] iArr3 = new int[4];
        for (int i5 = 0; i5 < 4; i5++) {
            iArr3[i5] = 10;
        }
        this.spacings = iArr3;
        this.mode = i;
        this.title = str;
        // With null JSON, index, name, thumbUrl, fileName and filePath keep their Java defaults of
        // 0 or null.
        if (jSONObject != null) {
            this.index = jSONObject.optInt(StringDecoder.decode(""));
            String optString = jSONObject.optString(StringDecoder.decode(""));
            this.name = optString;
            String optString2 = jSONObject.optString(StringDecoder.decode(""));
            this.thumbUrl = optString2;
            String optString3 = jSONObject.optString(StringDecoder.decode(""));
            this.fileName = optString3;
            // optInt gives 0 for a missing key, so such entries are not premium.
            this.premium = jSONObject.optInt(StringDecoder.decode("")) == 1;
            this.version = jSONObject.optInt(StringDecoder.decode(""));
            String str3 = this.fileName;
            // With a file name, the frame counts as available only if its image exists on disk
            if (str3 != null && !StringsKt.isBlank(str3)) {
                String str4 = this.fileName;
                if (str4 == null) {
                    str4 = "";
                }
                // The image is a fixed child of the directory for this file name; filePath is set
                // even when that file does not exist.
                File file = new File(FrameStorage.INSTANCE.getFrameDir(str4), StringDecoder.decode(""));
                this.filePath = file.getAbsolutePath();
                // Existence is checked once, at construction; later changes on disk are reflected
                // only through setAvailable.
                this.available = file.exists();
            }
        }
    }

    public FrameItem(int i, String str, int i2, String str2) {
        // Null JSON leaves only the defaults; index and name are then set directly, so filePath
        // stays null and available stays true.
        this(null, i, str);
        this.index = i2;
        this.name = str2;
    }

    @Override
    public String toString() {
        // The arrays go through Arrays.toString, so their contents are printed rather than
        // identity hashes.
        return StringDecoder.decode("") + this.mode + StringDecoder.decode("") + this.title + StringDecoder.decode("") + this.index + StringDecoder.decode("") + this.name + StringDecoder.decode("") + this.thumbUrl + StringDecoder.decode("") + this.fileName + StringDecoder.decode("") + this.filePath + StringDecoder.decode("") + this.premium + StringDecoder.decode("") + this.available + StringDecoder.decode("") + this.selected + StringDecoder.decode("") + this.type + StringDecoder.decode("") + this.version + StringDecoder.decode("") + Arrays.toString(this.sliderValues) + StringDecoder.decode("") + Arrays.toString(this.rotations) + StringDecoder.decode("") + Arrays.toString(this.spacings) + ")";
    }
}
