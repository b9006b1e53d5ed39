/*
 * Empty model class with no fields or methods.
 */
package cn.com.rensatix.model;

public class AssistantHomeModel {
}
