/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.brivadex.qm;

public class DataBindingTriggerClass {
}
