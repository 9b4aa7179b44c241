package com.allefen.view_selector.ioc.scope;

/** Takes the URLs that the user picks in the selector; empty or null ones mean the defaults. */
public interface BaseUrlUpgradeable {
    /**
     * The boolean is taken as passed; only the strings can fall back.
     */
    void updateBaseUrl(String copernico_api, String copernico_socket, String sportmaniacs_api, String privacy_url, boolean multievent);
}
