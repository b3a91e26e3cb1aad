package com.synero.lot.android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Static helpers around one shared Gson instance. Gson is thread-safe, so the instance is reused
 * rather than created per call.
 */
public final class JsonUtils {

    private static final Gson GSON        = new Gson();
    private static final JsonParser JSON_PARSER = new JsonParser();

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private JsonUtils() {
        throw new AssertionError();
    }

    /**
     * 对象转json字符串
     *
     * @param src 源
     * @return json字符串
     */
    public static String toJsonString(Object src) {
        return GSON.toJson(src);
    }

    /**
     * 对象转json字符串
     *
     * @param src     源
     * @param typeOfT 类型
     * @return json字符串
     */
    public static String toJsonString(Object src, Type typeOfT) {
        return GSON.toJson(src, typeOfT);
    }

    /**
     * json字符串转对象
     *
     * @param json json字符串
     * @return 对象
     */
    public static Object fromJsonString(String json) {
        // Without a target type, Gson yields maps, lists, strings, booleans and Double for every
        // number.
        return GSON.fromJson(json, Object.class);
    }

    /**
     * json字符串转对象
     *
     * @param json    json字符串
     * @param typeOfT 对象类型
     * @return 对象
     */
    public static <T> T fromJsonString(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    /**
     * map对象中取值转对象
     *
     * @param map   Map对象
     * @param clazz 对象类型
     * @return 对象
     */
    public static <T> T fromMap(Map<String, Object> map, Class<T> clazz) {
        // Converts by writing the map to JSON text and parsing it back into clazz, so field names
        // must match the map keys.
        return GSON.fromJson(GSON.toJson(map), clazz);
    }

    /**
     * 对象转map对象
     *
     * @param src 源
     * @return map对象
     */
    public static Map<String, Object> toMap(Object src) {
        // The round trip through JSON turns every number into Double, e.g. an int field 3 comes
        // back as 3.0.
        return GSON.fromJson(GSON.toJson(src), Map.class);
    }

    /**
     * 转json对象
     *
     * @param json json字符串
     * @return JsonObject对象
     * @throws JsonSyntaxException   json语法异常
     * @throws IllegalStateException json state异常  不是json
     */
    public static JsonObject toJsonObject(String json) throws JsonSyntaxException, IllegalStateException {
        // getAsJsonObject throws IllegalStateException when the root is an array or primitive.
        return JSON_PARSER.parse(json).getAsJsonObject();
    }

    /**
     * 转json数组
     *
     * @param json json字符串
     * @return JsonArray对象
     * @throws JsonSyntaxException   json语法异常
     * @throws IllegalStateException json state异常  不是json
     */
    public static JsonArray toJsonArray(String json) throws JsonSyntaxException, IllegalStateException {
        return JSON_PARSER.parse(json).getAsJsonArray();
    }

    /**
     * 转json节点
     *
     * @param json json字符串
     * @return JsonElement对象
     * @throws JsonSyntaxException   json语法异常
     * @throws IllegalStateException json state异常  不是json
     */
    public static JsonElement toJsonElement(String json) throws JsonSyntaxException, IllegalStateException {
        return JSON_PARSER.parse(json);
    }

    /**
     * Behaves the same as toJsonElement.
     */
    public static JsonElement jsonElementFrom(String json) {
        return JSON_PARSER.parse(json);
    }

    /**
     * 是否是json对象
     *
     * @param json json字符串
     * @return true 是 false不是
     */
    public static boolean isJsonObject(String json) {
        // Only IllegalStateException maps to false. Malformed text still throws
        // JsonSyntaxException to the caller.
        try {
            return toJsonObject(json).isJsonObject();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * 是否是json数组
     *
     * @param json json字符串
     * @return true 是 false不是
     */
    public static boolean isJsonArray(String json) {
        // As with isJsonObject, a syntax error propagates instead of returning false.
        try {
            return toJsonArray(json).isJsonArray();
        } catch (IllegalStateException e) {
            return false;
        }
    }
}
