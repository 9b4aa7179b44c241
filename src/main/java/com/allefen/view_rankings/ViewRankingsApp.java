/*
 * Configures the rankings view module: the Builder stores the Sportmaniacs URL, both core
 * factories and analytics on one instance, and keeps autologin credentials in its own private
 * preferences file, copying them onto the instance when build runs.
 */
package com.allefen.view_rankings;

import android.content.Context;
import android.content.SharedPreferences;

import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;

public class ViewRankingsApp {
    private String urlSportmaniacs;
    private Object analyticsService;
    private CSServiceFactory coreSportmaniacsFactory;
    private CCServiceFactory coreCopernicoFactory;
    private String autologinUser;
    private String autologinPassword;

    public String getUrlSportmaniacs() {
        return this.urlSportmaniacs;
    }

    public String getAutologinUser() {
        return this.autologinUser;
    }

    public String getAutologinPassword() {
        return this.autologinPassword;
    }

    public static class Builder {
        /**
         * Created eagerly; build returns this same object each time it is called.
         */
        private final ViewRankingsApp app = new ViewRankingsApp();
        // Autologin outlives the builder, so that a builder that is never built can still set it.
        private final SharedPreferences autologin;

        public Builder(Context context) {
            // The file name differs from the live and virtual modules' files, so enabling
            // autologin here does not affect their builders.
            this.autologin = context.getSharedPreferences("view_rankings_autologin", Context.MODE_PRIVATE);
        }

        public Builder urlSportmaniacs(String url) {
            this.app.urlSportmaniacs = url;
            return this;
        }

        public Builder analyticsService(Object analyticsService) {
            this.app.analyticsService = analyticsService;
            return this;
        }

        public Builder coreSportmaniacsFactory(CSServiceFactory factory) {
            this.app.coreSportmaniacsFactory = factory;
            return this;
        }

        public Builder coreCopernicoFactory(CCServiceFactory factory) {
            this.app.coreCopernicoFactory = factory;
            return this;
        }

        public Builder enableAutologin(String user, String password) {
            // Both keys go through one editor, so a later build sees the user and password
            // together.
            this.autologin.edit().putString("user", user).putString("password", password).apply();
            return this;
        }

        public Builder disableAutologin() {
            this.autologin.edit().clear().apply();
            return this;
        }

        public ViewRankingsApp build() {
            // Absent keys read as null, which is what disableAutologin leads to.
            this.app.autologinUser = this.autologin.getString("user", null);
            this.app.autologinPassword = this.autologin.getString("password", null);
            return this.app;
        }
    }
}
