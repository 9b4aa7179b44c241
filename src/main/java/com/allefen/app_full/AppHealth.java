/*
 * Keeps a reference to the App it was created for.
 */
package com.allefen.app_full;

public class AppHealth {
    private final App app;

    public AppHealth(App app) {
        this.app = app;
    }
}
