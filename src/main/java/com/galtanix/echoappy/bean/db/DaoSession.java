/*
 * Session type handed out by DaoMaster; it passes the database, identity scope and DAO configs
 * unchanged to cSL and adds nothing of its own.
 */
package com.galtanix.echoappy.bean.db;

import com.qq.e.comm.cfg.scda.cSL;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Readable name of the step database session cSL, which holds its DAOs.
 */
public class DaoSession extends cSL {

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db, type, daoConfigMap);
    }
}
