/*
 * Holds the single ActionBeanDao for one session. The constructor copies the master's config for
 * that DAO, gives the copy an identity scope of the requested type, builds the DAO on it and
 * registers it for ActionBean, so the session's generic calls find it. clear empties that scope,
 * so later loads read fresh objects from the database.
 */
package com.lin.xiahsfasttool.Bean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session of DAO: holds the ActionBeanDao and its identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig actionBeanDaoConfig;

    private final ActionBeanDao actionBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so each session owns its identity scope; clearing one session
        // leaves other sessions from the same master untouched.
        actionBeanDaoConfig = daoConfigMap.get(ActionBeanDao.class).clone();
        actionBeanDaoConfig.initIdentityScope(type);

        actionBeanDao = new ActionBeanDao(actionBeanDaoConfig, this);

        registerDao(ActionBean.class, actionBeanDao);
    }

    public void clear() {
        actionBeanDaoConfig.clearIdentityScope();
    }

    public ActionBeanDao getActionBeanDao() {
        return actionBeanDao;
    }
}
