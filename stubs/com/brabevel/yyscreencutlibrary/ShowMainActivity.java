// Stand-in for the maker's screen-capture library (not served): the EventBus event asking the app
// to bring its main screen to the front (AD.MyApp subscribes to it).
package com.brabevel.yyscreencutlibrary;

/**
 * 事件：打开主界面。
 */
public class ShowMainActivity {
}
