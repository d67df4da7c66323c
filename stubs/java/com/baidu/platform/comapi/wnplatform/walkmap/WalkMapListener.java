// Stand-in for the Baidu walking-navigation SDK interface WalkMapListener (map renderer callbacks; the
// panel overrides none of them).
package com.baidu.platform.comapi.wnplatform.walkmap;

public interface WalkMapListener {
}
