package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.db.StepCountBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session of the step database (readable name DaoSession): iL() is the DAO of the steps
 * per day (RQX rows).
 */
public class cSL extends AbstractDaoSession {

    private final StepCountBeanDao stepCountBeanDao;

    public cSL(Database db, IdentityScopeType type,
               Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig config = daoConfigMap.get(StepCountBeanDao.class).clone();
        config.initIdentityScope(type);
        stepCountBeanDao = new StepCountBeanDao(config, this);
        registerDao(RQX.class, stepCountBeanDao);
    }

    public StepCountBeanDao iL() {
        return stepCountBeanDao;
    }
}
