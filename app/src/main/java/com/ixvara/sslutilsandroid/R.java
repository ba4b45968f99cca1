package com.ixvara.sslutilsandroid;

public final class R {
    public static final class string {
        /** Application Name
*/
        public static final int app_name = 0x7f120027;
    }
}
