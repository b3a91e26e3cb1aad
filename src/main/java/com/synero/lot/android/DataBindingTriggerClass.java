/*
 * Declares an empty public class with no fields or methods.
 */
package com.synero.lot.android;

public class DataBindingTriggerClass {}
