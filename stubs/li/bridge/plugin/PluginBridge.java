// Stand-in for the plug-in host's bridge (outside program that loads plug-ins): the named actions
// the app registers for the plug-ins to call.
package li.bridge.plugin;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function4;

public final class PluginBridge {
    public static final Holder Companion = new Holder();
    private static final PluginBridge INSTANCE = new PluginBridge();

    private final Actions actions = new Actions();

    public Actions getActions() {
        return actions;
    }

    public static final class Holder {
        public PluginBridge getInstance() {
            return INSTANCE;
        }
    }

    public static final class Actions {
        private final Map<String, Function4<?, ?, ?, ?, ?>> registered = new HashMap<>();

        public void register(String name, Function4<?, ?, ?, ?, ?> action) {
            registered.put(name, action);
        }

        public Function4<?, ?, ?, ?, ?> get(String name) {
            return registered.get(name);
        }
    }
}
