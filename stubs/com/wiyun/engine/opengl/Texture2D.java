/*
 * Stand-in for the WiEngine game engine, which this project can't have: the game's node tree,
 * actions, scheduler and touches run for real on the main Looper; nothing is rendered.
 */
package com.wiyun.engine.opengl;

import com.wiyun.engine.BaseWYObject;
import com.wiyun.engine.nodes.Director;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A PNG image from the app's assets, known by its path and real size. */
public class Texture2D extends BaseWYObject {

    private final String path;
    private final int width;
    private final int height;

    private Texture2D(String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /** Reads the size from the PNG header of an asset such as "first/door.png". */
    public static Texture2D makePNG(String assetPath) {
        try (InputStream in = Director.getInstance().getContext().getAssets().open(assetPath)) {
            DataInputStream data = new DataInputStream(in);
            // Only the width and height are read; no pixels are decoded or uploaded, unlike the
            // engine's texture, which loads the image for OpenGL.
            data.skipBytes(16);
            return new Texture2D(assetPath, data.readInt(), data.readInt());
        } catch (IOException e) {
            throw new IllegalArgumentException("no texture " + assetPath, e);
        }
    }

    public String getPath() {
        return path;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
