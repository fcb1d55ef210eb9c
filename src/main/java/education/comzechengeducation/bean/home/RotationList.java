/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package education.comzechengeducation.bean.home;

public class RotationList
{

}
