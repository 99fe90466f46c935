/*
 * Instantiates the i-th type argument of the object's generic superclass through its no-argument
 * constructor.
 */
package com.norrotia.app.wenwen.base.util;

import java.lang.reflect.ParameterizedType;

/**
 * 按父类的第 i 个泛型参数创建实例（MVP 的 Presenter / Model）；父类没有泛型参数时返回 null
 */
public class TUtil {

    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        try {
            return ((Class<T>) ((ParameterizedType) (o.getClass().getGenericSuperclass()))
                    .getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException notMvp) {
            // 父类没有泛型参数：不是 MVP 页面，没有 Presenter / Model
        }
        return null;
    }
}
