/*
 * Checks that JsonUtil parses text into JSON objects, arrays and beans and gives null for
 * malformed text. It also covers reading a value by dot path and removing the key a dot path names
 * from JSON text.
 */
package cn.net.ralrevo.study.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
    /**
     * Static and public with a no-argument constructor, so the JSON library can create it without
     * an enclosing instance and set its public fields by name.
     */
    public static class Lesson {
        public String name;
        public int minutes;
    }

    @Test
    public void parsesObjectsArraysAndBeans() {
        assertEquals(2, JsonUtil.toJSONObject("{\"a\":{\"b\":2}}").getJSONObject("a").getIntValue("b"));
        assertEquals(3, JsonUtil.toJSONArray("[1,2,3]").size());
        assertEquals(45, JsonUtil.toJSONObject("{\"name\":\"math\",\"minutes\":45}", Lesson.class).minutes);
        assertEquals("math", JsonUtil.toJSONObject(JsonUtil.toJSONObject("{\"name\":\"math\"}"), Lesson.class).name);
        assertEquals("art", JsonUtil.toJSONArray("[{\"name\":\"math\"},{\"name\":\"art\"}]", Lesson.class).get(1).name);
    }

    @Test
    public void malformedTextGivesNull() {
        assertNull(JsonUtil.toJSONObject("{name:"));
        assertNull(JsonUtil.toJSONObject("{name:", Lesson.class));
        assertNull(JsonUtil.toJSONArray("[1,"));
        assertNull(JsonUtil.toJSONArray("[1,", Lesson.class));
    }

    @Test
    public void readsByDotPath() {
        JSONObject data = JsonUtil.toJSONObject("{\"a\":{\"b\":{\"c\":\"deep\"}},\"top\":7}");
        assertEquals("deep", JsonUtil.getJsonData(data, "a.b.c"));
        // Values come back as strings, so the number 7 reads as "7".
        assertEquals("7", JsonUtil.getJsonData(data, "top"));
        // A missing key at any level, or a null object, gives the empty string rather than null.
        assertEquals("", JsonUtil.getJsonData(data, "a.x.c"));
        assertEquals("", JsonUtil.getJsonData(data, "a.b.x"));
        assertEquals("", JsonUtil.getJsonData(null, "a"));
    }

    @Test
    public void removeNodeRemovesTheLastKeyOfThePath() {
        String data = "{\"a\":{\"b\":1,\"c\":2},\"d\":3}";
        // Only the last key of the path is removed, and the exact-string check also requires the
        // remaining keys to keep their order.
        assertEquals("{\"a\":{\"c\":2},\"d\":3}", JsonUtil.removeNode(data, "a.b"));
        assertEquals("{\"a\":{\"b\":1,\"c\":2}}", JsonUtil.removeNode(data, "d"));
        // A path whose parent is missing returns the input unchanged; empty or unparsable input
        // gives the empty string.
        assertEquals(data, JsonUtil.removeNode(data, "x.b"));
        assertEquals("", JsonUtil.removeNode("", "a"));
        assertEquals("", JsonUtil.removeNode("{a:", "a"));
    }
}
