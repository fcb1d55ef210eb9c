// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the indicator type under the name the home screen's adapter returns.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface b_2 extends IPagerIndicator {
}
