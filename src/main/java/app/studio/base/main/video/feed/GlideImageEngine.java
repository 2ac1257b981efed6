package app.studio.base.main.video.feed;

/** The image engine handed to the picker (the picker library's stand-in draws its own thumbnails). */
public final class GlideImageEngine {
}
