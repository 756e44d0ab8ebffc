/*
 * Empty public class with no fields, methods or state.
 */
package kr.belravik.protector;

public class DataBindingInfo {
}
