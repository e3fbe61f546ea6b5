/*
 * Exposes one permission name string as a constant nested under a permission class.
 */
package com.i1515.ywtx_yiwushi;

public final class Manifest
{
    public static final class permission
    {
        public static final String JPUSH_MESSAGE = "com.i1515.yike_app.permission.JPUSH_MESSAGE";
    }
}
