package com.allefen.core_sportmaniacs.ioc;

/** Builds the services that talk to the Sportmaniacs API. */
public interface CSServiceFactory {
}
