/*
 * An empty class with no fields, constructors or methods of its own.
 */
package cn.com.rensatix.activity.TaiProgressQuery;

public class Source {
}
