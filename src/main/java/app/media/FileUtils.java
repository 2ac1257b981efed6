/*
 * Turns an Android Uri into a readable file system path, copying the content into the app cache
 * when no path can be found. getRealPath branches on the Uri kind: document Uris by authority,
 * other Uris by scheme. Depending on the branch it returns the document id, builds a path under
 * external storage, queries a single column through queryColumn, or copies the content. Copies go
 * through getFileName, getCacheDirectory, createUniqueFile and copyUriToFile, or through
 * saveToCacheFile. The four static string constants are set once in the static initializer and
 * shared by every method that reads them.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;

import li.protect.strings.runtime.StringDecoder;

public class FileUtils {
    /**
     * Name of the subfolder under the app cache directory that getCacheDirectory creates and
     * returns.
     */
    public static final String cacheDirName;
    /**
     * Authority that isPathIdDocument matches; for such documents getRealPath returns the document
     * id unchanged as the path.
     */
    public static final String pathIdAuthority;
    /**
     * Name prefix that the filters built in the static initializer exclude.
     */
    public static final String excludedPrefix;
    /**
     * Log tag for the warning createUniqueFile writes when file creation throws.
     */
    public static final String logTag;

    static {
        // All four public constants get their values here, before any static method can read them.
        cacheDirName = StringDecoder.decode("");
        pathIdAuthority = StringDecoder.decode("");
        excludedPrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        Comparator<File> COMPARATOR = (file, file1) -> file.getName().toLowerCase().compareTo(file1.getName().toLowerCase());
        final FileFilter FILE_FILTER = file -> {
            String name = file.getName();
            return file.isFile() && !name.startsWith(excludedPrefix);
        };
        final FileFilter FOLDER_FILTER = file -> {
            String name = file.getName();
            return file.isDirectory() && !name.startsWith(excludedPrefix);
        };
    }


    public static void hideFromMedia(File file) {
        // 当前不做任何处理
    }

    /**
     * Returns null for a null path and the whole string when it holds no slash.
     */
    public static String getNameFromPath(String path) {
        if (path == null) {
            return null;
        }
        // Character code 47 is '/', so "a/b/c.mp4" yields "c.mp4"; when there is no slash,
        // lastIndexOf gives -1 and substring(0) keeps the full path.
        return path.substring(path.lastIndexOf(47) + 1);
    }

    /**
     * Streams the Uri's content into the file at path in 1 KB chunks. It reports an IOException by
     * printing it and returns without throwing; any other Throwable is rethrown after both streams
     * are closed.
     */
    public static void copyUriToFile(Context context, Uri uri, String path) {
        InputStream is = null;
        BufferedOutputStream bos = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // Passing false truncates an existing file instead of appending to it.
            bos = new BufferedOutputStream(new FileOutputStream(path, false));
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                bos.write(buffer, 0, read);
            }
            // On the normal path both streams are closed here, after the last chunk has been
            // written.
            try {
                is.close();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (IOException e2) {
            // If the failure happened before the streams opened, is or bos is still null, so each
            // close is guarded.
            e2.printStackTrace();
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        } catch (Throwable th) {
            try {
                if (is != null) {
                    is.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e3) {
                e3.printStackTrace();
            }
            // Rethrown only after both close attempts, so streams opened before a non-IO failure
            // are not left open.
            throw th;
        }
    }

    /**
     * Returns the cacheDirName subfolder of the app cache and creates it, with any missing
     * parents, on first use.
     */
    public static File getCacheDirectory(@NonNull Context context) {
        File tempDir = new File(context.getCacheDir(), cacheDirName);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        hideFromMedia(context.getCacheDir());
        hideFromMedia(tempDir);
        return tempDir;
    }

    /**
     * 获取真实文件路径或URI的字符串形式
     *
     * @param context context to use to access media DB
     * @param uri     uri to check
     * @return the real path, or the string representation of URI if the path cannot be determined
     */
    public static String getPathOrUri(Context context, Uri uri) {
        String file = getRealPath(context, uri);
        return file == null ? uri.toString() : file;
    }

    /**
     * 获取真实文件路径
     *
     * @param context context to use to access media DB
     * @param uri     uri to check
     * @return the real path, or null if it cannot be determined
     */
    public static String getRealPath(Context context, Uri uri) {
        // Document Uris exist only from API 19. Any other Uri falls through to the scheme checks
        // further down.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            // Authorities are checked in a fixed order, and the first match decides the strategy.
            if (isPathIdDocument(uri)) {
                return DocumentsContract.getDocumentId(uri);
            }
            if (isStorageVolumeDocument(uri)) {
                // Expects the document id to split into at least two parts: a type before the
                // separator and a relative path after it.
                String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
                String type = split[0];
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    // The path is built as the external storage root, a separator constant and the
                    // second part of the id.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                }
                if (StringDecoder.decode("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                }
            } else {
                // For this authority the id is either a prefixed path or a numeric row id.
                if (isContentIdDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // An id with the prefix is a path already, so the first four characters are
                    // dropped and the rest is returned.
                    if (id != null && id.startsWith(StringDecoder.decode(""))) {
                        return id.substring(4);
                    }
                    String[] contentUriPrefixesToTry = {StringDecoder.decode(""), StringDecoder.decode("")};
                    // Each base Uri gets the numeric id appended and is queried in turn; the first
                    // non-null path wins.
                    for (String contentUriPrefix : contentUriPrefixesToTry) {
                        try {
                            // A null or non-numeric id makes Long.valueOf throw
                            // NumberFormatException. The empty catch then moves on to the next
                            // prefix, and after the last one falls back to copying.
                            Uri contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), Long.valueOf(id));
                            String path = queryColumn(context, contentUri, null, null);
                            if (path != null) {
                                return path;
                            }
                        } catch (Exception e) {
                        }
                    }
                    // With no path from any query, the content is copied into the cache under a
                    // unique name derived from its display name.
                    String fileName = getNameFromPath(getFileName(context, uri));
                    File cacheDir = getCacheDirectory(context);
                    File file = createUniqueFile(fileName, cacheDir);
                    if (file != null) {
                        String path2 = file.getAbsolutePath();
                        // The path is returned even if copyUriToFile printed an IOException and
                        // left the file partial.
                        copyUriToFile(context, uri, path2);
                        return path2;
                    }
                } else if (isMediaDocument(uri)) {
                    // The id's first part picks the MediaStore collection, and its second part
                    // becomes the only selection argument.
                    String[] split2 = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
                    String type2 = split2[0];
                    Uri contentUri2 = null;
                    if (StringDecoder.decode("").equals(type2)) {
                        contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode("").equals(type2)) {
                        contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecoder.decode("").equals(type2)) {
                        contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    StringDecoder.decode("");
                    // If the type matched none of the three collections, contentUri2 is null and
                    // queryColumn swallows the resulting failure, returning null.
                    return queryColumn(context, contentUri2, StringDecoder.decode(""), new String[]{split2[1]});
                } else if (needsCacheCopy(uri)) {
                    // For these authorities the content is copied into the cache root by name
                    // instead of being queried.
                    return saveToCacheFile(uri, context);
                }
            }
        } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // A non-document Uri with a matching scheme is tried three ways in order: last path
            // segment, cache copy, then a column query.
            if (isLastSegmentPathUri(uri)) {
                return uri.getLastPathSegment();
            }
            if (needsCacheCopy(uri)) {
                return saveToCacheFile(uri, context);
            }
            return queryColumn(context, uri, null, null);
        } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
            // For this scheme the Uri's path is returned as the file path itself.
            return uri.getPath();
        }
        // Returns null for unrecognised authorities or schemes, and when a storage-volume id has a
        // type that neither comparison matches.
        return null;
    }

    /**
     * Gets a display name either from the path resolution in getPathOrUri or from a column of the
     * provider's first row.
     */
    public static String getFileName(@NonNull Context context, Uri uri) {
        String filename = null;
        // When the resolver reports no MIME type, the name is taken from the resolved path, or
        // from the Uri string when resolution fails.
        if (context.getContentResolver().getType(uri) == null && context != null) {
            String path = getPathOrUri(context, uri);
            if (path == null) {
                filename = getNameFromPath(uri.toString());
            } else {
                File file = new File(path);
                filename = file.getName();
            }
        } else {
            // The query is run with no projection, and the named column is read from its first
            // row.
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                int index = cursor.getColumnIndex(StringDecoder.decode(""));
                cursor.moveToFirst();
                filename = cursor.getString(index);
                cursor.close();
            }
        }
        return filename;
    }

    /**
     * 相同名称生成不同文件
     *
     * @param fileName  文件名
     * @param directory 目标文件夹
     * @return 创建的文件
     */
    @Nullable
    public static File createUniqueFile(@Nullable String fileName, File directory) {
        // Returns null for a null name, so callers such as getRealPath skip the copy entirely.
        if (fileName == null) {
            return null;
        }
        File file = new File(directory, fileName);
        if (file.exists()) {
            String fileName2 = fileName;
            String extension = "";
            int dotIndex = fileName.lastIndexOf('.');
            // dotIndex > 0 keeps a leading dot as part of the base name. For example, ".nomedia"
            // becomes ".nomedia(1)" rather than "(1).nomedia".
            if (dotIndex > 0) {
                fileName2 = fileName.substring(0, dotIndex);
                extension = fileName.substring(dotIndex);
            }
            int index = 0;
            // Counts up until a free name is found. For example, if "clip.mp4" and "clip(1).mp4"
            // exist, the loop ends at "clip(2).mp4".
            while (file.exists()) {
                index++;
                file = new File(directory, fileName2 + '(' + index + ')' + extension);
            }
        }
        try {
            // createNewFile returns false if another writer created the same name after the exists
            // check, and the method then gives up with null.
            if (!file.createNewFile()) {
                return null;
            }
            hideFromMedia(directory);
            return file;
        } catch (IOException e) {
            // An IOException is logged as a warning and mapped to a null result.
            Log.w(logTag, e);
            return null;
        }
    }

    /**
     * @param uri 要检查的{@link Uri}
     * @return 是否可直接以最后一段路径作为结果
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * 把uri指向的文件保存到app cache目录
     *
     * @param uri     uri to save
     * @param context context to save file
     * @return target path
     */
    public static String saveToCacheFile(Uri uri, Context context) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // Reads two columns by constant name from the first row; the first one supplies the target
        // file name.
        int columnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
        int longColumnIndex = cursor.getColumnIndex(StringDecoder.decode(""));
        cursor.moveToFirst();
        String name = getNameFromPath(cursor.getString(columnIndex));
        Long.toString(cursor.getLong(longColumnIndex));
        File file = new File(context.getCacheDir(), name);
        // Refuses names whose canonical path is not directly inside the cache directory. For
        // example, a name of ".." resolves to the cache's parent, whose parent is not the cache,
        // so the method returns null.
        if (!isDirectChild(context.getCacheDir(), file)) {
            return null;
        }
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream fos = new FileOutputStream(file);
            int read;
            // The buffer size is the stream's reported available bytes, capped at 1048576 (1 MiB).
            // When available() reports 0, it falls back to 1024.
            int maxBufferSize = Math.min(inputStream.available(), 1048576);
            if (maxBufferSize <= 0) {
                maxBufferSize = 1024;
            }
            byte[] buffers = new byte[maxBufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                fos.write(buffers, 0, read);
            }
            inputStream.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception during the copy is printed and swallowed, and the target path is returned
        // regardless.
        return file.getPath();
    }

    /**
     * @param uri 要检查的{@link Uri}
     * @return 是否需要先复制到缓存目录
     */
    public static boolean needsCacheCopy(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority()) || StringDecoder.decode("").equals(uri.getAuthority());
    }

    private static boolean isDirectChild(File directory, File file) {
        try {
            // Returns true only when the file's canonical parent equals the directory's canonical
            // form; a failure to canonicalise counts as false.
            return directory.getCanonicalFile().equals(file.getCanonicalFile().getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 从{@link Uri}查询单列的值，作为文件路径返回
     *
     * @param context       上下文
     * @param uri           指向文件的uri
     * @param selection     where语句
     * @param selectionArgs where语句参数
     * @return 查询到的值，或null
     */
    public static String queryColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        // The projection holds one constant column, and only the first row is read.
        String column = StringDecoder.decode("");
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column throws here, is caught by the empty catch, and yields null once
                // the cursor has been closed in finally.
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                return cursor.getString(index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * @param uri 要检查的{@link Uri}
     * @return 文档ID的首段是否为存储卷类型
     */
    public static boolean isStorageVolumeDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * @param uri 要检查的{@link Uri}
     * @return 文档ID是否即为文件路径
     */
    public static boolean isPathIdDocument(Uri uri) {
        return pathIdAuthority.equals(uri.getAuthority());
    }

    /**
     * @param uri 要检查的{@link Uri}
     * @return 是否为按类型映射到{@link MediaStore}的文档
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

    /**
     * @param uri 要检查的{@link Uri}
     * @return 文档ID是否为内容ID
     */
    public static boolean isContentIdDocument(Uri uri) {
        return StringDecoder.decode("").equals(uri.getAuthority());
    }

}
