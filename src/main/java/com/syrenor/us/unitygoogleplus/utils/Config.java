package com.syrenor.us.unitygoogleplus.utils;

/**
 * Class to check Debug Mode
 * 
 * 
 */
public class Config {

    /**
     * A compile-time constant, so classes reading it must be recompiled when it changes.
     */
    public final static boolean DEBUG_MODE = true;
}
