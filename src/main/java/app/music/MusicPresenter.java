/*
 * Fetches the music list on a plain thread and reports an error, empty or loaded state. On
 * selection it reuses a cached file or streams the piece into the cache with percentage updates.
 * Worker threads reach the view only through onMain, which posts to the main looper and drops the
 * task if the view was detached. attachView must come first, as it sets the view and the context
 * the cache path is built from.
 */
package app.music;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.billing.core.vip.config.ServerConfig;
import app.billing.core.vip.network.ApiClient;
import app.common.lib.base.BaseActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the music list from the app's server ("music/list" under ServerConfig's address, answered
 * as {"code":0,"data":[{"title":..,"url":..}]}) and downloads a picked piece into the cache
 * ("music" folder), telling the view how far it has come. Network work runs off the main thread;
 * the view hears of it on the main thread.
 */
public final class MusicPresenter implements BaseActivity.Presenter {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MusicView view;
    private Context context;

    @Override
    public void attachView(Object view) {
        this.view = (MusicView) view;
        // The view object must also be a Context; its application context is kept so the cache
        // folder stays reachable without holding on to the screen.
        this.context = ((Context) view).getApplicationContext();
    }

    @Override
    public void detachView() {
        view = null;
    }

    private void onMain(Runnable task) {
        main.post(() -> {
            if (view != null) {
                task.run();
            }
        });
    }

    public void loadData() {
        new Thread(() -> {
            List<MusicItem> items = new ArrayList<>();
            try {
                JSONObject answer = ApiClient.get(ServerConfig.getBaseUrl() + "music/list");
                JSONArray data = answer.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    items.add(new MusicItem(item.optString("title"), item.optString("url")));
                }
            } catch (Exception failed) {
                // Any failure, from the request or from reading the JSON, ends here before any
                // item reaches the view.
                onMain(() -> view.showErrorState());
                return;
            }
            onMain(() -> {
                if (items.isEmpty()) {
                    view.showEmptyState();
                } else {
                    view.hideErrorState();
                    view.onItemsLoaded(items);
                }
            });
        }).start();
    }

    public void selectItem(MusicItem item) {
        // Named by the hex form of the URL's hash, so the same URL maps to the same cached file on
        // every pick.
        File file = new File(new File(context.getCacheDir(), "music"), Integer.toHexString(item.url.hashCode()));
        if (file.exists()) {
            item.setPath(file.getPath());
            view.onItemSelected(item);
            return;
        }
        // selectItem calls the view directly rather than through onMain, so these calls run on the
        // caller's thread.
        view.onItemStartLoading(item);
        new Thread(() -> download(item, file)).start();
    }

    private void download(MusicItem item, File file) {
        // Bytes go to a .part file that is renamed only after a complete read, so an interrupted
        // download never passes the exists check in selectItem.
        File part = new File(file.getPath() + ".part");
        try (Response response = CLIENT.newCall(new Request.Builder().url(item.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("download refused: " + response.code());
            }
            long total = body.contentLength();
            file.getParentFile().mkdirs();
            // True while blocked in a read and false around each write, so the catch below can
            // tell a network failure from a storage failure; failing to open the output file also
            // leaves it false.
            boolean reading = false;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                reading = true;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    reading = false;
                    out.write(buffer, 0, read);
                    reading = true;
                    done += read;
                    if (total > 0) {
                        // For example, 4096 of 16384 bytes gives 25; when the length is unknown
                        // (-1), no progress is sent.
                        int progress = (int) (done * 100 / total);
                        onMain(() -> view.onItemLoading(item, progress));
                    }
                }
            } catch (IOException writeFailed) {
                part.delete();
                // Read failures go on to the outer catch and end in a toast; write failures show
                // the permission dialog instead.
                if (reading) {
                    throw writeFailed;
                }
                onMain(() -> {
                    view.onItemFinished(item);
                    view.showPermissionDialog();
                });
                return;
            }
        } catch (Exception failed) {
            onMain(() -> {
                view.onItemFinished(item);
                view.showToast(failed.getMessage());
            });
            return;
        }
        part.renameTo(file);
        item.setPath(file.getPath());
        onMain(() -> {
            view.onItemFinished(item);
            view.onItemSelected(item);
        });
    }
}
