/*
 * Status bar styles a screen can pick: colored, full-screen transparent, or gradual.
 */
package com.fennovel.jmsmartutils.enums;

/**
 * 描述: 状态栏模式：颜色、全屏、渐变
 */
public enum JMStatusBarMode {
    Color, Screen, Gradual
}
