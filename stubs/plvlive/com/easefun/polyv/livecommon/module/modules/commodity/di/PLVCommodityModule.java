// Stand-in for the live module's PLVCommodityModule (the module is not available): a module marker for the dependency store.
package com.easefun.polyv.livecommon.module.modules.commodity.di;

public class PLVCommodityModule {
    public static final PLVCommodityModule instance = new PLVCommodityModule();
}
