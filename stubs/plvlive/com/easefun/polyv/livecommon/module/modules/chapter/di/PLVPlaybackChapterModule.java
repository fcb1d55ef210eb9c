// Stand-in for the live module's PLVPlaybackChapterModule (the module is not available): a module marker for the dependency store.
package com.easefun.polyv.livecommon.module.modules.chapter.di;

public class PLVPlaybackChapterModule {
    public static final PLVPlaybackChapterModule instance = new PLVPlaybackChapterModule();
}
