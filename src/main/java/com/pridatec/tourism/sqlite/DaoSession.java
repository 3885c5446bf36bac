/*
 * Builds the greenDAO session for the single DownLoadBean entity. The constructor clones the
 * DownLoadBeanDao config from the map passed in and gives that copy an identity scope of the
 * requested type. It then builds the DAO on the copy and registers it for DownLoadBean, so
 * session-level calls for that class reach this DAO.
 */
package com.pridatec.tourism.sqlite;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.pridatec.tourism.video.utils.DownLoadBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downLoadBeanDaoConfig;

    private final DownLoadBeanDao downLoadBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone keeps the identity scope set below local to this session, and the shared
        // config in the map is left as it was.
        downLoadBeanDaoConfig = daoConfigMap.get(DownLoadBeanDao.class).clone();
        downLoadBeanDaoConfig.initIdentityScope(type);

        downLoadBeanDao = new DownLoadBeanDao(downLoadBeanDaoConfig, this);

        registerDao(DownLoadBean.class, downLoadBeanDao);
    }

    public DownLoadBeanDao getDownLoadBeanDao() {
        return downLoadBeanDao;
    }

}
