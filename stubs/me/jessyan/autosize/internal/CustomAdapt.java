// Stand-in for the AndroidAutoSize library's CustomAdapt (outside code): a page's own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
