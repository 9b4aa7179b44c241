package com.allefen.core_copernico.ioc;

/** Builds the services that talk to the Copernico API and socket. */
public interface CCServiceFactory {
}
