/*
 * The rename screen's contract, adding only finish() to pfs.
 */
package com.qq.e.comm.cfg.scda;

/**
 * View of the rename screen (UpdatePersonNameFragment) that UpdatePersonNamePresenter drives:
 * finish() closes it once the new name is stored.
 */
public interface CiL extends pfs {

    void finish();
}
