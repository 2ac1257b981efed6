// Stand-in for the in-app-purchase plug-in's API (outside billing service): only its callback type.
package com.chaos.plugin.iap.api;

public interface IAPCommonApi {
    interface IAPCallback {
        void onResult(int code, String message);
    }
}
