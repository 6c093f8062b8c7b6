/*
 * Stand-in for the Cocos2d-x engine's Lua bridge (a host program, not served by any registry).
 * There is no Lua here: each call is logged under the tag "Cocos2dxLuaJavaBridge" as
 * "lua <function id> <value>", so that a run can read what Lua was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static final String TAG = "Cocos2dxLuaJavaBridge";

    public static int callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i(TAG, "lua " + luaFunctionId + " " + value);
        return 0;
    }
}
