package com.core.app.view;

import android.content.Context;

/** A page that presenters attach to. */
public interface BaseView {
    Context getViewContext();
}
