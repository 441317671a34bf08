/*
 * Empty marker interface that declares no members.
 */
package com.qq.e.comm.cfg.scda;

public interface SceneMarker {
}
