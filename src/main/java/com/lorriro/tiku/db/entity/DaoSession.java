/*
 * Sets up a greenDAO session for the single PersonalInfo table. The constructor takes the shared
 * PersonalInfoDao config, gives it an identity scope of the requested type, builds the DAO on it
 * and registers that DAO for PersonalInfo entities. clear() empties the scope, so later loads read
 * from the database instead of cached objects.
 */
package com.lorriro.tiku.db.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig personalInfoDaoConfig;

    private final PersonalInfoDao personalInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope is not shared with other
        // sessions built from the same config map.
        personalInfoDaoConfig = daoConfigMap.get(PersonalInfoDao.class).clone();
        personalInfoDaoConfig.initIdentityScope(type);

        personalInfoDao = new PersonalInfoDao(personalInfoDaoConfig, this);

        registerDao(PersonalInfo.class, personalInfoDao);
    }
    
    public void clear() {
        personalInfoDaoConfig.clearIdentityScope();
    }

    public PersonalInfoDao getPersonalInfoDao() {
        return personalInfoDao;
    }

}
