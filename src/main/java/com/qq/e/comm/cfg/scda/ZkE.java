package com.qq.e.comm.cfg.scda;

/**
 * View of the answer game (AnswerQuestionPresenter); it only needs the base view calls.
 */
public interface ZkE extends pfs {
}
