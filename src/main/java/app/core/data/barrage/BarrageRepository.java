/*
 * Serves lists of barrages and comments, and holds goods, title and key state that callers share.
 * Each load reads a file name stored under cachePath through PreferenceStore. It falls back to
 * defaultFileName when that name is missing or empty, then parses with BarrageParser and returns
 * an empty list if parsing throws. All state sits in static fields, so any instance sees values
 * set through another until a setter or clearCache replaces them. The KeyRepository behind the
 * default key is built lazily on first use.
 */
package app.core.data.barrage;

import android.content.Context;

import li.protect.strings.runtime.StringDecoder;
import app.core.data.log.Logger;
import app.core.data.prefs.PrefsUtil;
import app.core.data.source.BarrageParser;
import app.core.data.source.KeyRepository;

import base.app.context.AppContextHolder;
import base.storage.local.PreferenceStore;

import com.trade.lazyprofit.bean.BarrageAndComment;
import com.trade.lazyprofit.bean.VipGoods;
import com.trade.lazyprofit.bean.VipGoodsGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

/**
 * 弹幕数据，定义为单例
 */
public final class BarrageRepository implements BarrageSource {
    /**
     * Null until setGoodsJson is called, and null again after clearCache.
     */
    public static JSONArray goodsJson;
    public static List<VipGoods> vipGoods;
    public static final String logTag = StringDecoder.decode("");
    public static final String prefName = StringDecoder.decode("");
    public static final String basePath = StringDecoder.decode("");
    public static final String cachePath = StringDecoder.decode("");
    public static final String defaultFileName = StringDecoder.decode("");
    public static final BarrageRepository INSTANCE = new BarrageRepository();
    /**
     * Empty means unset; getCurrentKey then replaces it with the KeyRepository key.
     */
    public static String currentKey = "";
    public static String title = "";
    /**
     * Runs RepositoryFactory once, on the first getRepository call, and reuses that KeyRepository
     * afterwards.
     */
    public static final Lazy repositoryLazy = LazyKt.lazy(RepositoryFactory.INSTANCE);

    public final KeyRepository getRepository() {
        return (KeyRepository) repositoryLazy.getValue();
    }

    @Override
    public void validateGroups(@NotNull List<VipGoodsGroup> groups) {
        // 无操作
    }

    @Override
    @NotNull
    public List<BarrageAndComment> loadBarrages() {
        // readFileContent gives null when no stream opens or reading fails, and both null and ""
        // select defaultFileName.
        String fileName = readFileContent(cachePath);
        if (fileName == null || fileName.length() == 0) {
            fileName = defaultFileName;
        }

        try {
            // Any exception from parsing is logged and turned into an empty list, so callers never
            // see it.
            return BarrageParser.INSTANCE.parse(StringDecoder.decode(""), fileName);
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecoder.decode("");
            Logger.error(message + Unit.INSTANCE, logTag);
            return CollectionsKt.emptyList();
        }
    }

    public final String readStream(InputStream input) throws IOException {
        Logger.debug(StringDecoder.decode(""), logTag);
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));

        // Lines are joined with no separator, so input "a\nb" yields "ab"; the loop stops as soon
        // as ready() reports false.
        while (reader.ready()) {
            sb.append(reader.readLine());
        }

        String result = sb.toString();
        return result;
    }

    @Override
    @NotNull
    public List<BarrageAndComment> loadAllBarrages() {
        // Same steps as loadBarrages: stored name or default, then parse, with an empty list on
        // failure.
        String fileName = readFileContent(cachePath);
        if (fileName == null || fileName.length() == 0) {
            fileName = defaultFileName;
        }

        try {
            return BarrageParser.INSTANCE.parse(StringDecoder.decode(""), fileName);
        } catch (Exception e) {
            e.printStackTrace();
            String message = StringDecoder.decode("");
            Logger.error(message + Unit.INSTANCE, logTag);
            return CollectionsKt.emptyList();
        }
    }

    @Override
    @NotNull
    public String getTitle() {
        return title;
    }

    public void setCurrentKey(@NotNull String key) {
        currentKey = key;
    }

    @NotNull
    public String getCurrentKey() {
        // The repository key is fetched on every call, even when currentKey is already set.
        String defaultKey = getRepository().getKey();
        Logger.info(StringDecoder.decode("") + currentKey, null, 2, null);
        // Storing the fallback means later calls return it until setCurrentKey changes it.
        if (currentKey.length() == 0) {
            currentKey = defaultKey;
        }

        return currentKey;
    }

    public final String readFileContent(String prefName) {
        try {
            Logger.debug(StringDecoder.decode(""), logTag);
            // The parameter names what to open; both loaders pass cachePath here.
            InputStream inputStream = PreferenceStore.INSTANCE.open(prefName);
            String content = null;
            if (inputStream != null) {
                try {
                    content = INSTANCE.readStream(inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = StringDecoder.decode("");
                    Logger.error(message + Unit.INSTANCE, logTag);
                } finally {
                    // Runs even when reading failed; an exception from close skips the inner catch
                    // and is rethrown by the outer one.
                    inputStream.close();
                }
            }

            return content;
        } catch (Throwable t) {
            // Rethrows the original Throwable unchanged, without wrapping or declaring it.
            throw sneakyThrow(t);
        }
    }

    @Override
    @Nullable
    public JSONArray getGoodsJson() {
        return goodsJson;
    }

    @Override
    public void setGoodsJson(@NotNull JSONArray json) {
        goodsJson = json;
    }

    @Override
    public void setTitle(@NotNull String title) {
        BarrageRepository.title = title;
    }

    @Nullable
    public List<VipGoods> getVipGoods() {
        return vipGoods;
    }

    @Override
    public void setVipGoods(@NotNull List<VipGoods> goods) {
        vipGoods = goods;
    }

    public void clearCache() {
        // Only goods data is cleared; title and currentKey keep their values.
        vipGoods = null;
        goodsJson = null;
    }

    @Override
    public boolean hasCache(@NotNull String key) {
        Context context = AppContextHolder.getContext();
        String path = basePath + key;
        // True when the int stored under basePath + key is zero or negative; for key "7" the entry
        // read is basePath + "7".
        return PrefsUtil.getInt(prefName, context, path, 2) <= 0;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no checked exception has to be
        // declared; the method never returns normally.
        throw (T) thrown;
    }
}
