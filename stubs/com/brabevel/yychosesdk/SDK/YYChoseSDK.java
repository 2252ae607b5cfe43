// Stand-in for the maker's photo-picker library (not served). The camera is a device: a picture
// file (cameraFile) stands in for the photo it takes; the album is a plain list of the pictures in
// the Pictures folders.
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.WindowManager;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照 / 相册选图。
 */
public class YYChoseSDK {
    private final Context mContext;

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean fromAlbum);

        void onCancel();
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    /**
     * 代替相机拍出的照片：应用外部 Pictures 文件夹中的 camera.jpg（由使用者或测试放入）。扫码（ZxingSdk）也读它。
     */
    public static File cameraFile(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera.jpg");
    }

    //结果按相册图片返回（fromAlbum 为 true），与选图一样再裁剪
    public void camera(OnSelectListener onSelectListener) {
        File file = cameraFile(mContext);
        if (file.isFile()) {
            ArrayList<Photo> list = new ArrayList<>();
            list.add(new Photo(file.getAbsolutePath()));
            onSelectListener.onResult(list, true);
        } else {
            onSelectListener.onCancel();
        }
    }

    /**
     * 列出应用外部 Pictures 文件夹和公共 Pictures 文件夹中的图片，点选一张即返回。
     */
    public void chosePic(boolean showCamera, int count, final OnSelectListener onSelectListener) {
        final ArrayList<File> files = new ArrayList<>();
        for (File dir : new File[]{mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File f : children) {
                    if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp|gif|bmp)")) {
                        files.add(f);
                    }
                }
            }
        }
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = files.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("选择图片");
        if (files.isEmpty()) {
            builder.setMessage("图片文件夹中没有图片");
        } else {
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ArrayList<Photo> list = new ArrayList<>();
                    list.add(new Photo(files.get(which).getAbsolutePath()));
                    onSelectListener.onResult(list, true);
                }
            });
        }
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onSelectListener.onCancel();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onSelectListener.onCancel();
            }
        });
        AlertDialog dialog = builder.create();
        if (!(mContext instanceof Activity)) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }
}
