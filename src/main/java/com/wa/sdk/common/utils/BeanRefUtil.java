package com.wa.sdk.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes a bean's own non-static fields by name.
 */
public final class BeanRefUtil {

    private BeanRefUtil() {}

    public static Map<String, Object> getFieldValueMap(Object bean) {
        Map<String, Object> map = new HashMap<>();
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            try {
                field.setAccessible(true);
                map.put(field.getName(), field.get(bean));
            } catch (IllegalAccessException e) {
                LogUtil.e("BeanRefUtil", LogUtil.getStackTrace(e));
            }
        }
        return map;
    }

    /**
     * Writes every field named in the map. A null value clears an object field and leaves a
     * primitive one; a number is widened to a primitive field's type (an Integer into a long).
     */
    public static void setFieldValues(Object bean, Map<String, Object> values) {
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || !values.containsKey(field.getName())) {
                continue;
            }
            Object value = values.get(field.getName());
            if (null == value && field.getType().isPrimitive()) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(bean, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                LogUtil.e("BeanRefUtil", "Set field " + field.getName() + " error: " + LogUtil.getStackTrace(e));
            }
        }
    }
}
