/*
 * Configures the shared view module through a Builder that fills one instance field by field: it
 * holds the Copernico, Sportmaniacs and proxy core factories, an analytics object and two URLs,
 * and exposes only the Copernico URL and the proxy factory.
 */
package com.allefen.view_commons;

import android.content.Context;

import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;

public class ViewCommonsApp {
    /**
     * Non-final because the nested Builder assigns these after construction; a setter left
     * uncalled leaves its field null.
     */
    private Context context;
    private CCServiceFactory coreCopernicoFactory;
    private CSServiceFactory coreSportmaniacsFactory;
    private CPServiceFactory coreProxyFactory;
    private Object analyticsService;
    private String baseProfileUrl;
    private String copernicoUrl;

    public String getCopernicoUrl() {
        return this.copernicoUrl;
    }

    /**
     * Returns the factory instance itself, so updateRaceGroup on it is seen by every holder of
     * that factory.
     */
    public CPServiceFactory getCoreProxyFactory() {
        return this.coreProxyFactory;
    }

    public static class Builder {
        /**
         * Created eagerly, so each setter writes straight into the object build returns; calling
         * build twice returns the same instance.
         */
        private final ViewCommonsApp app = new ViewCommonsApp();

        public Builder(Context context) {
            this.app.context = context;
        }

        public Builder coreCopernicoFactory(CCServiceFactory factory) {
            this.app.coreCopernicoFactory = factory;
            return this;
        }

        public Builder coreSportmaniacsFactory(CSServiceFactory factory) {
            this.app.coreSportmaniacsFactory = factory;
            return this;
        }

        public Builder coreProxyFactory(CPServiceFactory factory) {
            this.app.coreProxyFactory = factory;
            return this;
        }

        public Builder analyticsService(Object analyticsService) {
            this.app.analyticsService = analyticsService;
            return this;
        }

        public Builder baseProfileUrl(String url) {
            this.app.baseProfileUrl = url;
            return this;
        }

        public Builder copernicoUrl(String url) {
            this.app.copernicoUrl = url;
            return this;
        }

        public ViewCommonsApp build() {
            return this.app;
        }
    }
}
