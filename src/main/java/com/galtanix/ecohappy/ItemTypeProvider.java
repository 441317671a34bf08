/*
 * Implementers return a type number that the adapter maps to a row layout.
 */
package com.galtanix.ecohappy;

/**
 * A list row that tells a multi-type adapter which row layout it uses.
 */
public interface ItemTypeProvider {

    int getItemType();
}
