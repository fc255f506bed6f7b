/*
 * Holds the custom permission name as a constant for code references.
 */
package com.belrivel.business;

/**
 * 自定义权限
 */

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.belrivel.business.permission.JPUSH_MESSAGE";
    }
}
