// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the title type under the name the home screen's adapter returns.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface c_2 extends IPagerTitleView {
}
