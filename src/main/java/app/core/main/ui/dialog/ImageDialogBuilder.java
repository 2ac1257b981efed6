/*
 * Collects dialog settings through chained setters and packs them into the arguments Bundle of a
 * new ImageFragment in build. The listener, option and transformation setters do not touch builder
 * fields. They register their objects at once on the shared ImageManager singleton, so that
 * registration is global and happens before build is ever called. Build also works out one extra
 * boolean from remote config and the image path.
 */
package app.core.main.ui.dialog;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import li.protect.strings.runtime.StringDecoder;
import app.photo.editor.core.config.RemoteConfig;

public final class ImageDialogBuilder {
    public boolean blur;
    public boolean cancelable;
    public boolean centered;
    public boolean darkTheme;
    public boolean fullScreen;
    public String imagePath;
    public String imageUrl;
    public String message;
    public String negativeText;
    public String buttonText;
    public String placeholder;
    public String title;
    /**
     * The default style is 1 unless setStyle replaces it.
     */
    public int style;

    /**
     * The text fields start as empty strings, so the bundle never receives null for them. imageUrl
     * and imagePath start as null.
     */
    public ImageDialogBuilder(){
        this.title = "";
        this.style = 1;
        this.message = "";
        this.negativeText = "";
        this.buttonText = "";
        this.placeholder = StringDecoder.decode("");
    }

    public final ImageDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public final ImageDialogBuilder setDarkTheme(boolean enabled) {
        this.darkTheme = enabled;
        return this;
    }

    public final ImageDialogBuilder setFullScreen(boolean enabled) {
        this.fullScreen = enabled;
        return this;
    }

    /**
     * The listener is registered on the global ImageManager, not stored on this builder.
     */
    public final ImageDialogBuilder addListener(OptionListener listener) {
        ImageManager.INSTANCE.registerListener(listener);
        return this;
    }

    public final ImageDialogBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public final ImageDialogBuilder setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public final ImageDialogBuilder setNegativeText(String text) {
        this.negativeText = text;
        return this;
    }

    /**
     * One call sets both the message text and whether the dialog can be cancelled.
     */
    public final ImageDialogBuilder setMessage(boolean cancelable, String message) {
        this.message = message;
        this.cancelable = cancelable;
        return this;
    }

    public final ImageDialogBuilder addOption(FaceUi faceUi) {
        // Registered globally on ImageManager, like addListener.
        ImageManager.INSTANCE.registerFaceUi(faceUi);
        return this;
    }

    public final ImageDialogBuilder setButtonText(String text) {
        this.buttonText = text;
        return this;
    }

    /**
     * Build writes the resolved path back into imagePath. A second build call therefore matches
     * and resolves the already-resolved value.
     */
    public final BaseImageFragment build() {
        // This value ends up in the bundle only when the path matches one of the three accepted
        // values below.
        boolean isSevenOn = RemoteConfig.isFlagSevenOn();
        String path = this.imagePath;
        if (path != null) {
            boolean matches;
            // The switch on hashCode only narrows the choice. Each case still compares with
            // equals, so a different string that happens to share a hash gives false.
            switch (path.hashCode()) {
                case 202421438:
                    if (path.equals(StringDecoder.decode(""))) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    break;
                case 203070878:
                    if (!path.equals(StringDecoder.decode(""))) {
                        matches = false;
                    } else {
                        matches = true;
                    }
                    break;
                case -991937339:
                    if (path.equals(StringDecoder.decode(""))) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                    break;
                default:
                    matches = false;
            }

            // only the known image paths keep the remote flag
            if (!matches) {
                isSevenOn = false;
            }
        } else {
            // With no image path set, the remote flag is always passed as false.
            isSevenOn = false;
        }

        // The path is resolved only after the match check, so the check uses the raw value given
        // to setImagePath.
        this.imagePath = PathHelper.resolve(this.imagePath);
        ImageFragment fragment = new ImageFragment();
        // Fourteen key/value pairs are stored, in this order: negative text, URL, path, centered,
        // blur, cancelable, message, dark theme, full screen, style, title, computed flag, button
        // text and placeholder. Each key comes from StringDecoder.
        fragment.setArguments(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(""), this.negativeText), TuplesKt.to(StringDecoder.decode(""), this.imageUrl), TuplesKt.to(StringDecoder.decode(""), this.imagePath), TuplesKt.to(StringDecoder.decode(""), this.centered), TuplesKt.to(StringDecoder.decode(""), this.blur), TuplesKt.to(StringDecoder.decode(""), this.cancelable), TuplesKt.to(StringDecoder.decode(""), this.message), TuplesKt.to(StringDecoder.decode(""), this.darkTheme), TuplesKt.to(StringDecoder.decode(""), this.fullScreen), TuplesKt.to(StringDecoder.decode(""), this.style), TuplesKt.to(StringDecoder.decode(""), this.title), TuplesKt.to(StringDecoder.decode(""), isSevenOn), TuplesKt.to(StringDecoder.decode(""), this.buttonText), TuplesKt.to(StringDecoder.decode(""), this.placeholder)));
        return fragment;
    }

    public final ImageDialogBuilder setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public final ImageDialogBuilder setBlur(boolean enabled) {
        this.blur = enabled;
        return this;
    }

    public final ImageDialogBuilder setCentered(boolean enabled) {
        this.centered = enabled;
        return this;
    }

    public final ImageDialogBuilder addTransformation(BlurProcessor transformation) {
        // The transformation goes to the global ImageManager, not into this builder's bundle.
        ImageManager.INSTANCE.registerTransformation(transformation);
        return this;
    }

    public final ImageDialogBuilder setImagePath(String path) {
        this.imagePath = path;
        return this;
    }
}
