package com.qq.e.comm.cfg.scda;

/**
 * Contract marker of the answer game presenter (AnswerQuestionPresenter).
 */
public interface edc {
}
