/*
 * Declares an empty class with no fields or methods.
 */
package cn.mirifen.elephant;

public class DataBindingInfo {
}
