/*
 * Five launch kinds with no data of their own; declaration order gives ordinals 0 (WxXiao) to 4
 * (Normal).
 */
package com.lin.xiahsfasttool.Action.Core;

/**
 * 快速启动类型
 */
public enum SDKQuickTypeEnum {
    WxXiao,
    UrlSchem,
    Intent,
    Activity,
    Normal,
}
