/*
 * Holds the Context it is constructed with; the field cannot be reassigned afterwards.
 */
package com.allefen.core_chipvirtual.ioc;

import android.content.Context;

public class CCVServiceFactory {
    private final Context context;

    public CCVServiceFactory(Context context) {
        this.context = context;
    }
}
