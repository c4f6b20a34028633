/*
 * View side of the presenter pairing; it exposes its host activity.
 */
package com.fennovel.jmsmartutils.controller;

/**
 * 描述: mvp的View
 */
public interface JMBaseView {

    JMBaseRxActivity getBaseRxActivity();
}
