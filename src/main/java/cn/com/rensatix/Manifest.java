/*
 * Declares the app's custom permission names, each prefixed with the package name.
 */
package cn.com.rensatix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="cn.com.rensatix.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE="cn.com.rensatix.permission.JPUSH_MESSAGE";
  }
}
