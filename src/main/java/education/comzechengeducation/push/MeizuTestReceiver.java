/*
 * Empty subclass of the push library's receiver; it adds nothing and inherits all its behavior
 * unchanged.
 */
package education.comzechengeducation.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestReceiver extends MeizuPushReceiver {
}
