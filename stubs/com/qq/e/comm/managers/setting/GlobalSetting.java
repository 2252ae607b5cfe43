/*
 * Stand-in for the GDT ad SDK's GlobalSetting: no ad SDK reads device data here, so the privacy
 * choice is taken and kept nowhere.
 */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> status) {
    }
}
