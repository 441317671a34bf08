package com.qq.e.comm.cfg.scda;

/**
 * The about-us model IAboutUsPresenter makes; the page shows only fixed text, so it holds nothing.
 */
public class Csd {
}
