/*
 * Every per-module getter returns this same instance, so code asking for the virtual, live,
 * ranking, selector or commons analytics gets one object, which holds the single Context given to
 * the constructor.
 */
package com.allefen.app_full.service;

import android.content.Context;

/** The one analytics object that the app hands to each of its modules. */
public class AnalyticsService {
    private final Context context;

    public AnalyticsService(Context context) {
        this.context = context;
    }

    public AnalyticsService getVirtualAnalytics() {
        return this;
    }

    public AnalyticsService getCoreVirtualAnalytics() {
        return this;
    }

    public AnalyticsService getLiveAnalytics() {
        return this;
    }

    public AnalyticsService getRankingAnalytics() {
        return this;
    }

    public AnalyticsService getSelectorAnalytics() {
        return this;
    }

    public AnalyticsService getCommonsAnalytics() {
        return this;
    }
}
