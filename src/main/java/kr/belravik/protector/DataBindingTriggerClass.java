/*
 * Empty public class; it declares no fields or methods of its own.
 */
package kr.belravik.protector;

public class DataBindingTriggerClass {

}
