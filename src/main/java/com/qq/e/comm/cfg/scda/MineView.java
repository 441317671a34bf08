package com.qq.e.comm.cfg.scda;

/** Readable name of {@link qum}, the mine tab's view, as MinePageFragment implements it. */
public interface MineView extends qum {
}
