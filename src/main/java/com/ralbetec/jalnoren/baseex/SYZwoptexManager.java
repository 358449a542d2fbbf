/*
 * Looks up frame rectangles in Zwoptex plist files under assets. The first request for a plist
 * reads the whole file as UTF-8, regex-scans every frame entry into a name-to-rectangle map and
 * caches that map; later requests use the cache. All access is synchronized because the cache is a
 * plain HashMap.
 */
package com.ralbetec.jalnoren.baseex;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.types.WYRect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读取 assets 中 Zwoptex 的 .plist，给出帧在纹理中的矩形；每个 plist 只读一次
 */
public class SYZwoptexManager {

    /**
     * Matches a key whose dict starts with frame: for example,
     * <key>cup.png</key><dict><key>frame</key><string>{{2,4},{60,80}}</string> gives x 2, y 4,
     * width 60 and height 80; the numbers must be plain digits.
     */
    private static final Pattern FRAME = Pattern.compile(
            "<key>([^<]+)</key>\\s*<dict>\\s*<key>frame</key>\\s*<string>\\{\\{(\\d+),(\\d+)\\},\\{(\\d+),(\\d+)\\}\\}</string>");
    private static final Map<String, Map<String, WYRect>> plists = new HashMap<>();

    public static synchronized WYRect getFrameRect(String plistPath, String frameName) {
        Map<String, WYRect> frames = plists.get(plistPath);
        if (frames == null) {
            frames = new HashMap<>();
            Matcher m = FRAME.matcher(read(plistPath));
            while (m.find()) {
                frames.put(m.group(1), WYRect.make(Float.parseFloat(m.group(2)), Float.parseFloat(m.group(3)),
                        Float.parseFloat(m.group(4)), Float.parseFloat(m.group(5))));
            }
            // The map is cached even when nothing matched, and then every name asked of that plist
            // throws.
            plists.put(plistPath, frames);
        }
        WYRect rect = frames.get(frameName);
        // An unknown name throws instead of returning null.
        if (rect == null) {
            throw new IllegalArgumentException("no frame " + frameName + " in " + plistPath);
        }
        return rect;
    }

    private static String read(String path) {
        try (InputStream in = Director.getInstance().getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Nothing is cached when a read fails, so a later call tries again.
            throw new IllegalArgumentException("no plist " + path, e);
        }
    }
}
