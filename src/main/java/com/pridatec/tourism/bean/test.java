/*
 * Empty public class with no fields or methods.
 */
package com.pridatec.tourism.bean;

public class test {
}
