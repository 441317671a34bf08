package com.qq.e.comm.cfg.scda;

import com.qq.e.comm.cfg.core.ILuckyTurntableView;

/** View of the lucky-draw screens (LuckyTurntableFragment, SudokuFragment); see ILuckyTurntableView. */
public interface ixF extends ILuckyTurntableView {
}
