package com.allefen.app_full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drives the App that Robolectric starts from src/main/AndroidManifest.xml. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static App app() {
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
        assertEquals(BuildConfig.RACES_GROUP, app.getViewLiveApp().getRacesGroup());
        assertEquals(BuildConfig.RACES_GROUP, app.getViewCommonsApp().getCoreProxyFactory().getRaceGroup());
        assertEquals(BuildConfig.BASE_SPORTMANIACS, app.getViewRankingsApp().getUrlSportmaniacs());
        assertEquals(BuildConfig.COPERNICO_USER_LOGIN, app.getViewLiveApp().getAutologinUser());
    }
}
