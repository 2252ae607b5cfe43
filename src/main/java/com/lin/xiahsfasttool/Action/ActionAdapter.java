/*
 * Shows saved actions as a sorted grid in a swipe-menu RecyclerView and runs an action when its
 * tile is tapped. A tap may first show an ad. A long press opens a menu to rename, change the
 * icon, add a desktop shortcut or delete. Changes are written through ActionBeanSqlUtil, and each
 * bean's sortNum decides the order: sortList orders by it, and sortData rewrites it after a move.
 * mList and mSearchName are shared by binding, setData, setSearchName and the dialogs, and each
 * change calls a notify method so the grid redraws.
 */
package com.lin.xiahsfasttool.Action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lin.xiahsfasttool.AD.ADSDK;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.HtmlUtil;
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;
import com.lin.xiahsfasttool.Util.RandomUtil;
import com.lin.xiahsfasttool.Util.ShortCutUtils;
import com.lin.xiahsfasttool.wxapi.YYPaySDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActionAdapter extends RecyclerView.Adapter {

    private static final String TAG="ActionAdapter";

    /**
     * Current rows in display order; may be null after setData(null), in which case getItemCount
     * reports 0.
     */
    private List<ActionBean> mList;
    private Context mContext;
    /**
     * Search term for highlighting names; empty or null shows plain names.
     */
    private String mSearchName;

    SwipeMenuRecyclerView mIdGridview;

    /**
     * list must not be null here, because the sort below runs on it before any null check.
     */
    public ActionAdapter(Context context, SwipeMenuRecyclerView recyclerView,List<ActionBean> list) {
        mContext = context;
        mIdGridview=recyclerView;
        mList = list;
        initGridView();

        //对数据进行排序
        sortList(mList);
    }

    private void initGridView() {
        //拖拽
        {
            mIdGridview.setItemViewSwipeEnabled(false);// 关闭滑动删除Item。
            mIdGridview.setLongPressDragEnabled(false);//关闭长按拖动
            // Moves are handled through sortData so the stored sortNum follows the new position;
            // dismiss is a no-op because swipe removal is turned off.
            OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
                @Override
                public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                    int fromPosition = srcHolder.getAdapterPosition();
                    int toPosition = targetHolder.getAdapterPosition();
                    sortData(fromPosition, toPosition);
                    return true;
                }

                @Override
                public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                }
            };

            mIdGridview.setLongPressDragEnabled(false);//关闭长按拖动
            mIdGridview.setOnItemMoveListener(mItemMoveListener);

            mIdGridview.setOnItemStateChangedListener(new OnItemStateChangedListener() {
                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoViewHolder(View.inflate(mContext, R.layout.vv_action, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Swaps two rows and then gives every bean its index as sortNum before saving the list, so
     * sortList restores this order next time. For example, after swapping positions 0 and 2 of
     * A,B,C the order is C,B,A with sortNums 0,1,2. Bad positions throw inside the try and are
     * only printed.
     */
    public void sortData(final int fromPosition, final int toPosition) {
        try{
            Collections.swap(mList,fromPosition,toPosition);
            notifyItemMoved(fromPosition,toPosition);
            for (int i=0;i<mList.size();i++){
                mList.get(i).setSortNum(i);
                ActionBeanSqlUtil.getInstance().addList(mList);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * holder is always an AutoViewHolder, since onCreateViewHolder creates no other type.
     */
    private void bindView(RecyclerView.ViewHolder holder, int position) {
        AutoViewHolder autoViewHolder = ((AutoViewHolder) holder);
        final ActionBean actionBean = mList.get(position);

        //图标
        String imgStr = actionBean.getActionImg();
        ImgUtil.setIcon(autoViewHolder.autoIcon, imgStr);

        //名称
        String name = actionBean.getActionName();
        if (TextUtils.isEmpty(mSearchName)) {
            autoViewHolder.name.setText(name);
        } else {
            // Only exact, case-sensitive matches are highlighted, and every occurrence is wrapped.
            // Name and search term are escaped before Html.fromHtml. A null name throws here when a
            // search term is set.
            autoViewHolder.name.setText(HtmlUtil.highlight(name, mSearchName));
        }

        autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No network means nothing runs at all, not even the ad, and only a warning toast
                // appears.
                if(!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())){
                    ToastUtil.warning("请先打开网络");
                    return;
                }
                // 是否需要弹出广告
                if(!ADSDK.mIsGDT&&!YYPaySDK.getVip(MyApp.getContext())){
                    int adType=RandomUtil.getRandomNum(1,4);
                    if(adType==2){
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean success) {
                                // The action runs when the ad finishes whether success is true or
                                // false, so a failed ad never blocks it.
                                DoActionSDK.getInstance().doAction(mContext, actionBean);
                            }
                        });
                    }else{
                        DoActionSDK.getInstance().doAction(mContext, actionBean);
                    }
                }else {
                    DoActionSDK.getInstance().doAction(mContext, actionBean);
                }

            }
        });

        // Returning true consumes the long press so the tap listener does not also fire.
        autoViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMoreDialog(autoViewHolder.name,autoViewHolder.autoIcon,actionBean);
                return true;
            }
        });
    }

    /**
     * Replaces the list, sorted as the constructor sorts it, so the grid keeps its order after a
     * search. Passing null shows an empty grid.
     */
    public void setData(List<ActionBean> list, String search) {
        if (list != null) {
            sortList(list);
        }
        mList = list;
        mSearchName = search;
        notifyDataSetChanged();
    }

    public void setSearchName(String searchName){
        mSearchName = searchName;
        notifyDataSetChanged();
    }

    /**
     * Caches the icon and name views from vv_action so binding doesn't look them up each time.
     */
    private class AutoViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView autoIcon;
        TextView name;

        public AutoViewHolder(View itemView) {
            super(itemView);
            autoIcon = itemView.findViewById(R.id.auto_icon);
            name = itemView.findViewById(R.id.id_name);
        }
    }

    private void showMoreDialog(final TextView name, final RoundedImageView autoIcon, final ActionBean actionBean){

        // The order of these items sets the position values handled by the switch below: 0 rename,
        // 1 icon, 2 shortcut, 3 delete.
        List<LayoutDialogUtil.MenuBean> list=new ArrayList<>();
        //修改名称
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_text,"修改名称",null));
        //修改图标
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_img,"修改图片",null));
        //发送到桌面
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_mm_shortcut,"发送到桌面",null));
        //删除指令
        list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_mm_del,"删除指令",null));

        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {

                switch (position){
                    case 0:{
                        LayoutDialogUtil.getInstance().edit(mContext, InputType.TYPE_CLASS_TEXT, "指令名称", "输入名称", actionBean.getActionName(), new LayoutDialogUtil.EditMethod() {
                            @Override
                            public void edit(String actionName) {
                                // The bean is saved and only this row's TextView is updated in
                                // place, with no notify call, so other rows keep their state.
                                actionBean.setActionName(actionName);
                                ActionBeanSqlUtil.getInstance().add(actionBean);
                                name.setText(actionName);
                            }
                        });
                    }break;
                    case 1:{
                        // The new icon is saved so it lasts, and shown.
                        ActionUtils.setIcon(mContext, actionBean.getActionImg(), new ActionUtils.OnIconStringListener() {
                            @Override
                            public void result(String icoStr) {
                                actionBean.setActionImg(icoStr);
                                ActionBeanSqlUtil.getInstance().add(actionBean);
                                ImgUtil.setIcon(autoIcon,icoStr);
                            }
                        });
                    }break;
                    case 2:{
                        // mContext is cast to Activity in this branch, so the adapter must be
                        // built with an Activity for shortcuts to work.
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "发送到桌面需开启相应权限：\n\n"+"1.打开应用管理>>\n2.找到权限管理>>\n3.允许桌面快捷方式。"+"\n", true, false, "前往开启", "我已开启", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean success) {
                                if(success){
                                    String imgStr=actionBean.getActionImg();
                                    Bitmap bitmap=null;
                                    // A decodable stored image becomes the shortcut icon; an empty
                                    // string or a failed decode falls back to the overload without
                                    // a bitmap.
                                    if(!TextUtils.isEmpty(imgStr)){
                                        bitmap=ImgUtil.stringToBitMap(imgStr);
                                        if(bitmap!=null){
                                            ShortCutUtils.addShortcut((Activity) mContext, actionBean.getActionName(), actionBean.getActionID(), bitmap);
                                        }else{
                                            ShortCutUtils.addShortcut((Activity) mContext, actionBean.getActionName(), actionBean.getActionID());
                                        }
                                    }else{
                                        ShortCutUtils.addShortcut((Activity) mContext, actionBean.getActionName(), actionBean.getActionID());
                                    }
                                    ToastUtil.success("发送成功！");
                                }else {
                                    // A false result opens this app's system settings page so the
                                    // shortcut permission can be granted.
                                    gotoSettingByPackName(MyApp.getContext(),MyApp.getContext().getPackageName());
                                }
                            }
                        });
                    }break;

                    case 3:{
                        //删除
                        LayoutDialogUtil.showSureDialog(mContext, true, "温馨提示", "删除后不可恢复，您确定要删除:\n"+actionBean.getActionName()+"吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                            @Override
                            public void result(boolean success) {
                                if(success){
                                    ActionBeanSqlUtil.getInstance().delByID(actionBean.getActionID());
                                    ToastUtil.success("删除成功！");
                                    // After deletion the list is reloaded from the database, which
                                    // also drops any search filter that setData had applied.
                                    mList = ActionBeanSqlUtil.getInstance().searchAll();
                                    //对数据进行排序
                                    sortList(mList);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }break;
                }
            }
        },false);
    }

    //打开应用详情设置页
    public void gotoSettingByPackName(Context context, String pkg) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From GINGERBREAD on, the standard app-details screen is opened with a package: URI;
            // the other branch covers FROYO and older through the settings app's
            // InstalledAppDetails class and an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", pkg, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", pkg);
            }
            // FLAG_ACTIVITY_NEW_TASK lets this start from the application context passed in from
            // the dialog; failures such as no matching activity are caught and printed.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sortList(List<ActionBean> list){
        //排序
        Collections.sort(list, new Comparator<ActionBean>() {
            // Orders by ascending sortNum, for example sortNums 2,0,1 become 0,1,2. Equal values
            // return 0, and Collections.sort is stable, so ties keep their current order.
            public int compare(ActionBean bean1, ActionBean bean2) {
                if(bean1.getSortNum()>bean2.getSortNum()){
                    return 1;
                }else if(bean1.getSortNum()==bean2.getSortNum()){
                    return 0;
                }else{
                    return -1;
                }
            }});
    }
}
