/*
 * Captures the Copernico API, socket and virtual API addresses and a multievent flag once, at
 * construction; all fields are final, so a change of address needs a new instance.
 */
package com.allefen.core_copernico.ioc;

import android.content.Context;

public class DefaultServiceFactory implements CCServiceFactory {
    private final Context context;
    private final String api;
    private final String socket;
    private final String virtualApi;
    private final boolean multievent;

    public DefaultServiceFactory(Context context, String api, String socket, String virtualApi, boolean multievent) {
        this.context = context;
        this.api = api;
        this.socket = socket;
        this.virtualApi = virtualApi;
        this.multievent = multievent;
    }

    public String getSocket() {
        return this.socket;
    }

    public boolean isMultievent() {
        return this.multievent;
    }
}
