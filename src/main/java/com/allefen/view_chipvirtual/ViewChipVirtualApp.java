/*
 * Pairs a Context with the chip-virtual core factory it is given; both are final and set only by
 * the constructor.
 */
package com.allefen.view_chipvirtual;

import android.content.Context;

import com.allefen.core_chipvirtual.ioc.CCVServiceFactory;

public class ViewChipVirtualApp {
    private final Context context;
    private final CCVServiceFactory coreChipVirtualFactory;

    public ViewChipVirtualApp(Context context, CCVServiceFactory coreChipVirtualFactory) {
        this.context = context;
        this.coreChipVirtualFactory = coreChipVirtualFactory;
    }
}
