/*
 * Holds string constants naming the app's custom permissions, each prefixed with the app package,
 * so code can refer to a permission through a constant instead of repeating its full literal name
 * in several places.
 */
package education.comzechengeducation;

public final class Manifest { 
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "education.comzechengeducation.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "education.comzechengeducation.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "education.comzechengeducation.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "education.comzechengeducation.permission.PUSH_WRITE_PROVIDER";
    public static final String PUSH_MESSAGE = "education.comzechengeducation.push.permission.MESSAGE";
    public static final String C2D_MESSAGE = "education.comzechengeducation.permission.C2D_MESSAGE";
  }
}
