// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a parsed animation; clear() frees it. Never produced here, as nothing can parse SVGA.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }

    /** Frees the animation's images and sounds; this stand-in holds none. */
    public void clear() {
    }
}
