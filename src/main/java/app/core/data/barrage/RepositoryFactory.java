/*
 * Zero-argument function that builds a new KeyRepository on each invoke; BarrageRepository wraps
 * INSTANCE in a Lazy, so it runs once there.
 */
package app.core.data.barrage;

import app.core.data.source.KeyRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 延迟创建 KeyRepository
 */
public final class RepositoryFactory extends Lambda<KeyRepository> implements Function0<KeyRepository> {

    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final KeyRepository invoke() {
        return new KeyRepository();
    }
}
