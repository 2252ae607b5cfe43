/*
 * Copies every raw resource packaged with the app into the app's files directory. It lists the
 * fields of the generated R.raw class by reflection and reads each field's resource ID. The
 * resource's packaged path supplies the file name, and the content is streamed to that file,
 * replacing any earlier copy. A failure on one resource is printed and the loop moves on to the
 * next.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;
import android.util.TypedValue;

import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.R;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * 首次运行时把应用自带的 raw 资源复制到 files 目录（文件名同资源文件名）
 */
public class RawUtils {
    public static void getAllRawFile() {
        Context context = MyApp.getContext();
        Field[] fields;
        try {
            fields = Class.forName(R.class.getName() + "$raw").getFields();
        } catch (ClassNotFoundException e) {
            return;//没有 raw 资源
        }
        for (Field field : fields) {
            try {
                int id = field.getInt(null);
                TypedValue value = new TypedValue();
                // With resolveRefs true, value.string holds the packaged path, such as
                // res/raw/song.mp3, and getName keeps only song.mp3, extension included.
                context.getResources().getValue(id, value, true);
                String name = new File(value.string.toString()).getName();
                try (InputStream in = context.getResources().openRawResource(id)) {
                    Files.copy(in, new File(context.getFilesDir(), name).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
