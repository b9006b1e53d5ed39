/*
 * Empty class in the util package with no fields or methods.
 */
package cn.com.rensatix.util;

public class ActivityController {


}
