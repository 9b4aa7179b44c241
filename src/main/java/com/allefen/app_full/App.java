/*
 * Acts as the Android application object that builds every core service factory and view module of
 * the app and hands them out through getters. onCreate makes the health and analytics objects
 * first, then calls initViewAndCoreModules with no URLs, so the build defaults are used. Later,
 * updateBaseUrl repeats that same build with URLs chosen in the selector module, and every field
 * is replaced by a new instance. The core factories are created before the view modules because
 * each view builder reads them from the fields. The race group lives in the proxy factory and is
 * carried from one rebuild to the next.
 */
package com.allefen.app_full;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.allefen.app_full.service.AnalyticsService;
import com.allefen.core_chipvirtual.ioc.CCVServiceFactory;
import com.allefen.core_commons.base.utils.StringUtils;
import com.allefen.core_copernico.ioc.CCServiceFactory;
import com.allefen.core_proxy.ioc.CPServiceFactory;
import com.allefen.core_sportmaniacs.ioc.CSServiceFactory;
import com.allefen.core_sportmaniacs.ioc.DefaultServiceFactory;
import com.allefen.core_virtual.ioc.CVServiceFactory;
import com.allefen.view_chipvirtual.ViewChipVirtualApp;
import com.allefen.view_commons.ViewCommonsApp;
import com.allefen.view_live.ViewLiveApp;
import com.allefen.view_rankings.ViewRankingsApp;
import com.allefen.view_selector.ViewSelectorApp;
import com.allefen.view_selector.ioc.scope.BaseUrlUpgradeable;
import com.allefen.view_virtual.ViewVirtualApp;

public class App extends MultiDexApplication implements BaseUrlUpgradeable, ViewSelectorApp.OnUpdateListener {
    private AppHealth appHealth;
    private ViewChipVirtualApp viewChipVirtualApp;
    private ViewCommonsApp viewCommonsApp;

    private AnalyticsService analyticsService;

    /**
     * The five core factories stay null until the first initViewAndCoreModules call. Each later
     * call replaces them, and the view modules built afterwards receive the new instances.
     */
    private CVServiceFactory coreVirtualServiceModule = null;
    private CCServiceFactory coreCopernicoFactory = null;
    private CSServiceFactory coreSportmaniacsFactory = null;
    private CCVServiceFactory coreChipVirtualServiceModule = null;
    private CPServiceFactory coreProxyFactory = null;

    private ViewLiveApp viewLiveApp;
    private ViewRankingsApp viewRankingsApp;
    private ViewSelectorApp viewSelectorApp;
    private ViewVirtualApp viewVirtualApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // AppHealth gets the application as its constructor argument and is never rebuilt, unlike
        // the modules below.
        this.appHealth = new AppHealth(this);
        // Analytics must exist before the module build on the next line, because every init method
        // calls analyticsService for its sub-analytics.
        initAnalytics();
        // Null URLs and a false multievent flag make initViewAndCoreModules fall back to the
        // BuildConfig defaults, which gives single-event mode.
        initViewAndCoreModules(null, null, null, null, false);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initViewVirtualApp(String privacy_url) {
        ViewVirtualApp.Builder builder = new ViewVirtualApp.Builder(this).setCvServiceFactory(this.coreVirtualServiceModule).setCoreCopernicoFactory(this.coreCopernicoFactory).setCoreSMFactory(this.coreSportmaniacsFactory).setCoreProxyFactory(this.coreProxyFactory).setAnalyticsService(this.analyticsService.getVirtualAnalytics()).setPrivacyUrl(privacy_url);
        // Autologin is set on the builder only when both the build-time login and password are
        // non-empty. If either one is empty, the builder keeps its own default.
        if (!StringUtils.isEmpty(BuildConfig.COPERNICO_USER_LOGIN) && !StringUtils.isEmpty(BuildConfig.COPERNICO_USER_PASSWORD)) {
            builder.enableAutologin(BuildConfig.COPERNICO_USER_LOGIN, BuildConfig.COPERNICO_USER_PASSWORD);
        }
        this.viewVirtualApp = builder.build();
    }

    private void initViewChipVirtualApp() {
        this.viewChipVirtualApp = new ViewChipVirtualApp(this, this.coreChipVirtualServiceModule);
    }

    private void initCoreVirtual(String storageApi, String virtualApi) {
        // Depends on coreCopernicoFactory, so initCoreCopernico must run first;
        // initViewAndCoreModules keeps that order.
        this.coreVirtualServiceModule = new CVServiceFactory(this, storageApi, virtualApi, this.coreCopernicoFactory, this.analyticsService.getCoreVirtualAnalytics());
    }

    private void initCoreChipVirtual() {
        this.coreChipVirtualServiceModule = new CCVServiceFactory(this);
    }

    private void initAnalytics() {
        this.analyticsService = new AnalyticsService(this);
    }

    private void initViewLiveApp(String copernico_api, String privacy_url) {
        // The race group is taken from the proxy factory, so a group set through onRaceGroupUpdate
        // survives updateBaseUrl.
        ViewLiveApp.Builder builder = new ViewLiveApp.Builder(this).racesGroup(this.coreProxyFactory.getRaceGroup()).urlCopernico(copernico_api).coreCopernicoFactory(this.coreCopernicoFactory).coreSportmaniacsFactory(this.coreSportmaniacsFactory).analyticsService(this.analyticsService.getLiveAnalytics()).setPrivacyUrl(privacy_url);
        if (!StringUtils.isEmpty(BuildConfig.COPERNICO_USER_LOGIN) && !StringUtils.isEmpty(BuildConfig.COPERNICO_USER_PASSWORD)) {
            builder.enableAutologin(BuildConfig.COPERNICO_USER_LOGIN, BuildConfig.COPERNICO_USER_PASSWORD);
            // When autologin comes from the build config, the live module also hides its profile
            // tab.
            builder.tabProfileVisible(false);
        }
        this.viewLiveApp = builder.build();
    }

    private void initViewRankingsApp(String sportmaniacs_api) {
        ViewRankingsApp.Builder builder = new ViewRankingsApp.Builder(this).urlSportmaniacs(sportmaniacs_api).analyticsService(this.analyticsService.getRankingAnalytics()).coreSportmaniacsFactory(this.coreSportmaniacsFactory).coreCopernicoFactory(this.coreCopernicoFactory);
        if (!StringUtils.isEmpty(BuildConfig.COPERNICO_USER_LOGIN) && !StringUtils.isEmpty(BuildConfig.COPERNICO_USER_PASSWORD)) {
            builder.enableAutologin(BuildConfig.COPERNICO_USER_LOGIN, BuildConfig.COPERNICO_USER_PASSWORD);
        }
        this.viewRankingsApp = builder.build();
    }

    private void initViewSelectorApp() {
        // Also receives coreVirtualServiceModule, so initCoreVirtual must run before this method.
        this.viewSelectorApp = new ViewSelectorApp.Builder(this, this).coreCopernicoModule(this.coreCopernicoFactory).coreSportmaniacsModule(this.coreSportmaniacsFactory).coreProxyModule(this.coreProxyFactory).analyticsService(this.analyticsService.getSelectorAnalytics()).virtualServiceModule(this.coreVirtualServiceModule).build();
    }

    private void initViewCommonsApp(String copernico_url) {
        this.viewCommonsApp = new ViewCommonsApp.Builder(this).coreCopernicoFactory(this.coreCopernicoFactory).coreSportmaniacsFactory(this.coreSportmaniacsFactory).coreProxyFactory(this.coreProxyFactory).analyticsService(this.analyticsService.getCommonsAnalytics()).baseProfileUrl(BuildConfig.BASE_APP_PROFILE).copernicoUrl(copernico_url).build();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files while the base context is attached, before onCreate and
        // any module class loading.
        MultiDex.install(this);
    }

    /**
     * All view getters return null before onCreate. After updateBaseUrl they return the rebuilt
     * instances, while references fetched earlier still point to the old objects.
     */
    public ViewLiveApp getViewLiveApp() {
        return this.viewLiveApp;
    }

    public ViewRankingsApp getViewRankingsApp() {
        return this.viewRankingsApp;
    }

    public ViewSelectorApp getViewSelectorApp() {
        return this.viewSelectorApp;
    }

    public ViewVirtualApp getViewVirtualApp() {
        return this.viewVirtualApp;
    }

    public ViewCommonsApp getViewCommonsApp() {
        return this.viewCommonsApp;
    }

    public ViewChipVirtualApp getViewChipVirtualApp() {
        return this.viewChipVirtualApp;
    }

    @Override // com.allefen.view_selector.ioc.scope.BaseUrlUpgradeable
    public void updateBaseUrl(String copernico_api, String copernico_socket, String sportmaniacs_api, String privacy_url, boolean multievent) {
        // Rebuilds every core and view module with the new endpoints. Empty arguments fall back to
        // BuildConfig values the same way as at start-up.
        initViewAndCoreModules(copernico_api, copernico_socket, sportmaniacs_api, privacy_url, multievent);
    }

    public CVServiceFactory getCoreVirtualServiceModule() {
        return this.coreVirtualServiceModule;
    }

    private void initViewAndCoreModules(String copernico_api, String copernico_socket, String sportmaniacs_api, String privacy_url, boolean multievent) {
        // Fall back to the build defaults when no URL is given
        if (StringUtils.isEmpty(copernico_api)) {
            copernico_api = BuildConfig.BASE_API;
        }
        if (StringUtils.isEmpty(copernico_socket)) {
            copernico_socket = BuildConfig.BASE_SOCKET;
        }
        if (StringUtils.isEmpty(sportmaniacs_api)) {
            sportmaniacs_api = BuildConfig.BASE_SPORTMANIACS;
        }
        // Copernico goes first because the virtual core and all view modules read it. The virtual
        // API URL always comes from BuildConfig, whatever the caller passed.
        initCoreCopernico(copernico_api, copernico_socket, BuildConfig.BASE_VIRTUAL_API, multievent);
        initCoreSportmaniacs(copernico_api, sportmaniacs_api);
        // The argument is evaluated before initCoreProxy replaces the field. On the first run the
        // field is null, so RACES_GROUP ("sportstiming-live") is used. On a rebuild, the old
        // factory's group, possibly changed by onRaceGroupUpdate, carries over.
        initCoreProxy(BuildConfig.BASE_VIRTUAL_API, this.coreProxyFactory == null ? BuildConfig.RACES_GROUP : this.coreProxyFactory.getRaceGroup());
        initCoreVirtual(BuildConfig.BASE_STORAGE_API, BuildConfig.BASE_VIRTUAL_API);
        initCoreChipVirtual();
        // The view modules are built only after all five core factories exist, because each
        // builder reads those fields.
        initViewCommonsApp(copernico_api);
        initViewLiveApp(copernico_api, privacy_url);
        initViewRankingsApp(sportmaniacs_api);
        initViewSelectorApp();
        initViewVirtualApp(privacy_url);
        initViewChipVirtualApp();
    }

    private void initCoreProxy(String baseVirtualApi, String raceGroup) {
        this.coreProxyFactory = new CPServiceFactory(baseVirtualApi, raceGroup);
    }

    private void initCoreSportmaniacs(String api_copernico_url, String api_sportmaniacs_url) {
        this.coreSportmaniacsFactory = new DefaultServiceFactory(this, api_copernico_url, api_sportmaniacs_url);
    }

    private void initCoreCopernico(String copernico_api, String socket_api, String virtual_api, boolean multievent) {
        // The fully qualified name tells this Copernico DefaultServiceFactory apart from the
        // imported Sportmaniacs DefaultServiceFactory used in initCoreSportmaniacs.
        this.coreCopernicoFactory = new com.allefen.core_copernico.ioc.DefaultServiceFactory(this, copernico_api, socket_api, virtual_api, multievent);
    }

    public AppHealth getAppHealth() {
        return this.appHealth;
    }

    @Override // com.allefen.view_selector.ViewSelectorApp.OnUpdateListener
    public void onUpdateAppUser(String user, String password) {
        // An empty user turns autologin off through fresh builders for the virtual, live and
        // rankings modules, then returns. Any other user passes the given user and password to
        // each of the three.
        if (StringUtils.isEmpty(user)) {
            new ViewVirtualApp.Builder(this).disableAutologin();
            new ViewLiveApp.Builder(this).disableAutologin();
            new ViewRankingsApp.Builder(this).disableAutologin();
            return;
        }
        new ViewVirtualApp.Builder(this).enableAutologin(user, password);
        new ViewLiveApp.Builder(this).enableAutologin(user, password);
        new ViewRankingsApp.Builder(this).enableAutologin(user, password);
    }

    @Override // com.allefen.view_selector.ViewSelectorApp.OnUpdateListener
    public void onRaceGroupUpdate(String newRaceGroup) {
        this.viewLiveApp.updateRaceGroup(newRaceGroup);
        this.coreProxyFactory.updateRaceGroup(newRaceGroup);
    }
}
