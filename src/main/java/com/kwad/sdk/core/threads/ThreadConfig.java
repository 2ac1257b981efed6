/*
 * A flat data holder of thirteen public, mutable fields for a pool name and its sizes, counts and
 * times, each zero or null until assigned; no code here keeps the counts consistent with one
 * another.
 */
package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.base.ResponseItem;

/**
 * Ad SDK data: the fields that {@code ThreadConfigConverter} reads and writes.
 */
public final class ThreadConfig extends ResponseItem {
    public String poolName;
    public int corePoolSize;
    public int maxPoolSize;
    public int activeCount;
    public int queueSize;
    public long completedTaskCount;
    public long taskCount;
    public long interval;
    public int reportCount;
    public long lastReportTime;
    public int rejectedCount;
    public int threadCount;
    public int maxThreadCount;
}
