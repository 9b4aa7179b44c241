/*
 * Robolectric tests that check the App wires every view module at launch, rebuilds them when the
 * base URLs change, with empty or null arguments falling back to BuildConfig values, pushes race
 * group changes into the live view and proxy factory, and turns autologin on or off in every
 * module's preferences. Modules are reached through the App's getters, and autologin is read back
 * with new builders, so the checks see what is stored rather than what a held module copied.
 */
package com.allefen.app_full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.allefen.core_copernico.ioc.DefaultServiceFactory;
import com.allefen.view_live.ViewLiveApp;
import com.allefen.view_rankings.ViewRankingsApp;
import com.allefen.view_virtual.ViewVirtualApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the App that Robolectric starts from src/main/AndroidManifest.xml. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static App app() {
        // Fails fast if the manifest makes Robolectric start some other Application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        return (App) RuntimeEnvironment.getApplication();
    }

    @Test
    public void launchBuildsEveryModule() {
        App app = app();
        assertNotNull(app.getAppHealth());
        assertNotNull(app.getViewSelectorApp());
        assertNotNull(app.getViewChipVirtualApp());
        assertNotNull(app.getViewVirtualApp());
        // At launch, both places holding a race group start from the same build constant.
        assertEquals(BuildConfig.RACES_GROUP, app.getViewLiveApp().getRacesGroup());
        assertEquals(BuildConfig.RACES_GROUP, app.getViewCommonsApp().getCoreProxyFactory().getRaceGroup());
        assertEquals(BuildConfig.BASE_SPORTMANIACS, app.getViewRankingsApp().getUrlSportmaniacs());
        // Autologin is already on at launch, with the configured user.
        assertEquals(BuildConfig.COPERNICO_USER_LOGIN, app.getViewLiveApp().getAutologinUser());
    }

    @Test
    public void updateBaseUrlRebuildsModulesAndFallsBackToDefaults() {
        App app = app();
        // Keeps the references from before the update so identity can be compared afterwards.
        Object[] before = modules(app);
        app.updateBaseUrl("https://copernico.test.example", "http://socket.test.example:4000/", "https://sportmaniacs.test.example", "https://privacy.test.example", true);
        Object[] after = modules(app);
        for (int i = 0; i < before.length; i++) {
            // Every module must be a new object, not one changed in place.
            assertNotSame(before[i], after[i]);
        }
        assertUrls(app, "https://copernico.test.example", "http://socket.test.example:4000/", "https://sportmaniacs.test.example", "https://privacy.test.example", true);

        // Empty and null both count as unset: the Copernico URL, socket and Sportmaniacs URL go
        // back to the build constants, while the privacy URL has no default and becomes null.
        app.updateBaseUrl("", null, "", null, false);
        assertUrls(app, BuildConfig.BASE_API, BuildConfig.BASE_SOCKET, BuildConfig.BASE_SPORTMANIACS, null, false);
    }

    private static Object[] modules(App app) {
        return new Object[] {app.getViewLiveApp(), app.getViewRankingsApp(), app.getViewSelectorApp(), app.getViewVirtualApp(), app.getViewCommonsApp(), app.getViewChipVirtualApp(), app.getCoreVirtualServiceModule()};
    }

    private static void assertUrls(App app, String api, String socket, String sportmaniacs, String privacy, boolean multievent) {
        assertEquals(api, app.getViewCommonsApp().getCopernicoUrl());
        assertEquals(api, app.getViewLiveApp().getUrlCopernico());
        assertEquals(sportmaniacs, app.getViewRankingsApp().getUrlSportmaniacs());
        assertEquals(privacy, app.getViewLiveApp().getPrivacyUrl());
        assertEquals(privacy, app.getViewVirtualApp().getPrivacyUrl());
        // The cast relies on the App passing the Copernico DefaultServiceFactory into the virtual
        // core factory; any other type would throw ClassCastException here.
        DefaultServiceFactory copernico = (DefaultServiceFactory) app.getCoreVirtualServiceModule().getCoreCopernicoFactory();
        assertEquals(socket, copernico.getSocket());
        assertEquals(multievent, copernico.isMultievent());
    }

    @Test
    public void raceGroupUpdateReachesLiveViewAndProxyFactory() {
        App app = app();
        ViewLiveApp live = app.getViewLiveApp();
        for (String group : new String[] {"trail-series-2026", "road-series-2027"}) {
            app.onRaceGroupUpdate(group);
            // Unlike a URL change, a race group change alters the existing live module instead of
            // replacing it.
            assertSame(live, app.getViewLiveApp());
            assertEquals(group, live.getRacesGroup());
            assertEquals(group, app.getViewCommonsApp().getCoreProxyFactory().getRaceGroup());
        }
        // The rebuild keeps the last chosen group rather than the build constant, here
        // road-series-2027.
        app.updateBaseUrl(null, null, null, null, false);
        assertEquals("road-series-2027", app.getViewLiveApp().getRacesGroup());
        assertEquals("road-series-2027", app.getViewCommonsApp().getCoreProxyFactory().getRaceGroup());
    }

    @Test
    public void appUserUpdateTurnsAutologinOnAndOff() {
        App app = app();
        app.onUpdateAppUser("runner@test.example", "s3cret");
        assertAutologin(app, "runner@test.example", "s3cret");
        // An empty user clears the password too, even though one is passed.
        app.onUpdateAppUser("", "ignored");
        assertAutologin(app, null, null);
        app.onUpdateAppUser("runner@test.example", "s3cret");
        app.onUpdateAppUser(null, null);
        assertAutologin(app, null, null);
    }

    private static void assertAutologin(App app, String user, String password) {
        // New builders over the App as Context read the per-module preference files at build, so
        // each reports the pair currently stored.
        ViewVirtualApp virtual = new ViewVirtualApp.Builder(app).build();
        ViewLiveApp live = new ViewLiveApp.Builder(app).build();
        ViewRankingsApp rankings = new ViewRankingsApp.Builder(app).build();
        assertEquals(user, virtual.getAutologinUser());
        assertEquals(password, virtual.getAutologinPassword());
        assertEquals(user, live.getAutologinUser());
        assertEquals(password, live.getAutologinPassword());
        assertEquals(user, rankings.getAutologinUser());
        assertEquals(password, rankings.getAutologinPassword());
    }
}
