/*
 * Entity for one stored action, mapped by greenDAO to one table row per action. id is the
 * auto-incremented primary key, and actionID has a unique constraint. detailBean is kept as a
 * single String column through DetailBean_Converter, which writes it as JSON. The no-argument
 * constructor lets the DAO and Gson create an empty instance before filling it, and the full
 * constructor sets every column at once.
 */
package com.lin.xiahsfasttool.Bean.SQL;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 动作实体（表 ACTION_BEAN，由 ActionBeanDao 读写；备份/恢复时由 Gson 序列化）
 */
@Entity
public class ActionBean {
    /**
     * A boxed Long, so an action not yet inserted can hold null, and greenDAO then lets SQLite
     * assign the next key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The constraint is enforced by the database, so a plain insert of a second row with the same
     * actionID fails instead of creating a duplicate.
     */
    @Unique
    private String actionID;//动作ID
    private String actionName;//动作名字
    private String actionType;//动作类型
    private String actionImg;//动作图标
    private String actionRemark;//备注
    /**
     * A plain int, so an action whose order was never set gets 0 and ties with the others.
     */
    private int sortNum;//排序
    private String time;//时间
    /**
     * The nested object lives in one text column, converted to JSON on write and back on read.
     * Adding fields to DetailBean therefore needs no schema change, and older rows read those new
     * fields as their defaults.
     */
    @Convert(converter = DetailBean_Converter.class, columnType = String.class)
    private DetailBean detailBean;//详细数据

    /**
     * Sets every column, including id; pass a null id for a row that has not been inserted yet.
     */
    public ActionBean(Long id, String actionID, String actionName, String actionType, String actionImg,
                      String actionRemark, int sortNum, String time, DetailBean detailBean) {
        this.id = id;
        this.actionID = actionID;
        this.actionName = actionName;
        this.actionType = actionType;
        this.actionImg = actionImg;
        this.actionRemark = actionRemark;
        this.sortNum = sortNum;
        this.time = time;
        this.detailBean = detailBean;
    }

    public ActionBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionImg() {
        return actionImg;
    }

    public void setActionImg(String actionImg) {
        this.actionImg = actionImg;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }
}
