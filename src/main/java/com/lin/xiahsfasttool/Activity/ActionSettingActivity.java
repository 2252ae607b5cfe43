/*
 * Lets the user tune the floating ball and back up or restore the saved actions. Ball type, size,
 * alpha and the auto-back toggle are written straight to DataUtil on each change, and every ball
 * change is followed by MyApp.getInstance().showFloatView() so the visible ball picks up the new
 * values. Backup writes all ActionBean rows as a Gson JSON array into a .tsm file in a folder the
 * user picks. Restore reads one chosen .tsm file on a worker thread, adds its rows and posts
 * ChangeActionBean. Both file actions go through YYPerUtils.sdThree first and proceed only on a
 * true result.
 */
package com.lin.xiahsfasttool.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.Bean.ChangeActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBean;
import com.lin.xiahsfasttool.Bean.SQL.ActionBeanSqlUtil;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.DataUtil;
import com.lin.xiahsfasttool.Util.FileUtils;
import com.lin.xiahsfasttool.Util.TimeUtils;
import com.brabevel.yyfilepickerlibrary.SDK.YYPickSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.ArrayGson;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener only for the three ball-type radio buttons wired in initView.
 */
public class ActionSettingActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    RadioButton mIdBtMove;
    RadioButton mIdBtStop;
    RadioButton mIdBtSlide;
    SeekBar mIdBallSeekbarAlpha;
    SeekBar mIdBallSeekbarWidth;
    MyNameDetailView mIdSavefileLayout;
    MyNameDetailView mIdBackfileLayout;
    MyNameDetailView mIdAutobackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aatv_action_setting);

        // initView must run first, because the listener setup below and init() dereference the
        // view fields it assigns.
        initView();

        mIdSavefileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The callback continues to the backup only when flag is true; a false result is
                // dropped without any message.
                YYPerUtils.sdThree(ActionSettingActivity.this, "本地存储权限申请目的：\n" +
                        "读取本地文件、文件分享、文件保存", new OnPerListener() {
                    @Override
                    public void result(boolean flag, String msg) {
                        if (flag) {
                            saveFileMethod();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBackfileLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Same permission gate as the backup item, leading to the restore file picker.
                YYPerUtils.sdThree(ActionSettingActivity.this, "本地存储权限申请目的：\n" +
                        "读取本地文件、文件分享、文件保存", new OnPerListener() {
                    @Override
                    public void result(boolean flag, String msg) {
                        if (flag) {
                            backFileData();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdAutobackLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onChecked(boolean isChecked) {
                // Saved immediately on every toggle; onResume reads the value back to set the
                // switch state.
                DataUtil.setAutoBack(MyApp.getContext(), isChecked);
            }

            @Override
            public void onItemClick(View view) {

            }
        });

        init();
    }

    private void saveFileMethod() {
        //文件夹选择器
        YYPickSDK.getInstance(this).choseFolder(new YYPickSDK.OnFolderListener() {
            @Override
            public void result(boolean flag, String msg, String path) {
                if (flag) {
                    saveFileData(path);
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    private void saveFileData(String path) {
        try {
            File backupDir = new File(path);
            // mkdirs also creates missing parent folders; if it cannot, createNewFile below throws
            // IOException, which lands in the catch.
            if (!backupDir.exists()) {
                backupDir.mkdirs();
            }
            // The name is a fixed prefix, then TimeUtils.createID(), then the .tsm extension that
            // backFileData asks the picker for.
            File backupFile = new File(backupDir, "超级快捷指令备份文件" + TimeUtils.createID() + ".tsm");
            if (!backupFile.exists()) {
                File parentFile = new File(backupFile.getParent());
                parentFile.mkdirs();
                backupFile.createNewFile();
            }


            // All rows are serialized on the UI thread; an empty table still produces a file
            // containing the JSON array [].
            List<ActionBean> list = ActionBeanSqlUtil.getInstance().searchAll();
            String str = new Gson().toJson(list);
            FileUtils.saveStringToFile(str, backupFile);

            ToastUtil.success("备份成功：" + backupFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    private void backFileData() {
        //文件选择器
        YYPickSDK.getInstance(this).choseFile("tsm", 1, true, new YYPickSDK.OnPickListener() {
            @Override
            public void result(boolean flag, String msg, List<String> list) {
                if (flag) {
                    // Only the first returned path is used; a null or empty list ends here without
                    // any toast.
                    if (list != null && list.size() > 0) {
                        final String backupPath = list.get(0);
                        // File reading, parsing and the database insert run on a plain background
                        // thread, which keeps them off the UI thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                String resultstr = FileUtils.readFileToString(new File(backupPath));
                                ArrayGson arrayGson = new ArrayGson();
                                // A null result is reported as a failed restore; any non-null
                                // list, even an empty one, is passed to addList.
                                ArrayList<ActionBean> resultlist = arrayGson.fromJsonList(resultstr, ActionBean.class);
                                if (resultlist != null) {
                                    ActionBeanSqlUtil.getInstance().addList(resultlist);
                                    ToastUtil.success("数据恢复成功");

                                    // ChangeActionBean(true) is posted after the insert so
                                    // EventBus subscribers can reload the action list.
                                    EventBus.getDefault().post(new ChangeActionBean(true));
                                } else {
                                    ToastUtil.err("数据恢复失败");
                                }
                            }
                        }.start();
                    }
                } else {
                    ToastUtil.err(msg);
                }
            }
        });
    }

    private void init() {

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });

        //设置悬浮球大小
        int width = DataUtil.getSize(this);
        // The stored size is ten times the seek bar progress: a stored 250 shows as 25, and
        // integer division drops remainders, so a stored 255 also shows as 25.
        mIdBallSeekbarWidth.setProgress(width / 10);
        // The listener is attached after setProgress, so setting the initial position does not
        // write back to DataUtil or redraw the ball.
        mIdBallSeekbarWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress step, whether from the user or not, saves progress * 10 (for
                // example 30 becomes 300) and calls showFloatView so the ball reflects the new
                // size.
                DataUtil.setSize(ActionSettingActivity.this, progress * 10);
                MyApp.getInstance().showFloatView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //设置悬浮球透明度
        int alpha = DataUtil.getAlpha(this);
        // Alpha uses the same times-ten scale as the size, so progress 7 is stored as 70.
        mIdBallSeekbarAlpha.setProgress(alpha / 10);
        mIdBallSeekbarAlpha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setAlpha(ActionSettingActivity.this, progress * 10);
                MyApp.getInstance().showFloatView();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so the radio buttons match the stored type 0, 1 or 2; any other
        // value leaves the buttons as they are.
        int ballType = DataUtil.getBallType(MyApp.getContext());
        switch (ballType) {
            case 0:
                mIdBtMove.setChecked(true);
                break;
            case 1:
                mIdBtStop.setChecked(true);
                break;
            case 2:
                mIdBtSlide.setChecked(true);
                break;
        }

        mIdAutobackLayout.setChecked(DataUtil.getAutoBack(MyApp.getContext()));
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdBtMove = findViewById(R.id.id_bt_move);
        mIdBtStop = findViewById(R.id.id_bt_stop);
        mIdBtSlide = findViewById(R.id.id_bt_slide);
        mIdBallSeekbarAlpha = findViewById(R.id.id_ball_seekbar_alpha);
        mIdBallSeekbarWidth = findViewById(R.id.id_ball_seekbar_width);
        mIdSavefileLayout = findViewById(R.id.id_savefile_layout);
        mIdBackfileLayout = findViewById(R.id.id_backfile_layout);
        mIdAutobackLayout = findViewById(R.id.id_autoback_layout);

        mIdBtMove.setOnClickListener(this);
        mIdBtStop.setOnClickListener(this);
        mIdBtSlide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids map to stored types 0 for move, 1 for stop and 2 for slide, matching the switch
        // in onResume; showFloatView below runs after any click.
        switch (v.getId()) {
            case R.id.id_bt_move:
                DataUtil.setBallType(MyApp.getContext(), 0);
                break;
            case R.id.id_bt_stop:
                DataUtil.setBallType(MyApp.getContext(), 1);
                break;
            case R.id.id_bt_slide:
                DataUtil.setBallType(MyApp.getContext(), 2);
                break;
        }
        MyApp.getInstance().showFloatView();
    }


}
