// Stand-in for the Baidu walking-navigation SDK class WalkNaviEngine. The real engine (route, guidance,
// map and location) is a host that can't be had here: this one has planned no route, so its getters give
// neutral values, and what its parts are told changes nothing.
package com.baidu.platform.comapi.walknavi;

import android.os.Bundle;
import android.util.Log;

import com.baidu.platform.comapi.wnplatform.guidance.GuideEventListener;
import com.baidu.platform.comapi.wnplatform.guidance.GuideStateListener;
import com.baidu.platform.comapi.wnplatform.location.LocationStateListener;
import com.baidu.platform.comapi.wnplatform.panel.WalkNaviBasePanel;

public class WalkNaviEngine {

    public static final int VIEW_MODE_PLAIN = 0;

    private static final WalkNaviEngine INSTANCE = new WalkNaviEngine();

    private final NaviGuidance naviGuidance = new NaviGuidance();
    private final StateMachine stateMachine = new StateMachine();
    private final RouteInfo routeInfo = new RouteInfo();
    private final OrientationManager orientationManager = new OrientationManager();
    private final LocationManager locationManager = new LocationManager();
    private final UiController uiController = new UiController();
    private final GuidanceDispatcher guidanceDispatcher = new GuidanceDispatcher();

    public static WalkNaviEngine getInstance() {
        return INSTANCE;
    }

    public NaviGuidance getNaviGuidance() {
        return naviGuidance;
    }

    public StateMachine getStateMachine() {
        return stateMachine;
    }

    public int getViewMode() {
        return VIEW_MODE_PLAIN;
    }

    /** No route has been planned, so there is no summary. */
    public Bundle getRouteSummary() {
        return null;
    }

    public int getNaviType() {
        return 0;
    }

    public RouteInfo getRouteInfo() {
        return routeInfo;
    }

    public OrientationManager getOrientationManager() {
        return orientationManager;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public UiController getUiController() {
        return uiController;
    }

    public GuidanceDispatcher getGuidanceDispatcher() {
        return guidanceDispatcher;
    }

    public static class NaviGuidance {
        public boolean isMapDragged() {
            return false;
        }

        public void enterGuidanceMode() {
        }

        public void enterSegmentBrowseMode() {
        }

        public void setSegmentBrowsing(boolean browsing) {
        }

        public int getTrafficCount() {
            return 0;
        }

        /** Fills nothing: the route has no traffic entries. */
        public void getTrafficInfo(int[] positions, int[] jamDists, int[] jamTimes) {
        }

        public int getRouteNodeCount() {
            return 0;
        }

        /** Fills nothing: the route has no nodes. */
        public void getRouteNodeInfo(int[] positions, int[] differDists, int[] differTimes) {
        }

        public void pause() {
        }

        public void resume() {
        }
    }

    public static class StateMachine {
        private String initialState = "Entry";
        private String state;

        public void run(String event) {
            Log.d("WalkNaviEngine", "state machine event " + event + " in state " + state);
        }

        public void runEntryState() {
            state = initialState;
        }

        public void setInitialState(String name) {
            initialState = name;
        }
    }

    public static class RouteInfo {
        public int getTotalDistance() {
            return 0;
        }
    }

    public static class OrientationManager {
        public void start(int mode) {
        }

        public void stop() {
        }
    }

    /** The location host can't be had, so there is no GPS and nothing to tell listeners. */
    public static class LocationManager {
        public boolean isGpsEnabled() {
            return false;
        }

        public void addListener(LocationStateListener listener) {
        }

        public void removeListener(LocationStateListener listener) {
        }
    }

    public static class UiController {
        public void setPanel(WalkNaviBasePanel panel) {
        }
    }

    /** With no route there is no guidance, so listeners are never called. */
    public static class GuidanceDispatcher {
        public void addStateListener(GuideStateListener listener) {
        }

        public void addEventListener(GuideEventListener listener) {
        }

        public void removeStateListener(GuideStateListener listener) {
        }

        public void removeEventListener(GuideEventListener listener) {
        }
    }
}
