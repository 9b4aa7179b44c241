/*
 * Keeps a fixed base virtual API and a race group that updateRaceGroup replaces in place, so every
 * holder of this instance sees the new group.
 */
package com.allefen.core_proxy.ioc;

public class CPServiceFactory {
    private final String baseVirtualApi;
    private String raceGroup;

    public CPServiceFactory(String baseVirtualApi, String raceGroup) {
        this.baseVirtualApi = baseVirtualApi;
        this.raceGroup = raceGroup;
    }

    public void updateRaceGroup(String raceGroup) {
        this.raceGroup = raceGroup;
    }

    public String getRaceGroup() {
        return this.raceGroup;
    }
}
