package li.common.data.result;

// Where an image was saved: the gallery file and the app's own copy.
public final class SaveResult {
    public final String path;
    public final String appPath;

    public SaveResult(String path, String appPath) {
        this.path = path;
        this.appPath = appPath;
    }

    public String getPath() {
        return path;
    }

    public String getAppPath() {
        return appPath;
    }
}
