/*
 * Lazily created singleton whose getInstance is synchronized, so concurrent first calls still
 * create one instance.
 */
package cn.net.ralrevo.study.pdu.utils;

public class Style {
    private static Style instance;

    public static synchronized Style getInstance() {
        if (instance == null) {
            instance = new Style();
        }
        return instance;
    }

    private Style() {
    }
}
