// Stand-in for UMeng Share (com.umeng.socialize): share settings; setMini() marks the next WeChat share as a mini-program one.
package com.umeng.socialize;

public class Config {

    public static boolean isMini;

    public static void setMini() {
        isMini = true;
    }
}
