/*
 * Package-private update-check fields with no accessors, so only code in the same package can read
 * them.
 */
package cn.com.rensatix.model;

public class Update {
	String version ;
	String context ;
	String downloadURL ;
	boolean versionCode ;
	boolean needUpdate ;
}
