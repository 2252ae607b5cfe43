/*
 * Lets the user pick or edit an icon and hands it back as a string. setIcon shows a bottom menu
 * and runs the branch for the chosen row, and each branch ends by passing a bitmap through
 * ImgUtil.bitmapToString to the OnIconStringListener. Camera and album pictures go through
 * resolveIcon, which square-crops and scales them. App icons are rasterised by drawableToBitmap,
 * and an existing icon string is re-cropped directly. Every step is callback-driven, so the
 * listener fires later, and not at all on cancel, refused permission or a failed crop.
 */
package com.lin.xiahsfasttool.Action;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.lin.xiahsfasttool.AD.MyApp;
import com.lin.xiahsfasttool.R;
import com.lin.xiahsfasttool.Util.ImgUtil;
import com.lin.xiahsfasttool.Util.LayoutDialogUtil;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Bean.AppBean;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class ActionUtils {

    /**
     * iconString is the current icon in the form ImgUtil.bitmapToString produces. When it is null
     * or empty the menu has three rows; otherwise a fourth edit row is appended.
     */
    public static void setIcon(final Context context, final String iconString, final OnIconStringListener onIconStringListener){
        List<LayoutDialogUtil.MenuBean> list=new ArrayList<>();
        if(TextUtils.isEmpty(iconString)){
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_p_camera,"前往拍照",null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_chose_pic,"选择相册",null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_app,"应用图标",null));
        }else{
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_p_camera,"前往拍照",null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_chose_pic,"选择相册",null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_group_app,"应用图标",null));
            list.add(new LayoutDialogUtil.MenuBean(R.drawable.icc_edit_time,"编辑图片",null));
        }
        // The index passed to click is matched against the list order above: 0 camera, 1 album, 2
        // app icon, 3 edit. Reordering the list therefore means reordering the cases.
        LayoutDialogUtil.getInstance().buttomMenuDialog(MyApp.getContext(), list, new LayoutDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int which) {
                switch (which){
                    case 0:
                        // The camera opens only after the permission callback reports allow. On
                        // refusal nothing happens and the listener is not called.
                        YYPerUtils.cameraThree(context, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                            @Override
                            public void result(boolean allow, String message) {
                                if(allow){
                                    YYChoseSDK.getInstance(context).camera(new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> list, boolean fromAlbum) {
                                            // resolveIcon acts only when fromAlbum is true, so a
                                            // capture reported with false yields no icon.
                                            resolveIcon(fromAlbum,list,onIconStringListener);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });

                        break;
                    case 1:
                        YYPerUtils.sdMIThree(context, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                            @Override
                            public void result(boolean allow, String message) {
                                if(allow){
                                    // The single-image request (count 1) is why resolveIcon only
                                    // reads the first photo.
                                    YYChoseSDK.getInstance(context).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> list, boolean fromAlbum) {
                                            resolveIcon(fromAlbum,list,onIconStringListener);
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                }
                            }
                        });

                        break;
                    case 2:
                        // The app branch rasterises the chosen app's icon at its intrinsic size
                        // without the crop and width-100 scaling that the other branches apply.
                        YYSDK.getInstance().choseAPP(MyApp.getContext(), "请选择一个图标", new YYSDK.OnAppChoseListener() {
                            @Override
                            public void result(boolean ok, AppBean appBean) {
                                if(ok){
                                    Bitmap bitmap=drawableToBitmap(appBean.getAppIcon());
                                    if(onIconStringListener!=null){
                                        onIconStringListener.result(ImgUtil.bitmapToString(bitmap));
                                    }
                                }
                            }
                        });
                        break;
                    // This case is reachable only with a non-empty iconString, since only then
                    // does the list have a fourth row. The decoded bitmap is saved first because
                    // cut is given the string the save call returns, not a bitmap.
                    case 3:
                        // Re-crop the current icon after saving it to a temporary file
                        String fImg= ImgUtil.saveBitmpToAPPFileJPG(ImgUtil.stringToBitMap(iconString),"temp");
                        YYCutSDK.getInstance(MyApp.getContext()).cut(fImg, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                            @Override
                            public void result(boolean ok, String time, Bitmap b) {
                                if(ok){
                                    Bitmap bl=ImgUtil.zoomImgWidth(b,100);
                                    if(onIconStringListener!=null){
                                        onIconStringListener.result(ImgUtil.bitmapToString(bl));
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        },false);
    }

    /**
     * Only the first photo is read, so an empty list would throw IndexOutOfBoundsException. The
     * square crop is then passed to zoomImgWidth with 100 before being turned into a string.
     */
    private static void resolveIcon(boolean fromAlbum, List<Photo> list, final OnIconStringListener onIconStringListener) {
        if (fromAlbum) {
            String fImg = list.get(0).path;
            YYCutSDK.getInstance(MyApp.getContext()).cut(fImg, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                @Override
                public void result(boolean ok, String time, Bitmap b) {
                    if (ok) {
                        Bitmap bl = ImgUtil.zoomImgWidth(b, 100);
                        if(onIconStringListener!=null){
                            onIconStringListener.result(ImgUtil.bitmapToString(bl));
                        }
                    }
                }
            });
        }
    }
    /**
     * Draws the drawable onto a new bitmap of its intrinsic width and height. Bitmap.createBitmap
     * throws IllegalArgumentException if either is zero or negative, as it is for drawables
     * without an intrinsic size.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // A drawable that is not fully opaque keeps an alpha channel in ARGB_8888, at 4 bytes per
        // pixel. Opaque ones use RGB_565 at 2 bytes per pixel, so a 192x192 icon takes 73,728
        // bytes instead of 147,456.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap. Otherwise draw paints at whatever bounds the drawable
        // already had and can leave the bitmap partly empty.
        drawable.setBounds(0, 0, w,h);
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Receives the chosen icon as the string from ImgUtil.bitmapToString. Every caller of result
     * above checks the listener for null first, so passing null to setIcon just discards the
     * result.
     */
    public interface OnIconStringListener{
        void result(String iconString);
    }
}
