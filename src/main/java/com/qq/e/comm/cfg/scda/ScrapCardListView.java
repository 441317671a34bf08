package com.qq.e.comm.cfg.scda;

/** The scratch-card list screen (ScrapCardListFragment); see CmH. */
public interface ScrapCardListView extends CmH {
}
