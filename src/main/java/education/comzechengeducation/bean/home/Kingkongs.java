/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package education.comzechengeducation.bean.home;

public class Kingkongs {
}
