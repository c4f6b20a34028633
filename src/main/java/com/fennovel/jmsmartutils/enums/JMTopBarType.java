/*
 * Which top bar a screen gets: none, a JMTitleBar, or a Toolbar.
 */
package com.fennovel.jmsmartutils.enums;

/**
 * 描述: 顶栏类型：无、标题栏、工具栏
 */
public enum JMTopBarType {
    None, TitleBar, Toolbar
}
