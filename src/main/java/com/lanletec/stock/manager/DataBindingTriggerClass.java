/*
 * Declares an empty public class with no fields or methods.
 */
package com.lanletec.stock.manager;

public class DataBindingTriggerClass {
}
