package app.base.core.util.storage;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.documentfile.provider.DocumentFile;

import lib.io.core.cleanup.FileRemover;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.base.core.config.Preferences;
import app.base.core.config.AppResources;
import li.protect.strings.runtime.StringDecoder;

public class FileUtils {

    static {
        StringDecoder.decode("");
    }

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, the free-space threshold used by storageStatus and
     * getStorageStatus.
     */
    private static final long MIN_FILE_SIZE = 5 * 1024 * 1024;

    public static boolean isExistingFile(File file) {
        return file != null && file.exists();
    }

    public static boolean prepareDirectoryKeepExisting(String path) {
        return prepareDirectory(path, false);
    }

    /**
     * If the path holds a regular file, that file is deleted when removeExisting is true;
     * otherwise the call fails at once. The result is whether anything exists at the path
     * afterwards, so a directory that was already there counts as success.
     */
    public static boolean prepareDirectory(String path, boolean removeExisting) {
        File dir = new File(path);

        if (pathExists(path) && !isExistingDirectory(path)) {
            if (removeExisting)
                delete(dir);
            else
                return false;
        }

        try {
            // mkdirs returns false for a directory that already exists, so its result is ignored
            // and existence is checked on the next line instead.
            dir.mkdirs();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return isExistingFile(dir);
    }

    /** 0: a picture can be saved; 1: no storage to write to; 2: less free space than MIN_FILE_SIZE. */
    public static int storageStatus() {
        // This runs before the mount check, so getDefaultDcimDir tries to create the folder even
        // when status 1 is then returned.
        File dir = getDefaultDcimDir();
        if (!isExternalStorageMounted()) {
            return 1;
        }
        // Usable space of exactly 0 fails the first test and gives status 0. For example, 3 MiB
        // usable gives 2 and 10 MiB gives 0.
        return dir.getUsableSpace() > 0 && dir.getUsableSpace() < MIN_FILE_SIZE ? 2 : 0;
    }

    public static boolean pathExists(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        return isExistingFile(new File(path));
    }

    /**
     * A null or empty path gives false through pathExists before any File is built.
     */
    public static final boolean isExistingDirectory(String path) {
        if (!pathExists(path))
            return false;

        return new File(path).isDirectory();
    }

    /**
     * This returns the text after the last slash. "/a/b" gives "b", "abc" is returned unchanged,
     * and "/abc" gives "abc" through the leading-slash case. With a trailing slash, "/a/b/" gives
     * "" when stripSlash is false; when it is true, one slash is cut and the method recurses to
     * give "b".
     */
    public static String getLastSegment(String path, boolean stripSlash) {
        int slashIndex = path.lastIndexOf('/');

        if (slashIndex == -1 || TextUtils.equals(path, StringDecoder.decode("")))
            return path;

        if (slashIndex == 0 && path.length() > 1)
            return path.substring(1);

        if (slashIndex != path.length() - 1)
            return path.substring(slashIndex + 1);

        if (!stripSlash)
            return path.substring(slashIndex + 1);

        // Only one trailing slash is removed per call, so "/a/b//" takes two recursions before
        // reaching "b".
        path = path.substring(0, path.length() - 1);

        return getLastSegment(path, stripSlash);
    }

    /**
     * This reads a file from the app's private files directory through getFileStreamPath. A limit
     * of zero or less means no size cap. It returns null when the file is missing, larger than
     * limit bytes, or any exception occurs, and an empty file gives "".
     */
    public static String readInternalFile(Context context, String path, long limit) {
        BufferedReader reader = null;
        String result = null;

        try {
            File file = context.getFileStreamPath(path);
            if (file.exists() && (limit <= 0 || file.length() <= limit)) {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                StringBuilder builder = new StringBuilder();

                // readLine drops line terminators and the lines are joined with "\n", so
                // "a\r\nb\n" comes back as "a\nb", without the final newline.
                for (String line; (line = reader.readLine()) != null; ) {
                    if (builder.length() > 0) {
                        builder.append("\n");
                    }
                    builder.append(line);
                }

                result = builder.toString();
            }
        }
        catch (Exception e) { /* nothing */ }
        finally {
            try {
                reader.close();
            }
            catch (Exception e) { /* nothing */ }
        }

        return result;
    }

    /**
     * Any existing file is deleted before writing, so a failed write leaves no old content behind.
     * Text is written in the platform default charset, and all errors are swallowed.
     */
    public static void writeInternalFile(Context context, String content, String path) {
        OutputStreamWriter writer = null;

        try {
            File file = context.getFileStreamPath(path);
            if (file.exists())
                file.delete();

            writer = new OutputStreamWriter(new FileOutputStream(file));
            writer.write(content);
        }
        catch (Exception e) { /* nothing */ }
        finally {
            try {
                writer.close();
            }
            catch (Exception e) { /* nothing */ }
        }
    }

    /**
     * A missing file is not an error, and a failed delete is ignored silently.
     */
    public static void deleteInternalFile(Context context, String path) {
        try {
            File file = context.getFileStreamPath(path);
            if (!file.exists())
                return;

            file.delete();
        }
        catch (Exception e) { /* nothing */ }
    }

    /**
     * This returns true when the path is already a directory or mkdirs succeeds. If a regular file
     * occupies the path, mkdirs fails and the result is false.
     */
    public static boolean ensureDirectory(File file) {
        return file.exists() && file.isDirectory() || file.mkdirs();
    }

    /**
     * FileOutputStream creates or truncates the target before copying, and copyStream closes both
     * streams.
     */
    public static boolean copyFile(File source, File target) throws Exception {
        return copyStream(new FileInputStream(source), new FileOutputStream(target));
    }

    /**
     * This copies through FileChannels in chunks of at most 2 MiB (2,097,152 bytes), using a new
     * direct buffer sized to what remains. It closes both channels and streams only after the
     * loop; it returns true or throws.
     */
    @TargetApi(21)
    public static boolean copyStream(FileInputStream inputStream, FileOutputStream outputStream) throws Exception {
        FileChannel inChannel = inputStream.getChannel();
        FileChannel outChannel = outputStream.getChannel();
        int bufferSize = 2097152;

        while (inChannel.position() != inChannel.size()) {
            // Each chunk is the smaller of 2 MiB and the bytes left. For a 5 MiB source the chunks
            // are 2 MiB, 2 MiB, then 1 MiB.
            bufferSize = inChannel.size() - inChannel.position() < bufferSize
                ? (int) (inChannel.size() - inChannel.position()) : 2097152;

            ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
            inChannel.read(buffer);
            ((Buffer) buffer).flip();

            outChannel.write(buffer);
            // force(false) pushes the written content to the device after each chunk, without
            // forcing metadata updates.
            outChannel.force(false);
        }

        inChannel.close();
        outChannel.close();
        inputStream.close();
        outputStream.close();

        return true;
    }

    /**
     * A regular file is copied directly; otherwise the target directory is created and the
     * children are walked recursively. If the source doesn't exist, the target directory is still
     * created before listFiles returns null and false is returned.
     */
    public static boolean copyPath(String sourcePath, String targetPath) throws Exception {
        File source = new File(sourcePath);
        File dest = new File(targetPath);

        if (source.isFile()) {
            return copyFile(source, dest);
        }

        if (!dest.exists())
            dest.mkdirs();

        File[] children = source.listFiles();
        if (children == null)
            return false;

        for (File child : children) {
            if (child.isFile()) {
                // A file copy that returns false stops the walk with false. I/O errors from
                // copyFile are thrown and propagate to the caller.
                if (!copyFile(new File(child.getPath()), new File(targetPath + StringDecoder.decode("") + child.getName())))
                    return false;
            } else if (child.isDirectory())
                copyPath(child.getPath(), targetPath + StringDecoder.decode("") + child.getName());
        }

        return true;
    }

    /**
     * This returns null when the file is missing or the insert into the external images collection
     * fails. Only the single path column is filled in.
     */
    public static Uri insertMediaStoreRecord(Context context, File file, String filePath) {
        Uri result = null;
        ContentValues values = null;

        if (!file.exists())
            return result;

        values = new ContentValues();
        values.put(StringDecoder.decode(""), filePath);

        try {
            result = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        catch (Exception ignored) { /* nothing */ }

        return result;
    }

    /**
     * This looks up an image row whose selection is matched against the file's absolute path. It
     * appends the first row's id to a fixed base URI. With no matching row, or if the query
     * throws, it inserts a new record through insertMediaStoreRecord instead.
     */
    public static Uri getMediaStoreUri(Context context, File file) {
        Uri result = null;
        Cursor cursor = null;
        String fileUri = file.getAbsolutePath();

        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[] { StringDecoder.decode("") }, StringDecoder.decode(""),
                    new String[] { fileUri }, null);

            if (cursor != null && cursor.moveToFirst()) {
                try {
                    // A failure reading the id returns null straight away and does not fall back
                    // to inserting a record.
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    result = Uri.withAppendedPath(Uri.parse(StringDecoder.decode("")), "" + id);
                }
                catch (Exception e) {
                    return null;
                }
                finally {
                    cursor.close();
                }

                return result;
            }

            result = insertMediaStoreRecord(context, file, fileUri);
        }
        catch (Exception ignored) {
            // Query failed: fall back to inserting a new record
            result = insertMediaStoreRecord(context, file, fileUri);
        }
        finally {
            if (cursor != null)
                cursor.close();
        }

        return result;
    }

    /**
     * A null or missing file counts as success. Directories are emptied depth-first, and &= keeps
     * deleting the remaining children after one fails. The result is true only if every child and
     * the directory itself were deleted.
     */
    public static boolean delete(File file) {
        boolean result = true;

        if (!isExistingFile(file))
            return result;

        if (file.isFile())
            return file.delete();

        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children)
                result &= delete(child);
        }

        return file.delete() & result;
    }

    /**
     * Unlike delete(File), where null gives true, a null or empty path string gives false here.
     */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path))
            return false;

        return delete(new File(path));
    }

    /**
     * The folder is the app's data directory plus the app name resource. The mkdirs result is
     * ignored, so the returned folder may not exist.
     */
    public static File getAppDataDir(Context context) {
        File file = new File(context.getApplicationInfo().dataDir + File.separator + context.getString(AppResources.app_name));
        if (!file.exists()) file.mkdirs();

        return file;
    }

    public static File getDcimSubDirectory(String name) {
        // name is concatenated without a separator, so "/Sub" gives ".../DCIM/Sub" while "Sub"
        // gives ".../DCIMSub".
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + name);
        if (!file.exists()) file.mkdirs();

        return file;
    }

    public static String getDcimAbsolutePath(String name) {
        return getDcimSubDirectory(name).getAbsolutePath();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    /**
     * The external cache is preferred when storage is mounted and getExternalCacheDir is non-null;
     * otherwise the internal cache is used. A fixed-name subfolder is made with mkdir, not mkdirs,
     * so its parent must already exist; the method returns null if it can't be created.
     */
    public static String createCacheDirPath(Context context) {
        File external = null;
        File useDir;
        File cacheDir;

        if (isExternalStorageMounted()) {
            external = context.getExternalCacheDir();
        }

        useDir = external != null ? external : context.getCacheDir();
        cacheDir = new File(useDir.getPath() + File.separator + StringDecoder.decode(""));
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdir())
                return null;
        }

        return cacheDir.getAbsolutePath();
    }

    /**
     * External DCIM is chosen only when a root path is known and the preference is on. The method
     * returns the absolute path of a fixed-name entry inside the chosen folder, or null if the
     * folder can't be created.
     */
    public static String getSavePath(Context context) {
        File dirPath;

        if (ExternalStorage.rootPath != null && Preferences.getInstance().isUseExternal()) {
            dirPath = getExternalDcimDir(context);
            if (dirPath == null) {
                // The preference is cleared and saved, so later calls use the default folder even
                // after external storage comes back.
                Preferences.getInstance().setUseExternal(false);
                dirPath = getDefaultDcimDir();
            }
        }
        else {
            dirPath = getDefaultDcimDir();
        }

        if (!dirPath.exists()) {
            if (!dirPath.mkdirs()) {
                return null;
            }
        }

        return new File(dirPath.getPath() + File.separator + StringDecoder.decode("")).getAbsolutePath();
    }

    /**
     * This picks the same folder as getSavePath and builds a name from a fixed prefix, the
     * formatted current time, a separator, a counter and ext. ext is appended as given, so it must
     * carry its own dot if one is wanted. Only a path is returned; no file is created.
     */
    public static String createUniqueSavePath(Context context, String ext) {
        File dirPath;
        File saveFile = null;
        int count = 0;

        if (ExternalStorage.rootPath != null && Preferences.getInstance().isUseExternal()) {
            dirPath = getExternalDcimDir(context);
            if (dirPath == null) {
                Preferences.getInstance().setUseExternal(false);
                dirPath = getDefaultDcimDir();
            }
        }
        else {
            dirPath = getDefaultDcimDir();
        }

        if (!dirPath.exists()) {
            if (!dirPath.mkdirs()) {
                return null;
            }
        }

        // SimpleDateFormat uses the default locale and time zone, so names follow the device
        // settings.
        String dateString = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
        saveFile = new File(
            dirPath.getPath() + File.separator + StringDecoder.decode("")
                + dateString
                + StringDecoder.decode("") + ""
                + ext
        );

        // The first candidate has an empty counter; after that the counter runs 1, 2, 3 and so on
        // until no file of that name exists.
        while (saveFile.exists()) {
            count++;

            saveFile = new File(
                dirPath.getPath() + File.separator + StringDecoder.decode("")
                    + dateString
                    + StringDecoder.decode("") + count
                    + ext
            );
        }

        return saveFile.getAbsolutePath();
    }

    // Same naming scheme and directory choice as createUniqueSavePath
    public static String createUniqueOutputPath(Context context, String ext) {
        File dirPath;
        File saveFile = null;
        int count = 0;

        if (ExternalStorage.rootPath != null && Preferences.getInstance().isUseExternal()) {
            dirPath = getExternalDcimDir(context);
            if (dirPath == null) {
                Preferences.getInstance().setUseExternal(false);
                dirPath = getDefaultDcimDir();
            }
        }
        else {
            dirPath = getDefaultDcimDir();
        }

        // null is returned only when the chosen folder is missing and mkdirs fails.
        if (!dirPath.exists()) {
            if (!dirPath.mkdirs()) {
                return null;
            }
        }

        String dateString = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
        saveFile = new File(
            dirPath.getPath() + File.separator + StringDecoder.decode("")
                + dateString
                + StringDecoder.decode("") + ""
                + ext
        );

        while (saveFile.exists()) {
            count++;

            saveFile = new File(
                dirPath.getPath() + File.separator + StringDecoder.decode("")
                    + dateString
                    + StringDecoder.decode("") + count
                    + ext
            );
        }

        return saveFile.getAbsolutePath();
    }

    /**
     * The folder is the public DCIM directory plus a fixed suffix. The mkdirs result is ignored,
     * so the folder may still be missing, which is why getSavePath and the unique-path builders
     * check exists again.
     */
    @NonNull
    public static File getDefaultDcimDir() {
        File dirPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                + StringDecoder.decode(""));
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }

        return dirPath;
    }

    /** Makes sure the folder that pictures are saved in exists. */
    public static void initStorage() {
        getDefaultDcimDir();
    }

    /** The folder the camera saves its pictures in. */
    public static File getCaptureDirectory() {
        return getDefaultDcimDir();
    }

    /**
     * This returns the external DCIM subfolder if it exists. Otherwise it creates DCIM under the
     * root when needed, then the subfolder, through createDirectory, which may go through
     * documents. Any failure, including a thrown StorageException, gives null.
     */
    @Nullable
    public static File getExternalDcimDir(Context context) {
        try {
            String rootPath = ExternalStorage.rootPath;
            File dirPath = new File(rootPath + File.separator + Environment.DIRECTORY_DCIM + StringDecoder.decode(""));
            if (dirPath.exists()) {
                return dirPath;
            }

            // The ternary skips creation when DCIM already exists; a failed creation ends the
            // method with null.
            if (!(new File(rootPath + File.separator + Environment.DIRECTORY_DCIM + File.separator).exists()
                    ? true : createDirectory(context, rootPath, Environment.DIRECTORY_DCIM))) {
                return null;
            }

            if (createDirectory(context, rootPath + File.separator + Environment.DIRECTORY_DCIM, StringDecoder.decode(""))) {
                return new File(rootPath + File.separator + Environment.DIRECTORY_DCIM + StringDecoder.decode(""));
            }
        }
        catch (Exception ignored) { /* nothing */ }

        return null;
    }

    /**
     * Plain File.delete is used when scoped storage is off or the path is outside the external
     * root, and only that branch can return false. On the document branch, a missing tree URI or a
     * failed delete throws StorageException.
     */
    public static boolean deleteFile(Context context, String path) throws Exception {
        if (!StorageFlags.scopedStorage || !isOnExternalRoot(path)) {
            return new File(path).delete();
        }

        if (TextUtils.isEmpty(Preferences.getInstance().getTreeUri())) {
            throw new StorageException();
        }

        if (!getDocumentFile(context, path).delete()) {
            throw new StorageException();
        }
        return true;
    }

    /**
     * This returns free bytes in the public DCIM subfolder, or a negative code. The code is -2 or
     * -1 for the two storage-state checks, -1 when the folder isn't a writable directory after
     * mkdirs, and -3 when StatFs fails.
     */
    public static long getExternalAvailableBytes() {
        long result;
        String state = Environment.getExternalStorageState();

        if (StringDecoder.decode("").equals(state)) {
            return -2;
        }

        if (!StringDecoder.decode("").equals(state)) {
            return -1;
        }

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
            + StringDecoder.decode("");

        File dirFile = new File(path);
        dirFile.mkdirs();

        if (!dirFile.isDirectory() || !dirFile.canWrite()) {
            return -1;
        }

        try {
            StatFs stat = new StatFs(path);
            @SuppressWarnings("deprecation")
            long availableBlocks = stat.getAvailableBlocks();
            @SuppressWarnings("deprecation")
            long blockSize = stat.getBlockSize();
            // Both int values are widened to long before multiplying, so 1,000,000 blocks of 4096
            // bytes gives 4,096,000,000 without int overflow.
            result = availableBlocks * blockSize;
        }
        catch (Exception ignore) {
            result = -3;
        }

        return result;
    }

	/**
	 * 3 means enough space, 2 means too little on the chosen external root, and 1 means too little
	 * or unavailable default storage, including any negative code from getExternalAvailableBytes.
	 * The external branch needs strictly more than MIN_FILE_SIZE, while the default branch accepts
	 * exactly MIN_FILE_SIZE.
	 */
	public static int getStorageStatus() {
		String rootPath = ExternalStorage.rootPath;
        if (rootPath != null && Preferences.getInstance().isUseExternal()) {
            return ExternalStorage.getFreeSpace(rootPath) > MIN_FILE_SIZE
                    ? 3
                    : 2;
        }

        return getExternalAvailableBytes() >= MIN_FILE_SIZE
            ? 3
            : 1;
	}

    /**
     * Files longer than Integer.MAX_VALUE give null, and a missing file makes FileInputStream
     * throw FileNotFoundException.
     */
    public static byte[] readBytes(String filePath) throws IOException {
        File file = new File(filePath);
        long fileLength = file.length();

        if (fileLength > Integer.MAX_VALUE) {
            System.out.println(StringDecoder.decode(""));
            return null;
        }

        FileInputStream in = new FileInputStream(file);
        byte[] bytes = new byte[(int)fileLength];

        int offset = 0;
        int size;
        // read may return fewer bytes than asked for, so offset adds up partial reads until the
        // array is full or read returns -1 at end of stream.
        while (offset < bytes.length && (size = in.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += size;
        }
        // Reaching end of stream before filling the array means the file shrank while being read,
        // and this throws IOException.
        if (offset != bytes.length) {
            throw new IOException(StringDecoder.decode("") + file.getName());
        }

        in.close();
        return bytes;
    }

    /**
     * The method is false whenever the external preference is off or either string is empty.
     * Because of indexOf, rootPath occurring anywhere in path counts, not only as a prefix.
     */
    public static boolean isOnExternalRoot(String path) {
        if (!(Preferences.getInstance().isUseExternal())){
            return false;
        }

        String rootPath = ExternalStorage.rootPath;

        return (!TextUtils.isEmpty(path)
                && !TextUtils.isEmpty(rootPath))
                && (path.startsWith(rootPath) || path.indexOf(rootPath) >= 0);
    }

    @TargetApi(16)
    public static void putDimensions(ContentValues cv, int width, int height) {
        // Width and height go into two fixed keys only when StorageFlags.supportsDimensions is
        // set; otherwise cv is left unchanged.
        if (StorageFlags.supportsDimensions) {
            cv.put(StringDecoder.decode(""), width);
            cv.put(StringDecoder.decode(""), height);
        }
    }

    /**
     * This needs a stored tree URI and a path that starts with rootPath. The document id is the
     * tree's own id followed by the path with the root removed, so "/root/DCIM/a.jpg" under root
     * "/root" appends "/DCIM/a.jpg".
     */
    @TargetApi(21)
    public static Uri toDocumentUri(String path) {
        String treeUri = Preferences.getInstance().getTreeUri();
        String treeDocumentId = DocumentsContract.getTreeDocumentId(Uri.parse(treeUri));
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(treeUri), treeDocumentId + getRelativePath(path));
    }

    @TargetApi(21)
    public static DocumentFile getDocumentFile(Context context, String path) {
        // fromSingleUri doesn't check the document, so callers test exists() on the result.
        return DocumentFile.fromSingleUri(context, toDocumentUri(path));
    }

    /**
     * The extension comes from URL-style parsing of the path, and an extension with no mapping
     * gives null. One extension is given a replacement type when the map returns a particular
     * value for it.
     */
    public static String getMimeType(String path) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String mimeCurr = null;
        if (ext != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeCurr = mime.getMimeTypeFromExtension(ext);

            if (StringDecoder.decode("").equals(ext) && StringDecoder.decode("").equals(mimeCurr)) {
                mimeCurr = StringDecoder.decode("");
            }
        }

        return mimeCurr;
    }

    /**
     * A plain ensureDirectory is used when scoped storage is off or the parent is outside the
     * external root. Otherwise a new document named newPath is created under the parent's document
     * URI. A missing tree URI, or a created document that doesn't exist, throws StorageException.
     */
    public static boolean createDirectory(Context context, String parentPath, String newPath) throws Exception {
        if (!StorageFlags.scopedStorage || !FileUtils.isOnExternalRoot(parentPath)) {
            return FileUtils.ensureDirectory(new File(parentPath, newPath));
        }

        if (TextUtils.isEmpty(Preferences.getInstance().getTreeUri())) {
            throw new StorageException();
        }

        DocumentFile documentFile = DocumentFile.fromSingleUri(context,
                FileUtils.createDocumentFile(context, FileUtils.toDocumentUri(parentPath), newPath));

        if (!documentFile.exists()) {
            throw new StorageException();
        }

        return true;
    }

    /**
     * This uses the same cache folder choice as createCacheDirPath and the same time-plus-counter
     * naming as createUniqueSavePath, with null if the folder can't be made.
     */
    public static String createUniqueCachePath(Context context, String ext) {
        File cacheFolder;
        File useDir;
        File saveFile;
        File cacheDir;
        int count = 0;

        if (isExternalStorageMounted()) {
            cacheFolder = context.getExternalCacheDir();
        }
        else {
            cacheFolder = null;
        }

        useDir = cacheFolder == null
            ? context.getCacheDir() : cacheFolder;

        cacheDir = new File(useDir.getPath() + File.separator + StringDecoder.decode(""));
        if (!cacheDir.exists()) {
            if (!cacheDir.mkdir()) {
                return null;
            }
        }

        String dateString = new SimpleDateFormat(StringDecoder.decode(""))
                .format(new Date());

        saveFile = new File(
                cacheDir.getPath() + File.separator + StringDecoder.decode("")
                        + dateString
                        + StringDecoder.decode("") + ""
                        + ext
        );

        while (saveFile.exists()) {
            count++;

            saveFile = new File(
                    cacheDir.getPath() + File.separator + StringDecoder.decode("")
                            + dateString
                            + StringDecoder.decode("") + count
                            + ext
            );
        }

        return saveFile.getAbsolutePath();
    }

    /**
     * The document is created with a fixed MIME type. A FileNotFoundException is printed and gives
     * a null Uri.
     */
    @TargetApi(21)
    public static Uri createDocumentFile(Context context, Uri treeUri, String displayName) {
        Uri uri = null;
        try {
            uri = DocumentsContract.createDocument(context.getContentResolver(), treeUri, StringDecoder.decode(""), displayName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * indexOf(externalPath) on itself is 0, so this drops the first rootPath.length() characters
     * of the path, and a null or empty path gives null.
     */
    public static String getRelativePath(String externalPath) {
        return !TextUtils.isEmpty(externalPath)
            ? externalPath.substring(externalPath.indexOf(externalPath)
                + ExternalStorage.rootPath.length())
            : null;
    }

    /**
     * This names a new file inside getAppDataDir with the shared time-plus-counter scheme. The
     * existence check repeats because getAppDataDir ignores its mkdirs result.
     */
    public static String createUniqueAppFilePath(Context context, String ext) {
        File dirPath = getAppDataDir(context);

        if (!dirPath.exists()) {
            if (!dirPath.mkdirs()) {
                return null;
            }
        }

        int count = 0;
        String dateString = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
        File saveFile = new File(
            dirPath.getPath() + File.separator + StringDecoder.decode("")
                + dateString
                + StringDecoder.decode("") + ""
                + ext
        );

        while (saveFile.exists()) {
            count++;

            saveFile = new File(
                dirPath.getPath() + File.separator + StringDecoder.decode("")
                    + dateString
                    + StringDecoder.decode("") + count
                    + ext
            );
        }

        return saveFile.getAbsolutePath();
    }

    /**
     * destDir is joined to DCIM the same way as in getDcimSubDirectory, and the extension is fixed
     * rather than passed in.
     */
    public static String createUniqueDcimFilePath(String destDir) {
        File dirPath = getDcimSubDirectory(destDir);

        if (!dirPath.exists()) {
            if (!dirPath.mkdirs()) {
                return null;
            }
        }

        int count = 0;
        String ext = StringDecoder.decode("");
        String dateString = new SimpleDateFormat(StringDecoder.decode("")).format(new Date());
        File saveFile = new File(
            dirPath.getPath() + File.separator + StringDecoder.decode("")
                + dateString
                + StringDecoder.decode("") + ""
                + ext
        );

        while (saveFile.exists()) {
            count++;

            saveFile = new File(
                dirPath.getPath() + File.separator + StringDecoder.decode("")
                    + dateString
                    + StringDecoder.decode("") + count
                    + ext
            );
        }

        return saveFile.getAbsolutePath();
    }

    /**
     * On the external root, the target is opened as a document, created in the parent's document
     * first if it is missing; otherwise a plain file is created. The source is opened through the
     * resolver or as a plain file. Both streams are cast to file streams because copyStream needs
     * their channels.
     */
    @TargetApi(21)
    public static boolean copyFileContent(Context context, String sourcePath, String targetPath) throws Exception {
        FileInputStream inputStream;
        FileOutputStream outputStream;
        ContentResolver resolver = context.getContentResolver();

        File file = new File(targetPath);

        // The target is opened before the source, so a missing source leaves an empty target
        // behind when the source open throws.
        if (isOnExternalRoot(targetPath)) {
            DocumentFile documentFile = getDocumentFile(context, targetPath);

            if (!documentFile.exists()) {
                outputStream = ((FileOutputStream) resolver
                        .openOutputStream(createDocument(context,
                                toDocumentUri(file.getParent()),
                                getMimeType(targetPath),
                                file.getName())));
            }
            else {
                outputStream = ((FileOutputStream)
                    resolver.openOutputStream(documentFile.getUri()));
            }
        }
        else {
            file.createNewFile();
            outputStream = new FileOutputStream(targetPath);
        }

        if (isOnExternalRoot(sourcePath)) {
            inputStream = ((FileInputStream)
                resolver.openInputStream(toDocumentUri(sourcePath)));
        }
        else {
            inputStream = new FileInputStream(sourcePath);
        }

        return copyStream(inputStream, outputStream);
    }

    /**
     * copyPath is used unless scoped storage is on and either path lies on the external root. The
     * document route needs a tree URI and turns a false result from copyFolder into
     * StorageException.
     */
    public static boolean copy(Context context, String sourcePath, String targetPath) throws Exception {
        if (!StorageFlags.scopedStorage || !(isOnExternalRoot(sourcePath) || isOnExternalRoot(targetPath))) {
            return copyPath(sourcePath, targetPath);
        }

        if (TextUtils.isEmpty(Preferences.getInstance().getTreeUri())) {
            throw new StorageException();
        }

        if (!FileUtils.copyFolder(context, sourcePath, targetPath)) {
            throw new StorageException();
        }

        return true;
    }

    /**
     * This has the same recursion as copyPath, but every file goes through copyFileContent. A
     * missing target folder is created as a document on the external root or with ensureDirectory
     * elsewhere. A source that can't be listed gives false.
     */
    @TargetApi(21)
    public static boolean copyFolder(Context context, String sourcePath, String targetPath) throws Exception {
        File sourcePathFile = new File(sourcePath);
        if (sourcePathFile.isFile()) {
            return copyFileContent(context,sourcePath, targetPath);
        }

        File destPathFile = new File(targetPath);
        if (!destPathFile.exists()) {
            if (isOnExternalRoot(targetPath)) {
                // getLastSegment with stripSlash true keeps a trailing slash in targetPath from
                // giving an empty display name.
                createDocumentFile(context, toDocumentUri(destPathFile.getParent()), getLastSegment(targetPath, true));
            }
            else {
                ensureDirectory(new File(targetPath));
            }
        }

        File[] fileArray = sourcePathFile.listFiles();
        if (fileArray != null) {
            for (File file : fileArray) {
                if (file.isFile()) {
                    if (!copyFileContent(context, file.getAbsolutePath(), new File(targetPath, file.getName()).getAbsolutePath())) {
                        return false;
                    }
                }
                else if (file.isDirectory()) {
                    copyFolder(context, file.getAbsolutePath(), new File(targetPath, file.getName()).getAbsolutePath());
                }
            }
            return true;
        }

        return false;
    }

    @TargetApi(21)
    public static boolean isRootTreeUri(Uri uri) {
        if (hasRootSegment(uri)) {
            // This is true only when the tree document id splits on a fixed separator into exactly
            // one piece that differs, ignoring case, from a fixed value.
            String[] split =  DocumentsContract.getTreeDocumentId(uri).split(StringDecoder.decode(""));
            return split.length == 1 && !StringDecoder.decode("").equalsIgnoreCase(split[0]);
        }
        return false;
    }

    public static boolean hasRootSegment(Uri uri) {
        List<String> segments = uri.getPathSegments();
        // This needs at least two path segments, with the first equal to a fixed value.
        return segments.size() >= 2 && StringDecoder.decode("").equals(segments.get(0));
    }

    /**
     * Unlike createDocumentFile, the caller picks the MIME type; a FileNotFoundException is
     * printed and gives null.
     */
    @TargetApi(21)
    public static Uri createDocument(Context context, Uri treeUri, String mimeType, String displayName) {
        Uri uri = null;
        try {
            uri =  DocumentsContract.createDocument(context.getContentResolver(), treeUri, mimeType, displayName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Paths on the external root become document URIs and need a stored tree URI; all other paths
     * become file URIs.
     */
    public static Uri toUri(String externalPath) {
        File file = new File(externalPath);

        if (isOnExternalRoot(externalPath)) {
            return toDocumentUri(externalPath);
        }

        return Uri.fromFile(file);
    }

    /**
     * This opens the stream the same way as the target side of copyFileContent. It checks for a
     * stored tree URI but not StorageFlags.scopedStorage. The caller owns the returned stream and
     * must close it.
     */
    public static FileOutputStream openOutputStream(Context context, String path) throws Exception {
        String treeUri = Preferences.getInstance().getTreeUri();
        FileOutputStream outputStream;

        if (isOnExternalRoot(path)) {
            if (TextUtils.isEmpty(treeUri)) {
                throw new StorageException();
            }

            ContentResolver resolver = context.getContentResolver();
            DocumentFile documentFile = getDocumentFile(context, path);

            if (!documentFile.exists()) {
                File file = new File(path);
                outputStream = ((FileOutputStream) resolver
                        .openOutputStream(createDocument(context,
                                toDocumentUri(file.getParent()),
                                getMimeType(path),
                                file.getName())));
            }
            else {
                outputStream = ((FileOutputStream)
                    resolver.openOutputStream(documentFile.getUri()));
            }
        }
        else {
            outputStream = new FileOutputStream(path);
        }

        return outputStream;
    }

    /**
     * getAppDataDir recreates the folder when it is missing before the exists check, and any
     * exception from the removal is swallowed.
     */
    public static void clearAppFiles(Context context) {

        try {

            File appDataDir = getAppDataDir(context);
            if (appDataDir.exists()) {
                FileRemover.remove(appDataDir);
            }

        } catch (Exception e) { }
    }

    public static void setSavePath(String path){
        Preferences.getInstance().setTreeUri(path);
    }

    /** A new empty file in the app's cache, named with the given suffix; its path (null on failure). */
    public static String createTempFile(android.content.Context context, String suffix) {
        try {
            // File.createTempFile adds a generated part between "tmp" and the suffix, and a null
            // suffix gives ".tmp".
            return File.createTempFile("tmp", suffix, context.getCacheDir()).getPath();
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
