/*
 * Declares a single permission name string inside nested Manifest.permission.
 */
package com.elvorio.wsy;

public final class Manifest
{
    public final static class permission
    {
        public final static  String congronghaoche = "getui.permission.GetuiService.com.elvorio.congronghaoche";
    }
}
