/*
 * Bundles a Context, storage and virtual API addresses, a Copernico service factory and an
 * analytics object, all fixed at construction; only the Copernico factory can be read from
 * outside.
 */
package com.allefen.core_virtual.ioc;

import android.content.Context;

import com.allefen.core_copernico.ioc.CCServiceFactory;

public class CVServiceFactory {
    private final Context context;
    private final String storageApi;
    private final String virtualApi;
    private final CCServiceFactory coreCopernicoFactory;
    /**
     * Typed as Object, so any analytics value is accepted here.
     */
    private final Object analytics;

    public CVServiceFactory(Context context, String storageApi, String virtualApi, CCServiceFactory coreCopernicoFactory, Object analytics) {
        this.context = context;
        this.storageApi = storageApi;
        this.virtualApi = virtualApi;
        this.coreCopernicoFactory = coreCopernicoFactory;
        this.analytics = analytics;
    }

    public CCServiceFactory getCoreCopernicoFactory() {
        return this.coreCopernicoFactory;
    }
}
