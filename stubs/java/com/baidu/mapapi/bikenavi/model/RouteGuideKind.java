// Stand-in for the Baidu navigation SDK enum RouteGuideKind: the manoeuvre a guidance step asks for,
// indexed by the engine's enGuideType.
package com.baidu.mapapi.bikenavi.model;

public enum RouteGuideKind {
    NONE, STRAIGHT, TURN_LEFT, TURN_RIGHT, TURN_BACK, DESTINATION
}
