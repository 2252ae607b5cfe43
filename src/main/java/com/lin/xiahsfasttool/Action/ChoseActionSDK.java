/*
 * Collects the extra parameters a chosen click action needs and reports them back as a DetailBean
 * through an OnDetailBeanListener. choseActionType is the entry point. It stores the caller's
 * Context in the singleton's shared field, then dispatches on the ActionEnum. Depending on the
 * action, it opens a bottom dialog (single text, two-field Alipay, or a progress slider) or an
 * external picker for apps, images or mp3 files. The dialog helpers read the stored mContext
 * field, so a call to choseActionType must come before any public buttom* method is used on its
 * own. Earlier values come from the passed bean, but results are always new beans rather than the
 * one passed in.
 */
package com.lin.xiahsfasttool.Action;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lin.xiahsfasttool.AD.OnDetailBeanListener;
import com.lin.xiahsfasttool.Bean.SQL.DetailBean;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.KeyBordUtils;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择点击操作类型
 */
public class ChoseActionSDK {
    /**
     * Eagerly created singleton; because mContext lives on this one instance, every caller shares
     * it and the most recent choseActionType call decides which Context later dialogs use.
     */
    private static final ChoseActionSDK ourInstance = new ChoseActionSDK();

    public static ChoseActionSDK getInstance() {
        return ourInstance;
    }

    private ChoseActionSDK() {
    }

    private static final String TAG = "ChoseActionSDK";

    /**
     * Null until the first choseActionType call; read by all dialog helpers and by the image
     * picker callback.
     */
    private Context mContext;

    /**
     * @param ae 点击事件枚举类
     * @param bean 配置
     */
    public void choseActionType(final Context mContext, ActionEnum ae, DetailBean bean, final OnDetailBeanListener onDetailBeanListener) {
        // Stored before dispatching because the helpers below build their dialogs from this field,
        // not from the parameter.
        this.mContext = mContext;
        //没有详细配置时
        if (!ae.isHasDetail()) {
            onDetailBeanListener.result(true, null);
            return;
        }
        //下面是需要配置详细参数的
        switch (ae) {
            // These five actions share one single-line text dialog; only the prompt and the
            // keyboard type differ.
            case TOOL_URL_SCHEME://URL SCHEME
            case TOOL_SYS_INTENT://设置intent
            case TOOL_CALL://打电话
            case TOOL_QQ://打开qq
            case TIP_SPEAK://语音播报

                String actionName = ae.getActionName();
                String title = "请输入";
                int inputType;//输入框类型
                // Picks the prompt and keyboard, e.g. TOOL_CALL gives "请输入手机号码" with a phone
                // keyboard. The default branch keeps inputType definitely assigned, as Java
                // requires before the call below.
                switch (ae) {
                    case TOOL_SYS_INTENT:
                        title = "请输入intent";
                        inputType = InputType.TYPE_CLASS_TEXT;
                        break;
                    case TOOL_CALL:
                        title = "请输入手机号码";
                        inputType = InputType.TYPE_CLASS_PHONE;
                        break;
                    case TOOL_QQ:
                        title = "请输入QQ号码";
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        break;
                    case TOOL_URL_SCHEME:
                        title = "请输入URL Scheme";
                        inputType = InputType.TYPE_CLASS_TEXT;
                        break;
                    case TIP_SPEAK:
                        title = "请输入要播报的内容";
                        inputType = InputType.TYPE_CLASS_TEXT;
                        break;
                    default:
                        inputType = InputType.TYPE_CLASS_TEXT;
                        break;
                }
                // The wrapper ignores the helper's isOk flag and always forwards success together
                // with the new bean.
                buttomToolText(bean, actionName, inputType, title, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean bean) {
                        setResult(true, bean, onDetailBeanListener);
                    }
                });
                break;
            case TOOL_WEB://打开网页
                buttomToolText(bean, ae.getActionName(), InputType.TYPE_CLASS_TEXT, "请输入要打开的网页", new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean bean) {
                        setResult(true, bean, onDetailBeanListener);
                    }
                });
                break;
            case APP_OPEN_NEW://打开应用

                // Only a confirmed choice reports back; if the user backs out, the listener is
                // never called. The new bean carries just the package name and app name.
                YYSDK.getInstance().choseAPP(mContext, "请选择一个应用", new YYSDK.OnAppChoseListener() {
                    @Override
                    public void result(boolean isChose, AppBean appBean) {
                        if (isChose) {
                            DetailBean bean = new DetailBean();
                            bean.setPackName(appBean.getPackageName());
                            bean.setAppName(appBean.getAppName());
                            setResult(true, bean, onDetailBeanListener);
                        }
                    }
                });
                break;

            case TOOL_ZFB_XIAO:
                buttomZfb(bean, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean bean) {
                        setResult(true, bean, onDetailBeanListener);
                    }
                });
                break;
            // Three slider actions. The defaults are the volume title and a "%" unit; brightness
            // changes only the title, while vibration changes the title and switches the unit to
            // seconds.
            case SYSTEM_VOLUME_NUM://设置音量百分比
            case SYSTEM_SCREEN_NUM://设置屏幕亮度百分比
            case TIP_VIBRARY://设置手机震动时间
                String progressTitle = "设置音量大小";
                String symbol = "%";
                switch (ae) {
                    case SYSTEM_SCREEN_NUM:
                        progressTitle = "设置屏幕亮度";
                        break;
                    case TIP_VIBRARY:
                        progressTitle = "设置手机震动时间";
                        symbol = "秒";
                        break;
                }
                buttomProgress(bean, progressTitle, symbol, new OnDetailBeanListener() {
                    @Override
                    public void result(boolean isOk, DetailBean bean) {
                        // Unlike the other cases, this one forwards the helper's isOk as given.
                        setResult(isOk, bean, onDetailBeanListener);
                    }
                });
                break;
            case TIP_DIALOG_IMG_ONE://选择图片
                // Storage permission is requested first, and the image picker opens only when it
                // is granted. A denial or a cancelled pick produces no callback at all.
                YYPerUtils.sdMIThree(mContext, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                    @Override
                    public void result(boolean isHasPer, final String message) {
                        if (isHasPer) {
                            // Uses the mContext field set at the start of choseActionType. At most
                            // one image is requested, and the first photo's path is stored in the
                            // bean's text.
                            YYChoseSDK.getInstance(ChoseActionSDK.this.mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                @Override
                                public void onResult(ArrayList<Photo> arrayList, boolean fromAlbum) {
                                    DetailBean bean = new DetailBean();
                                    bean.setText(arrayList.get(0).path);
                                    setResult(true, bean, onDetailBeanListener);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                });
                break;
            case TIP_MUSIC:
                //单选mp3类型
                YYPickSDK.getInstance(mContext).choseFile("mp3", 1, false, new YYPickSDK.OnPickListener() {
                    @Override
                    public void result(boolean state, String message, List<String> lists) {
                        if (state) {
                            DetailBean bean = new DetailBean();
                            bean.setText(lists.get(0));
                            setResult(true, bean, onDetailBeanListener);
                        }
                    }
                });
                break;
        }
    }


    /**
     * 结果的数据回调
     *
     * @param isok
     * @param bean
     * @param onDetailBeanListener
     */
    private void setResult(boolean isok, DetailBean bean, final OnDetailBeanListener onDetailBeanListener) {
        // A null listener is skipped here, whereas the buttom* helpers call their listener
        // directly without this guard.
        if (onDetailBeanListener != null) {
            onDetailBeanListener.result(isok, bean);
        }
    }

    /**
     * 底部的支付宝
     */
    public void buttomZfb(final DetailBean nameBean, final OnDetailBeanListener onDetailBeanListener) {
        // Bottom dialog with two fields: a mini-program name (stored via setName) and an id
        // (stored in text). The previous bean's values prefill them.
        final Dialog dialog = LayoutDialogUtil.createBottomDialog(mContext, R.layout.aadg_buttom_edit_zfb_xiao);
        final EditText tvName = (EditText) dialog.findViewById(R.id.xiao_name);
        final EditText tvID = (EditText) dialog.findViewById(R.id.xiao_id);
        //默认原先的数据
        if (nameBean != null) {
            fillValue(tvName, nameBean.getName());
            fillValue(tvID, nameBean.getText());
        }
        //打开输入框
        KeyBordUtils.openKeybord(mContext, tvName);
        final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvName.getWindowToken(), 0);
                // The dialog stays open while either field is blank after trimming. Once both are
                // filled, the bean receives the trimmed name and id.
                if (!checkEmpty(tvName, tvID)) {
                    dialog.dismiss();
                    DetailBean bean = new DetailBean();
                    bean.setName(getStrValue(tvName));
                    bean.setText(getStrValue(tvID));
                    onDetailBeanListener.result(true, bean);
                }
            }
        });
    }

    /**
     * 底部的弹窗
     *
     * @param nameBean
     * @param title
     * @param inputType
     * @param message
     * @param onDetailBeanListener
     */
    public void buttomToolText(final DetailBean nameBean, String title, int inputType, String message, final OnDetailBeanListener onDetailBeanListener) {

        // The previous text prefills the shared edit dialog. Its callback result goes into a new
        // bean without any empty check in this method.
        String value = "";
        if (nameBean != null) {
            value = nameBean.getText();
        }

        LayoutDialogUtil.getInstance().edit(mContext, inputType, title, message, value, new LayoutDialogUtil.EditMethod() {
            @Override
            public void edit(String result) {
                DetailBean bean = new DetailBean();
                bean.setText(result);
                onDetailBeanListener.result(true, bean);
            }
        });
    }

    /**
     * 底部发送短信
     *
     * @param nameBean
     * @param onDetailBeanListener
     */
    public void buttomToolTwo(final DetailBean nameBean, final OnDetailBeanListener onDetailBeanListener) {
        // Two-field SMS dialog with a phone keyboard for the number and a text keyboard for the
        // message, prefilled from the old bean's text and msg.
        String oldPhone = "";
        String oldMessage = "";
        if (nameBean != null) {
            oldPhone = nameBean.getText();
            oldMessage = nameBean.getMsg();
        }
        // The callback puts the phone into text and the message into msg, mirroring how the old
        // values were read above.
        LayoutDialogUtil.getInstance().editTwo(mContext,
                "发送信息",
                "请输入手机号码", "请输入发送内容",
                oldPhone, oldMessage,
                InputType.TYPE_CLASS_PHONE, InputType.TYPE_CLASS_TEXT,
                new LayoutDialogUtil.EditUserNameMethod() {
                    @Override
                    public void edit(String phone, String message) {
                        DetailBean bean = new DetailBean();
                        bean.setText(phone);
                        bean.setMsg(message);
                        onDetailBeanListener.result(true, bean);
                    }
                });

    }

    /**
     * 底部弹窗选择文件
     *
     * @param nameBean
     * @param title
     * @param inputType
     * @param message
     * @param checkedType
     * @param onDetailBeanListener
     */
    public void buttomFile(final DetailBean nameBean,
                           String title,
                           int inputType,
                           String message,
                           String checkedType, final OnDetailBeanListener onDetailBeanListener) {
        // Bottom dialog for a path. It prefills the old text when present, shows checkedType in
        // the detail view, and confirms only when the path is non-blank.
        final Dialog dialog = LayoutDialogUtil.createBottomDialog(mContext, R.layout.aadg_buttom_file_and_folder);
        final EditText editText = (EditText) dialog.findViewById(R.id.editText);
        TextView tvDetail = (TextView) dialog.findViewById(R.id.id_detail);

        //默认数据
        String oldPath = "";
        // Both checks matter: without a bean or text, oldPath stays "" so setSelection below gets
        // length 0.
        if (nameBean != null && nameBean.getText() != null) {
            oldPath = nameBean.getText();
        }
        editText.setText(oldPath);
        // Places the cursor after the prefilled path.
        editText.setSelection(oldPath.length());

        tvDetail.setText(checkedType);
        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                if (!checkEmpty(editText)) {
                    dialog.dismiss();
                    DetailBean bean = new DetailBean();
                    bean.setText(getStrValue(editText));
                    onDetailBeanListener.result(true, bean);
                }
            }
        });
    }

    /**
     * 底部显示进度查看
     *
     * @param nameBean
     */
    public void buttomProgress(final DetailBean nameBean, String title, final String symbol, final OnDetailBeanListener onDetailBeanListener) {
        // Slider dialog. The value starts at 50 without a bean, otherwise at the bean's stored
        // progress.
        final Dialog dialog = LayoutDialogUtil.createBottomDialog(mContext, R.layout.aadg_buttom_edit_progress);
        final TextView tvValue = (TextView) dialog.findViewById(R.id.id_value);
        SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.id_seekbar);

        //默认数据
        int curValue = 50;
        if (nameBean != null) {
            curValue = nameBean.getProgress();
        }
        tvValue.setText(curValue + symbol);
        // The tag mirrors the shown number so confirm can read it without the SeekBar; e.g. 30
        // with "%" shows "30%" and the tag holds 30.
        tvValue.setTag(curValue);


        // The listener is attached after the initial setProgress, so the label and tag set above
        // are what represent the starting value.
        seekBar.setProgress(curValue);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every move rewrites both label and tag, keeping them equal to the current
                // progress.
                tvValue.setText(progress + symbol);
                tvValue.setTag(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View view) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View view) {
                dialog.dismiss();
                DetailBean bean = new DetailBean();
                // The cast unboxes the Integer that both tag writes store. Confirm always reports
                // success, with a bean holding only the progress.
                bean.setProgress((int) tvValue.getTag());
                onDetailBeanListener.result(true, bean);
            }
        });
    }


    /**
     * Empty text replaces a null value so setText never receives null.
     */
    private void fillValue(EditText editText, String value) {
        // A null value leaves the field empty.
        editText.setText(value == null ? "" : value);
    }

    /**
     * Values are trimmed, so surrounding spaces never reach the bean.
     */
    private String getStrValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Checks fields in order and stops at the first blank one, showing a single warning toast. It
     * returns true when something is empty, e.g. name "  " and id "123" trims to empty, toasts,
     * and returns true.
     */
    private boolean checkEmpty(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                LayoutDialogUtil.topToast(LayoutDialogUtil.MyToastType.warn, "内容不能为空!");
                return true;
            }
        }
        return false;
    }


}
