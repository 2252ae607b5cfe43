/*
 * Stand-in for the GDT ad SDK's GlobalSetting: keeps which device data the SDK may read.
 */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static final Map<String, Boolean> sPrivacy = new HashMap<>();

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> status) {
        sPrivacy.clear();
        if (status != null) sPrivacy.putAll(status);
    }
}
