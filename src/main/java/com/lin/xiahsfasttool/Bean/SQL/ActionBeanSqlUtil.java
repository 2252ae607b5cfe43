/*
 * Wraps ActionBeanDao in a single shared instance for adding, deleting and querying ActionBean
 * rows. initDbHelp must run before any other method, because mActionBeanDao stays null until it
 * does. Deleting by ID posts a ChangeActionBean event on the default EventBus. Every query that
 * returns a list orders rows by SortNum, highest first.
 */
package com.lin.xiahsfasttool.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lin.xiahsfasttool.Bean.ChangeActionBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动作表数据库操作
 */

public class ActionBeanSqlUtil {

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final ActionBeanSqlUtil ourInstance = new ActionBeanSqlUtil();

    public static ActionBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DaoSession mDaoSession;
    private ActionBeanDao mActionBeanDao;
    private ActionBeanSqlUtil() {

    }
    public void initDbHelp(Context context) {
        // Opens, or creates, the database file "ActionBean-db". Each call replaces the session and
        // DAO, so the methods below use whichever was opened last.
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "ActionBean-db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        mActionBeanDao = mDaoSession.getActionBeanDao();
    }

    public void add(ActionBean bean){
        // Because ACTION_ID is UNIQUE, a bean whose actionID matches an existing row replaces that
        // row.
        mActionBeanDao.insertOrReplace(bean);

    }

    public void addList(List<ActionBean> beanList){
        // All beans are written in one transaction.
        mActionBeanDao.insertOrReplaceInTx(beanList);
    }
    public void delByID(String id){
        // A null ID is replaced by an empty string so the eq condition receives a non-null value.
        if(id == null){
            id="";
        }
        List<ActionBean> list = mActionBeanDao.queryBuilder().where(ActionBeanDao.Properties.ActionID.eq(id)).list();
        // Only the first match is deleted. The UNIQUE ACTION_ID column allows at most one match
        // anyway.
        if(list.size()>0){
            mActionBeanDao.delete(list.get(0));
        }
        // The event is posted whether or not a row was actually deleted.
        EventBus.getDefault().post(new ChangeActionBean(true));
    }

    public void delAll() {
        // Loads every row and deletes them in one transaction. Any exception is printed and
        // swallowed, so callers get no failure signal.
        try {
            List<ActionBean> list =  mActionBeanDao.queryBuilder().build().list();
            mActionBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public ActionBean searchByID(String id){

        if(id == null){
           return null;
        }
        if (mDaoSession != null) {
            // Clears the session's cached entities, so the returned bean is freshly read from the
            // database rather than an instance already held in memory.
            mDaoSession.clear();
        }
        // At most one row can match because of the UNIQUE ACTION_ID column, so the SortNum
        // ordering has no effect on which row is returned here.
        List<ActionBean> list = mActionBeanDao.queryBuilder()
                .where(ActionBeanDao.Properties.ActionID.eq(id))
                .orderDesc(ActionBeanDao.Properties.SortNum)
                .list();
        if(list.size()>0){
            return  list.get(0);
        }else {
            return null;
        }
    }

    public List<ActionBean> searchAll(){
        List<ActionBean> list = mActionBeanDao.queryBuilder()
                .orderDesc(ActionBeanDao.Properties.SortNum)
                .build()
                .list();
        // Guarantees callers a non-null list, possibly empty.
        if(list == null){
            list = new ArrayList<>();
        }
        return  list;
    }


    public List<ActionBean> searchByNameList(String str){
        // Matches names that contain str anywhere. A null str becomes the pattern "%null%" through
        // string concatenation, and any % or _ inside str acts as a LIKE wildcard.
        List<ActionBean> list = mActionBeanDao.queryBuilder()
                .orderDesc(ActionBeanDao.Properties.SortNum)
                .where(ActionBeanDao.Properties.ActionName.like("%"+str+"%"))
                .build()
                .list();
        if(list == null){
            list = new ArrayList<>();
        }
        return  list;
    }
}
