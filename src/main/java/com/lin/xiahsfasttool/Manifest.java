/*
 * Declares a nested permission holder whose only constant is the full custom permission name.
 */
package com.lin.xiahsfasttool;

public final class Manifest {
  public static final class permission {
    /**
     * 穿山甲adsdk权限
     */
    public static final String TT_PANGOLIN="com.lin.xiahsfasttool.openadsdk.permission.TT_PANGOLIN";
  }
}
