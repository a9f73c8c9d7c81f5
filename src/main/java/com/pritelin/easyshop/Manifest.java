/*
 * Declares the bridge permission name as a string constant inside a nested permission class.
 */
package com.pritelin.easyshop;

public final class Manifest {

    public static final class permission {

        public static final String bridge = "com.pritelin.easyshop.andpermission.bridge";
    }
}
