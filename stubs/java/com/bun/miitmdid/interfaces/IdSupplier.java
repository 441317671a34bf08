// Stand-in for MSA's (Mobile Security Alliance device-id SDK) com.bun.miitmdid.interfaces.IdSupplier.
// Called members only: getOAID().
package com.bun.miitmdid.interfaces;

/**
 * Only getOAID is here; MSA's IdSupplier also gives the VAID and the AAID.
 */
public interface IdSupplier {
    /** The device's open anonymous device id (OAID). */
    String getOAID();
}
