/*
 * Static, mutable map and int flag shared app-wide.
 */
package com.ixsaro.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 平台常量类
 */
public class PlatformConstans {

    public static Map<String,Object> OBJECT_MAP = new HashMap();

    public static int FLAG = 0;
}
