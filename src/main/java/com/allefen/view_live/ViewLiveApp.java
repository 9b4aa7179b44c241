/*
 * Configures the live view module: a Builder sets URLs, core factories, analytics and tab
 * visibility on one instance, while autologin credentials go to a private SharedPreferences file
 * and are copied onto the instance only in build. The race group can still change after building
 * through updateRaceGroup.
 */
package com.allefen.view_live;

import android.content.Context;
import android.content.SharedPreferences;

import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;

public class ViewLiveApp {
    private String racesGroup;
    private String urlCopernico;
    private CCServiceFactory coreCopernicoFactory;
    private CSServiceFactory coreSportmaniacsFactory;
    private Object analyticsService;
    private String privacyUrl;
    /**
     * Stays true when the builder never calls tabProfileVisible.
     */
    private boolean tabProfileVisible = true;
    private String autologinUser;
    private String autologinPassword;

    /**
     * Replaces the group on this instance in place, so references already handed out see the
     * change.
     */
    public void updateRaceGroup(String racesGroup) {
        this.racesGroup = racesGroup;
    }

    public String getRacesGroup() {
        return this.racesGroup;
    }

    public String getUrlCopernico() {
        return this.urlCopernico;
    }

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
        private final ViewLiveApp app = new ViewLiveApp();
        // Autologin outlives the builder, so that a builder that is never built can still set it.
        private final SharedPreferences autologin;

        /**
         * The context is used only to open the preferences; it is not kept on the built instance.
         */
        public Builder(Context context) {
            this.autologin = context.getSharedPreferences("view_live_autologin", Context.MODE_PRIVATE);
        }

        public Builder racesGroup(String racesGroup) {
            this.app.racesGroup = racesGroup;
            return this;
        }

        public Builder urlCopernico(String url) {
            this.app.urlCopernico = url;
            return this;
        }

        public Builder coreCopernicoFactory(CCServiceFactory factory) {
            this.app.coreCopernicoFactory = factory;
            return this;
        }

        public Builder coreSportmaniacsFactory(CSServiceFactory factory) {
            this.app.coreSportmaniacsFactory = factory;
            return this;
        }

        public Builder analyticsService(Object analyticsService) {
            this.app.analyticsService = analyticsService;
            return this;
        }

        public Builder setPrivacyUrl(String url) {
            this.app.privacyUrl = url;
            return this;
        }

        public Builder tabProfileVisible(boolean visible) {
            this.app.tabProfileVisible = visible;
            return this;
        }

        public Builder enableAutologin(String user, String password) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a build on this or a later builder for the same file reads the new
            // pair.
            this.autologin.edit().putString("user", user).putString("password", password).apply();
            return this;
        }

        public Builder disableAutologin() {
            // clear drops every key in this file, so a later build yields null for both user and
            // password.
            this.autologin.edit().clear().apply();
            return this;
        }

        public ViewLiveApp build() {
            // Values are read at build time: after enableAutologin("u", "p") this gives "u"; an
            // instance already built keeps the values it copied earlier.
            this.app.autologinUser = this.autologin.getString("user", null);
            this.app.autologinPassword = this.autologin.getString("password", null);
            return this.app;
        }
    }
}
