/*
 * An event whose arrival is the signal; its flag is set only through the constructor.
 */
package com.lin.xiahsfasttool.Bean;

/**
 * EventBus 事件：动作列表已改变，需要重新加载
 */
public class ChangeActionBean {
    private boolean change;

    public ChangeActionBean(boolean change) {
        this.change = change;
    }
}
