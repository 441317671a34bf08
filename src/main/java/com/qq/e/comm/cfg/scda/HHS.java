package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the video-task countdown finished; the walk tab redraws its task list.
 */
public class HHS {
}
