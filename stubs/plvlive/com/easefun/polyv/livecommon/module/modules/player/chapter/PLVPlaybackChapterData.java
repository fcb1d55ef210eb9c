// Stand-in for the live module's replay chapter data (the module is not available): a type only.
package com.easefun.polyv.livecommon.module.modules.player.chapter;

public class PLVPlaybackChapterData {
}
