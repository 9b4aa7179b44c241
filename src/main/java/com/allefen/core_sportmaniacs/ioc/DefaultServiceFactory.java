/*
 * Stores the Context and both API addresses in final fields at construction, so new addresses
 * require building a new factory.
 */
package com.allefen.core_sportmaniacs.ioc;

import android.content.Context;

public class DefaultServiceFactory implements CSServiceFactory {
    private final Context context;
    private final String copernicoApi;
    private final String sportmaniacsApi;

    public DefaultServiceFactory(Context context, String copernicoApi, String sportmaniacsApi) {
        this.context = context;
        this.copernicoApi = copernicoApi;
        this.sportmaniacsApi = sportmaniacsApi;
    }
}
