// Stand-in for the view library's ArrayGson: a JSON array read into a list with Gson.
package com.brabevel.yyviewsdklibrary;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ArrayGson {

    private final Gson mGson = new Gson();

    /** The list the JSON array holds, or null when the text is not such an array. */
    public <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        try {
            return mGson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
