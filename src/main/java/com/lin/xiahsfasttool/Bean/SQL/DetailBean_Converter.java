/*
 * greenDAO calls this in both directions when it reads or writes ActionBean's detail column; one
 * Gson instance serves both calls and keeps no state between them.
 */
package com.lin.xiahsfasttool.Bean.SQL;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * DetailBean 与数据库文本（JSON）之间的转换
 */
public class DetailBean_Converter implements PropertyConverter<DetailBean, String> {
    private final Gson mGson = new Gson();

    @Override
    public DetailBean convertToEntityProperty(String databaseValue) {
        // A null column value gives a null DetailBean, and malformed JSON throws
        // JsonSyntaxException, which fails the load.
        return mGson.fromJson(databaseValue, DetailBean.class);
    }

    @Override
    public String convertToDatabaseValue(DetailBean entityProperty) {
        return mGson.toJson(entityProperty);
    }
}
