/*
 * Holds one shared converter per target in INSTANCES, indexed by the constants, so TRADITIONAL (0)
 * and SIMPLIFIED (1) double as array indexes and any other value throws
 * ArrayIndexOutOfBoundsException. convert passes null through and otherwise hands the text to
 * opencc4j's ZhConverterUtil.
 */
package com.drasanix.sdk.utils.chinese;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Converts between simplified and traditional Chinese. getInstance(SIMPLIFIED) converts to
 * simplified, getInstance(TRADITIONAL) to traditional.
 */
public class ZHConverter {
    public static final int TRADITIONAL = 0;
    public static final int SIMPLIFIED = 1;

    private static final ZHConverter[] INSTANCES = {new ZHConverter(TRADITIONAL), new ZHConverter(SIMPLIFIED)};

    private final int target;

    private ZHConverter(int target) {
        this.target = target;
    }

    public static ZHConverter getInstance(int target) {
        return INSTANCES[target];
    }

    public String convert(String in) {
        if (in == null) {
            return null;
        }
        return target == SIMPLIFIED ? ZhConverterUtil.toSimple(in) : ZhConverterUtil.toTraditional(in);
    }
}
