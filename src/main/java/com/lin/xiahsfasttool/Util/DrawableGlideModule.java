/*
 * Lets Glide take a Drawable object, such as an app icon from PackageManager, as an image source.
 * registerComponents registers a factory whose loader creates one fetcher per request. The fetcher
 * turns the Drawable into a Bitmap through ImgUtil, compresses it to PNG in memory and gives Glide
 * an InputStream over those bytes. Glide then decodes that stream like any other image.
 */
package com.lin.xiahsfasttool.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Glide 加载 Drawable（应用图标）：转成 PNG 数据（在清单中声明）
 */
public class DrawableGlideModule implements GlideModule {

    /**
     * No builder options are changed, so Glide's default cache and decode settings apply.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        glide.register(Drawable.class, InputStream.class, new ModelLoaderFactory<Drawable, InputStream>() {
            @Override
            public ModelLoader<Drawable, InputStream> build(Context context, GenericLoaderFactory factories) {
                return new ModelLoader<Drawable, InputStream>() {
                    @Override
                    public DataFetcher<InputStream> getResourceFetcher(final Drawable drawable, int width, int height) {
                        return new DataFetcher<InputStream>() {
                            @Override
                            public InputStream loadData(Priority priority) {
                                ByteArrayOutputStream out = new ByteArrayOutputStream();
                                // PNG keeps transparency and is lossless, so the quality value of
                                // 100 has no effect.
                                ImgUtil.drawableToBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
                                // The stream wraps an in-memory byte array, so there is nothing to
                                // close or abort, which is why cleanup and cancel do nothing.
                                return new ByteArrayInputStream(out.toByteArray());
                            }

                            @Override
                            public void cleanup() {
                            }

                            @Override
                            public String getId() {
                                // This ID is part of Glide's cache key and is based on the
                                // Drawable's object identity. The same instance hits the cache,
                                // while an identical icon loaded as a new object is encoded again.
                                return "drawable@" + System.identityHashCode(drawable);
                            }

                            @Override
                            public void cancel() {
                            }
                        };
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });
    }
}
