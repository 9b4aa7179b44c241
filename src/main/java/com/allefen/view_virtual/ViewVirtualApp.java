/*
 * Configures the virtual view module: set-prefixed Builder methods store the virtual, Copernico,
 * Sportmaniacs and proxy core factories, analytics and a privacy URL on one instance, while
 * autologin credentials live in a private preferences file of their own and are copied onto the
 * instance only when build runs.
 */
package com.allefen.view_virtual;

import android.content.Context;
import android.content.SharedPreferences;

import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.core_virtual.ioc.CVServiceFactory;

public class ViewVirtualApp {
    private CVServiceFactory cvServiceFactory;
    private CCServiceFactory coreCopernicoFactory;
    private CSServiceFactory coreSMFactory;
    private CPServiceFactory coreProxyFactory;
    private Object analyticsService;
    private String privacyUrl;
    private String autologinUser;
    private String autologinPassword;

    /**
     * Null when setPrivacyUrl was never called or was given null; the tests expect null after the
     * selector passes no privacy URL.
     */
    public String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public String getAutologinUser() {
        return this.autologinUser;
    }

    public String getAutologinPassword() {
        return this.autologinPassword;
    }

    public static class Builder {
        private final ViewVirtualApp app = new ViewVirtualApp();
        // Autologin outlives the builder, so that a builder that is never built can still set it.
        private final SharedPreferences autologin;

        public Builder(Context context) {
            // Every Builder opened on the same app shares this file, so credentials saved through
            // one builder appear in the next builder's build.
            this.autologin = context.getSharedPreferences("view_virtual_autologin", Context.MODE_PRIVATE);
        }

        public Builder setCvServiceFactory(CVServiceFactory factory) {
            this.app.cvServiceFactory = factory;
            return this;
        }

        public Builder setCoreCopernicoFactory(CCServiceFactory factory) {
            this.app.coreCopernicoFactory = factory;
            return this;
        }

        public Builder setCoreSMFactory(CSServiceFactory factory) {
            this.app.coreSMFactory = factory;
            return this;
        }

        public Builder setCoreProxyFactory(CPServiceFactory factory) {
            this.app.coreProxyFactory = factory;
            return this;
        }

        public Builder setAnalyticsService(Object analyticsService) {
            this.app.analyticsService = analyticsService;
            return this;
        }

        public Builder setPrivacyUrl(String url) {
            this.app.privacyUrl = url;
            return this;
        }

        public Builder enableAutologin(String user, String password) {
            this.autologin.edit().putString("user", user).putString("password", password).apply();
            return this;
        }

        public Builder disableAutologin() {
            // Removes both keys and anything else in the file, so later builds give a null user
            // and password.
            this.autologin.edit().clear().apply();
            return this;
        }

        public ViewVirtualApp build() {
            // Read here, not in enableAutologin, so a builder can enable, disable and enable again
            // and build sees only the last state.
            this.app.autologinUser = this.autologin.getString("user", null);
            this.app.autologinPassword = this.autologin.getString("password", null);
            return this.app;
        }
    }
}
