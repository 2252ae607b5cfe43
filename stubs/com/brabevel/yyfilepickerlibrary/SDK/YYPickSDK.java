// Stand-in for the maker's file-picker library (not served): plain list dialogs of the files with an
// extension, or of the folders, under external storage.
package com.brabevel.yyfilepickerlibrary.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件 / 文件夹选择：点选一项即返回；没有可选项时回调 false 和原因。
 */
public class YYPickSDK {
    private static final int MAX = 500;
    private final Context mContext;

    public interface OnPickListener {
        void result(boolean ok, String msg, List<String> paths);
    }

    public interface OnFolderListener {
        void result(boolean ok, String msg, String path);
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    private YYPickSDK(Context context) {
        mContext = context;
    }

    /**
     * 外部存储中扩展名为 ext 的文件（单选，count 与 flag 此处不用）。
     */
    public void choseFile(String ext, int count, boolean flag, final OnPickListener onPickListener) {
        final List<String> paths = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), "." + ext.toLowerCase(), paths);
        if (paths.isEmpty()) {
            onPickListener.result(false, "没有找到 ." + ext + " 文件", paths);
            return;
        }
        show("选择文件", paths, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which < 0) {
                    onPickListener.result(false, "已取消选择", new ArrayList<String>());
                } else {
                    onPickListener.result(true, "", Collections.singletonList(paths.get(which)));
                }
            }
        });
    }

    /**
     * 外部存储根目录及其中的文件夹。
     */
    public void choseFolder(final OnFolderListener onFolderListener) {
        File root = Environment.getExternalStorageDirectory();
        final List<String> paths = new ArrayList<>();
        if (root.isDirectory()) {
            paths.add(root.getAbsolutePath());
            collect(root, null, paths);
        }
        if (paths.isEmpty()) {
            onFolderListener.result(false, "没有可用的文件夹", null);
            return;
        }
        show("选择文件夹", paths, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which < 0) {
                    onFolderListener.result(false, "已取消选择", null);
                } else {
                    onFolderListener.result(true, "", paths.get(which));
                }
            }
        });
    }

    //ext 为 null 时收集文件夹，否则收集该扩展名的文件；跳过隐藏项
    private static void collect(File dir, String ext, List<String> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (out.size() >= MAX || f.getName().startsWith(".")) {
                continue;
            }
            if (f.isDirectory()) {
                if (ext == null) {
                    out.add(f.getAbsolutePath());
                }
                collect(f, ext, out);
            } else if (ext != null && f.getName().toLowerCase().endsWith(ext)) {
                out.add(f.getAbsolutePath());
            }
        }
    }

    //列表对话框：点选回调其序号，取消回调 -1
    private void show(String title, List<String> paths, final DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle(title)
                .setItems(paths.toArray(new String[0]), listener)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClick(dialog, -1);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        listener.onClick(dialog, -1);
                    }
                }).create();
        if (!(mContext instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }
}
