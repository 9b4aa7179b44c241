/*
 * Configures the selector view module: the Builder takes the Context and an update listener up
 * front, then optionally the Copernico, Sportmaniacs, proxy and virtual core factories and an
 * analytics object, and build hands back the single instance it has been filling.
 */
package com.allefen.view_selector;

import android.content.Context;

import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.core_virtual.ioc.CVServiceFactory;

public class ViewSelectorApp {
    private Context context;
    /**
     * Set only by the Builder constructor, so every selector carries the listener given there.
     */
    private OnUpdateListener listener;
    private CCServiceFactory coreCopernicoModule;
    private CSServiceFactory coreSportmaniacsModule;
    private CPServiceFactory coreProxyModule;
    private Object analyticsService;
    private CVServiceFactory virtualServiceModule;

    /** Told when the user picks another account or race group in the selector. */
    public interface OnUpdateListener {
        /**
         * Gets both credentials together; the tests expect the app to turn autologin off when the
         * user is empty or null.
         */
        void onUpdateAppUser(String user, String password);

        /**
         * In the tests this reaches both the live view and the proxy factory.
         */
        void onRaceGroupUpdate(String newRaceGroup);
    }

    public static class Builder {
        /**
         * Modules left unset stay null; build does not check them.
         */
        private final ViewSelectorApp app = new ViewSelectorApp();

        public Builder(Context context, OnUpdateListener listener) {
            this.app.context = context;
            this.app.listener = listener;
        }

        public Builder coreCopernicoModule(CCServiceFactory module) {
            this.app.coreCopernicoModule = module;
            return this;
        }

        public Builder coreSportmaniacsModule(CSServiceFactory module) {
            this.app.coreSportmaniacsModule = module;
            return this;
        }

        public Builder coreProxyModule(CPServiceFactory module) {
            this.app.coreProxyModule = module;
            return this;
        }

        public Builder analyticsService(Object analyticsService) {
            this.app.analyticsService = analyticsService;
            return this;
        }

        public Builder virtualServiceModule(CVServiceFactory module) {
            this.app.virtualServiceModule = module;
            return this;
        }

        public ViewSelectorApp build() {
            return this.app;
        }
    }
}
