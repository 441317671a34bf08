package com.qq.e.comm.cfg.scda;

public interface AdDeviceConfig extends AdPresenter, AdConfigProvider {
    //混合接口
}
