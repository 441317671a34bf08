/*
 * Declares a class with no fields or methods of its own.
 */
package com.galtanix.ecohappy.bean.request;

public class RequestCheckUserLevel {
}
