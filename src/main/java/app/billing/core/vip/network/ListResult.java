package app.billing.core.vip.network;

import java.util.List;

// A page of items and the server's state flag for it.
public final class ListResult<T> {
    private boolean state;
    private List<T> data;

    public final boolean getState() {
        return state;
    }

    public final void setState(boolean state) {
        this.state = state;
    }

    public final List<T> getData() {
        return data;
    }

    public final void setData(List<T> data) {
        this.data = data;
    }

    public final List<T> getItems() {
        return data;
    }
}
