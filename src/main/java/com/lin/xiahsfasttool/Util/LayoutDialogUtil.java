/*
 * Builds and shows the app's dialogs: bottom sheets for text input, menus, images and help,
 * centered and overlay dialogs, a short top toast, and a floating grid of saved actions. The
 * static factories (createDialog, the createSys* family, createBottomDialog*, tipDialog) put a
 * layout into a titleless Dialog, set its theme, gravity, size and, for overlay cases, its window
 * type, show it and return it. The show methods call those factories and wire buttons to caller
 * callbacks. Open dialogs are held in fields, so a newer dialog of the same kind first dismisses
 * the older one. The action grid reads every stored action, posts a tapped action on the EventBus,
 * and on long press chains into the menu, edit and confirm dialogs to rename, re-icon or delete
 * it.
 */
package com.lin.xiahsfasttool.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Action.ActionUtils;
import com.lin.xiahsfasttool.Activity.ActionChoseTypeActivity;
import com.lin.xiahsfasttool.Activity.ActionMainActivityNew;
import com.lin.xiahsfasttool.Activity.ActionSettingActivity;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.R;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyButtomView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 弹窗工具类
 */

public class LayoutDialogUtil {
    /**
     * Eagerly created single instance; the constructor is private, so the instance fields below
     * (mDialogButtom, mDialogHelp, mSearchName, mDialogAutoAdapter) are shared by every caller
     * that goes through getInstance().
     */
    private static final LayoutDialogUtil ourInstance = new LayoutDialogUtil();

    public static LayoutDialogUtil getInstance() {
        return ourInstance;
    }

    private LayoutDialogUtil() {
    }

    /**
     * Holds the confirm dialog opened by showSureDialog, so a second call closes the first; edit
     * and editTwo declare a local named dialog that shadows this field and never touch it.
     */
    private static Dialog dialog;

    /**
     * Callback for edit(); it is only called with text that TextUtils.isEmpty rejects as empty, so
     * an implementation never receives "" or null.
     */
    public interface EditMethod {
        void edit(String text);
    }

    /**
     * Callback for editTwo(); called only when both fields hold text, so neither argument is
     * empty.
     */
    public interface EditUserNameMethod {
        void edit(String userName, String password);
    }

    public interface EditDelayMethod {
        void edit(int value, boolean isSimpleTap);
    }

    /**
     * One entry of a bottom menu. img is a drawable resource ID, and 0 means no icon in
     * MenuAdapter. An empty or null detail hides the detail line, and name is shown through "" +
     * name, so null prints as "null".
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }


    /**
     * Shows a one-field bottom input dialog. inputType is applied to the EditText as given, text
     * pre-fills it, and the trimmed-nothing result goes to editMethod on confirm. Any exception
     * while building is printed and swallowed, so the caller gets no dialog and no callback.
     */
    public void edit(final Context context, int inputType, String title, String hint, String text, final EditMethod editMethod) {
        try {
            final Dialog dialog = createBottomDialog(context, R.layout.aadg_buttom_edit);
            final EditText editText = (EditText) dialog.findViewById(R.id.editText);
            final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
            editText.setInputType(inputType);
            // String concatenation turns a null title or hint into the literal text "null" rather
            // than leaving the view blank.
            myButtomView.setTitle("" + title);
            editText.setHint("" + hint);
            // Pre-fill only for non-empty text, and the cursor goes to the end; for "abc" the
            // selection index is 3.
            if (!TextUtils.isEmpty(text)) {
                editText.setText(text);
                editText.setSelection(text.length());
            }
            // Focus is requested here so that the always-visible soft keyboard set by
            // createBottomDialog types into this field.
            editText.setFocusable(true);
            editText.requestFocus();
            myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                @Override
                public void onCancelClick(View v) {
                    dialog.dismiss();
                }

                @Override
                public void onSureClick(View v) {
                    // The dialog closes before validation, so on empty input the user sees the
                    // warning toast, the dialog is already gone, and editMethod is not called.
                    dialog.dismiss();
                    String text = editText.getText().toString();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.warning("" + context.getString(R.string.nepty));
                        return;
                    }
                    if (editMethod != null) {
                        editMethod.edit(text);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Two-field variant of edit(): pre-fills both fields when given, opens the keyboard on the
     * first, and passes both values to editMethod only when neither is empty. As in edit(), a
     * build failure is printed and no dialog appears.
     */
    public void editTwo(final Context context, String title, String userNameHint, String passwordHint, String userName, String password, int nameInputType, int passwordInputType, final EditUserNameMethod editMethod) {
        try {
            final Dialog dialog = createBottomDialog(context, R.layout.aadg_edit_username_layout);
            final EditText editUserName = (EditText) dialog.findViewById(R.id.editText_name);
            final EditText editPassword = (EditText) dialog.findViewById(R.id.editText_password);
            final MyButtomView myButtomView = (MyButtomView) dialog.findViewById(R.id.id_my_buttomview);
            myButtomView.setTitle(title);
            editUserName.setHint(userNameHint);
            editPassword.setHint(passwordHint);

            editUserName.setInputType(nameInputType);
            editPassword.setInputType(passwordInputType);

            if (!TextUtils.isEmpty(userName)) {
                editUserName.setText(userName);
                editUserName.setSelection(userName.length());
            }
            if (!TextUtils.isEmpty(password)) {
                editPassword.setText(password);
                editPassword.setSelection(password.length());
            }
            // post() defers opening the keyboard to a later message on the UI thread, after the
            // dialog just shown has attached its views; calling it directly here could run before
            // the field can take input.
            editUserName.post(new Runnable() {
                @Override
                public void run() {
                    KeyBordUtils.openKeybord(context, editUserName);
                }
            });
            // Closing the keyboard on dismiss covers every way out, the buttons and also back or
            // an outside tap, so it does not stay open after the sheet is gone.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    KeyBordUtils.closeKeybord(editUserName);

                }
            });

            myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
                @Override
                public void onCancelClick(View v) {
                    dialog.dismiss();
                }

                @Override
                public void onSureClick(View v) {
                    // Dismiss runs first, so an empty field ends the dialog with only a warning
                    // toast and no callback; the user must open it again.
                    dialog.dismiss();
                    String userName = editUserName.getText().toString();
                    String password = editPassword.getText().toString();

                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                        ToastUtil.warning("" + context.getString(R.string.nepty));
                        return;
                    }
                    if (editMethod != null) {
                        editMethod.edit(userName, password);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Receives the tapped row's index in the MenuBean list given to the menu dialog;
     * buttomMenuListDialog also sends -1 when its cancel text is tapped.
     */
    public interface OnMenuClickListener {
        void click(int position);
    }

    /**
     * Shared by buttomMenuDialog, buttomImgDialog, buttomMenuListDialog and both menu adapters'
     * click handlers, so only one of these sheets is shown at a time and each opener closes the
     * previous one.
     */
    private Dialog mDialogButtom;

    /**
     * Shows a grid bottom menu. Item taps are handled in MenuAdapter, which closes the sheet and
     * reports the index; the cancel text only dismisses and sends no callback, unlike the list
     * variant.
     */
    public void buttomMenuDialog(final Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
        }
        mDialogButtom = createBottomDialog(context, R.layout.aadg_chose_method);
        GridView id_gridview = (GridView) mDialogButtom.findViewById(R.id.id_gridview);
        TextView id_cancel = (TextView) mDialogButtom.findViewById(R.id.id_cancel);
        id_gridview.setAdapter(new MenuAdapter(context, list, onMenuClickListener, isDetailRed));
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
            }
        });
    }


    /**
     * isShared is true when the share button closed the dialog and false for the exit button.
     */
    public interface OnImgMenuListener {
        void result(boolean isShared);
    }

    //底部显示图片
    public void buttomImgDialog(final Context context, boolean isGif, boolean cancelable, final String imgPath, final OnImgMenuListener onImgMenuListener) {
        // Unlike the menu variants, the field is also cleared here, so if building below fails it
        // stays null rather than pointing at the old, closed sheet.
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
            mDialogButtom = null;
        }
        // isGif picks the layout: a full-screen sheet with a plain ImageView that Glide fills, or
        // a wrap-height sheet with a zoomable PhotoView fed a Uri.
        if (isGif) {
            mDialogButtom = createBottomDialogMatchParent(context, R.layout.aadg_show_gif);
            mDialogButtom.setCancelable(cancelable);
            ImageView gifView = (ImageView) mDialogButtom.findViewById(R.id.id_img);
            Glide.with(context).load(imgPath).into(gifView);
        } else {
            mDialogButtom = createBottomDialog(context, R.layout.aadg_show_img);
            mDialogButtom.setCancelable(cancelable);
            PhotoView mPhotoView = (PhotoView) mDialogButtom.findViewById(R.id.id_photo_view);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(imgPath));
            } else {
                uri = Uri.fromFile(new File(imgPath));
            }
            mPhotoView.setImageURI(uri);
        }

        // Both layouts must contain bt_exit and bt_share, since the same lookups and listeners are
        // used whichever branch built the sheet.
        LinearLayout bt_exit = (LinearLayout) mDialogButtom.findViewById(R.id.bt_exit);
        LinearLayout bt_share = (LinearLayout) mDialogButtom.findViewById(R.id.bt_share);

        bt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
                if (onImgMenuListener != null) {
                    onImgMenuListener.result(false);
                }
            }
        });
        bt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before sharing starts, then the listener hears true; shareImg
                // receives the original file path, not the Uri built above.
                mDialogButtom.dismiss();
                MyApp.getInstance().shareImg(MyApp.getContext(), imgPath);
                if (onImgMenuListener != null) {
                    onImgMenuListener.result(true);
                }
            }
        });
    }


    /**
     * List version of the bottom menu with its own cancelable flag. Here cancel reports -1 to the
     * listener, so a caller can tell "closed without choice" from a real index of 0 or more.
     */
    public void buttomMenuListDialog(final Context context, boolean isCancelable, List<MenuBean> list, final OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
        if (mDialogButtom != null && mDialogButtom.isShowing()) {
            mDialogButtom.dismiss();
        }
        mDialogButtom = createBottomDialog(context, R.layout.aadg_chose_list);
        mDialogButtom.setCancelable(isCancelable);
        ListView id_listview = (ListView) mDialogButtom.findViewById(R.id.id_listview);
        TextView id_cancel = (TextView) mDialogButtom.findViewById(R.id.id_cancel);
        id_listview.setAdapter(new MenuListAdapter(context, list, onMenuClickListener, isDetailRed));
        id_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogButtom.dismiss();
                if (onMenuClickListener != null) {
                    onMenuClickListener.click(-1);
                }
            }
        });
    }

    /**
     * Separate from mDialogButtom, so opening help neither closes nor is closed by a bottom menu;
     * only a newer help dialog replaces it.
     */
    private Dialog mDialogHelp;

    /**
     * Shows a bottom sheet with a title, a detail text and a close text; it has no callback and is
     * cancelable unless the dialog theme says otherwise, since isCancelable is not applied.
     */
    public void buttomHelp(final Context context, String title, String detail, boolean isCancelable) {
        if (mDialogHelp != null && mDialogHelp.isShowing()) {
            mDialogHelp.dismiss();
        }
        mDialogHelp = createBottomDialog(context, R.layout.aadg_show_help);
        TextView tv_title = (TextView) mDialogHelp.findViewById(R.id.tv_title);
        TextView id_text_detail = (TextView) mDialogHelp.findViewById(R.id.id_text_detail);
        TextView tv_cancel = (TextView) mDialogHelp.findViewById(R.id.tv_cancel);
        tv_title.setText(title);
        id_text_detail.setText(detail);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogHelp.dismiss();
            }
        });
    }

    /**
     * Builds a centered, wrap-size dialog in the caller's context with the sc_dialog_bg background
     * and shows it. Any exception during setup is printed and the dialog is still returned,
     * possibly not showing, so callers should not assume isShowing().
     */
    public static Dialog createDialog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        try {
            // requestWindowFeature must come before setContentView, because Android rejects window
            // features once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setBackgroundDrawableResource(R.drawable.sc_dialog_bg);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    //在中间显示弹窗，系统级
    public static Dialog createSysDialog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        // A missing permission does not stop the build: a warning toast is shown, openOp() is
        // called, and the overlay dialog is still created; show() may then fail inside the try and
        // only print the error.
        boolean hasOp = YYPerUtils.hasOp();
        if (!hasOp) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setBackgroundDrawableResource(R.drawable.sc_dialog_bg);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            // The type is set before show() because a window's type cannot change once it has been
            // added. From Android O, apps must use TYPE_APPLICATION_OVERLAY for windows above
            // other apps; earlier versions use TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Same steps as createSysDialog; the only difference is the sc_whitebg_5dp_line background
     * drawable.
     */
    public static Dialog createSysDialogNew(Context context, int layoutID) {
        Dialog dialog = new Dialog(context);
        boolean hasOp = YYPerUtils.hasOp();
        if (!hasOp) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setBackgroundDrawableResource(R.drawable.sc_whitebg_5dp_line);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Same as createSysDialogNew except that the dialog is built with the ActionSheetDialogStyleNo
     * theme.
     */
    public static Dialog createSysDialogBall(Context context, int layoutID) {
        Dialog dialog = new Dialog(context,R.style.ActionSheetDialogStyleNo);
        boolean hasOp = YYPerUtils.hasOp();
        if (!hasOp) {
            ToastUtil.warning("请先打开悬浮权限！");
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            window.setBackgroundDrawableResource(R.drawable.sc_whitebg_5dp_line);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }


    /**
     * Overlay dialog with a transparent background and the ActionSheetDialogStyleNo theme. It
     * shows no toast when the permission is missing, leaves the soft input mode alone, and calls
     * openOp() again if any setup step throws.
     */
    public static Dialog createSysDialogTransparent(Context context, int layoutID) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyleNo);
        boolean hasOp = YYPerUtils.hasOp();
        if (!hasOp) {
            YYPerUtils.openOp();
        }
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            YYPerUtils.openOp();
        }
        return dialog;
    }

    /**
     * Builds a full-width, wrap-height sheet anchored to the bottom with the
     * ActionSheetDialogStyle theme. Only when the context is a MyApp instance is the permission
     * checked and the window turned into an overlay; with an activity context it is an ordinary
     * window of that activity.
     */
    public static Dialog createBottomDialog(Context context, int layoutID) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof MyApp) {
            boolean hasOp = YYPerUtils.hasOp();
            if (!hasOp) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }

        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            // The same MyApp test as above decides the window type, so an activity context never
            // gets an overlay type and never needs the permission.
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();
            // These run after show() and override the UNCHANGED mode set earlier: clearing
            // FLAG_ALT_FOCUSABLE_IM lets the focusable dialog use the input method, and
            // ALWAYS_VISIBLE asks for the keyboard, which edit and editTwo rely on.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * This is the same as createBottomDialog except that the height is MATCH_PARENT, so the layout
     * fills the screen. The gif viewer uses it.
     */
    public static Dialog createBottomDialogMatchParent(Context context, int layoutID) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (context instanceof MyApp) {
            boolean hasOp = YYPerUtils.hasOp();
            if (!hasOp) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }

        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            if (context instanceof MyApp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Bottom, full-width dialog with the ActionSheetDialogToast theme. isDialog alone, not the
     * context type, decides whether the permission is checked and the window becomes an overlay.
     * Unlike createBottomDialog it does not change input method flags after show().
     */
    public static Dialog tipDialog(Context context, int layoutID, boolean isDialog) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogToast);
        if (isDialog) {
            boolean hasOp = YYPerUtils.hasOp();
            if (!hasOp) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }

        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutID);
            Window window = dialog.getWindow();
            //是否在窗口显示之前设置所述窗口的行为，有关键盘输入方法和问窗口布局的参数的软键盘。
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.BOTTOM);
            if (isDialog) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }



    /**
     * isSure is true for the confirm text and false for the cancel text; back or outside dismissal
     * sends nothing.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * Shows a two-button confirm sheet in the given context and replaces any confirm sheet still
     * open from an earlier call. Titles, body and both button labels come from the caller;
     * failures are printed and swallowed.
     */
    public static void showSureDialog(final Context context, boolean isCancelable, String title, String content, boolean isDetailRed, boolean isCenter, String cancel, String sure, final OnResultClickListener onResultClickListener) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = createBottomDialog(context, R.layout.aadg_xy_sure);
            dialog.setCancelable(isCancelable);
            TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
            TextView id_content = (TextView) dialog.findViewById(R.id.id_content);
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
            tv_title.setText(title);
            id_content.setText(content);
            // Red color and centering are applied only when the flags are true; false keeps
            // whatever the layout defines, it does not reset a color.
            if (isDetailRed) {
                id_content.setTextColor(Color.RED);
            }
            if (isCenter) {
                id_content.setGravity(Gravity.CENTER);
            }
            tv_cancel.setText(cancel);
            tv_sure.setText(sure);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both buttons follow the same order: vibrate, dismiss the sheet held in the
                    // static field, then report the choice to the listener if one was given.
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(false);
                    }
                }
            });
            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(true);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one top toast exists at a time; topToast closes and clears the previous one before
     * building a new one.
     */
    private static Dialog toastDialog;

    /**
     * Selects the icon and background of topToast; the four values map one-to-one onto the switch
     * cases below.
     */
    public enum MyToastType {
        err, success, info, warn
    }

    /**
     * Shows tip in a small non-cancelable overlay for about one second, styled by type. Errors
     * while building, such as a denied overlay permission, are printed and no toast appears.
     */
    public static void topToast(LayoutDialogUtil.MyToastType type, String tip) {
        try {
            if (toastDialog != null) {
                if (toastDialog.isShowing()) {
                    toastDialog.dismiss();
                }
                toastDialog = null;
            }

            // The toast is created through tipDialog with isDialog true, on the application
            // context. This makes it an overlay window that can appear over other apps, and it
            // runs the overlay-permission check.
            toastDialog = tipDialog(MyApp.getContext(), R.layout.aadg_toast, true);
            // Not cancelable, so back does not close it; the delayed task below is the only thing
            // that removes it.
            toastDialog.setCancelable(false);
            ImageView id_icon = (ImageView) toastDialog.findViewById(R.id.id_icon);
            LinearLayout id_tip_layout = (LinearLayout) toastDialog.findViewById(R.id.id_tip_layout);
            // err and success have their own backgrounds; info and warn share sc_toastbg_warn and
            // differ only in the icon.
            switch (type) {
                case err:
                    Glide.with(MyApp.getContext()).load(R.drawable.icc_toast_err).into(id_icon);
                    id_tip_layout.setBackgroundResource(R.drawable.sc_toastbg_err);
                    break;
                case success:
                    Glide.with(MyApp.getContext()).load(R.drawable.icc_toast_success).into(id_icon);
                    id_tip_layout.setBackgroundResource(R.drawable.sc_toastbg_success);
                    break;
                case info:
                    Glide.with(MyApp.getContext()).load(R.drawable.icc_toast_normal).into(id_icon);
                    id_tip_layout.setBackgroundResource(R.drawable.sc_toastbg_warn);
                    break;
                case warn:
                    Glide.with(MyApp.getContext()).load(R.drawable.icc_toast_warn).into(id_icon);
                    id_tip_layout.setBackgroundResource(R.drawable.sc_toastbg_warn);
                    break;
            }
            TextView textview = (TextView) toastDialog.findViewById(R.id.id_text);
            textview.setText(tip);

            // The toast is removed 1000 ms after it is shown; a newer toast keeps its own timer.
            final Dialog shownDialog = toastDialog;
            // The timer is posted on a view inside the toast, so it runs on the UI thread where
            // dismissing a dialog is allowed.
            id_icon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shownDialog.isShowing()) {
                        shownDialog.dismiss();
                    }
                    if (toastDialog == shownDialog) {
                        toastDialog = null;
                    }
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Makes a radio button, when checked, set the edit box's input type, load defaultValue into it
     * with the cursor at the end, and show either the edit box or the on/off layout. showDefault
     * true hides the edit box and shows the switch layout; false does the reverse.
     */
    private void setCheck(final RadioButton radioButton, final EditText id_edit, final LinearLayout id_boolean_layout, final String defaultValue, final boolean showDefault, final int inputType) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked transition acts; unchecking changes neither the text nor the
                // visibility.
                if (isChecked) {
                    id_edit.setInputType(inputType);
                    // A null defaultValue keeps whatever text the box already holds instead of
                    // clearing it.
                    if (defaultValue != null) {
                        id_edit.setText(defaultValue);
                        id_edit.setSelection(defaultValue.length());
                    }
                    //是否显示开关或者显示编辑框
                    id_edit.setVisibility(showDefault ? View.GONE : View.VISIBLE);
                    id_boolean_layout.setVisibility(showDefault ? View.VISIBLE : View.GONE);
                }
            }
        });

    }

    /**
     * Grid adapter for buttomMenuDialog. Each cell shows a MenuBean's icon, name and detail;
     * tapping a cell closes mDialogButtom and reports the cell's position to the listener.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuAdapter(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
            mContext = context;
            mList = list;
            mOnMenuClickListener = onMenuClickListener;
            mIsDetailRed = isDetailRed;
        }

        @Override
        public int getCount() {
            // Count is the list size directly, so an empty list gives an empty grid and a null
            // list throws here.
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem returns null and getItemId 0; clicks go through each cell's own listener,
            // not the AdapterView item callbacks, so these values are never needed.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // A new view is inflated on every call and convertView is ignored, so scrolling costs
            // an inflate per cell but no state leaks between recycled cells.
            View view = View.inflate(mContext, R.layout.vv_bottom_menu, null);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            TextView id_detail = (TextView) view.findViewById(R.id.id_detail);
            ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            MenuBean menuBean = mList.get(position);
            String detail = menuBean.getDetail();
            // An empty detail is INVISIBLE rather than GONE, so the cell keeps its height and
            // cells with and without details stay aligned.
            if (TextUtils.isEmpty(detail)) {
                id_detail.setText("");
                id_detail.setVisibility(View.INVISIBLE);
            } else {
                id_detail.setText("" + detail);
                id_detail.setVisibility(View.VISIBLE);
            }
            id_name.setText("" + menuBean.getName());
            int img = menuBean.getImg();
            // Resource IDs are never 0, so 0 is taken to mean no icon and the image is removed
            // from the layout with GONE.
            if (img == 0) {
                id_img.setVisibility(View.GONE);
            } else {
                id_img.setVisibility(View.VISIBLE);
                try {
                    Glide.with(MyApp.getContext()).load(img).into(id_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    // The sheet closes first, then the listener gets the row index, which matches
                    // the index in the list passed to buttomMenuDialog.
                    mDialogButtom.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.click(position);
                    }
                }
            });
            return view;
        }
    }

    /**
     * List adapter for buttomMenuListDialog; each row shows only the MenuBean name and, when
     * tapped, closes mDialogButtom and reports its position.
     */
    public class MenuListAdapter extends BaseAdapter {
        Context mContext;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuListAdapter(Context context, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
            mContext = context;
            mList = list;
            mOnMenuClickListener = onMenuClickListener;
            mIsDetailRed = isDetailRed;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View view = View.inflate(mContext, R.layout.vv_bottom_list, null);
            TextView id_name = (TextView) view.findViewById(R.id.id_name);
            MenuBean menuBean = mList.get(position);
            id_name.setText("" + menuBean.getName());
            menuBean.getImg();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    mDialogButtom.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.click(position);
                    }
                }
            });
            return view;
        }
    }

    /**
     * Search term shared through the singleton; DialogAutoAdapter.setData writes it and getView
     * reads it. Null or empty shows names plainly; it is not cleared when showAutoList opens a new
     * grid.
     */
    private String mSearchName;

    /**
     * Opens the floating grid of all stored actions plus an add tile, with home, close and
     * settings icons on top. The given context is used only for the grid adapter; any failure
     * after the empty check is printed and swallowed.
     */
    public void showAutoList(Context context) {
        List<ActionBean> actionBeanList = ActionBeanSqlUtil.getInstance().searchAll();
        // With no stored actions an error toast is shown and no grid opens; searchAll() is
        // expected to return a list, not null.
        if (actionBeanList.size() <= 0) {
            ToastUtil.err("请先添加一个指令！");
            return;
        }
        try {
            // A grid still showing from an earlier call is closed before a new dialog replaces the
            // field.
            if (dialogMenu != null) {
                if (dialogMenu.isShowing()) {
                    dialogMenu.dismiss();
                }
            }
            // The floating list is always created with the application context through
            // createSysDialogTransparent, so it is an overlay window and depends on the overlay permission.
            // The context passed in is used only by the adapter for inflation and for starting
            // activities.
            dialogMenu = createSysDialogTransparent(MyApp.getContext(), R.layout.aadg_show_auto_list);
            GridView gridview = (GridView) dialogMenu.findViewById(R.id.id_gridview);
            ImageView id_home = (ImageView) dialogMenu.findViewById(R.id.id_home);
            ImageView id_close = (ImageView) dialogMenu.findViewById(R.id.id_close);
            ImageView id_setting = (ImageView) dialogMenu.findViewById(R.id.id_setting);
            dialogMenu.setCancelable(true);
            // The home and settings icons start activities from the application context, which
            // requires FLAG_ACTIVITY_NEW_TASK because there is no calling activity task; the grid
            // closes first.
            id_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMenu.dismiss();
                    Intent intent = new Intent(MyApp.getContext(), ActionMainActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(intent);
                }
            });
            id_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMenu.dismiss();
                }
            });
            id_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogMenu.dismiss();
                    Intent intent = new Intent(MyApp.getContext(), ActionSettingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(intent);
                }
            });

            // The adapter is kept in a field so setData can later swap in a filtered list and
            // search term without rebuilding the dialog.
            mDialogAutoAdapter = new DialogAutoAdapter(context, actionBeanList);
            gridview.setAdapter(mDialogAutoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DialogAutoAdapter mDialogAutoAdapter;
    /**
     * Static so that the adapter's click handlers and the icon-change callback can reach the grid
     * dialog to dismiss or re-show it.
     */
    private static Dialog dialogMenu;

    /**
     * Adapter for the floating action grid. It shows one cell per ActionBean and one trailing add
     * tile. A tap posts the bean on the EventBus, and a long press opens rename, icon and delete
     * options that update both storage and the grid.
     */
    private class DialogAutoAdapter extends BaseAdapter {
        private Context mContext;
        private List<ActionBean> mList;

        public DialogAutoAdapter(Context context, List<ActionBean> list) {
            mContext = context;
            mList = list;
        }

        /**
         * Replaces the shown list and the shared search term, then asks the grid to redraw so
         * names are highlighted against the new term.
         */
        public void setData(List<ActionBean> actionBeanList, String searchName) {
            mList = actionBeanList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // One extra slot for the add tile: with 3 actions the count is 4, positions 0 to 2 are
            // actions and position 3 is the add tile; an empty list still shows the tile alone.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            View itemView = View.inflate(mContext, R.layout.vv_dialog_auto, null);
            final ImageView id_add = (ImageView) itemView.findViewById(R.id.id_add);
            final RoundedImageView id_icon = (RoundedImageView) itemView.findViewById(R.id.id_icon);
            final TextView id_action_name = (TextView) itemView.findViewById(R.id.id_action_name);

            // The position equal to the list size is the trailing add tile; it hides the icon and
            // name and shows only the add image.
            if (position == mList.size()) {
                id_add.setVisibility(View.VISIBLE);
                id_action_name.setText("");
                id_icon.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogMenu != null) {
                            dialogMenu.dismiss();
                        }
                        // Uses the adapter's context with FLAG_ACTIVITY_NEW_TASK, so the type
                        // picker can start even when that context is not an activity.
                        Intent intent = new Intent(mContext, ActionChoseTypeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                id_add.setVisibility(View.GONE);
                id_icon.setVisibility(View.VISIBLE);
                final ActionBean actionBean = mList.get(position);
                // The stored icon string is handed to ImgUtil.setIcon, the same call the
                // icon-change callback uses, so both paths draw icons the same way.
                ImgUtil.setIcon(id_icon, actionBean.getActionImg());
                String actionName = actionBean.getActionName();
                if (TextUtils.isEmpty(mSearchName)) {
                    id_action_name.setText(actionName);
                } else {
                    // The search term is wrapped in a red font tag and then parsed as HTML, so
                    // every occurrence of mSearchName in the name is highlighted. Name and term
                    // are escaped first, so markup characters in them show as typed.
                    id_action_name.setText(HtmlUtil.highlight(actionName, mSearchName));
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The grid closes and the tapped bean is posted on the default EventBus;
                        // whatever subscribes for ActionBean receives it and acts on it.
                        dialogMenu.dismiss();
                        EventBus.getDefault().post(actionBean);
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The order of these three entries fixes the indices the switch below
                        // relies on: 0 rename, 1 change icon, 2 delete.
                        List<MenuBean> list = new ArrayList<>();
                        list.add(new MenuBean(R.drawable.icc_mm_edit, "修改名称", null));
                        list.add(new MenuBean(R.drawable.icc_group_img, "修改图标", null));
                        list.add(new MenuBean(R.drawable.icc_mm_del, "删除指令", null));
                        // The menu uses the MyApp context, so createBottomDialog makes it an
                        // overlay that can appear above the floating grid; it replaces whatever
                        // sheet mDialogButtom held.
                        LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), list, new OnMenuClickListener() {
                            @Override
                            public void click(int menuIndex) {
                                switch (menuIndex) {
                                    case 0:
                                        // Rename: the new name is set on the same bean, saved back
                                        // through ActionBeanSqlUtil.add, and written into this
                                        // cell's text directly without redrawing the whole grid.
                                        LayoutDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "指令名称", "输入名称", actionBean.getActionName(), new LayoutDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String newName) {
                                                actionBean.setActionName(newName);
                                                ActionBeanSqlUtil.getInstance().add(actionBean);
                                                id_action_name.setText(newName);
                                            }
                                        });
                                        break;
                                    case 1:
                                        // The grid is hidden while the icon picker runs and the
                                        // same Dialog object is shown again in the callback, so
                                        // the row views captured here are still on screen when the
                                        // new icon is drawn.
                                        dialogMenu.dismiss();
                                        ActionUtils.setIcon(mContext, actionBean.getActionImg(), new ActionUtils.OnIconStringListener() {
                                            @Override
                                            public void result(String iconString) {
                                                // The new icon is saved so it lasts, and shown in the row.
                                                dialogMenu.show();
                                                actionBean.setActionImg(iconString);
                                                ActionBeanSqlUtil.getInstance().add(actionBean);
                                                ImgUtil.setIcon(id_icon, iconString);
                                            }
                                        });
                                        break;
                                    case 2:
                                        // Delete asks first through an overlay confirm sheet with
                                        // red, centered body text; only a true result removes the
                                        // action.
                                        LayoutDialogUtil.showSureDialog(MyApp.getContext(), true, "温馨提示", "删除后不可恢复，您确定要删除:\n" + actionBean.getActionName() + "吗？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean isSure) {
                                                if (isSure) {
                                                    // The action is deleted from storage by its ID, then
                                                    // removed from the in-memory list at this cell's
                                                    // position.
                                                    ActionBeanSqlUtil.getInstance().delByID(actionBean.getActionID());
                                                    ToastUtil.success("删除成功！");
                                                    // position is the one captured when this cell was
                                                    // built; notifyDataSetChanged rebuilds every cell,
                                                    // so later cells get their shifted positions.
                                                    // Deleting position 1 of 3 leaves 2 actions, and the
                                                    // add tile moves from position 3 to 2.
                                                    mList.remove(position);
                                                    notifyDataSetChanged();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        }, false);
                        // Returning true consumes the long press, so the normal click handler does
                        // not also fire and post the action.
                        return true;
                    }
                });
            }
            return itemView;
        }
    }

}
