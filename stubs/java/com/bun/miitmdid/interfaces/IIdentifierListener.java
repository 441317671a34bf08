// Stand-in for MSA's com.bun.miitmdid.interfaces.IIdentifierListener. Called members only.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    /**
     * @param isSupport  whether the device offers the ids
     * @param idSupplier the ids; null when the device offers none
     */
    void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
